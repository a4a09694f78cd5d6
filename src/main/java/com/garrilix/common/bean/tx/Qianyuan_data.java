/*
 * Read-only progress data: a describe text with level and user_level ints; no setters are
 * declared.
 */
package com.garrilix.common.bean.tx;

/** 千元提现进度 */
public class Qianyuan_data {
    private String describe;
    private int level;
    private int user_level;

    public String getDescribe() { return describe; }
    public int getLevel() { return level; }
    public int getUser_level() { return user_level; }
}
