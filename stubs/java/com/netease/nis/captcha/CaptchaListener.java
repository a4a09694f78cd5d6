// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by Maven Central: only the members this app calls.
package com.netease.nis.captcha;

/** Hears a captcha run: ready, then the validate token, then how it closed; or an error. */
public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
