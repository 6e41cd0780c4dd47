/*
 * Fills the question detail layout from a QuestionDetailBean.DataBean by copying its nickname,
 * creation time and content into three text views. All views are found once at construction.
 * setBean and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the same lock and writes the three texts only if one of the two bits
 * is set. Other views are only exposed as fields for the calling code to drive.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_find_show on each rebind.
 */
public class ActivityFindShowBindingImpl extends ActivityFindShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array; slots 0 to 3 hold
        // the root and the three bound text views, so id views start at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.right_title, 7);
        sViewsWithIds.put(R.id.title_tab, 8);
        sViewsWithIds.put(R.id.tl_tab2, 9);
        sViewsWithIds.put(R.id.top_body, 10);
        sViewsWithIds.put(R.id.picture_rec, 11);
        sViewsWithIds.put(R.id.iv_show_ask_img, 12);
        sViewsWithIds.put(R.id.textView40, 13);
        sViewsWithIds.put(R.id.tl_tab, 14);
        sViewsWithIds.put(R.id.find_show_recycler, 15);
        sViewsWithIds.put(R.id.et_reply, 16);
        sViewsWithIds.put(R.id.consultation_detail_zan, 17);
        sViewsWithIds.put(R.id.consultation_detail_follow, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityFindShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18; for example R.id.back is mapped to
        // slot 5, which becomes the back field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFindShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Slot 0 is the root LinearLayout; it and slots 1 to 3 are kept in private fields because
        // bean text is written into them, and each one's tag is cleared once captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call narrows it to 0x2, so the first
        // pass fills the text views even before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; executeBindings tests the mask 0x3, so this refreshes the
                // texts just as a bean change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted; an object of another type makes the cast throw
        // ClassCastException, and any other id returns false without side effects.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.QuestionDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.QuestionDetailBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 1, which is nonzero, so the next pass
            // rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets a setBean that arrives during the pass
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.QuestionDetailBean.DataBean bean = mBean;
        java.lang.String beanNickname = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the three strings stay null and are written as null, which
                // blanks the text views.
                if (bean != null) {
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.content
                    beanContent = bean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
