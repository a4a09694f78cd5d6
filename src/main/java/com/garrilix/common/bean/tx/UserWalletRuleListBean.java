/*
 * One withdrawal option of the wallet: id, amount, progress levels, status and failure message,
 * and what must come first (jlsp_num, captcha, phone check). Status, jlsp_num, the two
 * verification flags, select and showGuide have setters, so the client can change them after
 * loading; the rest is read-only.
 */
package com.garrilix.common.bean.tx;

/**
 * 提现档位。withdraw_status: 1 未达成, 2 待提现, 3 审核中, 4 失败, 5 已提现.
 */
public class UserWalletRuleListBean {
    private int withdraw_id;
    /**
     * money is a double while max_tx_money is a string, so each needs its own formatting.
     */
    private double money;
    private String max_tx_money;
    private String describe;
    private int level;
    private int user_level;
    private int withdraw_status;
    private String withdraw_error_msg;
    private int jlsp_num;
    private boolean is_big;
    private boolean is_verify_captcha;
    /**
     * is_verify_phone is an int here but a boolean in HomeWithdrawMoneyInfo; convert explicitly
     * when moving it between them.
     */
    private int is_verify_phone;
    private String captcha_id;
    private String verify_mode;
    /**
     * select and showGuide start false until their setters change them.
     */
    private boolean select;
    private boolean showGuide;

    public int getWithdraw_id() { return withdraw_id; }
    public double getMoney() { return money; }
    public String getMax_tx_money() { return max_tx_money; }
    public String getDescribe() { return describe; }
    public int getLevel() { return level; }
    public int getUser_level() { return user_level; }
    public int getWithdraw_status() { return withdraw_status; }
    public void setWithdraw_status(int v) { this.withdraw_status = v; }
    public String getWithdraw_error_msg() { return withdraw_error_msg; }
    public int getJlsp_num() { return jlsp_num; }
    public void setJlsp_num(int v) { this.jlsp_num = v; }
    public boolean isIs_big() { return is_big; }
    public boolean isIs_verify_captcha() { return is_verify_captcha; }
    public void setIs_verify_captcha(boolean v) { this.is_verify_captcha = v; }
    public int getIs_verify_phone() { return is_verify_phone; }
    public void setIs_verify_phone(int v) { this.is_verify_phone = v; }
    public String getCaptcha_id() { return captcha_id; }
    public String getVerify_mode() { return verify_mode; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean isShowGuide() { return showGuide; }
    public void setShowGuide(boolean showGuide) { this.showGuide = showGuide; }
}
