/*
 * Fills a comment row from an observable QuestionAnswerCommentItemBean: a small round avatar, the
 * nickname, creation time, answer text and like count. setBean registers the bean as local field
 * 0, stores it, sets dirty bit 0x1 and asks for a rebind. When the registered bean reports a
 * change to avatar, nickname, createTime, answer, likeNum or _all, onFieldChange sets that same
 * bit, so edits inside the bean also redraw. executeBindings takes and clears the bits under the
 * lock, then rewrites all five views whenever bit 0x1 or the constructor's bit 0x2 is set.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of item_show_q_and_a2 on each rebind.
 */
public class ItemShowQAndA2BindingImpl extends ItemShowQAndA2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // zan and qaAssis carry ids but no binding expression, so mapBindings finds them by id and
        // puts them in slots 6 and 7.
        sViewsWithIds.put(R.id.zan, 6);
        sViewsWithIds.put(R.id.qaAssis, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemShowQAndA2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are: 0 the root, 1 to 4 the avatar and three texts, 5 qaAssistNum, 6 zan and
        // 7 qaAssis.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemShowQAndA2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the bean, which is index 0 in updateRegistration and
        // onFieldChange. Slots 7, 5 and 6 are passed in the superclass order qaAssis, qaAssistNum,
        // zan.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // qaAssistNum is both a public field and a bound view, so its tag is cleared like those of
        // the private views.
        this.qaAssistNum.setTag(null);
        setRootTag(root);
        // The first pass runs with a null bean, so the three texts are cleared and both helpers
        // receive null values.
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
        // Any id other than BR.bean returns false and stores nothing.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean Bean) {
        // Drops the listener on the previous bean and listens on the new one, so a replaced bean
        // no longer triggers rebinds; a null bean only unregisters.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps a pending 0x2, so one pass serves both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean registered in setBean, which is what makes this cast
                // hold.
                return onChangeBean((com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean Bean, int fieldId) {
        // BR._all arrives when the bean reports that all of its properties changed. Any other
        // property id returns false and causes no rebind.
        if (fieldId == com.app.lingouu.BR._all || fieldId == com.app.lingouu.BR.avatar || fieldId == com.app.lingouu.BR.nickname || fieldId == com.app.lingouu.BR.createTime || fieldId == com.app.lingouu.BR.answer || fieldId == com.app.lingouu.BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a change arriving mid-pass sets new bits and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean bean = mBean;
        java.lang.String beanAvatar = null;
        java.lang.String beanNickname = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanAnswer = null;
        java.lang.Object beanLikeNum = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all five locals stay null, which clears the texts and passes
                // nulls to the helpers.
                if (bean != null) {
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.answer
                    beanAnswer = bean.getAnswer();
                    // read bean.likeNum
                    beanLikeNum = bean.getLikeNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every pass rewrites all five views, because a single property such as likeNum sets
            // the same bit 0x1 as a new bean does. For example, a like count change also reloads
            // the avatar.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.mboundView1, beanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanAnswer);
            // likeNum is read as an Object and passed with the view to SearchFindHelper.toString,
            // rather than set as text directly.
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.qaAssistNum, beanLikeNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
