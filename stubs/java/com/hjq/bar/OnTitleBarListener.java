// Stand-in for TitleBar (com.hjq.bar), not served by Maven Central: only the members this app calls.
package com.hjq.bar;

/** Taps on a TitleBar's parts. */
public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {}
    default void onTitleClick(TitleBar titleBar) {}
    default void onRightClick(TitleBar titleBar) {}
}
