/*
 * Defines the only binding variable id, _all, with value zero.
 */
package com.obvovan.detail;

public class BR {
  public static final int _all = 0;
}
