/*
 * gold is public, so it can be read directly or through getGold.
 */
package com.garrilix.common.bean.walk;

/** 流量红包奖励 */
public class FlowRewardBean {
    public int gold;

    public int getGold() { return gold; }
}
