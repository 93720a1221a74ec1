/*
 * Abstract class with one static no-argument method whose body is empty.
 */
package kotlin.io.path;

public abstract class Oo {
   public static void O8〇oO8〇88()
   {
   }

}
