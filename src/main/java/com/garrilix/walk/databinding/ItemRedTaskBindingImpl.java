/*
 * Binds a red-task row so that a tap on its action text calls the presenter's onVideoClick. Two
 * dirty bits drive it: 0x1 follows setPresenter, and 0x2 is the one-time bit set by invalidateAll.
 * executeBindings attaches the single click listener only on the one-time bit. The listener reads
 * mPresenter at click time, so replacing the presenter needs no view to be rebound.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.BindingCallbacks;

public class ItemRedTaskBindingImpl extends ItemRedTaskBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views with ids take slots 2 to 8. Slot 1 is the action text and slot 0 the LinearLayout
        // root; both are matched by tag, and their tags are cleared afterwards.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.root, 2);
        viewIdMap.put(R.id.shape_bg, 3);
        viewIdMap.put(R.id.left_icon, 4);
        viewIdMap.put(R.id.line, 5);
        viewIdMap.put(R.id.item_content_tv, 6);
        viewIdMap.put(R.id.item_progress_tv, 7);
        viewIdMap.put(R.id.item_guide_anim, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemRedTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, numbered 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ItemRedTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the view with id root, is a ConstraintLayout inside the row; the row's own root
        // view in slot 0 is a LinearLayout, which is kept in rootLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.hjq.shape.view.ShapeView) bindings[3]
                );
        this.actionText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; the presenter bit 0x1 is not needed here because
                // executeBindings never reads the presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2, so the pass that
     * follows changes no view; the new presenter takes effect at the next click.
     */
    public void setPresenter(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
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
        // The listener is set only on the one-time bit. After invalidateAll, 0x2 & 0x2 is nonzero;
        // after setPresenter alone, 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionText.setOnClickListener(clickListener);
        }
    }

    /**
     * Reads mPresenter once per click; with no presenter set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onVideoClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
