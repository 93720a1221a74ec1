/*
 * Declares one binding id constant, _all, as 0; no other ids exist.
 */
package com.obvovan.profile;

public class BR {
  public static final int _all = 0;
}
