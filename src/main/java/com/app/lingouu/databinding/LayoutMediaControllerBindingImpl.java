/*
 * Keeps the control bar in step with a BroadCastRoomBean: the play state goes to an image view
 * through LoadImageAdapterHelper.action, and play time, speed and definition go to three text
 * views. setBean registers the bean as observable slot 0, stores it, sets dirty bit 0x1 and asks
 * for a rebind. When the bean later reports a change to action, playTime, speed, definitionS or
 * all properties, onFieldChange sets the same bit. executeBindings takes and clears the flags
 * under the lock and, if any bit in 0x3 is set, rereads all four values and rewrites all four
 * views.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of layout_media_controller on each rebind.
 */
public class LayoutMediaControllerBindingImpl extends LayoutMediaControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 7 hold views with ids and no expression; slots 0 to 4 hold the root and the four
     * bound views, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPlay, 5);
        sViewsWithIds.put(R.id.previewSeekBar, 6);
        sViewsWithIds.put(R.id.ivChangeScreen, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutMediaControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMediaControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setBean fills with the bean at index 0; the casts follow the
        // superclass parameter order, which is slots 7, 5, 6, 4, 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvDefinition and tvSpeed are bound as well as public, so their tags are cleared like
        // those of the private bound views.
        this.tvDefinition.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        // With only bit 0x2 set the first pass still writes the views; a null bean gives false to
        // the play image and null to the three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.bean returns false; a value of the wrong type under BR.bean fails
        // the cast.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.BroadCastRoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.BroadCastRoomBean Bean) {
        // Registering before assigning moves the change listener from the previous bean to the new
        // one, so its property changes reach onFieldChange as slot 0; passing null only removes
        // the old listener.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.app.lingouu.databindingbean.BroadCastRoomBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.BroadCastRoomBean Bean, int fieldId) {
        // Returning true lets the base class schedule a rebind; a change to any property outside
        // these five returns false and leaves the flags alone.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.action || fieldId == com.app.lingouu.BR.playTime || fieldId == com.app.lingouu.BR.speed || fieldId == com.app.lingouu.BR.definitionS) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a change arriving during binding sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.databindingbean.BroadCastRoomBean bean = mBean;
        // These defaults apply when bean is null: false for the play state and null for the three
        // texts.
        boolean beanAction = false;
        java.lang.String beanPlayTime = null;
        java.lang.String beanSpeed = null;
        java.lang.String beanDefinitionS = null;

        // A bean change sets 0x1 and invalidateAll sets 0x2, and the mask catches both; all four
        // values are reread whichever property changed, so a speed change alone still rewrites the
        // time and definition labels.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.action
                    beanAction = bean.getAction();
                    // read bean.playTime
                    beanPlayTime = bean.getPlayTime();
                    // read bean.speed
                    beanSpeed = bean.getSpeed();
                    // read bean.definitionS
                    beanDefinitionS = bean.getDefinitionS();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The play state goes through the app's own LoadImageAdapterHelper.action; the three
            // texts use the library's TextViewBindingAdapter.setText.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.action(this.mboundView1, beanAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPlayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, beanSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefinition, beanDefinitionS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
