/*
 * Builds and returns, but does not throw, a FileSystemException from the file, other path and
 * reason.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public abstract class O8u3007 {
   public static FileSystemException O8〇oO8〇88 (String file, String other, String reason)
   {
      return new FileSystemException(file, other, reason);
   }
}
