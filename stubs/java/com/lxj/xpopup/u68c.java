// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

/** A name the app also reaches the popup builder by. */
public final class u68c {
    private u68c() {}

    public static XPopup.Builder u68c_2(Context context) {
        return new XPopup.Builder(context);
    }
}
