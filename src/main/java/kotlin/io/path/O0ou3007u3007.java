/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.io.path;

public abstract class O0ou3007u3007 {
}
