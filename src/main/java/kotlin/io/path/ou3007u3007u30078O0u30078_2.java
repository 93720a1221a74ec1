/*
 * Returns, without throwing, a NoSuchFileException built from the file, other path and reason
 * strings.
 */
package kotlin.io.path;

import java.nio.file.NoSuchFileException;

public abstract class ou3007u3007u30078O0u30078_2 {
   public static NoSuchFileException O8〇oO8〇88 (String file, String other, String reason)
   {
      return new NoSuchFileException(file, other, reason);
   }
}
