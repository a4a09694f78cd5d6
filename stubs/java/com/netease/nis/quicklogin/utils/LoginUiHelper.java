// Stand-in for the NetEase Yidun one-tap login SDK (com.netease.nis.quicklogin), not served by Maven Central: only the members this app calls.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    /** Hears a tap on a view added to the login page with UnifyUiConfig.Builder.addCustomView. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
