/*
 * Returns, without throwing, a new FileSystemLoopException that names the given file.
 */
package kotlin.io.path;

import java.nio.file.FileSystemLoopException;

public abstract class u3007o08o_2 {
   public static FileSystemLoopException O8〇oO8〇88 (String file)
   {
      return new FileSystemLoopException(file);
   }
}
