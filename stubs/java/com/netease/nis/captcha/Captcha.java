// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by Maven Central: only the members this app calls.
package com.netease.nis.captcha;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Runs a captcha locally. MODE_CAPTCHA asks the user in a plain dialog: "验证" passes, the close
 * button or back is a user close. The no-sense mode passes at once. A pass reports onReady,
 * onValidate("true", "&lt;captchaId&gt;.&lt;nonce&gt;", "") and onClose(VERIFY_SUCCESS_CLOSE).
 */
public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE, ERROR_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration config;
    private AlertDialog dialog;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration config) {
        this.config = config;
        return this;
    }

    public void validate() {
        CaptchaConfiguration c = config;
        if (c == null) return;
        main.post(() -> {
            if (config != c) return;
            if (c.listener != null) c.listener.onReady();
            if (c.mode == CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE || !(c.context instanceof Activity)) {
                pass(c);
                return;
            }
            Activity activity = (Activity) c.context;
            if (activity.isFinishing()) return;
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("安全验证")
                    .setMessage("请点击按钮完成验证")
                    .setPositiveButton("验证", (d, w) -> pass(c))
                    .setNegativeButton("关闭", (d, w) -> close(c, CloseType.USER_CLOSE))
                    .setOnCancelListener(d -> close(c, CloseType.USER_CLOSE))
                    .show();
        });
    }

    private void pass(CaptchaConfiguration c) {
        dialog = null;
        String token = c.captchaId + "." + UUID.randomUUID().toString().replace("-", "");
        if (c.debug) Log.d("Captcha", "validate " + token);
        if (c.listener != null) c.listener.onValidate("true", token, "");
        close(c, CloseType.VERIFY_SUCCESS_CLOSE);
    }

    private void close(CaptchaConfiguration c, CloseType type) {
        dialog = null;
        if (c.listener != null) c.listener.onClose(type);
    }

    /** Drops the current run without reporting anything more. */
    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
        config = null;
    }
}
