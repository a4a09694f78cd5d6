/*
 * Renders one repeat day as a text view: its text is the bean's name and its end drawable is the
 * selected or unselected icon. setRepeatBean stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings reads isSelected() and getName() once per pass and applies both results. The
 * bean is not observed, so toggling selection on the same bean needs setRepeatBean again, or
 * invalidateAll, to redraw.
 */
package com.garrilix.bsdn.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.BR;
import com.garrilix.bsdn.R;
import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean;

public class ItemSelectRepeatDaysBindingImpl extends ItemSelectRepeatDaysBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, because the only bound view is the root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameText;

    public ItemSelectRepeatDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 1 is the size of the bindings array, which holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectRepeatDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root view of the layout is itself the text view being bound.
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It lies inside the 0x3 mask, so the first pass
                // renders the row.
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
        // Only BR.item is accepted; other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setRepeatBean((ToolSelectRepeatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepeatBean(@Nullable ToolSelectRepeatBean RepeatBean) {
        this.mRepeatBean = RepeatBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.ltjb.ToolSelectRepeatBean repeatBean = mRepeatBean;
        java.lang.Boolean repeatBeanIsSelected = null;
        java.lang.String repeatBeanName = null;
        android.graphics.drawable.Drawable AndroidAppCompatResourcesGetDrawable = null;

        // 0x3 covers the bean bit and full invalidation. For example, setRepeatBean leaves 0x1,
        // and 0x1 & 0x3 is nonzero, so both the name and the icon are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null and the selection unboxes to false, so the
                // row shows the unselected icon and null text.
                if (repeatBean != null) {
                    // read repeatBean.isSelected()
                    repeatBeanIsSelected = repeatBean.isSelected();
                    // read repeatBean.name
                    repeatBeanName = repeatBean.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(repeatBean.isSelected())
                boolean androidxDatabindingViewDataBindingSafeUnboxRepeatBeanIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(repeatBeanIsSelected);
            // This records the selected branch (0x8) or the unselected branch (0x4) only in the
            // local copy of the flags. mDirtyFlags is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRepeatBeanIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), androidxDatabindingViewDataBindingSafeUnboxRepeatBeanIsSelected ? R.drawable.icon_repeat_selected : R.drawable.icon_repeat_unselected)
                AndroidAppCompatResourcesGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), androidxDatabindingViewDataBindingSafeUnboxRepeatBeanIsSelected ? R.drawable.icon_repeat_selected : R.drawable.icon_repeat_unselected);
        }
        // The text and the end drawable share one mask, so a bean change always updates both
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, repeatBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.nameText, AndroidAppCompatResourcesGetDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatBean
    flag mapping end*/
}
