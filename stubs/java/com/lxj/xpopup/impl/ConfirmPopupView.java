// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A title/content popup with cancel and confirm buttons, in the given layout, whose views carry
 * the ids tv_title, tv_content, tv_cancel and tv_confirm (each optional). Empty texts keep the
 * layout's own.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int mLayoutId;
    private CharSequence mTitle, mContent, mCancelText, mConfirmText;
    private OnConfirmListener mConfirmListener;
    private OnCancelListener mCancelListener;
    private boolean mIsHideCancel;

    public ConfirmPopupView(@NonNull Context context, int layoutId) {
        super(context);
        this.mLayoutId = layoutId;
    }

    public void setTexts(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText) {
        this.mTitle = title;
        this.mContent = content;
        this.mCancelText = cancelText;
        this.mConfirmText = confirmText;
    }

    public void setListener(OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel) {
        this.mConfirmListener = confirm;
        this.mCancelListener = cancel;
        this.mIsHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() { return mLayoutId; }

    private TextView text(String name, CharSequence value) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        TextView v = id == 0 ? null : getPopupImplView().findViewById(id);
        if (v != null && !TextUtils.isEmpty(value)) v.setText(value);
        return v;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text("tv_title", mTitle);
        text("tv_content", mContent);
        TextView cancel = text("tv_cancel", mCancelText);
        TextView confirm = text("tv_confirm", mConfirmText);
        if (cancel != null) {
            if (mIsHideCancel) cancel.setVisibility(View.GONE);
            cancel.setOnClickListener(v -> {
                if (mCancelListener != null) mCancelListener.onCancel();
                dismiss();
            });
        }
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (mConfirmListener != null) mConfirmListener.onConfirm();
                dismiss();
            });
        }
    }
}
