/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.text;

public abstract class Ou3007_2 {
}
