/*
 * Binds a QuestionAnswerItemBean to a question-and-answer item view: the avatar goes to a round
 * small-logo image loader, nickname, creation time, answer and reply text go to text views, and
 * the like and comment counts are passed as Integers to a helper. Setting the bean registers it as
 * observable slot 0, so each property change it reports sets one bit of mDirtyFlags.
 * executeBindings copies and clears those bits under the lock, then rereads and rewrites only the
 * views whose mask overlaps them. Every mask includes 0x1 (the bean itself) and 0x100 (full
 * invalidation), so a new bean or invalidateAll refreshes all seven bound views.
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

public class ItemShowQAndABindingImpl extends ItemShowQAndABinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots 8 to 15 in the bindings
        // array. Slots 0 to 7 hold the root and the seven views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.li_body, 8);
        sViewsWithIds.put(R.id.ll_qa_assis, 9);
        sViewsWithIds.put(R.id.qa_assis, 10);
        sViewsWithIds.put(R.id.ll_qa_assist, 11);
        sViewsWithIds.put(R.id.qa_assist, 12);
        sViewsWithIds.put(R.id.ll_left_dot, 13);
        sViewsWithIds.put(R.id.iv_left_dot, 14);
        sViewsWithIds.put(R.id.return_linear, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView7;

    public ItemShowQAndABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, one slot for each index 0 through 15, the highest index
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemShowQAndABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0, the bean, is the only one used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Once mapBindings has placed these views in the bindings array, their tags are cleared;
        // setRootTag then ties the root view to this binding.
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
        // Marking everything dirty at construction makes the first rebind write every bound view,
        // with nulls and zeros if no bean has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value becomes just 0x100;
                // every mask in executeBindings contains 0x100, so every view is still refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because bits are set from setBean and property-change callbacks and
        // cleared in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than the bean's returns false, telling the caller this layout has
        // no such variable.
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
        // updateRegistration runs before the field is stored; it moves the change listener from
        // the previous bean to the new one, and with null it only removes the old listener.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 alone is enough, because every read and write mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // can be merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.app.lingouu.databindingbean.QuestionAnswerItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the bean reports to one dirty bit and returns true so a rebind is
     * requested. For example, field id 37 sets 0x10, which only mask 0x111 contains, so only
     * getLikeNum is reread and only qaAssistNum is rewritten. Field id 0 sets 0x1 and refreshes
     * every view; unknown ids return false.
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
        // Copying and clearing the bits in one locked step means a change arriving during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = null;
        // The bean is read once into a local, so all getters below use the same object even if
        // setBean runs meanwhile.
        com.app.lingouu.databindingbean.QuestionAnswerItemBean Bean = mBean;
        // These defaults are what the views receive when the bean is null: null text and 0 counts.
        int likeNum = 0;
        java.lang.String answer = null;
        java.lang.String createTime = null;
        int commentNum = 0;
        java.lang.String nickname = null;
        java.lang.String replyIntroduce = null;

        // 0x1ff covers all nine bits, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // Each getter runs only when its own bit, the bean bit or the invalidation bit is
                // set. For example, dirtyFlags 0x40 matches 0x141 but none of the other masks, so
                // getAnswer is the only getter called.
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
        // Each view is written under the same mask that read its value, so a view is never
        // overwritten with an unread default.
        if ((dirtyFlags & 0x103L) != 0) {

            LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, avatar);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, replyIntroduce);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // likeNum is boxed with Integer.valueOf because the helper is handed an Integer along
            // with the view.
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
