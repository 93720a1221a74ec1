/*
 * Declares an abstract class with no fields or methods of its own.
 */
package kotlin.io.path;

public abstract class ou30070u30078ou3007 {
}
