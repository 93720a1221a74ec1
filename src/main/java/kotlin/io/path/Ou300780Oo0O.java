/*
 * Returns, without throwing, a new FileSystemException that names only the given file.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public abstract class Ou300780Oo0O {
   public static FileSystemException O8〇oO8〇88 (String file)
   {
      return new FileSystemException(file);
   }
}
