/*
 * Binds one reply entry to its avatar image, nickname, creation time, content text and like count.
 * One DynamicCommentReplyItembean is observed in slot 0, and mDirtyFlags holds a bean bit, five
 * property bits and a full-refresh bit 6 (0x40); unlike the comment-detail binding there is no
 * comment count. setBean and onChangeBean set those bits, and executeBindings takes and clears
 * them and refreshes only the views whose mask matches.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindhelper.LoadImageAdapterHelper;
import com.app.lingouu.databindhelper.SearchFindHelper;
import com.app.lingouu.databindingbean.DynamicCommentReplyItembean;

public class ItemDynamicCommentReplyBindingImpl extends ItemDynamicCommentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The zan LinearLayout and the qa_assis image take slots 6 and 7 after the bound views, so
        // mapBindings finds them by id only.
        sViewsWithIds.put(R.id.zan, 6);
        sViewsWithIds.put(R.id.qa_assis, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDynamicCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root in 0, the five bound views in 1 to 5 and the two id-only
        // views in 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDynamicCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, used by the bean in setBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The layout tags only serve mapBindings in locating the bound views, so they are cleared
        // here.
        this.imageView36.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qaAssistNum.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        setRootTag(root);
        // Starts with all five views due for a refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is part of every mask in executeBindings, so it alone re-reads
                // every property.
                mDirtyFlags = 0x40L;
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
            setBean((DynamicCommentReplyItembean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable DynamicCommentReplyItembean Bean) {
        // Slot 0 now listens to the new bean, so its property changes reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((DynamicCommentReplyItembean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(DynamicCommentReplyItembean Bean, int fieldId) {
        // Field id 0 marks every property and sets the bean bit; each other id sets the one bit
        // the flag mapping at the end ties to a property, for example 18 sets 0x20 for
        // bean.content.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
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
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a change made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BeanContent = null;
        // likeNum is read as an Integer, so with a null bean, or a bean whose likeNum is null,
        // SearchFindHelper.toString receives null rather than 0.
        java.lang.Integer BeanLikeNum = null;
        java.lang.String BeanNickname = null;
        java.lang.String BeanCreateTime = null;
        java.lang.String BeanAvatar = null;
        com.app.lingouu.databindingbean.DynamicCommentReplyItembean Bean = mBean;

        // 0x7f covers all seven bits; each inner mask is bit 0, bit 6 and the property's own bit,
        // for example 0x45 is 0x40 + 0x4 + 0x1 for nickname.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {
                    if (Bean != null) {
                        // read bean.content
                        BeanContent = Bean.getContent();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (Bean != null) {
                        // read bean.likeNum
                        BeanLikeNum = Bean.getLikeNum();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (Bean != null) {
                        // read bean.createTime
                        BeanCreateTime = Bean.getCreateTime();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (Bean != null) {
                        // read bean.nickname
                        BeanNickname = Bean.getNickname();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (Bean != null) {
                        // read bean.avatar
                        BeanAvatar = Bean.getAvatar();
                    }
            }
        }
        // Example: a createTime change sets only 0x8, and of the masks below only 0x49 matches it,
        // so only textView43 is rewritten.
        if ((dirtyFlags & 0x43L) != 0) {

            LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, BeanAvatar);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            SearchFindHelper.toString(this.qaAssistNum, BeanLikeNum);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, BeanNickname);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, BeanCreateTime);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, BeanContent);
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
        flag 5 (0x20L): bean.content
        flag 6 (0x40L): null
    flag mapping end*/
}
