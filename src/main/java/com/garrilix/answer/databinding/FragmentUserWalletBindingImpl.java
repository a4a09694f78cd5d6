/*
 * Connects the fragment_user_wallet layout to its two variables and two nested bindings. The
 * constructor maps twenty slots, links the included bindings as children and runs a full
 * invalidation. After that, setters and the child-change callback OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under a lock and pushes the
 * variables into the default page. On a full refresh it also fills four labels from string
 * resources, and it ends by running the pending passes of both nested bindings.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.common.R;

/**
 * Dirty flags are bits: 0x1 defaultPage, 0x2 proxy, 0x4 walletData, 0x8 full refresh. A
 * pass acts on the union of bits set since the last pass.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 to 4 are the four text views with bound text, 5 and 19
        // are the includes, and 6 to 18 come from the id map below; the title bar at slot 19 takes
        // its layout from the other library module's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include is a child of slot 0 and occupies slot 5. Its layout resource comes from the
        // imported com.garrilix.common.R.
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page", "title_bar_white"},
            new int[] {5, 19},
            new int[] {R.layout.layout_default_page, com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // The ids are qualified with com.garrilix.answer.R because the imported R is the common
        // module's.
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_title_bar, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_back, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.nsl_withdraw_task, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_bg, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_withdrawAble_num, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_bottom_withdraw, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_challenge_withdraw_title, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_description, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.rv_task, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_no_data, 17);
        // Unlike the ids above, fl_rules is read from the imported common-module R, so that id
        // must exist in that module's resources.
        sViewsWithIds.put(R.id.fl_rules, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so every cast
        // there reads a view or nested binding that has already been located, or null if the
        // layout lacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0, which onFieldChange treats as defaultPage; slot
        // order must match the parent's parameters, so for example walletTitleTv takes slot 1 and
        // tvMoney slot 12.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[19]
            );
        // Makes each include report to this binding as its container, so that its rebinds run as
        // part of this binding's pass.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings matched on the root and on the four bound text
        // views; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tvBtnWithdraw.setTag(null);
        this.walletTitleTv.setTag(null);
        this.withdrawEnableTv.setTag(null);
        this.tvWithdrawDetail.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills every label and hands both variables
        // to the default page, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x8 alone passes every
                // test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so a full refresh redraws them and not only this
        // binding's own views.
        defaultPage.invalidateAll();
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include still has work, since one pass here also runs
        // both includes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An argument of the wrong type fails the cast with ClassCastException; any other id
        // returns false and changes nothing.
        if (BR.proxy == variableId) {
            setProxy((com.garrilix.common.network.HomeViewModel) variable);
        }
        else if (BR.walletData == variableId) {
            setWalletData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletData(@Nullable com.garrilix.common.network.ApiResponse walletData) {
        // The field is written before the bit is set, so the pass reads the new value; several
        // setter calls before that pass are merged into one.
        this.walletData = walletData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.walletData);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable com.garrilix.common.network.HomeViewModel proxy) {
        // Uses bit 0x2: after the first pass, setProxy alone re-sends only the view model, since
        // 0x2 passes the 0xa test but not the 0xc or 0x8 tests.
        this.proxy = proxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so that they observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and it is read as defaultPage; other ids return false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only a whole-object change counts. Bit 0x1 gates no block in executeBindings, so it only
        // makes hasPendingBindings true and lets a pass run the include's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String walletWithdrawTitle = null;
        java.lang.String walletUnitString = null;
        java.lang.String walletText = null;

        // Snapshot, then clear under the lock, so a setter racing the pass sets bits for the next
        // pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.HomeViewModel proxy = this.proxy;
        com.garrilix.common.network.ApiResponse walletData = this.walletData;
        java.lang.String androidXAppCompatTextViewAndroidStringWithdrawDetailWalletWithdrawString = null;
        java.lang.String androidXAppCompatTextViewAndroidStringWithdrawEnableWalletUnitStringWalletWithdrawString = null;
        java.lang.String strokeTextViewAndroidStringImmediatelyWithdrawWalletWithdrawString = null;
        java.lang.String androidXAppCompatTextViewAndroidStringUserWalletWalletString = null;

        // Labels are built only on a full refresh, so StringLabels values that change later show
        // only after invalidateAll. Example: setWalletData after the first pass leaves dirtyFlags
        // at 0x4, so only the 0xc block below runs.
        if ((dirtyFlags & 0x8L) != 0) {



                // read com.garrilix.common.utils.StringLabels.getWalletWithdrawString()
                walletWithdrawTitle = com.garrilix.common.utils.StringLabels.getWalletWithdrawString();
                // read com.garrilix.common.utils.StringLabels.getWalletUnitString()
                walletUnitString = com.garrilix.common.utils.StringLabels.getWalletUnitString();
                // read com.garrilix.common.utils.StringLabels.getWalletText()
                walletText = com.garrilix.common.utils.StringLabels.getWalletText();


                // read androidx.appcompat.widget.AppCompatTextView.android.string.withdraw_detail__walletWithdrawString
                androidXAppCompatTextViewAndroidStringWithdrawDetailWalletWithdrawString = tvWithdrawDetail.getResources().getString(com.garrilix.answer.R.string.withdraw_detail, walletWithdrawTitle);
                // read androidx.appcompat.widget.AppCompatTextView.android.string.withdraw_enable_yuan__walletWithdrawString__walletUnitString
                androidXAppCompatTextViewAndroidStringWithdrawEnableWalletUnitStringWalletWithdrawString = withdrawEnableTv.getResources().getString(com.garrilix.answer.R.string.withdraw_enable_yuan, walletWithdrawTitle, walletUnitString);
                // read com.garrilix.common.widget.StrokeTextView.android.string.immediately_withdraw__walletWithdrawString
                strokeTextViewAndroidStringImmediatelyWithdrawWalletWithdrawString = tvBtnWithdraw.getResources().getString(com.garrilix.answer.R.string.immediately_withdraw, walletWithdrawTitle);
                // read androidx.appcompat.widget.AppCompatTextView.android.string.user_wallet__walletText
                androidXAppCompatTextViewAndroidStringUserWalletWalletString = walletTitleTv.getResources().getString(com.garrilix.answer.R.string.user_wallet, walletText);
        }
        // 0xc is 0x4 | 0x8, so this runs when walletData changed or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes whatever the field holds, null included.
            this.defaultPage.setApiResponse(walletData);
        }
        // 0xa is 0x2 | 0x8, so this runs when proxy changed or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.defaultPage.setViewModel(proxy);
        }
        // Uses the same 0x8 test that built the strings, so none of the four texts set here is
        // still its initial null.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnWithdraw, strokeTextViewAndroidStringImmediatelyWithdrawWalletWithdrawString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletTitleTv, androidXAppCompatTextViewAndroidStringUserWalletWalletString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawEnableTv, androidXAppCompatTextViewAndroidStringWithdrawEnableWalletUnitStringWalletWithdrawString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawDetail, androidXAppCompatTextViewAndroidStringWithdrawDetailWalletWithdrawString);
        }
        // Runs each include's pending pass after its variables were set above, so the default page
        // binds the values just handed to it in this same pass.
        executeBindingsOn(defaultPage);
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): proxy
        flag 2 (0x4L): walletData
        flag 3 (0x8L): null
    flag mapping end*/
}
