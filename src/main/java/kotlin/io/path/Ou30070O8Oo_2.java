/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.io.path;

public abstract class Ou30070O8Oo_2 {
}
