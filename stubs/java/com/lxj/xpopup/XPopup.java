// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    private XPopup() {}

    /** Collects a popup's options; asCustom/asConfirm hand them to the popup, which show() then displays. */
    public static class Builder {
        private final Context mContext;
        private final PopupInfo mInfo = new PopupInfo();

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            mInfo.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            mInfo.dismissOnBackPressed = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            mInfo.popupAnimation = animation;
            return this;
        }

        public Builder shadowBgColor(int color) {
            mInfo.shadowBgColor = color;
            return this;
        }

        public Builder maxWidth(int width) {
            mInfo.maxWidth = width;
            return this;
        }

        /** The popup's width, kept within its maximum width. */
        public Builder popupWidth(int width) {
            mInfo.popupWidth = width;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = mInfo;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int layoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(mContext, layoutId);
            popup.setTexts(title, content, cancelText, confirmText);
            popup.setListener(confirmListener, cancelListener, isHideCancel);
            asCustom(popup);
            return popup;
        }

        // Options under hidden names whose meaning nothing in the app shows; they change nothing.
        public Builder จ(boolean value) { return this; }
        public Builder ࢩ(boolean value) { return this; }
        public Builder ཋ(boolean value) { return this; }
        public Builder ή(boolean value) { return this; }
        public Builder ᢰ(boolean value) { return this; }
    }
}
