/*
 * Binds one comment entry of a detail list to its views: the avatar image, the nickname, the
 * creation time, the content text and two counts written through SearchFindHelper. A
 * DynamicCommentItembean given through setBean or setVariable is registered as the observed field
 * in slot 0, so its property changes come back through onFieldChange and onChangeBean as bits in
 * mDirtyFlags. A later executeBindings pass takes and clears those bits and refreshes only the
 * views whose mask matches. invalidateAll sets the extra bit 7, which is in every mask and so
 * forces all six views to refresh.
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
import com.app.lingouu.databindingbean.DynamicCommentItembean;

public class ItemDynamicCommentDetailBindingImpl extends ItemDynamicCommentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get the slots after the bound ones, 7 to 9
        // here, so mapBindings can find them by id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_qa_assis, 7);
        sViewsWithIds.put(R.id.qa_assis, 8);
        sViewsWithIds.put(R.id.qa_assist, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDynamicCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots: slot 0 is the root ConstraintLayout and slots 1
        // to 6 hold the views that executeBindings writes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDynamicCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; its only slot, 0, is taken by the bean in
        // setBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The bound views carry layout tags so mapBindings can locate them; once they are mapped
        // the tags are cleared.
        this.imageView36.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qaAssistNum.setTag(null);
        this.textView26.setTag(null);
        this.textView42.setTag(null);
        this.textView43.setTag(null);
        this.textView45.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding return it for that view
        // later.
        setRootTag(root);
        // Starts with every view due for a refresh, so the first executeBindings pass fills all
        // six.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is part of every mask in executeBindings, so it alone makes all six
                // properties re-read; overwriting earlier bits loses nothing because every view is
                // covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a bean change not yet bound, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the same id setBean reports through notifyPropertyChanged, belongs
        // to this layout; any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setBean((DynamicCommentItembean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable DynamicCommentItembean Bean) {
        // Registering in slot 0 routes the new bean's property changes to onFieldChange and moves
        // the listener off any bean registered before.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0 is in every mask, so a new bean refreshes all six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, so any other local field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((DynamicCommentItembean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(DynamicCommentItembean Bean, int fieldId) {
        // Field id 0 stands for a change to all properties and sets the same bit as replacing the
        // bean; every other id sets one bit that the flag mapping at the end of the class ties to
        // a property, for example 37 sets 0x10 for bean.likeNum.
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
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Returning false for an unknown property id means no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being written raises new bits and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BeanContent = null;
        int BeanCommentNum = 0;
        java.lang.String BeanNickname = null;
        int BeanLikeNum = 0;
        java.lang.String BeanAvatar = null;
        java.lang.String BeanCreateTime = null;
        // Reading mBean once makes every property in this pass come from the same bean.
        com.app.lingouu.databindingbean.DynamicCommentItembean Bean = mBean;

        // Each inner mask is bit 0 (new bean), bit 7 (invalidateAll) and the property's own bit;
        // for example 0xc1 is 0x80 + 0x40 + 0x1 for content. With a null bean the locals keep
        // their defaults, so the text views get null and both counts are passed 0.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (Bean != null) {
                        // read bean.content
                        BeanContent = Bean.getContent();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (Bean != null) {
                        // read bean.commentNum
                        BeanCommentNum = Bean.getCommentNum();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (Bean != null) {
                        // read bean.likeNum
                        BeanLikeNum = Bean.getLikeNum();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (Bean != null) {
                        // read bean.createTime
                        BeanCreateTime = Bean.getCreateTime();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (Bean != null) {
                        // read bean.nickname
                        BeanNickname = Bean.getNickname();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    if (Bean != null) {
                        // read bean.avatar
                        BeanAvatar = Bean.getAvatar();
                    }
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Example: a likeNum change sets only 0x10; 0x10 & 0x83 is 0, so the avatar is not
            // reloaded, while 0x10 & 0x91 is non-zero and only the like count below is rewritten.
            LoadImageAdapterHelper.loadSmallLogoImageRoundByUrl(this.imageView36, BeanAvatar);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            SearchFindHelper.toString(this.qaAssistNum, java.lang.Integer.valueOf(BeanLikeNum));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            SearchFindHelper.toString(this.textView26, java.lang.Integer.valueOf(BeanCommentNum));
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, BeanNickname);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, BeanCreateTime);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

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
        flag 5 (0x20L): bean.commentNum
        flag 6 (0x40L): bean.content
        flag 7 (0x80L): null
    flag mapping end*/
}
