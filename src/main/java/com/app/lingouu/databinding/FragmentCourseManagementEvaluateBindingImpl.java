/*
 * Concrete binding for fragment_course_management_evaluate whose only live binding is the
 * visibility of the inner LinearLayout at slot 1. setViewModel stores the model, sets flag 0x2 and
 * requests a rebind. executeBindings then reads viewModel.getShowBody(), registers that
 * ObservableField as local field 0 and shows or hides the layout from its value. When showBody
 * later changes, the base class calls onFieldChange, which sets flag 0x1 so the next rebind
 * rereads it. setBean and setContent only store their values.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes viewModel and bean and content into the views of fragment_course_management_evaluate on
 * each rebind.
 */
public class FragmentCourseManagementEvaluateBindingImpl extends FragmentCourseManagementEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_my_active_evaluation, 2);
        sViewsWithIds.put(R.id.textView109, 3);
        sViewsWithIds.put(R.id.item_my_evaluation, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.cm_i_recycler, 6);
        // Slots 2 to 7 are the views with ids; slots 0 and 1, the root and the inner LinearLayout,
        // have no entry here.
        sViewsWithIds.put(R.id.tv_no_data, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCourseManagementEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCourseManagementEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registration for viewModel.showBody.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the viewModel and showBody bits but inside the 0x7 mask, so a
                // full rebind reads showBody again.
                mDirtyFlags = 0x4L;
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
        if (com.app.lingouu.BR.viewModel == variableId) {
            setViewModel((com.app.lingouu.function.main.homepage.course_management.evalutate.CourseManageMentEvaluateViewModel) variable);
        }
        else if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.SpikeCourseResBean.DataBean) variable);
        }
        else if (com.app.lingouu.BR.content == variableId) {
            setContent((com.app.lingouu.data.SpikeCourseResBean.DataBean.CommentBean.MyCommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.lingouu.function.main.homepage.course_management.evalutate.CourseManageMentEvaluateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks viewModel as changed, so executeBindings rereads showBody from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.viewModel);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.SpikeCourseResBean.DataBean Bean) {
        this.mBean = Bean;
    }

    @Override
    public void setContent(@Nullable com.app.lingouu.data.SpikeCourseResBean.DataBean.CommentBean.MyCommentBean Content) {
        this.mContent = Content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showBody ObservableField registered in executeBindings;
                // other ids return false.
                return onChangeViewModelShowBody((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBody(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowBody, int fieldId) {
        // Only a change reported with BR._all, which ObservableField.set sends, marks the flag;
        // any other field id returns false and no rebind follows.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.main.homepage.course_management.evalutate.CourseManageMentEvaluateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowBody = null;
        java.lang.Boolean viewModelShowBodyGet = null;

        // 0x7 covers all three flags, so a showBody change, a new viewModel or invalidateAll each
        // take this path.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBody
                    viewModelShowBody = viewModel.getShowBody();
                }
                // Registering even a null field matters: it drops the listener on a previous
                // model's showBody, so an old model no longer triggers rebinds.
                updateRegistration(0, viewModelShowBody);
                if (viewModelShowBody != null) {
                    viewModelShowBodyGet = viewModelShowBody.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing viewModel, a missing
            // showBody or an unset value hides the layout with GONE. Example: showBody holds true,
            // so the layout is VISIBLE; after set(false), flag 0x1 is raised, the next pass reads
            // false and sets GONE.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBodyGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelShowBody
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
