/*
 * Holds integer ids for bindable property names, which data binding uses to tell which variable or
 * property changed; DataBinderMapperImpl turns ids 0 to 22 back into names.
 */
package com.garrilix.feed;

public class BR {
  public static final int content = 3;

  public static final int moneyWithdrawOnClick = 13;

  public static final int all = 0;

  public static final int vm = 21;

  public static final int id24 = 24;

  public static final int mIsTransparent = 11;

  public static final int userMoney = 20;

  public static final int callback = 1;

  public static final int id31 = 31;

  public static final int click = 2;

  public static final int controller = 4;

  public static final int id23 = 23;

  public static final int id30 = 30;

  public static final int id28 = 28;

  public static final int id26 = 26;

  public static final int rentCount = 16;

  /**
   * Same value as all; both name id 0, which the name table in DataBinderMapperImpl maps to _all.
   */
  public static final int _all = 0;

  public static final int item = 9;

  public static final int sendOnClick = 18;

  public static final int withdrawOnClick = 22;

  /**
   * Values such as 43 have no entry in DataBinderMapperImpl's name table, so convertBrIdToString
   * returns null for them.
   */
  public static final int listener = 43;

  public static final int pageState = 45;

  public static final int proxy = 47;

  public static final int result = 51;
}
