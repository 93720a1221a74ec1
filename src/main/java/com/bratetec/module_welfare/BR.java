/*
 * Declares a single binding resource id, _all, with value zero.
 */
package com.bratetec.module_welfare;

public class BR {
  public static final int _all = 0;
}
