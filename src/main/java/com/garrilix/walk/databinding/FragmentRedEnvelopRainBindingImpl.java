/*
 * Completes the fragment_red_envelop_rain binding. It attaches click listeners to six views, sets
 * a few fixed texts and settings, and passes each click on to whatever ClickHandler is current. It
 * observes no LiveData, so a full rebind is the only thing that writes to views. Listeners are
 * attached once per full rebind and keep working across handler changes, because each one reads
 * the handler field at click time.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;

/**
 * Binds fragment_red_envelop_rain and routes six click listeners to a ClickHandler. No LiveData is
 * observed, so the only dirty bits are 0x1 (click) and 0x2 (full rebind).
 */
public class FragmentRedEnvelopRainBindingImpl extends FragmentRedEnvelopRainBinding implements unnamed.BindingCallbacks.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag. They take slots 9 to 24, after the
     * tagged views in slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.fl_status_bar, 9);
        sViewsWithIds.put(com.garrilix.walk.R.id.top_bg, 10);
        sViewsWithIds.put(com.garrilix.walk.R.id.small_bg, 11);
        sViewsWithIds.put(com.garrilix.walk.R.id.avatar_iv, 12);
        sViewsWithIds.put(com.garrilix.walk.R.id.nick_name_tv, 13);
        sViewsWithIds.put(com.garrilix.walk.R.id.money_left_tv, 14);
        sViewsWithIds.put(com.garrilix.walk.R.id.money_tv, 15);
        sViewsWithIds.put(com.garrilix.walk.R.id.money_desc_tv, 16);
        sViewsWithIds.put(com.garrilix.walk.R.id.start_tv, 17);
        sViewsWithIds.put(com.garrilix.walk.R.id.start_guide_anim, 18);
        sViewsWithIds.put(com.garrilix.walk.R.id.chance_num_tv, 19);
        sViewsWithIds.put(com.garrilix.walk.R.id.time_desc_tv, 20);
        sViewsWithIds.put(com.garrilix.walk.R.id.left_line, 21);
        sViewsWithIds.put(com.garrilix.walk.R.id.right_line, 22);
        sViewsWithIds.put(com.garrilix.walk.R.id.recycler, 23);
        sViewsWithIds.put(com.garrilix.walk.R.id.gold_tv, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Every bit starts set; the constructor's invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentRedEnvelopRainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no LiveData slot exists, which is why onFieldChange always returns
        // false. Arguments are matched by position: bindings[11] (small_bg) becomes adIcon,
        // bindings[17] becomes actionBtnTv, and bindings[10], [21] and [22] fill the unstored
        // topBg, leftLine and rightLine.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[23]
            , (android.view.View) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            );
        // The views at slots 0 to 8 were located through their binding tags. Each tag is cleared
        // once the view is held.
        this.actionButton.setTag(null);
        this.lottieView.setTag(null);
        this.closeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomButton.setTag(null);
        this.rainBtn.setTag(null);
        this.titleText.setTag(null);
        this.moneyButton.setTag(null);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingCallbacks(this, 1);
        // Each number passed here is the sourceId that _internalCallbackOnClick switches on. The
        // order of the fields does not matter.
        mCallback5 = new unnamed.BindingCallbacks(this, 5);
        mCallback4 = new unnamed.BindingCallbacks(this, 4);
        mCallback2 = new unnamed.BindingCallbacks(this, 2);
        mCallback6 = new unnamed.BindingCallbacks(this, 6);
        mCallback3 = new unnamed.BindingCallbacks(this, 3);
        // Runs after the listeners are built, so the first full rebind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so the next pass reattaches every
                // listener and rewrites the fixed texts.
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
        // The click is stored under BR.proxy, and any other id returns false.
        if (BR.proxy == variableId) {
            setClick((com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id; nothing
            // is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // 0x1 is never tested in executeBindings, so a new click rebinds no view. Clicks
            // read this.click when they happen, so the new handler applies from the next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under BR.proxy, the same id that setVariable accepts for the click.
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation here, so there is no change to record and no
        // rebind to request.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means an invalidateAll that arrives during the pass
        // sets 0x2 again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass started only by setClick, which sets 0x1, skips this block and changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.lottieView.setOnClickListener(mCallback6);
            // Applied to closeImage with constant arguments on each full rebind.
            unnamed.LottieHelper.setAnimationParams(this.closeImage, 360, 0, 0);
            this.bottomButton.setOnClickListener(mCallback1);
            this.rainBtn.setOnClickListener(mCallback5);
            // The title is joined from fixed literals and StringLabels values. It uses no
            // variable, so it is built only here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (("做"+com.garrilix.common.utils.StringLabels.getText11())+com.garrilix.common.utils.StringLabels.getText31())+com.garrilix.common.utils.StringLabels.getText24()+"雨"+ com.garrilix.common.utils.StringLabels.getText27());
            this.moneyButton.setOnClickListener(mCallback4);
            this.withdrawButton.setOnClickListener(mCallback3);
            // withdrawButton is the one view here that receives both a listener and a text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawButton, com.garrilix.common.utils.StringLabels.getText36());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 bottomButton calls onRuleClick, 2 actionButton calls onOpenWithdrawData, 3
        // withdrawButton calls onCashShortageClick. 4 moneyButton calls onGoldShortageClick, 5
        // rainBtn calls onBeginClick, 6 lottieView calls scrollToBottom. A null click or
        // an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler click = this.click;
                // click != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (click) != (null);
                if (listenerJavaLangObjectNull) {




                    click.onRuleClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler click = this.click;
                // click != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (click) != (null);
                if (listenerJavaLangObjectNull) {




                    click.onOpenWithdrawData();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler click = this.click;
                // click != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (click) != (null);
                if (listenerJavaLangObjectNull) {




                    click.onCashShortageClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler click = this.click;
                // click != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (click) != (null);
                if (listenerJavaLangObjectNull) {




                    click.onGoldShortageClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler click = this.click;
                // click != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (click) != (null);
                if (listenerJavaLangObjectNull) {




                    click.onBeginClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler click = this.click;
                // click != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (click) != (null);
                if (listenerJavaLangObjectNull) {




                    click.scrollToBottom();
                }
                break;
            }
            default:
                break;
        }
    }
}
