/*
 * Withdrawal data for the home red packet: amount, payout type, binding and verification flags,
 * captcha id and mode. Fields are public and the four flags have setters, so the client can update
 * them.
 */
package com.garrilix.common.bean.walk;

/** 首页红包提现信息：可提金额、绑定状态、验证要求。txType 1 微信, 2 支付宝 */
public class HomeWithdrawMoneyInfo {
    public double money;
    public int txType;
    public boolean bind_wx;
    public boolean bind_ali;
    public boolean is_verify_captcha;
    /**
     * is_verify_phone is a boolean here, while wallet options keep it as an int.
     */
    public boolean is_verify_phone;
    public String captcha_id;
    public String verify_mode;

    public double getMoney() { return money; }
    public boolean isBind_wx() { return bind_wx; }
    public void setBind_wx(boolean v) { bind_wx = v; }
    public boolean isBind_ali() { return bind_ali; }
    public void setBind_ali(boolean v) { bind_ali = v; }
    public boolean isIs_verify_captcha() { return is_verify_captcha; }
    public void setIs_verify_captcha(boolean v) { is_verify_captcha = v; }
    public boolean isIs_verify_phone() { return is_verify_phone; }
    public void setIs_verify_phone(boolean v) { is_verify_phone = v; }
}
