// Stand-in for the NetEase Yidun one-tap login SDK (com.netease.nis.quicklogin), not served by Maven Central: only the members this app calls.
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

/**
 * One-tap login on this device: the login page is a dialog drawn from the UnifyUiConfig (title,
 * number line, slogan, login button, privacy line with its check box, the custom views). The login
 * button, with the privacy box ticked, answers onGetTokenSuccess with a token
 * "&lt;businessId&gt;.&lt;nonce&gt;" and an access code; closing the page answers onCancelGetToken.
 */
public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private String businessId = "";
    private UnifyUiConfig config = new UnifyUiConfig.Builder().build(null);
    private Dialog page;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(android.content.Context context, String businessId) {
        this.businessId = businessId == null ? "" : businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        if (config != null) this.config = config;
    }

    /** Shows the login page over [activity]. */
    public void onePass(Activity activity, QuickLoginTokenListener listener) {
        quitActivity();
        if (activity == null || activity.isFinishing()) {
            listener.onGetTokenError("", -1, "no activity");
            return;
        }
        UnifyUiConfig c = config;
        RelativeLayout root = new RelativeLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        int bg = drawable(activity, c.get("backgroundImage", ""));
        if (bg != 0) root.setBackgroundResource(bg);
        Dialog dialog = new Dialog(activity);
        TextView title = text(activity, c.get("navigationTitle", ""), c.get("navigationTitleColor", Color.BLACK), c.get("navTitleSize", 17));
        if (c.get("navTitleBold", false)) title.setTypeface(Typeface.DEFAULT_BOLD);
        add(root, title, dp(activity, 0), RelativeLayout.CENTER_HORIZONTAL, dp(activity, c.get("navigationHeight", 48)));
        TextView close = text(activity, "✕", Color.GRAY, 18);
        int iconGravity = c.get("navigationIconGravity", Gravity.LEFT);
        add(root, close, 0, iconGravity == Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT,
                dp(activity, c.get("navigationHeight", 48)));
        close.setPadding(c.get("navigationIconMargin", 0), 0, c.get("navigationIconMargin", 0), 0);
        TextView number = text(activity, "本机号码", c.get("maskNumberColor", Color.BLACK), c.get("maskNumberSize", 18));
        number.setTypeface(c.get("maskNumberTypeface", Typeface.DEFAULT));
        add(root, number, dp(activity, c.get("maskNumberTopYOffset", 60)), RelativeLayout.CENTER_HORIZONTAL, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView slogan = text(activity, "本机号码认证服务", c.get("sloganColor", Color.GRAY), c.get("sloganSize", 12));
        add(root, slogan, dp(activity, c.get("sloganTopYOffset", 100)), RelativeLayout.CENTER_HORIZONTAL, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView login = text(activity, c.get("loginBtnText", "一键登录"), c.get("loginBtnTextColor", Color.WHITE), c.get("loginBtnTextSize", 15));
        int loginBg = drawable(activity, c.get("loginBtnBackgroundRes", ""));
        if (loginBg != 0) login.setBackgroundResource(loginBg); else login.setBackgroundColor(Color.parseColor("#3882FF"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(activity, c.get("loginBtnWidth", 200)), dp(activity, c.get("loginBtnHeight", 42)));
        lp.topMargin = dp(activity, c.get("loginBtnTopYOffset", 140));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(login, lp);
        LinearLayout privacy = new LinearLayout(activity);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        CheckBox agree = new CheckBox(activity);
        agree.setChecked(c.get("privacyState", false));
        privacy.addView(agree);
        String[] names = {c.get("privacyTextStart", ""), c.get("protocolText", ""), c.get("protocol2Text", ""), c.get("privacyTextEnd", "")};
        for (int i = 0; i < names.length; i++) {
            boolean link = i == 1 || i == 2;
            privacy.addView(text(activity, names[i], c.get(link ? "privacyProtocolColor" : "privacyTextColor", Color.GRAY), c.get("privacySize", 12)));
        }
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pp.bottomMargin = dp(activity, c.get("privacyBottomYOffset", 24));
        root.addView(privacy, pp);
        for (UnifyUiConfig.CustomView v : c.customViews) {
            if (v.view.getParent() != null) ((ViewGroup) v.view.getParent()).removeView(v.view);
            root.addView(v.view);
            if (v.listener != null) v.view.setOnClickListener(view -> v.listener.onClick(activity, view));
        }
        close.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            page = null;
            listener.onCancelGetToken();
        });
        login.setOnClickListener(v -> {
            if (!agree.isChecked()) {
                Toast.makeText(activity, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                return;
            }
            page = null;
            dialog.dismiss();
            String nonce = UUID.randomUUID().toString().replace("-", "");
            listener.onGetTokenSuccess(businessId + "." + nonce, nonce.substring(0, 16));
        });
        dialog.setContentView(root);
        dialog.show();
        int[] mode = c.get("dialogMode", null);
        if (mode != null && mode[0] == 1 && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(dp(activity, mode[1]), dp(activity, mode[2]));
            dialog.getWindow().setGravity(mode[5] == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        }
        page = dialog;
    }

    /** Closes the login page, if it is open, without answering. */
    public void quitActivity() {
        if (page != null) {
            Dialog d = page;
            page = null;
            d.setOnCancelListener(null);
            d.dismiss();
        }
    }

    private static TextView text(Activity a, String value, int color, int sp) {
        TextView t = new TextView(a);
        t.setText(value);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private static void add(RelativeLayout root, View v, int top, int rule, int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.topMargin = top;
        lp.addRule(rule);
        root.addView(v, lp);
    }

    private static int dp(Activity a, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, a.getResources().getDisplayMetrics());
    }

    private static int drawable(Activity a, String name) {
        return name == null || name.isEmpty() ? 0 : a.getResources().getIdentifier(name, "drawable", a.getPackageName());
    }
}
