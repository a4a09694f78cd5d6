package com.common.setting;

public class SettingConstants {

    /**
     * Shared numeric settings; NONE is 0, and the two modes are 2 and 4.
     */
    public static final int LIMIT = 30;
    public static final int NONE = 0;

    public static final int MODE_TWO = 2;

    public static final int MODE_FOUR = 4;

}
