/*
 * Shows a red packet reward in a top-aligned, non-cancelable dialog fragment. showDialog or
 * showWithPackage stores the RedPackageBean and calls show. onCreateView styles the window,
 * inflates dialog_cash_red_pack and, if a bean was stored, fills the reward, balance and
 * remaining-amount texts through MoneyFormatUtils and StringLabels. The close icon, the close text
 * and the back key all go to closeDialog, which notifies the AdCallback listener before
 * dismissing. When the normal show throws, it falls back to a reflection-based add committed with
 * commitAllowingStateLoss.
 */
package com.garrilix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.garrilix.common.R;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.utils.MoneyFormatUtils;
import com.garrilix.common.utils.StringLabels;

import java.lang.reflect.Field;

import unnamed.AdCallback;

public class ShowRedPackDialogFragment extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    /**
     * Must be set before onCreateView. With null the views keep their layout defaults and get no
     * click listeners, so only the back key closes the dialog.
     */
    private RedPackageBean redPackage;

    /**
     * Optional. closeDialog calls its onAdClose only when it is non-null.
     */
    private AdCallback listener;
    private boolean shown;


    private void initViews(View view) {
        if (redPackage == null) {
            return;
        }
        // Set only after the null check, so isShowing stays false when there is no bean to show.
        shown = true;
        ImageView closeIv = view.findViewById(R.id.closeIv);
        TextView closeTv = view.findViewById(R.id.closeTv);
        TextView cashTv = view.findViewById(R.id.cashTv);
        TextView balanceTv = view.findViewById(R.id.balanceTv);
        TextView targetMoneyTv = view.findViewById(R.id.targetMoneyTv);
        TextView tvSaveTip = view.findViewById(R.id.tv_save_tip);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        TextView tv_get_money_tip = view.findViewById(R.id.tv_get_money_tip);

        tv_get_money_tip.setText("玩" + StringLabels.getGameText() + "就能不断获得" + StringLabels.getRewardText());

        tv_unit.setText(StringLabels.getUnitText());

        tvSaveTip.setText("已存入" + StringLabels.getAccountOwnerText() + StringLabels.getAccountText() + "，可用于" + StringLabels.getWithdrawText());

        closeTv.setText("继续" + StringLabels.getContinueText());

        closeIv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        // Each amount goes through MoneyFormatUtils.format; this code adds only the sign and the
        // labels around it.
        cashTv.setText("+" + MoneyFormatUtils.format(redPackage.getRed()));
        balanceTv.setText(StringLabels.getBalanceText() + "：" + MoneyFormatUtils.format(redPackage.getBalance()));
        // getDifference supplies the amount still needed, placed between the earn label and the
        // withdraw label.
        targetMoneyTv.setText(
                "再" + StringLabels.getEarnText() + MoneyFormatUtils.format(redPackage.getDifference()) +
                        "即可" + StringLabels.getWithdrawText()
        );
    }

    public static ShowRedPackDialogFragment newInstance() {
        ShowRedPackDialogFragment instance = new ShowRedPackDialogFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Both close controls share closeDialog, so the listener callback fires the same way for
        // either.
        if (vId == R.id.closeIv
                || vId == R.id.closeTv) {
            closeDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Unlike the rules dialog, this one is placed at the top of the window.
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_cash_red_pack, container, false);
        initViews(view);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog();
                    // Returns true, so closeDialog alone handles back and the event goes no
                    // further.
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Queues the removal of this fragment from the manager before showing it again.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // fall back to a show that tolerates state loss
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Must be set before the dialog closes for onAdClose to fire. It is kept across later shows of
     * the same instance.
     */
    public void setListener(AdCallback adCallback){
        this.listener = adCallback;
    }

    /**
     * Returns the same flag as isShown.
     */
    public boolean isShowing() {
        return shown;
    }

    /** Shows [bean]'s red packet. */
    public void showDialog(FragmentManager manager, String tag, RedPackageBean bean) {
        // Same steps as showWithPackage: store the bean, then show.
        this.redPackage = bean;
        show(manager, tag);
    }




    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {

            // Sets, by field name, the private flags that DialogFragment.show would set. A missing
            // or inaccessible field is only printed, and the add still runs.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");

            dismissed.setAccessible(true);

            dismissed.set(this, false);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        try {

            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");

            shown.setAccessible(true);

            shown.set(this, true);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        FragmentTransaction ft = manager.beginTransaction();

        ft.add(this, tag);

        // Lets the add go through after the activity has saved its state, which is when the plain
        // show throws.
        ft.commitAllowingStateLoss();

    }

    public boolean isShown() {
        return shown;
    }

    public void showWithPackage(FragmentManager manager, String tag, RedPackageBean redPackage) {
        this.redPackage = redPackage;
        this.show(manager, tag);
    }

    public void closeDialog() {
        // The listener is notified before dismissal, so it runs even if dismissAllowingStateLoss
        // throws.
        if(listener != null){
            listener.onAdClose();
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared here as well as in onDismiss, so isShowing turns false even when dismissal
        // throws.
        shown = false;
    }

}
