/*
 * Public fields carry the result texts and flags; only is_big and showCalendarRemind have getters.
 */
package com.garrilix.common.bean.walk;

/** 提现结果。risk 非 0 时显示风控提示；payType 1 微信, 2 支付宝 */
public class WithdrawResult {
    public String money;
    /** "1": only checked, not paid yet; the withdraw is sent again to be paid. */
    public String prepay;
    public int payType;
    /**
     * risk is an int while prepay is a String, so test prepay with equals("1"), not ==.
     */
    public int risk;
    public String riskTips;
    public boolean is_big;
    public String withdraw_tips2;
    public String detx_btn_text;
    public String waiter_url;
    public boolean showCalendarRemind;
    /** Set locally: the response code the result came with. */
    public int status;

    public boolean isIs_big() { return is_big; }
    public boolean isShowCalendarRemind() { return showCalendarRemind; }
}
