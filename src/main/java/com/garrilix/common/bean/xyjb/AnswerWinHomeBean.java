/*
 * Mutable holder for home-page state. Every field is public, but only bmCgStatus and the three
 * bind flags have setters, so the other fields are assigned directly. The nested CgingInfo,
 * DrawRule and Live holders start null and have no setters of their own. The DrawRule amounts are
 * kept as strings and are never parsed here.
 */
package com.garrilix.common.bean.xyjb;

/**
 * 赢千元首页。bmCgStatus: 1 未报名, 2 闯关中, 3 活动结束, 4 闯关成功
 */
public class AnswerWinHomeBean {
    public int bmCgStatus;
    /** 报名次数 */
    public int bm_count;
    public boolean bind_wx;
    public boolean bind_ali;
    public boolean bind_phone;
    public String ctivity_rules_link;
    public CgingInfo cgingInfo;
    public DrawRule drawRule;
    public Live live;

    public void setBmCgStatus(int bmCgStatus) { this.bmCgStatus = bmCgStatus; }
    public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }
    public void setBind_ali(boolean bind_ali) { this.bind_ali = bind_ali; }
    public void setBind_phone(boolean bind_phone) { this.bind_phone = bind_phone; }

    /** 闯关进度：已闯关数和剩余秒数 */
    public static class CgingInfo {
        public int cgNum;
        public int remainingTime;
    }

    /** 活动结束后的提现条件 */
    public static class DrawRule {
        public String num;
        public String money;
        public String routine_money;
    }

    public static class Live {
        public int lives;
    }
}
