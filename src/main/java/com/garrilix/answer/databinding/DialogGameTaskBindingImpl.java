/*
 * Concrete binding for dialog_game_task. It turns the tab type into the selected state of two tab
 * labels, forwards the API response to the included default page, and routes tab taps to the
 * current click handler. Each setter stores its value, ORs in its own bit (type 0x1, viewModel
 * 0x2, click 0x4, response 0x8) and requests a rebind, while 0x10 means full invalidation.
 * executeBindings takes and clears the bits, updates only the views whose inputs changed, then
 * runs the included binding. The included binding is invalidated, queried and given the lifecycle
 * owner along with this one.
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

public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: 0 is the root, 1 the included page, 2 and 3 the tab labels, 4
        // the refresh layout and 5 the list. setIncludes says the root (slot 0) holds the
        // layout_default_page include in slot 1. The tab labels have no entry in the id table, yet
        // mapBindings still fills slots 2 and 3, which the constructor reads.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_default_page"}, new int[] {1}, new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvFirstTab;
    @NonNull
    private final android.widget.TextView tvSecondTab;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the base class; onFieldChange below reacts to no
        // field.
        super(bindingComponent, root, 1
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[4]
            );
        // Registers this binding as the container of the included one, so the included binding's
        // rebind requests go through this binding.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirstTab = (android.widget.TextView) bindings[2];
        this.tvFirstTab.setTag(null);
        this.tvSecondTab = (android.widget.TextView) bindings[3];
        this.tvSecondTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        // This must come after the listeners are created, because the first pass installs them
        // under the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x10, but every mask in executeBindings includes 0x10, so a full
                // invalidation reapplies the tabs, the response and the listeners even with the
                // input bits clear.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its views refresh even when the response
        // itself is unchanged.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page counts as pending here, because executeBindings runs
        // it.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to one setter. A value of the wrong type for its id throws
        // ClassCastException at the cast, and an unknown id returns false without changing
        // anything.
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // OR keeps bits set by other setters since the last pass; for example, setting type
            // and then response before a pass leaves 0x9, and one pass updates both the tabs and
            // the default page.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view update tests this bit; the dispatch method reads mClick when a tab is
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable com.garrilix.common.network.ApiResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included page bound to the same lifecycle as this
        // binding.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = this.mType;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = this.mViewModel;
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = this.mClick;
        com.garrilix.common.network.ApiResponse response = this.mResponse;
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into 0. Type 1 selects only the first tab, 2 only the second,
            // and null, 0 or any other value selects neither; for example, type 2 gives first
            // false and second true.
            int typeValue = androidx.databinding.ViewDataBinding.safeUnbox(type);
            this.tvFirstTab.setSelected(typeValue == 1);
            this.tvSecondTab.setSelected(typeValue == 2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This runs when the response changed (0x8) or on full invalidation (0x10); a null
            // response is passed on as it is.
            this.layoutDefaultPage.setApiResponse(response);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only under 0x10, which only invalidateAll sets, so normally once,
            // on the first pass.
            this.tvFirstTab.setOnClickListener(mCallback1);
            this.tvSecondTab.setOnClickListener(mCallback2);
        }
        // Runs the included binding's pending work within this pass, after its response was
        // updated above.
        executeBindingsOn(layoutDefaultPage);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null handler turns a tap into a no-op, and unknown source ids fall through the switch
        // unhandled.
        switch(sourceId) {
            case 1: {
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = this.mClick;
                if (click != null) {
                    click.onFirstTabClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = this.mClick;
                if (click != null) {
                    click.onSecondTabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
