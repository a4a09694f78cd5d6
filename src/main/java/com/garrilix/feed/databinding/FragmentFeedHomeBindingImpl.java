/*
 * Binds the feed home layout to a FeedHomeViewModel, an ApiResponse, a HomeViewModel and a click
 * handler, and passes the response and the HomeViewModel on to an included default-page binding.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. Each observed
 * LiveData change sets its own bit through onFieldChange. executeBindings then takes and clears
 * the bits and touches only the views whose inputs changed. Clicks go through two fixed listeners
 * that read mClick at tap time, so a new handler needs no rebind.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

public class FragmentFeedHomeBindingImpl extends FragmentFeedHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the tagged views fill 0 and 2 to 5, the included default page
        // fills 1, and the views with plain ids fill 6 to 10, matching the casts in the private
        // constructor.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_default_page"}, new int[] {1}, new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 6);
        sViewsWithIds.put(R.id.gp_main, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.rv_red_paper, 9);
        sViewsWithIds.put(R.id.fl_banner, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvUserName;
    @NonNull
    private final android.widget.TextView tvUserMoney;
    @NonNull
    private final android.widget.TextView tvCustomerService;
    @NonNull
    private final android.widget.TextView tvWithdraw;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public FragmentFeedHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings has already placed every view in bindings. The 4 is the count of local
     * observable slots given to the base class; the LiveData registrations in executeBindings use
     * slots 0 to 2.
     */
    private FragmentFeedHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Links the included page to this binding, so its rebinds are run from this binding's
        // pass.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.tvUserName.setTag(null);
        this.tvUserMoney = (android.widget.TextView) bindings[3];
        this.tvUserMoney.setTag(null);
        this.tvCustomerService = (android.widget.TextView) bindings[4];
        this.tvCustomerService.setTag(null);
        this.tvWithdraw = (android.widget.TextView) bindings[5];
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        // The field starts with every bit set; this replaces it with 0x80, so the first pass binds
        // everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // the next pass rebinds each view and sets the listeners.
                mDirtyFlags = 0x80L;
        }
        // The included page keeps its own flags, so it is invalidated separately.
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
        // A pending included page also counts, because its bindings run from executeBindings here.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare leaves the value unused and returns false, so the
        // caller can tell.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.garrilix.common.network.ApiResponse) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.common.network.HomeViewModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.feed.viewmodel.FeedHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.ApiResponse Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit map: 0x1 info text, 0x2 report text and 0x4 loading flag (LiveData slots 0 to
            // 2), 0x8 result, 0x10 proxy, 0x20 vm, 0x40 click, 0x80 all.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setProxy(@Nullable com.garrilix.common.network.HomeViewModel Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.feed.viewmodel.FeedHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x40 without 0x80; a new handler takes effect at
            // the next tap through the fixed listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in data binding is observed only once a lifecycle owner is set, so the included
        // page gets the same owner to see its own LiveData.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A LiveData change arrives
        // as BR._all, so each slot maps to its own bit, and returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being set raises fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.ApiResponse result = this.mResult;
        com.garrilix.common.network.HomeViewModel proxy = this.mProxy;
        com.garrilix.feed.viewmodel.FeedHomeViewModel vm = this.mVm;
        com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click = this.mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInfoText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmReportText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadingFlag = null;
        // 0xa1 is all (0x80), vm (0x20) and info text (0x1): the text is read again when the
        // layout is invalidated, the model is replaced or its LiveData emits. Registering slot 0
        // again moves the observer to the new LiveData; with a null vm the name becomes null.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (vm != null) {
                vmInfoText = vm.getInfoText();
            }
            updateLiveDataRegistration(0, vmInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmInfoText != null ? vmInfoText.getValue() : null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            if (vm != null) {
                vmReportText = vm.getReportText();
            }
            updateLiveDataRegistration(1, vmReportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMoney, vmReportText != null ? vmReportText.getValue() : null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            if (vm != null) {
                vmLoadingFlag = vm.getLoadingFlag();
            }
            updateLiveDataRegistration(2, vmLoadingFlag);
            // safeUnbox turns a null or unset flag into false, so the customer-service view stays
            // GONE until the flag is true.
            boolean hasService = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingFlag != null ? vmLoadingFlag.getValue() : null);
            this.tvCustomerService.setVisibility(hasService ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only the result bit 0x8 or a full invalidate pushes the response into the included page;
        // 0x10 does the same for the proxy.
        if ((dirtyFlags & 0x88L) != 0) {
            this.layoutDefaultPage.setApiResponse(result);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.layoutDefaultPage.setViewModel(proxy);
        }
        // Listeners are set only on a full invalidate, which the constructor causes once.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tvCustomerService.setOnClickListener(mCallback1);
            this.tvWithdraw.setOnClickListener(mCallback2);
        }
        // Runs the included page's pending bindings in this pass, after its inputs were set above.
        executeBindingsOn(layoutDefaultPage);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the customer-service view and 2 the withdraw view; with a null handler the
        // tap does nothing.
        switch(sourceId) {
            case 1: {
                com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click = this.mClick;
                if (click != null) {
                    click.openCustomerService();
                }
                break;
            }
            case 2: {
                com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click = this.mClick;
                if (click != null) {
                    click.openWithdraw();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
