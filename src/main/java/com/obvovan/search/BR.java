/*
 * Declares only the _all binding id, fixed at 0.
 */
package com.obvovan.search;

public class BR {
  public static final int _all = 0;
}
