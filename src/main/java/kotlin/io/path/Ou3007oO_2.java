/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.io.path;

public abstract class Ou3007oO_2 {
}
