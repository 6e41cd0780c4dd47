/*
 * Binds one comment reply entry to its row. setBean stores the entry and marks it dirty, and
 * executeBindings later copies the avatar, nickname, creation time, comment text and like count
 * into the row's views. A long of dirty flags, guarded by synchronizing on this, is shared by
 * setBean, invalidateAll, hasPendingBindings and executeBindings. Bit 0x1 means a new entry and
 * bit 0x2 means everything must be redrawn. The entry itself is not observed, so edits made to it
 * after setBean show only after setBean or invalidateAll is called again.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public class ItemCourseCommentReplyBindingImpl extends ItemCourseCommentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are located by id rather than by binding tag; slots 6 and 7 are passed to
        // the parent but never filled with entry data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zan, 6);
        sViewsWithIds.put(R.id.qa_assis, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCourseCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, one for each view index 0 to 7 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCourseCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags are cleared once the views have been located; the cleared views are the root and
        // the five views written in executeBindings.
        this.imageView36.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qaAssistNum.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first binding pass draws every view even before any entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // before the next pass are drawn together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the startup 0x2 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted; any other id is ignored and reported by returning
        // false, and the cast throws ClassCastException if another type is passed under id 8.
        if (8 == variableId) {
            setBean((com.app.lingouu.data.EvaluateListBean.DataBean.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.EvaluateListBean.DataBean.ContentBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x1 falls inside the 0x3 mask tested in executeBindings, so the next pass
            // rebinds all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setBean arriving
            // during this pass sets fresh flags and is drawn in the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanComment = null;
        java.lang.String beanCreateTime = null;
        int beanLikeNumber = 0;
        com.app.lingouu.data.EvaluateListBean.DataBean.ContentBean bean = mBean;
        java.lang.String beanNickname = null;
        java.lang.String beanAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entry the defaults stay, so the text views are set to null and the
                // like count to 0.
                if (bean != null) {
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.likeNumber
                    beanLikeNumber = bean.getLikeNumber();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
        }
        // Both flags lead to the same full update; for example flags 0x1 after setBean give 0x1 &
        // 0x3 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, beanAvatar);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.qaAssistNum, beanLikeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, beanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, beanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, beanComment);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
