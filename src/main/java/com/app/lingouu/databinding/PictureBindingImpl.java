/*
 * Holds one variable, mBean, and copies four of its values into views on each pass: the image URL
 * into an ImageView and three counts into TextViews, through helper methods. setBean and
 * invalidateAll set a dirty bit and request a rebind. executeBindings later takes and clears the
 * bits under a lock on this, and when either bit is set it reads the bean and writes all four
 * views.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of picture on each rebind.
 */
public class PictureBindingImpl extends PictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 are found by id; slots 0 to 4 are tagged views, namely the root, the image
        // and the three count TextViews, so the array needs eleven entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPagerItem, 5);
        sViewsWithIds.put(R.id.zan, 6);
        sViewsWithIds.put(R.id.ivZan, 7);
        sViewsWithIds.put(R.id.shoucang, 8);
        sViewsWithIds.put(R.id.ivShoucang, 9);
        sViewsWithIds.put(R.id.fenxiang, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes textView102 and slot 3 becomes textView103, the views executeBindings
        // fills with likeNum and markNum.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag of every view an expression writes to, root included, before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView102.setTag(null);
        this.textView103.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag for invalidating everything; it overwrites rather than ORs, so
                // a pending bean bit is dropped, yet the 0x3L mask in executeBindings still
                // refreshes every view.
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
        // Only BR.bean is recognised; any other id makes this return false.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.KnowLedgeCapsuleBean.DataBean.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.KnowLedgeCapsuleBean.DataBean.ContentBean Bean) {
        // The reference is written outside the lock, and executeBindings reads whatever mBean
        // holds when it runs, so two setBean calls before one pass bind only the second bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered with addOnPropertyChangedCallback that bean changed, then
        // schedules the pass that calls executeBindings.
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mBean once, after the lock is released, so all four values come from the same
        // object.
        com.app.lingouu.data.KnowLedgeCapsuleBean.DataBean.ContentBean bean = mBean;
        java.lang.String beanImgUrl = null;
        java.lang.Object beanLikeNum = null;
        java.lang.Object beanMarkNum = null;
        java.lang.Object beanForwardNum = null;

        // 0x3L covers the bean bit and the invalidate-all bit; for example, after setBean the
        // flags are 0x1L, and 0x1L & 0x3L is 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all four locals stay null, and null is passed to every helper.
                if (bean != null) {
                    // read bean.imgUrl
                    beanImgUrl = bean.getImgUrl();
                    // read bean.likeNum
                    beanLikeNum = bean.getLikeNum();
                    // read bean.markNum
                    beanMarkNum = bean.getMarkNum();
                    // read bean.forwardNum
                    beanForwardNum = bean.getForwardNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes on every pass that has a bit set, even when values are unchanged, since no
            // previous values are kept.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadImageByUrl(this.mboundView1, beanImgUrl);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.textView102, beanLikeNum);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.textView103, beanMarkNum);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.mboundView4, beanForwardNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
