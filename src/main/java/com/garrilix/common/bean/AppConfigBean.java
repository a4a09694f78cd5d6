/*
 * Holds the app configuration as public fields, with bean-style getters and setters for some of
 * them. Switches come as ints or booleans, text and addresses as strings, the tabs as a list, and
 * the user's own data in the nested UserDataBean. Until they are set, numbers stay 0, booleans
 * false, and strings and the tab list null; only userData starts filled in.
 */
package com.garrilix.common.bean;

import com.garrilix.common.bean.walk.TabBean;

import java.util.List;

/** App 配置：广告开关、弹窗配置、协议地址和用户数据 */
public class AppConfigBean {
    public int auto_jump_time;
    /** 剩余提现次数 */
    public int sytxcs;
    public int rewardGoldAdSwitch;
    public int xxlWrongClickSwitch;
    public int cpad_switch_gbdz;
    public int cpad_switch_mrscjrwdym;
    public int dangri_qianxci_jili_num;
    public int dangri_shouci_jintanchuang_chaping_switch;
    public int guanbi_tixian_chaping_switch;
    public int laqi_tixian_hou_chaping_switch;
    public int pre_x_times_close_withdraw_0_jlsp;
    public String xehb_ad_cp_rate;
    public String is_guide;
    public String rta_money;
    public String protocol_url;
    public String conceal_url;
    public boolean useRewardSdkCache;
    public boolean dialog_bottom_ad_switch;
    public boolean jump_wx_login;
    public boolean kspjssmsy_switch;
    public boolean is_show_wechat_sign_in;
    public boolean is_show_zfb_sign_in;
    public boolean is_rta_target;
    public boolean rta_is_tx;
    public List<TabBean> tab_list;
    /**
     * Starts as an empty bean, so getUserData returns null only if something assigns null to the
     * field.
     */
    public UserDataBean userData = new UserDataBean();

    public UserDataBean getUserData() { return userData; }
    public String getIs_guide() { return is_guide; }
    public int getXxlWrongClickSwitch() { return xxlWrongClickSwitch; }
    public int getRewardGoldAdSwitch() { return rewardGoldAdSwitch; }
    public boolean isUseRewardSdkCache() { return useRewardSdkCache; }
    public boolean isDialog_bottom_ad_switch() { return dialog_bottom_ad_switch; }
    public boolean isJump_wx_login() { return jump_wx_login; }
    public boolean isKspjssmsy_switch() { return kspjssmsy_switch; }
    public boolean isIs_show_wechat_sign_in() { return is_show_wechat_sign_in; }
    /**
     * Only these four flags have setters; every other field is written directly.
     */
    public void setIs_show_wechat_sign_in(boolean v) { is_show_wechat_sign_in = v; }
    public boolean isIs_show_zfb_sign_in() { return is_show_zfb_sign_in; }
    public void setIs_show_zfb_sign_in(boolean v) { is_show_zfb_sign_in = v; }
    public void setIs_rta_target(boolean v) { is_rta_target = v; }
    public void setRta_is_tx(boolean v) { rta_is_tx = v; }

    /** 新用户红包等用户数据 */
    public static class UserDataBean {
        /**
         * Fields default to false, 0 and null; only old and is_xryd have getters.
         */
        public boolean old;
        public boolean bind_wx;
        public boolean is_xryd;
        public boolean nuser_ad_switch;
        public int nuserRedSwitch;
        public int nuser_red_time;
        public int nuser_red_double_time;
        /** 初赛报名状态 */
        public int bmCgStatus;
        public String money;
        public String nuser_red_money;

        public boolean isOld() { return old; }
        public boolean isIs_xryd() { return is_xryd; }
    }
}
