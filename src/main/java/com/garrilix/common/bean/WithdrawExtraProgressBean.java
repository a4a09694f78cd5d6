/*
 * One row with its text and status; both have a getter and a setter, and status starts at 0.
 */
package com.garrilix.common.bean;

/** 额外提现的视频进度行：status 0 未完成, 1 任务中, 2 完成 */
public class WithdrawExtraProgressBean {
    private String text;
    private int status;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
