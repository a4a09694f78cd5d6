/*
 * gold is public, readable directly or through getGold.
 */
package com.garrilix.common.bean.walk;

/** 签到奖励 */
public class SignRewardBean {
    public int gold;

    public int getGold() { return gold; }
}
