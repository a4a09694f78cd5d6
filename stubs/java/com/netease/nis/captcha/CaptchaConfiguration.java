// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), not served by Maven Central: only the members this app calls.
package com.netease.nis.captcha;

import android.content.Context;

/** What one captcha run uses. Timeout and size concern the remote page, which this stand-in has not. */
public class CaptchaConfiguration {
    public enum ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    final Context context;
    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;
    final boolean debug;

    private CaptchaConfiguration(Builder b, Context context) {
        this.context = context;
        this.captchaId = b.captchaId;
        this.mode = b.mode;
        this.listener = b.listener;
        this.debug = b.debug;
    }

    public static class Builder {
        private String captchaId = "";
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private CaptchaListener listener;
        private boolean debug;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId == null ? "" : captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long millis) {
            return this;
        }

        public Builder size(String size) {
            return this;
        }

        /** Logs each validate token. */
        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
