/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.io.path;

public abstract class oo0u3007OOu3007O8 {
}
