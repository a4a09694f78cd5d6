/*
 * Shows rule text in a centred, non-cancelable dialog fragment. showWithContent stores the HTML
 * string and calls show. onCreateView styles the dialog window, inflates dialog_rules_h5 and puts
 * the HTML as plain text into the content view. The close text and the back key both dismiss with
 * state loss allowed. If the normal show throws, showAllowingStateLoss sets DialogFragment's
 * private flags by reflection and adds the fragment with commitAllowingStateLoss.
 */
package com.garrilix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.R;

import java.lang.reflect.Field;

public class RulesH5DialogFragment extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    /**
     * Set by showWithContent before the views are built. initViews passes it directly to
     * Html.fromHtml.
     */
    private String htmlContent;
    private TextView closeView;
    private boolean shown;


    private void initViews(View view) {
        // Set when the views are built and cleared in onDismiss.
        shown = true;
        closeView = view.findViewById(R.id.closeTv);
        TextView contentTv = view.findViewById(R.id.ruleContentTv);
        closeView.setOnClickListener(this);
        // Concatenating with an empty string turns the Spanned from Html.fromHtml into a plain
        // String, which drops its styling spans.
        contentTv.setText("" + Html.fromHtml(htmlContent));
    }

    /**
     * The arguments Bundle is left empty, so content arrives only through showWithContent.
     */
    public static RulesH5DialogFragment newInstance() {
        RulesH5DialogFragment instance = new RulesH5DialogFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeTv) {
            dismissAllowingStateLoss();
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
        // Window styling is skipped when either the dialog or the activity is missing.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            // With both flags false, neither an outside tap nor the framework's own back handling
            // cancels the dialog. The key listener below and the close text are the ways out.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_rules_h5, container, false);
        initViews(view);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses, then returns false like every other key, so the event is not
                // marked as consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    return false;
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

        // Clearing the flag here covers every dismissal path, including the back key and the close
        // text.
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

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {

            // Sets, by field name, the private flags that DialogFragment.show would set. A missing
            // or inaccessible field is only printed, and the add below still runs.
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

    /**
     * The content must be stored before show, because onCreateView reads it while the views are
     * built.
     */
    public void showWithContent(FragmentManager manager, String tag, String content) {
        this.htmlContent = content;
        this.show(manager, tag);
    }
}
