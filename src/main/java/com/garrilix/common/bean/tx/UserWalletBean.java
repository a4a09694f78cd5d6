/*
 * Wallet data: the balance, a status code, binding and captcha-limit flags, notice texts, a rule
 * link, two UserWalletItemBean groups of withdrawal options, a BottomRuleBean target and
 * Qianyuan_data progress. Most fields are read-only; only the two binding flags and the captcha
 * limit with its text have setters, so those can be changed on the client after loading.
 */
package com.garrilix.common.bean.tx;

/** 答题钱包：余额、提现档位、绑定状态和说明 */
public class UserWalletBean {
    /**
     * money is a double here, while UserWithdrawResultBean keeps its money as a string.
     */
    private double money;
    /** 2 表示需要人工审核 */
    private int status;
    private boolean bind_wx;
    private boolean bind_zfb;
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;
    private String yzsm;
    private String zysm;
    private String withdraw_rule_url;
    private UserWalletItemBean normal_withdraw;
    private UserWalletItemBean level_withdraw;
    private BottomRuleBean withdraw_rule;
    private Qianyuan_data qianyuan_data;

    public double getMoney() { return money; }
    public int getStatus() { return status; }
    public boolean isBind_wx() { return bind_wx; }
    public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }
    public boolean isBind_zfb() { return bind_zfb; }
    public void setBind_zfb(boolean bind_zfb) { this.bind_zfb = bind_zfb; }
    public boolean isCaptcha_verify_out() { return captcha_verify_out; }
    public void setCaptcha_verify_out(boolean v) { this.captcha_verify_out = v; }
    public String getCaptcha_verify_out_text() { return captcha_verify_out_text; }
    public void setCaptcha_verify_out_text(String v) { this.captcha_verify_out_text = v; }
    public String getYzsm() { return yzsm; }
    public String getZysm() { return zysm; }
    public String getWithdraw_rule_url() { return withdraw_rule_url; }
    public UserWalletItemBean getNormal_withdraw() { return normal_withdraw; }
    public UserWalletItemBean getLevel_withdraw() { return level_withdraw; }
    public BottomRuleBean getWithdraw_rule() { return withdraw_rule; }
    public Qianyuan_data getQianyuan_data() { return qianyuan_data; }

    /** 底部提现目标：还差多少关可提现 */
    public static class BottomRuleBean {
        private String msg;
        private double cashMoney;
        /**
         * cashMoney and distanceGk are doubles, so a whole value such as 3 arrives as 3.0 and
         * prints that way unless converted.
         */
        private double distanceGk;

        public String getMsg() { return msg; }
        public double getCashMoney() { return cashMoney; }
        public double getDistanceGk() { return distanceGk; }
    }
}
