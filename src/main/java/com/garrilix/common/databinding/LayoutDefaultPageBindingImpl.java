/*
 * Concrete binding for the default-page overlay. It shows a spinner, a message or a reload button
 * depending on the ApiResponse status, and sends reload clicks to the HomeViewModel. Each setter
 * records a dirty bit (0x1 apiResponse, 0x2 viewModel, 0x4 full rebind) and requests a rebind.
 * executeBindings later reads and clears those bits and updates only the views they cover.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.common.BR;
import com.garrilix.common.R;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar loadingView;
    @NonNull
    private final android.widget.TextView messageView;
    @NonNull
    private final android.widget.TextView reloadView;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, indexed 0 to 3 in the order the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingView = (android.widget.ProgressBar) bindings[1];
        this.loadingView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        this.reloadView = (android.widget.TextView) bindings[3];
        this.reloadView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        // Marks everything dirty so the first pass sets the fixed reload text and attaches
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because the full-rebind bit already
                // covers apiResponse and adds nothing for viewModel.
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
        if (BR.apiResponse == variableId) {
            setApiResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.common.network.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApiResponse(@Nullable com.garrilix.common.network.ApiResponse ApiResponse) {
        this.mApiResponse = ApiResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.apiResponse);
        // Dirty bits accumulate across setter calls until executeBindings clears them, so several
        // sets before a pass cost only one view update.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.common.network.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. A change inside the same ApiResponse object therefore shows only
        // after setApiResponse is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.ApiResponse apiResponse = this.mApiResponse;
        com.garrilix.common.network.HomeViewModel viewModel = this.mViewModel;
        com.garrilix.common.network.Status status = null;
        java.lang.String message = null;
        boolean loading = false;
        boolean failed = false;
        boolean empty = false;
        // Mask 0x5 means an apiResponse change or a full rebind. A viewModel-only change (0x2)
        // updates no view, because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x5L) != 0) {
            if (apiResponse != null) {
                status = apiResponse.getStatus();
                message = apiResponse.getMsg();
            }
            loading = status == com.garrilix.common.network.Status.LOADING;
            failed = status == com.garrilix.common.network.Status.ERROR;
            empty = status == com.garrilix.common.network.Status.EMPTY;
            // A non-empty message from the response always wins. Otherwise ERROR gets the
            // network-error text, EMPTY gets the no-data text, and LOADING or any other status
            // leaves the text null.
            if (message == null || message.isEmpty()) {
                message = failed ? "网络异常，请稍后重试" : (empty ? "暂无数据" : null);
            }
            // A null apiResponse gives a null status, so all three flags are false and the whole
            // overlay is GONE. LOADING shows only the spinner. ERROR hides the spinner and shows
            // the message and reload button. EMPTY shows only the message.
            this.mboundView0.setVisibility(loading || failed || empty ? android.view.View.VISIBLE : android.view.View.GONE);
            this.loadingView.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
            this.messageView.setVisibility(loading ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
            this.reloadView.setVisibility(failed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The reload text and listener never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reloadView, "重新加载");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.reloadView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the view model when clicked; with no view model bound, the click does
                // nothing.
                com.garrilix.common.network.HomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onReload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
