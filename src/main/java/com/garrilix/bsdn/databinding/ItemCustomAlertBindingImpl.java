/*
 * Shows a CustomAlertEntity's title in titleText. setCustomAlertEntity, or setVariable with
 * BR.item, stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies getTitle() into the text view, or null when no entity is set. No observable field is
 * registered, so a changed title on the same entity shows only after the entity is set again or
 * the binding is invalidated.
 */
package com.garrilix.bsdn.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.BR;
import com.garrilix.bsdn.R;

public class ItemCustomAlertBindingImpl extends ItemCustomAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id. The root layout (slot 0) and the title (slot 1) are
        // found by binding tag.
        sViewsWithIds.put(R.id.iv_custom_alert, 2);
        sViewsWithIds.put(R.id.tv_custom_alert_rent_time, 3);
        sViewsWithIds.put(R.id.tv_switch_custom_alert, 4);
    }

    public ItemCustomAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCustomAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 local fields means the binding registers no observers, which is why onFieldChange
        // handles no case.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It lies inside the 0x3 mask, so the first pass
                // sets the title.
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
        // Only BR.item is accepted; any other id returns false. An object that is not a
        // CustomAlertEntity throws ClassCastException.
        if (BR.item == variableId) {
            setCustomAlertEntity((com.garrilix.mvvm.room.entity.CustomAlertEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomAlertEntity(@Nullable com.garrilix.mvvm.room.entity.CustomAlertEntity CustomAlertEntity) {
        this.mCustomAlertEntity = CustomAlertEntity;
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
        com.garrilix.mvvm.room.entity.CustomAlertEntity customAlertEntity = mCustomAlertEntity;
        java.lang.String customAlertEntityTitle = null;

        // 0x3 covers the entity bit and full invalidation. For example, setting an entity leaves
        // 0x1, and 0x1 & 0x3 = 0x1, so the title is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (customAlertEntity != null) {
                    // read customAlertEntity.title
                    customAlertEntityTitle = customAlertEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null title, whether from a null entity or a null getTitle(), is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, customAlertEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customAlertEntity
    flag mapping end*/
}
