package com.obvovan.home;

/**
 * Data binding variable ids of this module; "_all" stands for all variables.
 */
public class BR {
  /**
   * Id 0 is reserved for "_all". This module declares no other variables.
   */
  public static final int _all = 0;
}
