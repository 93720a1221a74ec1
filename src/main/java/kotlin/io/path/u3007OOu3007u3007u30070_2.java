/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.io.path;

public abstract class u3007OOu3007u3007u30070_2 {
}
