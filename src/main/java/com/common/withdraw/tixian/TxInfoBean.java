/*
 * Carries plain public fields and setters with no checks. WithdrawBaseViewModel accepts it only
 * when it is a WithdrawInfoBean, and new instances start with both enabled flags true.
 */
package com.common.withdraw.tixian;

/** 提现信息的公共部分：金额和提现过程中的界面状态 */
public class TxInfoBean {
    public float money;
    public String userMoney;
    public boolean success;
    public boolean finished;
    public boolean buttonEnabled = true;
    public boolean loadingEnabled = true;

    public void setSuccess(boolean success) { this.success = success; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public void setButtonEnabled(boolean enabled) { this.buttonEnabled = enabled; }
    public void setLoadingEnabled(boolean enabled) { this.loadingEnabled = enabled; }
}
