/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.text;

public abstract class O8_2 {
}
