/*
 * Immutable event: all three fields are final and set once by the constructor, so a receiver
 * cannot alter what the callback reported.
 */
package com.garrilix.common.bean.walk;

/** 微信授权回调：code 为授权码，position 为发起授权的位置，resultCode 为微信返回码（0 成功） */
public class BindWXEvent {
    private final String code;
    private final String position;
    private final int resultCode;

    public BindWXEvent(String code, String position, int resultCode) {
        this.code = code;
        this.position = position;
        this.resultCode = resultCode;
    }

    public String getCode() { return code; }
    public String getPosition() { return position; }
    public int getResultCode() { return resultCode; }
}
