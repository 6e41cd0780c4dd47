/*
 * Binds a QuestionAnswerItemBean to the detail variant of a question-and-answer item, filling an
 * avatar image, nickname, creation time, answer, reply text and like and comment counts. The bean
 * is observed through slot 0: setBean registers it, onChangeBean turns each reported property id
 * into one dirty bit, and executeBindings copies and clears the bits under the lock before
 * rereading and rewriting only the matching views. Bits 0x1 (new bean) and 0x100 (invalidateAll)
 * are in every mask, so either refreshes all seven bound views.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindhelper.LoadImageAdapterHelper;

public class ItemShowQAndADetailBindingImpl extends ItemShowQAndADetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 8 to 12 of the bindings array; slots 0 to 7 are the root and
        // the seven views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.li_body, 8);
        sViewsWithIds.put(R.id.qa_assis, 9);
        sViewsWithIds.put(R.id.qa_assist, 10);
        sViewsWithIds.put(R.id.iv_left_dot, 11);
        sViewsWithIds.put(R.id.return_linear, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView7;

    public ItemShowQAndADetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemShowQAndADetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0, the bean.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // After mapping, each bound view's tag is cleared and the root is tied to this binding.
        this.imageView36.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.qaAssistNum.setTag(null);
        this.textView26.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        setRootTag(root);
        // The first rebind then writes every bound view, even with no bean set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with 0x100, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because dirty bits are set by setters and change callbacks and cleared by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare.
        boolean variableSet = true;
        // variable id of "bean"
        if (8 == variableId) {
            setBean((com.app.lingouu.databindingbean.QuestionAnswerItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.QuestionAnswerItemBean Bean) {
        // Moves the change listener from the old bean to the new one before storing it; a null
        // bean leaves nothing registered.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so it alone forces a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.app.lingouu.databindingbean.QuestionAnswerItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit and returns true. For example, field id 7 sets 0x2,
     * which only mask 0x103 contains, so only the avatar is reloaded; field id 0 sets 0x1 and
     * refreshes everything. Unrecognised ids return false and trigger no rebind.
     */
    private boolean onChangeBean(com.app.lingouu.databindingbean.QuestionAnswerItemBean Bean, int fieldId) {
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
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = null;
        // One local read of mBean keeps all getters on the same bean.
        com.app.lingouu.databindingbean.QuestionAnswerItemBean Bean = mBean;
        int likeNum = 0;
        java.lang.String answer = null;
        java.lang.String createTime = null;
        int commentNum = 0;
        java.lang.String nickname = null;
        java.lang.String replyIntroduce = null;

        // 0x1ff spans all nine bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // For example, with dirtyFlags 0x20 (comment count changed), only 0x121 matches,
                // so getCommentNum is the sole getter called.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (Bean != null) {
                            // read bean.answer
                            answer = Bean.getAnswer();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        if (Bean != null) {
                            // read bean.commentNum
                            commentNum = Bean.getCommentNum();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                        if (Bean != null) {
                            // read bean.likeNum
                            likeNum = Bean.getLikeNum();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (Bean != null) {
                            // read bean.createTime
                            createTime = Bean.getCreateTime();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (Bean != null) {
                            // read bean.nickname
                            nickname = Bean.getNickname();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                        if (Bean != null) {
                            // read bean.replyIntroduce
                            replyIntroduce = Bean.getReplyIntroduce();
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                        if (Bean != null) {
                            // read bean.avatar
                            avatar = Bean.getAvatar();
                        }
                }
        }
        // Writes use the same masks as the reads, so a view never receives a default for a value
        // that was not read.
        if ((dirtyFlags & 0x103L) != 0) {

            LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, avatar);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, replyIntroduce);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.qaAssistNum, java.lang.Integer.valueOf(likeNum));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.app.lingouu.databindhelper.SearchFindHelper.toString(this.textView26, java.lang.Integer.valueOf(commentNum));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, nickname);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, createTime);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, answer);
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
        flag 6 (0x40L): bean.answer
        flag 7 (0x80L): bean.replyIntroduce
        flag 8 (0x100L): null
    flag mapping end*/
}
