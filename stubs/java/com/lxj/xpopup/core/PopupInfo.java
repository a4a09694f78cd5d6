// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/** The options an XPopup.Builder gave a popup. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public int shadowBgColor = 0x7F000000;
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public int popupWidth;
}
