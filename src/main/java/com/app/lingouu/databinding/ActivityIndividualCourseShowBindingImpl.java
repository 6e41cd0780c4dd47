/*
 * Connects the activity_individual_course_show layout to its view fields but binds no data. The
 * constructor collects 39 views through mapBindings, passes slots 1 to 38 to the superclass, and
 * keeps slot 0, the root LinearLayout, privately. setBean only records the bean, and
 * executeBindings only clears the dirty flags, so a rebind changes no view. invalidateAll and
 * hasPendingBindings still run the usual set-and-clear cycle on a single flag bit.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_individual_course_show on each rebind.
 */
public class ActivityIndividualCourseShowBindingImpl extends ActivityIndividualCourseShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id gets a slot from 1 to 38, and slot 0 is left for the root, so
        // mapBindings is asked for 39 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.ijk_player, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.video_back, 5);
        sViewsWithIds.put(R.id.iv_video_back, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.right_title, 8);
        sViewsWithIds.put(R.id.player, 9);
        sViewsWithIds.put(R.id.play_button, 10);
        sViewsWithIds.put(R.id.buffering_indicator, 11);
        sViewsWithIds.put(R.id.iv_enlarge, 12);
        sViewsWithIds.put(R.id.pdfView, 13);
        sViewsWithIds.put(R.id.rc_pdfView, 14);
        sViewsWithIds.put(R.id.audio_player, 15);
        sViewsWithIds.put(R.id.imageView75, 16);
        sViewsWithIds.put(R.id.audio_seekbar, 17);
        sViewsWithIds.put(R.id.audio_time_tab, 18);
        sViewsWithIds.put(R.id.ll_note, 19);
        sViewsWithIds.put(R.id.tv_note, 20);
        sViewsWithIds.put(R.id.ll_collection, 21);
        sViewsWithIds.put(R.id.im_shouchang, 22);
        sViewsWithIds.put(R.id.ll_share, 23);
        sViewsWithIds.put(R.id.ll_cache, 24);
        sViewsWithIds.put(R.id.tv_course_management, 25);
        sViewsWithIds.put(R.id.tv_ask, 26);
        sViewsWithIds.put(R.id.textView118, 27);
        sViewsWithIds.put(R.id.textView120, 28);
        sViewsWithIds.put(R.id.srf_refresh, 29);
        sViewsWithIds.put(R.id.ii_period, 30);
        sViewsWithIds.put(R.id.period_recycler, 31);
        sViewsWithIds.put(R.id.rc_pdfItemView, 32);
        sViewsWithIds.put(R.id.ii_my_not, 33);
        sViewsWithIds.put(R.id.my_note_recycler, 34);
        sViewsWithIds.put(R.id.ii_public_note, 35);
        sViewsWithIds.put(R.id.tv_all, 36);
        sViewsWithIds.put(R.id.my_note_all_recycler, 37);
        sViewsWithIds.put(R.id.note_suspension, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIndividualCourseShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.ijk_player maps to slot 3, which the private constructor casts to
        // VideoPlayerView and passes on as ijkPlayer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityIndividualCourseShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which sorts by field name rather than
        // by slot; for example bindings[15] goes second, as audioPlayer.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (com.app.lingouu.media.VideoPlayerView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root LinearLayout; no superclass field holds it, and its tag is cleared
        // once it is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces that with 0x1 and
        // schedules one pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, and it stands for invalidation, not for a bean change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, and again after each
            // invalidateAll; setBean never makes it true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted; an object of the wrong type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.databindingbean.BroadCastRoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.databindingbean.BroadCastRoomBean Bean) {
        // Stores the bean without setting a flag, notifying listeners or requesting a rebind, so
        // getBean returns the new value while no view changes.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is the whole pass; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
