/*
 * Header item of the home list: the user data, a step total, the top task list and a
 * headTaskLoaded flag. Most fields are public and read directly; the data bean adds getters only
 * for four booleans. headTaskLoaded starts false and changes only through its setter, so callers
 * can record when the top tasks have been loaded.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页头部（type 1）：用户数据、步数、顶部任务 */
public class NewHomeMainUserInfo {
    public NewHomeMainUserInfoDataBean data;
    // Set locally.
    public int stepSum;
    public List<MainHeaderTaskBean> taskBeanList;
    private boolean headTaskLoaded;

    public NewHomeMainUserInfoDataBean getData() { return data; }
    public boolean isHeadTaskLoaded() { return headTaskLoaded; }
    public void setHeadTaskLoaded(boolean loaded) { this.headTaskLoaded = loaded; }
    public void setStepSum(int stepSum) { this.stepSum = stepSum; }

    /** lockGoldText / lockMoneyText are set locally while a balance animation runs. */
    public static class NewHomeMainUserInfoDataBean {
        public String nickname;
        public boolean oldUser;
        public int gold;
        public double money;
        public String money_text;
        public double xjhb_money;
        public boolean xjhb_record;
        public int residuetime;
        public int yundong_red_time;
        public int yundong_red_remain;
        public String kspl100_btn_money;
        public String kspl100_btn_src;
        public boolean show_lmkhb_tx;
        public boolean baiyuan_guide;
        public boolean sign_tips;
        public String kf_url;
        public String pfhb_icon;
        public String cgpfrk_icon;
        /**
         * app_lunbo_time is an int; jump_app_data is a list of JumpAppDataBean and is null until
         * set.
         */
        public int app_lunbo_time;
        public List<JumpAppDataBean> jump_app_data;
        public boolean lockGoldText;
        public boolean lockMoneyText;

        public boolean isOldUser() { return oldUser; }
        public boolean isXjhb_record() { return xjhb_record; }
        public boolean isShow_lmkhb_tx() { return show_lmkhb_tx; }
        public boolean isBaiyuan_guide() { return baiyuan_guide; }
    }
}
