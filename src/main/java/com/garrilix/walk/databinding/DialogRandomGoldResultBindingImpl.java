/*
 * Connects the dialog_random_gold_result layout to typed view fields and keeps a nested binding
 * for the included finger-guide layout in step with it. The public constructor maps the view tree
 * once into a 19-slot array, and the private constructor unpacks those slots into the superclass
 * fields. This binding sets no views itself, so its rebind work is forwarding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach guideFingerLay. A
 * change to the nested binding's guide property comes in through onFieldChange and sets flag 0x1.
 * All reads and writes of mDirtyFlags happen under this object's lock.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class DialogRandomGoldResultBindingImpl extends DialogRandomGoldResultBinding  {

    /**
     * Read by mapBindings so it creates the nested binding for the included layout; its size of 19
     * must equal the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place each view found by id into the slot number given here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The finger-guide layout is included under slot 1 (containerLayout), and its binding goes into
        // slot 2.
        sIncludes.setIncludes(1, new String[] {"layer_guide_finger_answer"}, new int[] {2},
                new int[] {R.layout.layer_guide_finger_answer});
        // These ids fill slots 3..18. Slots 0..2 are the root, containerLayout and the included layout,
        // which are found by binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popLightIv, 3);
        sViewsWithIds.put(R.id.topGoldIv, 4);
        sViewsWithIds.put(R.id.goldTv, 5);
        sViewsWithIds.put(R.id.doubleBtnLay, 6);
        sViewsWithIds.put(R.id.ivDouble, 7);
        sViewsWithIds.put(R.id.doubleBtnIv, 8);
        sViewsWithIds.put(R.id.doubleTagPositionView, 9);
        sViewsWithIds.put(R.id.tagLay, 10);
        sViewsWithIds.put(R.id.tagTv, 11);
        sViewsWithIds.put(R.id.tt_express_container, 12);
        sViewsWithIds.put(R.id.titleIv, 13);
        sViewsWithIds.put(R.id.closeCountDownTv, 14);
        sViewsWithIds.put(R.id.closeIv, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.progressIndexView, 17);
        sViewsWithIds.put(R.id.userMoneyTv, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Entry point for inflate and bind: mapBindings walks the view tree once and returns an array
     * indexed by slot number, which the private constructor unpacks.
     */
    public DialogRandomGoldResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogRandomGoldResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, and local field 0 is the one
        // onFieldChange routes to the guide handler. Each argument is cast from a fixed slot, so
        // slot numbers here must match the static tables, or the cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tag used to locate containerLayout during mapping, so the tag no longer points
        // at this layout.
        this.containerLayout.setTag(null);
        // Links the nested binding to this one so its rebind requests go through this binding and
        // run in the same pass.
        setContainedBinding(this.guideFingerLay);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later bind on the same root can return it
        // instead of mapping again.
        setRootTag(root);
        // Runs after every field is assigned, because it touches guideFingerLay and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and leaves flag 0 (guide) to onGuideBindingChanged; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Passes the full refresh down so the included layout also rebinds.
        guideFingerLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the nested binding alone, for example when its flags are set
        // while this binding's flags are 0.
        if (guideFingerLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both observe the same lifecycle.
        guideFingerLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the superclass; any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onGuideBindingChanged((com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onGuideBindingChanged(com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding GuideBinding, int fieldId) {
        // Only the guide property marks this binding dirty. Example: after invalidateAll the flags
        // are 0x2, and a guide change ORs in 0x1 to give 0x3 and returns true, so a rebind is
        // requested; executeBindings then resets them to 0.
        if (fieldId == BR.guide) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared whatever they held, since nothing in this binding depends on which flag was
            // set.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, inside this pass, rather than in a separate
        // later one.
        executeBindingsOn(guideFingerLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guide
        flag 1 (0x2L): null
    flag mapping end*/
}
