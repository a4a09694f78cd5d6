/*
 * Concrete binding for the music-play tool fragment. It maps twelve view slots, nests a
 * view_select_music_keep_time layout as the child keepTimeBinding, and accepts two variables: a
 * ToolMusicPlayViewModel stored in viewModel and a MusicPlayHandler stored in presenter. Setters
 * OR in their dirty bit (0x1 and 0x2) and invalidateAll writes 0x4. Each pass clears the whole
 * word and then runs the child's bindings, and the child also receives every invalidate, pending
 * check and lifecycle owner.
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

public class ToolFragmentMusicPlayBindingImpl extends ToolFragmentMusicPlayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included keep-time layout, and slots 2 to 11 the views
        // mapped below, twelve in all, matching mapBindings.
        sIncludes = new IncludedLayouts(12);
        // This include uses a layout from this app's own R class, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"view_select_music_keep_time"}, new int[] {1}, new int[] {R.layout.view_select_music_keep_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_panel, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.cover_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.play_icon, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.prev_icon, 8);
        sViewsWithIds.put(R.id.next_icon, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.action_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentMusicPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor, not by number: the keep-time
        // child from slot 1 comes after next_icon (9) and before status_text (10).
        super(bindingComponent, root, 1
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.garrilix.walk.databinding.ViewSelectMusicKeepTimeBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeButton) bindings[11]
            );
        // Makes keepTimeBinding a child, so its rebind requests go through this binding. The
        // forwarding methods below call it without a null check.
        setContainedBinding(this.keepTimeBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start with the single invalidate
                // bit 0x4, and invalidates the child too.
                mDirtyFlags = 0x4L;
        }
        keepTimeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps the whole binding pending.
        if (keepTimeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel and BR.presenter; any other id returns false. A value of the
        // wrong type fails its cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.garrilix.walk.music.fragment.ToolMusicPlayFragment.MusicPlayHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 belongs to viewModel; ORing keeps the presenter and invalidate bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.garrilix.walk.music.fragment.ToolMusicPlayFragment.MusicPlayHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x2 belongs to presenter. For example, setPresenter on a freshly built binding
            // leaves 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData in the keep-time layout is observed under the same
        // owner.
        keepTimeBinding.setLifecycleOwner(lifecycleOwner);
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
            // Takes and clears the bits in one locked step, so a setter racing this pass marks a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel viewModel = this.viewModel;
        com.garrilix.walk.music.fragment.ToolMusicPlayFragment.MusicPlayHandler presenter = this.presenter;
        // Runs the child's pending bindings inside this pass, so the keep-time view is current
        // when the pass ends.
        executeBindingsOn(keepTimeBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
