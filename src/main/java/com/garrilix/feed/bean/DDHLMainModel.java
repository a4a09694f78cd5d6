/*
 * Holds the red envelope group home page: the user and balance, the interstitial switches, the
 * withdraw task progress and one entry per group.
 */
package com.garrilix.feed.bean;

import java.util.List;

/** 红包群首页 */
public class DDHLMainModel {

    public static class Result {
        public String userName;
        public String userPic;
        /**
         * Boxed, so it stays null when unset, unlike the int fields, which default to 0.
         */
        public Double userMoney;
        public String kefuUrl;
        /** 每日首次进入是否弹插屏，1 弹 */
        public int cpadSwitchMrscjrsy;
        /** 从红包群返回几次后弹插屏 */
        public Integer cpFrequencyFromGroup;
        public HbTxTask hbTxTask;
        public List<MyList> list;

        /** 红包提现任务：已领个数 / 总个数 */
        public static class HbTxTask {
            public int lqNum;
            public int totalNum;
        }

        /** 一个红包群入口；click 在本地标记已点过 */
        public static class MyList {
            public int type;
            public String name;
            public String content;
            public String icon;
            /**
             * Private behind isClick and setClick; false until set.
             */
            private boolean click;

            public boolean isClick() { return click; }
            public void setClick(boolean click) { this.click = click; }
        }
    }
}
