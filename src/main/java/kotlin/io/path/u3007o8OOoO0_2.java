/*
 * Abstract class with one static no-argument method whose body is empty.
 */
package kotlin.io.path;

public abstract class u3007o8OOoO0_2 {
   public static void O8〇oO8〇88()
   {
   }

}
