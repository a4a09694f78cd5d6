/*
 * Header data of the older home page: gold, icons, a finish flag, two time values and a hot-sign
 * text. gold, yundongRedTime and sqhbResiduetime have setters, so the client can update them after
 * loading; the rest is read-only.
 */
package com.garrilix.common.bean.walk;

/** 首页头部用户数据（旧版首页） */
public class HomeMainUserDataBean {
    private int gold;
    private String pfhbIcon;
    private boolean baiYuanFinish;
    private int yundongRedTime;
    private int sqhbResiduetime;
    private String sign_hot;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }
    public String getPfhbIcon() { return pfhbIcon; }
    public boolean isBaiYuanFinish() { return baiYuanFinish; }
    public int getYundongRedTime() { return yundongRedTime; }
    public void setYundongRedTime(int v) { this.yundongRedTime = v; }
    public void setSqhbResiduetime(int v) { this.sqhbResiduetime = v; }
    public String getSign_hot() { return sign_hot; }
}
