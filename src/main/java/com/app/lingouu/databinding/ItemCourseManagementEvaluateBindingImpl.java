/*
 * Binds one course evaluation entry to a management list row. It fills the avatar, nickname,
 * creation time (shown in two text views), comment text, like count and reply count, and sets a
 * star rating from the score. setBean stores the entry and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears these flags under a lock on this before writing
 * to the views, and any nonzero flag redraws every bound view at once. Because the entry is not
 * observed, changes made inside it after setBean appear only after setBean or invalidateAll runs
 * again.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public class ItemCourseManagementEvaluateBindingImpl extends ItemCourseManagementEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These seven views, slots 9 to 15, are found by id and passed to the parent for direct
        // use; none of them receives entry data here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zan, 9);
        sViewsWithIds.put(R.id.qa_assis, 10);
        sViewsWithIds.put(R.id.qa_assist, 11);
        sViewsWithIds.put(R.id.cume_return, 12);
        sViewsWithIds.put(R.id.tv_reply_size, 13);
        sViewsWithIds.put(R.id.imageView72, 14);
        sViewsWithIds.put(R.id.imageView73, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCourseManagementEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover view indexes 0 to 15: slot 0 is the root, and slots 1 to 8 are the
        // views written in executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCourseManagementEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.app.lingouu.widget.RatingStarView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Tags are cleared on the root and on the eight views written in executeBindings once they
        // have been located.
        this.imageView36.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qaAssistNum.setTag(null);
        this.ratingStarView.setTag(null);
        this.textView26.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        this.textView51.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set so the first pass fills the views even with no entry yet.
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
        // Only variable id 8 is handled; other ids return false so a caller can tell the variable
        // does not belong to this layout.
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
            // Bit 0x1 is within the 0x3 mask used by executeBindings, so this marks all views for
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setBean made while the views are
            // being written is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanComment = null;
        java.lang.String beanCreateTime = null;
        int beanLikeNumber = 0;
        double beanScore = 0;
        int beanReplyNumber = 0;
        com.app.lingouu.data.EvaluateListBean.DataBean.ContentBean bean = mBean;
        java.lang.String beanNickname = null;
        java.lang.String beanAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves every value at its default: null for the texts, 0 for the
                // like and reply counts, and 0.0 for the score passed to the rating view.
                if (bean != null) {
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.replyNumber
                    beanReplyNumber = bean.getReplyNumber();
                    // read bean.score
                    beanScore = bean.getScore();
                    // read bean.likeNumber
                    beanLikeNumber = bean.getLikeNumber();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, beanAvatar);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.qaAssistNum, beanLikeNumber);
            // The score is a double handed to the star view through avgScoreByNet, while the two
            // counts go through SearchFindHelper.toString as ints.
            com.app.lingouu.databindhelper.LoadStringAdapterHelper.avgScoreByNet(this.ratingStarView, beanScore);
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.textView26, beanReplyNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, beanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, beanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, beanComment);
            // The creation time is written to both textView43 and textView51.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, beanCreateTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable fields, so field changes never lead to a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
