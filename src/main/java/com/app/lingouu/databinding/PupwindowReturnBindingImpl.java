/*
 * Maps the inflated pupwindow_return tree into the binding fields. It keeps the nickname and
 * comment texts in step with bean and forwards rebinds to the included comment-detail binding.
 * Each change sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later reads and clears the bits in one step and applies them. The included
 * binding is registered as local field 0, so its changes also mark this binding dirty.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of pupwindow_return on each rebind.
 */
public class PupwindowReturnBindingImpl extends PupwindowReturnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 and 2 are the bound text views, 3 is the included
        // layout, and 4 to 8 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root (index 0) and lands in slot 3, which the constructor
        // casts to ItemDynamicCommentDetailBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_dynamic_comment_detail"},
            new int[] {3},
            new int[] {R.layout.item_dynamic_comment_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_call_back_size, 4);
        sViewsWithIds.put(R.id.close_question_pop, 5);
        sViewsWithIds.put(R.id.pop_recycler, 6);
        sViewsWithIds.put(R.id.et_reply_comment, 7);
        sViewsWithIds.put(R.id.send_message, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PupwindowReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PupwindowReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one slot for include5, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.app.lingouu.databinding.ItemDynamicCommentDetailBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Registers include5 as a contained binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.include5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers from these views once they are
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first rebind writes bean's texts, which are written as
        // null while bean is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable behind it; it stands for a full refresh and
                // passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        include5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in include5 counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (include5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id returns false and changes nothing.
        if (com.app.lingouu.BR.bean == variableId) {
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
            // Bit 0x2 marks bean; notifyPropertyChanged then tells observers of this binding that
            // the bean property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner.
        include5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude5((com.app.lingouu.databinding.ItemDynamicCommentDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude5(com.app.lingouu.databinding.ItemDynamicCommentDetailBinding Include5, int fieldId) {
        // Only a change of all properties (BR._all) in include5 sets bit 0x1; a single-property
        // change returns false and sets no flag.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setBean during the rebind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.EvaluateListBean.DataBean.ContentBean bean = mBean;
        java.lang.String beanNickname = null;
        java.lang.String beanComment = null;

        // 0x7 covers all three bits, so a change in include5 alone also rereads and rewrites the
        // bean texts. For example, setBean alone gives 0x2, and 0x2 & 0x7 = 0x2, so both texts are
        // rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null bean leaves both strings null, so both text views are set to null.
                if (bean != null) {
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.comment
                    beanComment = bean.getComment();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanComment);
        }
        // Runs the included binding's own pending bindings after this layout's texts are written.
        executeBindingsOn(include5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include5
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
