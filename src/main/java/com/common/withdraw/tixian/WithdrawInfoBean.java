/*
 * Holds one withdraw from request to response in public fields that the caller and the server fill
 * in. needVerify is true when either check flag is set, and verifyContent builds the notice shown
 * in that case.
 */
package com.common.withdraw.tixian;

import com.garrilix.common.utils.StringLabels;

/** 一次提现：请求参数（档位、验证方式、绑定状态）和服务端返回的结果 */
public class WithdrawInfoBean extends TxInfoBean {
    public String withdrawId;
    public String type;
    /** 1 微信, 2 支付宝 */
    public int withdrawType;
    public String captchaId;
    public String verifyMode;
    public boolean verifyCaptcha;
    public boolean verifyPhone;
    public boolean isBindWx;
    public boolean isBindZfb;
    public String amount;
    public int remainNum;
    public String desc;
    public boolean isError;
    /** 提现已提交，等待审核 */
    public boolean verificationPending;

    public boolean hasVerificationPending() { return verificationPending; }

    /** A check (captcha or phone) comes before this withdraw, so its notice is shown first. */
    public boolean needVerify() { return verifyCaptcha || verifyPhone; }

    /**
     * Built on each call from a fixed prefix, the StringLabels text and a fixed suffix.
     */
    public String verifyContent() { return "为保障账户安全，" + StringLabels.getText36() + "前需要完成安全验证"; }
}
