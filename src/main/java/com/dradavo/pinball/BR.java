/*
 * Declares one int constant, _all, equal to zero, which BrIdMap maps back to its name.
 */
package com.dradavo.pinball;

public class BR {
  public static final int _all = 0;
}
