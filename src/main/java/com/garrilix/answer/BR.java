/*
 * Int constants that identify binding variables. The layouts and bindings of this module refer to
 * variables by these ids, and DataBinderMapperImpl's convertBrIdToString maps each id back to its
 * name.
 */
package com.garrilix.answer;

/**
 * Binding variable ids of this module. All modules share one numbering (the feed module's, with
 * the names it lacks numbered from 32 on), so a name has the same id in every BR class.
 */
public class BR {
  /**
   * _all and all are both 0, so id 0 has two names. The name lookup puts _all first and all
   * second, so it resolves 0 to "all".
   */
  public static final int _all = 0;

  public static final int all = 0;

  public static final int click = 2;

  public static final int item = 9;

  public static final int type = 19;

  public static final int vm = 21;

  public static final int apiResponse = 34;

  public static final int clickHandler = 35;

  public static final int dialog = 36;

  public static final int extra = 37;

  public static final int fragment = 38;

  public static final int homeData = 41;

  public static final int musicEnabled = 44;

  public static final int proxy = 47;

  public static final int rank = 49;

  public static final int response = 50;

  public static final int rewardCount = 53;

  public static final int selectedWay = 54;

  public static final int showAd = 55;

  public static final int userRank = 58;

  public static final int viewModel = 60;

  public static final int walletData = 61;

  public static final int withdrawWay = 63;
}
