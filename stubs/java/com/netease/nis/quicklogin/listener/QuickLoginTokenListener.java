// Stand-in for the NetEase Yidun one-tap login SDK (com.netease.nis.quicklogin), not served by Maven Central: only the members this app calls.
package com.netease.nis.quicklogin.listener;

/** Hears the end of a one-tap login: a token to send to the app's server, an error, or a cancel. */
public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, int code, String msg);

    public void onCancelGetToken() {}
}
