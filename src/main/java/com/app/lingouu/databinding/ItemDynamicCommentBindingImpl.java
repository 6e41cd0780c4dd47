/*
 * Fills a dynamic comment row from an observable comment bean and keeps the row current as the
 * bean changes. setBean registers the bean under local slot 0. Property changes the bean reports
 * then come back through onFieldChange and onChangeBean, which set one dirty bit per property.
 * executeBindings reads and writes only the properties whose own bit is set, or all of them when
 * the whole-bean bit 0x1 or the full-refresh bit 0x100 is set. All this state lives in
 * mDirtyFlags, which is read and written under a lock on this.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public class ItemDynamicCommentBindingImpl extends ItemDynamicCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 13 are views found by id and handed to the parent without any data written to
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.li_body, 8);
        sViewsWithIds.put(R.id.ll_qa_assis, 9);
        sViewsWithIds.put(R.id.qa_assis, 10);
        sViewsWithIds.put(R.id.qa_assist, 11);
        sViewsWithIds.put(R.id.iv_left_dot, 12);
        sViewsWithIds.put(R.id.return_linear, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemDynamicCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots span view indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDynamicCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single registration made in
        // setBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.imageView36.setTag(null);
        this.ll.setTag(null);
        // The text view at index 7 has no public field and is kept here only to show the reply
        // introduction.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.qaAssistNum.setTag(null);
        this.textView26.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, which every mask in executeBindings includes, so a full refresh
                // rewrites every view.
                mDirtyFlags = 0x100L;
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
        // Only variable id 8 is taken; other ids return false and leave the binding unchanged.
        if (8 == variableId) {
            setBean((com.app.lingouu.databindingbean.DynamicCommentItembean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.DynamicCommentItembean Bean) {
        // Registering before storing moves the change listener from any previous bean to this one,
        // so changes to an old bean no longer mark this row dirty; a null bean just drops the
        // registration.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // A new bean always needs a pass, since bit 0x1 is part of every mask.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.app.lingouu.databindingbean.DynamicCommentItembean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.DynamicCommentItembean Bean, int fieldId) {
        // fieldId 0 sets the whole-bean bit 0x1, which every mask contains, so all seven values
        // are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Each other recognized fieldId sets the single bit that the flag mapping gives its
            // property, so only that property's view is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // For example, fieldId 45 sets 0x4 and only the 0x105 checks pass, so just the
            // nickname is re-read and rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unrecognized fieldId returns false, leaving the flags untouched and telling the base
        // class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets property changes that arrive mid-pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanCommentNum = 0;
        java.lang.String beanReplyIntroduce = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanContent = null;
        int beanLikeNum = 0;
        com.app.lingouu.databindingbean.DynamicCommentItembean bean = mBean;
        java.lang.String beanNickname = null;
        java.lang.String beanAvatar = null;

        // 0x1ff is the union of all nine bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each mask combines the property's own bit with 0x1 and 0x100; 0x141 is 0x100 + 0x40
            // + 0x1, so content is read after a full refresh, a new bean, or a content change.
            if ((dirtyFlags & 0x141L) != 0) {

                    // With a null bean the texts stay null and the counts stay 0, and these
                    // defaults are still written to the views.
                    if (bean != null) {
                        // read bean.content
                        beanContent = bean.getContent();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (bean != null) {
                        // read bean.commentNum
                        beanCommentNum = bean.getCommentNum();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (bean != null) {
                        // read bean.likeNum
                        beanLikeNum = bean.getLikeNum();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (bean != null) {
                        // read bean.createTime
                        beanCreateTime = bean.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (bean != null) {
                        // read bean.nickname
                        beanNickname = bean.getNickname();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (bean != null) {
                        // read bean.replyIntroduce
                        beanReplyIntroduce = bean.getReplyIntroduce();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (bean != null) {
                        // read bean.avatar
                        beanAvatar = bean.getAvatar();
                    }
            }
        }
        // The same masks are tested again, so each view is written only when its value was read
        // above and the other views keep what they show.
        if ((dirtyFlags & 0x103L) != 0) {

            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, beanAvatar);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanReplyIntroduce);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Counts are ints passed through SearchFindHelper.toString rather than set as text
            // directly.
            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.qaAssistNum, beanLikeNum);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.textView26, beanCommentNum);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, beanNickname);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, beanCreateTime);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, beanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.avatar
        flag 2 (0x4L): bean.nickname
        flag 3 (0x8L): bean.createTime
        flag 4 (0x10L): bean.likeNum
        flag 5 (0x20L): bean.commentNum
        flag 6 (0x40L): bean.content
        flag 7 (0x80L): bean.replyIntroduce
        flag 8 (0x100L): null
    flag mapping end*/
}
