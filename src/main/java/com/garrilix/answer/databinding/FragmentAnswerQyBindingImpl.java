/*
 * Implements the binding for the Qy answer fragment: the constructor places the root in slot 0 and
 * twenty-eight views with ids in slots 1 to 28, then hands them to the FragmentAnswerQyBinding
 * constructor as typed references. Two variables are accepted, an AnswerQYViewModel and an
 * AnswerQYFragment, stored in the superclass fields viewModel and fragment. Their setters set bits
 * 0x1 and 0x2 in mDirtyFlags, and invalidateAll sets 0x4. executeBindings reads and clears the
 * mask under the lock.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * The superclass must declare the fields viewModel and fragment, and the abstract setters
 * overridden here.
 */
public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run 1 to 28 in declaration order, matching the order of the casts passed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.image_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.recycler_view_top, 5);
        sViewsWithIds.put(R.id.recycler_view_bottom, 6);
        sViewsWithIds.put(R.id.text_progress, 7);
        sViewsWithIds.put(R.id.text_count, 8);
        sViewsWithIds.put(R.id.image_left, 9);
        sViewsWithIds.put(R.id.image_right, 10);
        sViewsWithIds.put(R.id.button_submit, 11);
        sViewsWithIds.put(R.id.fl_loading, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.image_avatar, 14);
        sViewsWithIds.put(R.id.recycler_view_list, 15);
        sViewsWithIds.put(R.id.lottie_view, 16);
        sViewsWithIds.put(R.id.view_divider, 17);
        sViewsWithIds.put(R.id.image_hint, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.text_score, 20);
        sViewsWithIds.put(R.id.part_progress_view, 21);
        sViewsWithIds.put(R.id.text_timer, 22);
        sViewsWithIds.put(R.id.layout_content, 23);
        sViewsWithIds.put(R.id.refresh_layout, 24);
        sViewsWithIds.put(R.id.text_hint, 25);
        sViewsWithIds.put(R.id.progress_bar_secondary, 26);
        sViewsWithIds.put(R.id.image_extra1, 27);
        sViewsWithIds.put(R.id.image_extra2, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnswerQyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root in slot 0 plus the twenty-eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerQyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order equals slot order 1 to 28. Each cast must match the view type in
        // the layout, such as ShapeTextView in slot 11 or AnswerPartProgressView in slot 21, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root while mapping, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full invalidation before the first pass makes executeBindings run with every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above both variable bits, so assigning it marks everything dirty
                // at once.
                mDirtyFlags = 0x4L;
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
        // Each id is checked against BR.viewModel, then BR.fragment. An unknown id returns false,
        // and a value of the wrong type fails its cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel ViewModel) {
        // Writes to the superclass field viewModel, which has no m prefix, then sets bit 0x1.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment Fragment) {
        // Stores the fragment in the superclass field fragment and marks bit 0x2, so viewModel and
        // fragment changes stay in separate bits.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of BR.fragment are notified before the rebind is requested.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset in one locked step, so a setter called during this pass sets
        // its bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel viewModel = this.viewModel;
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment = this.fragment;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
