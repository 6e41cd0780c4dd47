/*
 * Builds the concrete binding for activity_pra_exam_intro by walking the inflated tree once and
 * passing each view it finds to the parent constructor. A static table maps each view id to a slot
 * in the bindings array, and slot 0 holds the root ConstraintLayout. No binding expressions are
 * evaluated, so the whole rebind state is one dirty bit. invalidateAll sets that bit and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public class ActivityPraExamIntroBindingImpl extends ActivityPraExamIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.ward, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.score, 5);
        sViewsWithIds.put(R.id.ll_score_threshold, 6);
        sViewsWithIds.put(R.id.score_threshold, 7);
        sViewsWithIds.put(R.id.limit, 8);
        sViewsWithIds.put(R.id.intro, 9);
        sViewsWithIds.put(R.id.exam, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPraExamIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: index 0 for the root plus ten ids from sViewsWithIds. sIncludes
        // is null, so no included layouts get bindings of their own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPraExamIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order. For example, R.id.exam is put in
        // slot 10 above, and bindings[10] is the first view argument, so it becomes the exam
        // field. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on the same root returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty at once, so one rebind pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores no variable and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to push into
            // the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run after super() returns, so the
     * constructor's invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
