/*
 * Maps the data-binding variable names this module uses to shared integer ids; _all (0) stands for
 * every variable at once.
 */
package com.garrilix.bsdn;

/**
 * Binding variable ids of this module. All modules share one numbering (the feed module's, with
 * the names it lacks numbered from 32 on), so a name has the same id in every BR class.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int item = 9;

  public static final int vm = 21;

  public static final int clickHandler = 35;

  public static final int fragment = 38;

  public static final int value = 59;

  public static final int viewModel = 60;
}
