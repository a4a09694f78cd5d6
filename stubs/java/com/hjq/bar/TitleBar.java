// Stand-in for TitleBar (com.hjq.bar), not served by Maven Central: only the members this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrilix.walk.R;

/**
 * A bar with a left part (a back arrow unless leftIcon says otherwise, and leftTitle), a centred
 * title and a right part (rightTitle, rightIcon). Attributes: title, leftTitle, rightTitle,
 * leftIcon, rightIcon.
 */
public class TitleBar extends FrameLayout {
    private final TextView mLeftView, mTitleView, mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mLeftView = part(Gravity.START | Gravity.CENTER_VERTICAL, pad, 15);
        mTitleView = part(Gravity.CENTER, pad, 17);
        mRightView = part(Gravity.END | Gravity.CENTER_VERTICAL, pad, 15);
        mTitleView.setSingleLine(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        mLeftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        mRightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        Drawable left = a.hasValue(R.styleable.TitleBar_leftIcon) ? a.getDrawable(R.styleable.TitleBar_leftIcon)
                : ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (left != null && !a.hasValue(R.styleable.TitleBar_leftIcon)) left.mutate().setTint(Color.parseColor("#333333"));
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null);
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.TitleBar_rightIcon), null);
        a.recycle();
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(this);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(this);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(this);
        });
    }

    private TextView part(int gravity, int pad, int textSp) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setPadding(pad, 0, pad, 0);
        // Colour, the 15dp padding and the text sizes are fixed here, whereas the library takes
        // them from the bar's style and its XML attributes.
        v.setTextColor(Color.parseColor("#333333"));
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        addView(v, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return v;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.mListener = listener;
        return this;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TextView getLeftView() {
        return mLeftView;
    }
}
