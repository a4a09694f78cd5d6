/*
 * Concrete binding for the red-packet dialog: it finds the views, links the included default-page
 * binding, wires three click listeners and pushes the ad flag and API response into the views.
 * Dirty bits record what changed: 0x1 for the click handler, 0x2 for showAd, 0x4 for response and
 * 0x8 for a full rebind. Setters raise their bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, applies only the affected parts, and then runs the included
 * binding's own pending work.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogAnswerRedPacketBindingImpl extends DialogAnswerRedPacketBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes layout_default_page, whose binding goes into slot 1 of the
        // twelve-slot array.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_default_page"}, new int[] {1}, new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 4 to 11, while slots 2 and 3 hold ivClose and tvWatchAd, found
        // without an id entry.
        sViewsWithIds.put(R.id.btn_open, 4);
        sViewsWithIds.put(R.id.tv_hight, 5);
        sViewsWithIds.put(R.id.tv_text_one, 6);
        sViewsWithIds.put(R.id.tv_text_two, 7);
        sViewsWithIds.put(R.id.tv_text_three, 8);
        sViewsWithIds.put(R.id.tv_str1, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.TextView tvWatchAd;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;

    public DialogAnswerRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAnswerRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivClose.setTag(null);
        this.tvWatchAd = (android.widget.TextView) bindings[3];
        this.tvWatchAd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        mCallback3 = v -> _internalCallbackOnClick(3, v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with only the full-rebind bit. The
                // included binding is invalidated too, so both refresh together.
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts, since executeBindings also runs it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler) variable);
        }
        else if (BR.showAd == variableId) {
            setShowAd((java.lang.Boolean) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            // Unknown variable ids leave everything unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 triggers no view update, because the listeners read mClick when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setShowAd(@Nullable java.lang.Boolean ShowAd) {
        this.mShowAd = ShowAd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showAd);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable com.garrilix.common.network.ApiResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe on one lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler click = this.mClick;
        java.lang.Boolean showAd = this.mShowAd;
        com.garrilix.common.network.ApiResponse response = this.mResponse;
        // 0xa covers showAd or a full rebind. setShowAd(true) leaves 0x2; since 0x2 & 0xa is
        // nonzero, tvWatchAd turns VISIBLE. A null showAd unboxes to false and the view becomes
        // GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvWatchAd.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showAd) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0xc covers response or a full rebind, so the response reaches the included binding only
        // when it changed or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedBinding.setApiResponse(response);
        }
        // Listeners are attached only on a full rebind, so changing the handler later needs no new
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnOpen.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback2);
            this.tvWatchAd.setOnClickListener(mCallback3);
        }
        // Runs after setApiResponse so that the response handed over in this pass is applied to
        // the included views now, not on a later frame.
        executeBindingsOn(includedBinding);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids: 1 is btnOpen, 2 is ivClose and 3 is tvWatchAd. Each case reads the current
        // handler and ignores the tap while it is null.
        switch(sourceId) {
            case 1: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onConfirm();
                }
                break;
            }
            case 2: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onClose();
                }
                break;
            }
            case 3: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onWatchAd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
