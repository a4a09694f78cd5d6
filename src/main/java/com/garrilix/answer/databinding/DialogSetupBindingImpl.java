/*
 * Concrete binding for dialog_setup. It mirrors the music flag onto the selected state of the
 * music icon and forwards taps on the close icon, rules label and music icon to the current click
 * handler. Setters OR in their bit (click handler 0x1, music 0x2) and request a rebind, while 0x4
 * marks full invalidation. executeBindings takes and clears the bits, reapplies the icon state
 * when the flag or a full invalidation is pending, and installs the three listeners only on a full
 * pass.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogSetupBindingImpl extends DialogSetupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, yet mapBindings still fills all four slots that the
        // constructor reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.TextView tvRules;
    @NonNull
    private final android.widget.ImageView ivMusic;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;

    public DialogSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 the root, 1 the close icon, 2 the rules label and 3 the
        // music icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class, and the 0 means no observable fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvRules = (android.widget.TextView) bindings[2];
        this.tvRules.setTag(null);
        this.ivMusic = (android.widget.ImageView) bindings[3];
        this.ivMusic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        mCallback3 = v -> _internalCallbackOnClick(3, v);
        // Runs after the listeners exist, because the first pass installs them under 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but both masks in executeBindings (0x6 and 0x4) include it, so
                // a full pass reapplies the music state and the listeners.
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
        // Each known id goes to its setter. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id returns false without changing anything.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler) variable);
        }
        else if (BR.musicEnabled == variableId) {
            setMusicEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No view update tests this bit; the dispatch method reads mClickHandler when a view
            // is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setMusicEnabled(@Nullable java.lang.Boolean MusicEnabled) {
        this.mMusicEnabled = MusicEnabled;
        synchronized(this) {
            // OR keeps earlier bits. Setting music twice before a pass still gives one pass, and
            // that pass uses the latest value because it reads the field, not the argument.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.musicEnabled);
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
            // Taking and clearing under the lock means a setter that runs during this pass marks
            // work for a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler clickHandler = this.mClickHandler;
        java.lang.Boolean musicEnabled = this.mMusicEnabled;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps null to false: TRUE selects the icon, while FALSE or null leaves it
            // unselected.
            this.ivMusic.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(musicEnabled));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only under 0x4, which only invalidateAll sets, so normally once,
            // on the first pass.
            this.ivClose.setOnClickListener(mCallback1);
            this.tvRules.setOnClickListener(mCallback2);
            this.ivMusic.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null handler makes a tap a no-op, and unknown ids are ignored. The music tap does not
        // change mMusicEnabled itself, so the icon changes only if something calls
        // setMusicEnabled.
        switch(sourceId) {
            case 1: {
                com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCloseClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onRulesClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onMusicToggleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
