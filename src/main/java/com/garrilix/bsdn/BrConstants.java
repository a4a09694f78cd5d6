/*
 * Integer constants for binding variable ids, one of them read from the BR class.
 */
package com.garrilix.bsdn;

/**
 * Br constants used by DataBinding
 */
public class BrConstants {
    public static final int CLICK = 2;
    public static final int ERROR_DES = 4;
    public static final int EXTRA_ID = 30;
    public static final int RESOURCE = 11;
    public static final int ALL = 0;
    public static final int clickHandler = BR.clickHandler;
}
