/*
 * Holds the variable ids that this module's bindings compare against and announce changes with.
 */
package com.common.setting;

/**
 * Binding variable ids of this module. All modules share one numbering (the feed module's, with
 * the names it lacks numbered from 32 on), so a name has the same id in every BR class.
 */
public class BR {
  public static final int _all = 0;

  public static final int proxy = 47;
}
