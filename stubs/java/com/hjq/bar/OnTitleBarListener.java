// Stand-in for TitleBar (com.hjq.bar), not served by Maven Central: only the members this app calls.
package com.hjq.bar;

/** Taps on a TitleBar's parts. ڌ is told of the left part too; ฎ and ᄃ are told of nothing. */
public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {}
    default void onTitleClick(TitleBar titleBar) {}
    default void onRightClick(TitleBar titleBar) {}
    default void ڌ(TitleBar titleBar) {}
    default void ฎ(TitleBar titleBar) {}
    default void ᄃ(TitleBar titleBar) {}
}
