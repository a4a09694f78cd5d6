/*
 * Shows a full-screen dialog where the user picks one of two payout options, then reports the
 * choice through PayTypeListener. A caller passes the money info to showWithInfo, which stores it
 * and shows the dialog. initView then binds the views, routes every click to onClick and calls
 * applyMoneyInfo, which greys out the select_lay1 row when the amount is below 0.1. selectedType
 * is shared between the row clicks and the confirm button: 0 means select_lay1, 1 means
 * select_lay2, and the default is 1. If the normal show throws, show falls back to showSafely.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.WalkToastUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class WithdrawSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Class name, used as the fragment tag by showWithInfo.
     */
    private final String tag = this.getClass().getName();

    private View closeView;
    private ViewGroup weChatLayout;
    private ViewGroup aliPayLayout;
    private ShapeTextView confirmButton;

    /**
     * Set to true once initView has bound the views and back to false in onDismiss; isReady
     * returns it.
     */
    private boolean ready;
    /**
     * Set by showWithInfo before the dialog is shown. initView and the select_lay1 click both read
     * it, so it must be set before the dialog's view is created.
     */
    private HomeWithdrawMoneyInfo moneyInfo;
    /**
     * Holds the value the confirm button passes to the listener: 0 for the select_lay1 row, 1 for
     * the select_lay2 row.
     */
    private int selectedType = 1;

    private PayTypeListener listener;

    public static WithdrawSelectDialogFragment newInstance() {
        WithdrawSelectDialogFragment fragment = new WithdrawSelectDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks one row as selected and shows its check image while hiding the other row's. Only 0 and
     * 1 change the views; any other type only updates selectedType.
     */
    private void updateSelection(int type) {
        this.selectedType = type;
        if (type == 0) {
            this.weChatLayout.setSelected(true);
            this.weChatLayout.findViewById(R.id.select1_iv2).setVisibility(View.VISIBLE);
            this.aliPayLayout.setSelected(false);
            this.aliPayLayout.findViewById(R.id.select2_iv2).setVisibility(View.INVISIBLE);
            return;
        }
        if (type == 1) {
            this.weChatLayout.setSelected(false);
            this.weChatLayout.findViewById(R.id.select1_iv2).setVisibility(View.INVISIBLE);
            this.aliPayLayout.setSelected(true);
            this.aliPayLayout.findViewById(R.id.select2_iv2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * With money 0.05, the select_lay1 icon and label turn grey and the selection stays on type 1.
     * With 0.5, nothing is greyed, but type 1 is still preselected, so the second row is the
     * default either way.
     */
    private void applyMoneyInfo(HomeWithdrawMoneyInfo info) {
        this.selectedType = 1;
        if (info.getMoney() < 0.1) {
            ((ImageView) this.weChatLayout.findViewById(R.id.select1_iv1)).setImageResource(R.mipmap.icon_weixin_grey);
            ((TextView) this.weChatLayout.findViewById(R.id.select1_tv1)).setTextColor(Color.parseColor("#ff999999"));
            this.selectedType = 1;
        }
        updateSelection(this.selectedType);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.select_lay1) {
            // Uses the same 0.1 threshold as applyMoneyInfo: below it the first row cannot be
            // selected, and a toast is shown instead.
            if (this.moneyInfo.getMoney() >= 0.1) {
                updateSelection(0);
            } else {
                WalkToastUtils.Companion.show(this.context,
                    "\u5f53\u524d" + StringLabels.getText03() + "\u4ec5\u652f\u6301\n" + StringLabels.getText20() + "\u5b9d" + StringLabels.getText36());
            }
            return;
        }
        if (id == R.id.select_lay2) {
            updateSelection(1);
            return;
        }
        // Closing posts a MainGuideEvent on the default EventBus, so subscribers learn the dialog
        // closed without a choice; the listener is not called.
        if (id == R.id.closeIv1) {
            dismiss();
            EventBus.getDefault().post(new MainGuideEvent(0, "\u96f6\u95e8\u69db" + StringLabels.getText36() + "\u9009\u62e9\u5f39\u7a97\u5173\u95ed"));
            return;
        }
        // Confirm dismisses first, then hands the current selectedType to the listener if one was
        // set.
        if (id == R.id.select_over_button) {
            dismiss();
            if (this.listener != null) {
                this.listener.onPayTypeSelected(this.selectedType);
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        this.ready = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // First removes this fragment from the manager, then shows it again. If either step
        // throws, for example after the host's state was saved, showSafely adds the fragment with
        // a state-loss commit instead.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView(View root) {
        // Stretches the dialog window to match_parent (-1) in both directions and dims the content
        // behind it to 70%.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = -1;
                params.height = -1;
                window.setDimAmount(0.7f);
                window.setAttributes(params);
            }
        }
        this.ready = true;
        this.closeView = root.findViewById(R.id.closeIv1);
        this.weChatLayout = (ViewGroup) root.findViewById(R.id.select_lay1);
        this.aliPayLayout = (ViewGroup) root.findViewById(R.id.select_lay2);
        this.confirmButton = (ShapeTextView) root.findViewById(R.id.select_over_button);
        // All labels are built at runtime by joining fixed text with StringLabels values, rather
        // than taken from the layout.
        this.confirmButton.setText("\u7acb\u5373" + StringLabels.getText36());

        ((TextView) root.findViewById(R.id.tv_title)).setText("\u8bf7\u9009\u62e9" + StringLabels.getText36() + "\u65b9\u5f0f");
        ((TextView) root.findViewById(R.id.select1_tv1)).setText("\u5fae\u4fe1" + StringLabels.getText36());
        ((TextView) root.findViewById(R.id.select2_tv1)).setText(StringLabels.getText20() + "\u5b9d" + StringLabels.getText36());
        ((TextView) root.findViewById(R.id.select2_tv2)).setText("\u4efb\u610f" + StringLabels.getText03());
        ((TextView) root.findViewById(R.id.select1_tv2)).setText("\u6700\u4f4e0.1" + StringLabels.getText32());

        this.closeView.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.weChatLayout.setOnClickListener(this);
        this.aliPayLayout.setOnClickListener(this);

        // Must run after the views above are found, because it writes into both option rows.
        applyMoneyInfo(this.moneyInfo);
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_withdraw;
    }

    public void showWithInfo(@NonNull FragmentManager manager, @Nullable HomeWithdrawMoneyInfo info) {
        // Stored before show, because initView reads it when the dialog view is built.
        this.moneyInfo = info;
        show(manager, this.tag);
    }

    @Override
    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        // Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to
        // true, the flags its own show sets. A failure at either step is only printed. The
        // fragment is then added with commitAllowingStateLoss, which does not throw when the state
        // has already been saved.
        try {
            Field responsibleField = DialogFragment.class.getDeclaredField("mDismissed");
            responsibleField.setAccessible(true);
            responsibleField.set(this, Boolean.FALSE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field responsibleField2 = DialogFragment.class.getDeclaredField("mShownByMe");
            responsibleField2.setAccessible(true);
            responsibleField2.set(this, Boolean.TRUE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Receives the selectedType value, 0 or 1 as set by updateSelection.
     */
    public interface PayTypeListener {
        void onPayTypeSelected(int payType);



    }

}
