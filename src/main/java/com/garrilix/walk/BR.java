/*
 * Holds the integer ids that binding code and the walk mapper's name table use to tell binding
 * variables apart.
 */
package com.garrilix.walk;

/**
 * Binding variable ids of this module. All modules share one numbering (the feed module's, with
 * the names it lacks numbered from 32 on), so a name has the same id in every BR class.
 */
public class BR {
  public static final int _all = 0;

  /**
   * all carries the same 0 as _all, so a table keyed by id keeps just one name for 0; in the walk
   * mapper that name is all.
   */
  public static final int all = 0;

  public static final int click = 2;

  public static final int type = 19;

  public static final int actions = 32;

  public static final int adSwitch = 33;

  public static final int clickHandler = 35;

  public static final int guide = 39;

  public static final int handler = 40;

  public static final int jlspNum = 42;

  public static final int presenter = 46;

  public static final int proxy = 47;

  public static final int proxyClick = 48;

  public static final int showAd = 55;

  public static final int source = 56;

  public static final int task = 57;

  public static final int viewModel = 60;

  public static final int withdrawType = 62;
}
