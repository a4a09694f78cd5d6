/*
 * Concrete binding for the sleep-record-ready fragment layout, which nests a title_bar_white
 * layout from another module as a child binding. Construction maps eight slots, registers the
 * child, tags the root and marks everything dirty. Invalidation, pending checks, the lifecycle
 * owner and each binding pass are all forwarded to the child, so the title bar stays in step with
 * the parent. The one variable, click, arrives through setVariable or setClick and uses dirty bit
 * 0x1, while 0x2 means invalidate all.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class FragmentSleepRecordReadyBindingImpl extends FragmentSleepRecordReadyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included title bar, and 2 to 7 the views mapped below.
        // The include is declared under slot 0's layout and lands in slot 1, which the constructor
        // casts to TitleBarWhiteBinding.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"title_bar_white"}, new int[] {1}, new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.ensure_tv, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.gold_coin_count_tv, 6);
        sViewsWithIds.put(R.id.status_bar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSleepRecordReadyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordReadyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One is passed as the local field count, which ViewDataBinding uses to size its slots for
        // observed fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Makes the title bar a child of this binding, so the child's rebind requests go through
        // this one. The forwarding methods below call titleBarLayout without a null check.
        setContainedBinding(this.titleBarLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, above the click bit 0x1. The child is invalidated
                // too, so both bindings rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending makes the whole binding pending, even when its own flags are
        // clear.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is recognised; any other id returns false and leaves the binding
        // untouched. A value of the wrong type fails the cast with ClassCastException.
        if (BR.click == variableId) {
            setClick((com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps any bit already set, so setClick right after construction leaves 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData inside the title bar is observed under the same owner as
        // this binding.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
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
            // Snapshot and clear under the lock, so a setter that runs after this point sets a new
            // bit and gets another pass.
            mDirtyFlags = 0;
        }
        com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy click = this.mClick;
        // Runs the child's pending bindings inside this pass, so the title bar is current when the
        // parent pass ends.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
