/*
 * Shows one DailyEnglishAppListResponse.Data.Content in the item_eng_learn layout: its banner goes
 * into an image through LoadImageAdapterHelper.loadImageByUrl and its title into two text views.
 * The bean is held without an observed slot, so setBean only stores it, sets the dirty bit and
 * asks for a rebind. Later changes inside the bean are not picked up until setBean runs again.
 * executeBindings takes and clears the bits and writes all three views whenever either bit is set.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.DailyEnglishAppListResponse;
import com.app.lingouu.databindhelper.LoadImageAdapterHelper;

public class ItemEngLearnBindingImpl extends ItemEngLearnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The img_close card and imageView66 take slots 4 and 5 after the bound views, so
        // mapBindings finds them by id only.
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.imageView66, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A title text view that the base class does not expose; it is held here only so
     * executeBindings can write the title into it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemEngLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEngLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the bean is never registered for change events.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView64.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNewest.setTag(null);
        setRootTag(root);
        // Starts with the three bound views due for a refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh; the one mask in executeBindings covers it.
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
        // Only variable id 8 belongs to this layout; any other id returns false and changes
        // nothing.
        if (8 == variableId) {
            setBean((DailyEnglishAppListResponse.Data.Content) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable DailyEnglishAppListResponse.Data.Content Bean) {
        // No updateRegistration call here, so the bean is stored but no listener is attached to
        // it.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setBean made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BeanTitle = null;
        java.lang.String BeanBanner = null;
        com.app.lingouu.data.DailyEnglishAppListResponse.Data.Content Bean = mBean;

        // The bean bit (0x1) and the invalidateAll bit (0x2) lead to the same full refresh; for
        // example, after setBean the flags are 0x1 and 0x1 & 0x3 is non-zero. A null bean leaves
        // title and banner null, and both reach the views as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read bean.title
                    BeanTitle = Bean.getTitle();
                    // read bean.banner
                    BeanBanner = Bean.getBanner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            LoadImageAdapterHelper.loadImageByUrl(this.imageView64, BeanBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, BeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewest, BeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
