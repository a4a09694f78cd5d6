/*
 * Wallet withdrawal result: amount, prepay and risk markers with risk text, big flag, tip and
 * button texts, contact_tips and a waiter link. All fields are read-only through getters.
 */
package com.garrilix.common.bean.tx;

/** 钱包提现结果。prepay "1" 表示预付; risk 2 表示风控 */
public class UserWithdrawResultBean {
    private String money;
    private String prepay;
    /**
     * prepay is a String, so compare it with equals("1"), not ==, while risk is a plain int.
     */
    private int risk;
    private String risk_tips;
    private boolean is_big;
    private String withdraw_tips;
    private String withdraw_tips2;
    private String detx_btn_text;
    private int contact_tips;
    private String waiter_url;

    public String getMoney() { return money; }
    public String getPrepay() { return prepay; }
    public int getRisk() { return risk; }
    public String getRisk_tips() { return risk_tips; }
    public boolean isIs_big() { return is_big; }
    public String getWithdraw_tips() { return withdraw_tips; }
    public String getWithdraw_tips2() { return withdraw_tips2; }
    public String getDetx_btn_text() { return detx_btn_text; }
    public int getContact_tips() { return contact_tips; }
    public String getWaiter_url() { return waiter_url; }
}
