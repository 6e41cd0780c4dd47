/*
 * Binds the live broadcast room layout. It maps 23 view slots, three of them included layouts,
 * into the superclass fields and keeps the included bindings in step with this one. mDirtyFlags
 * records what changed, with one bit for each observed object plus 0x20 for a full refresh.
 * setBean and the onChange handlers set bits, and executeBindings takes and clears them under the
 * lock, then passes the bean to icVideoBar and mediaBar when needed. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also forward to the three included
 * bindings.
 */
package com.app.lingouu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.lingouu.R;
import com.app.lingouu.data.UriBean;
import com.app.lingouu.databindingbean.BroadCastRoomBean;
import com.app.lingouu.media.VideoPlayerIJK;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ActivityLiveBroadcastRoomBindingImpl extends ActivityLiveBroadcastRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 matches the slot count given to mapBindings. setIncludes says the view in slot 1
        // holds three included layouts, whose bindings land in slots 9, 10 and 11 in the order of
        // the names.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_media_controller", "live_broadcast_bar", "pop_clarity_selection"},
            new int[] {9, 10, 11},
            new int[] {R.layout.layout_media_controller,
                R.layout.live_broadcast_bar,
                R.layout.pop_clarity_selection});
        // Ids map to slots 3 to 8 and 12 to 22. Slots 0, 1 and 2 have no id entry and are found
        // through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_video_prepare, 3);
        sViewsWithIds.put(2131232415, 4);
        sViewsWithIds.put(2131231195, 5);
        sViewsWithIds.put(2131231198, 6);
        sViewsWithIds.put(R.id.ll_countdown, 7);
        sViewsWithIds.put(2131230858, 8);
        sViewsWithIds.put(2131231228, 12);
        sViewsWithIds.put(2131231140, 13);
        sViewsWithIds.put(2131231192, 14);
        sViewsWithIds.put(2131231196, 15);
        sViewsWithIds.put(2131231723, 16);
        sViewsWithIds.put(2131230813, 17);
        sViewsWithIds.put(2131230927, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(2131231719, 20);
        sViewsWithIds.put(2131231520, 21);
        sViewsWithIds.put(2131231521, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityLiveBroadcastRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBroadcastRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable local fields match the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[17]
            , (View) bindings[8]
            , (RecyclerView) bindings[18]
            , (PopClaritySelectionBinding) bindings[11]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[14]
            , (View) bindings[5]
            , (ImageView) bindings[15]
            , (View) bindings[6]
            , (LiveBroadcastBarBinding) bindings[10]
            , (View) bindings[3]
            , (VideoPlayerIJK) bindings[12]
            , (ImageView) bindings[19]
            , (TabLayout) bindings[21]
            , (ViewPager) bindings[22]
            , (View) bindings[7]
            , (LayoutMediaControllerBinding) bindings[9]
            , (ProgressBar) bindings[20]
            , (ProgressBar) bindings[16]
            , (RelativeLayout) bindings[1]
            , (View) bindings[4]
            );
        // Makes this binding the parent of the included one, so the included binding's rebind
        // requests are routed through here.
        setContainedBinding(claritySelection);
        setContainedBinding(icVideoBar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(mediaBar);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 marks a full refresh; executeBindings tests it together with the bean
                // bit 0x2 through the mask 0x22.
                mDirtyFlags = 0x20L;
        }
        mediaBar.invalidateAll();
        icVideoBar.invalidateAll();
        claritySelection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so a caller sees the whole tree as one
        // unit.
        if (mediaBar.hasPendingBindings()) {
            return true;
        }
        if (icVideoBar.hasPendingBindings()) {
            return true;
        }
        if (claritySelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 and 8 are the variable ids for urlbean and bean. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (67 == variableId) {
            setUrlbean((com.app.lingouu.data.UriBean) variable);
        }
        else if (8 == variableId) {
            setBean((com.app.lingouu.databindingbean.BroadCastRoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrlbean(@Nullable UriBean Urlbean) {
        this.mUrlbean = Urlbean;
    }
    @Override
    public void setBean(@Nullable BroadCastRoomBean Bean) {
        // Registers the new bean as observed field 1, replacing any earlier one, so its later
        // changes reach onChangeBean.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 is set before requestRebind so that the next executeBindings passes the new
            // bean to both bars. notifyPropertyChanged uses the same id 8 that setVariable maps to
            // setBean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their lifecycle-aware observation follows
        // this binding's owner.
        mediaBar.setLifecycleOwner(lifecycleOwner);
        icVideoBar.setLifecycleOwner(lifecycleOwner);
        claritySelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is icVideoBar, 1 is bean, 2 is mediaBar and 3
        // is claritySelection. Any other slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIcVideoBar((LiveBroadcastBarBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.app.lingouu.databindingbean.BroadCastRoomBean) object, fieldId);
            case 2 :
                return onChangeMediaBar((LayoutMediaControllerBinding) object, fieldId);
            case 3 :
                return onChangeClaritySelection((PopClaritySelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcVideoBar(LiveBroadcastBarBinding IcVideoBar, int fieldId) {
        // Only fieldId 0, the library's id for all properties, sets this binding's bit 0x1. The
        // mediaBar and claritySelection handlers do the same with 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.lingouu.databindingbean.BroadCastRoomBean Bean, int fieldId) {
        // For the bean the bit is 0x2, one of the bits executeBindings tests, so an all-properties
        // change causes the bean to be passed on again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaBar(LayoutMediaControllerBinding MediaBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClaritySelection(PopClaritySelectionBinding ClaritySelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means that changes arriving during the
        // pass set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.databindingbean.BroadCastRoomBean bean = mBean;

        // Example: after invalidateAll the flags are 0x20, and 0x20 & 0x22 is nonzero, so the bean
        // is passed to both bars. After only a mediaBar change the flags are 0x4, and 0x4 & 0x22
        // is 0, so the bars keep their bean.
        if ((dirtyFlags & 0x22L) != 0) {
            this.icVideoBar.setBean(bean);
            this.mediaBar.setBean(bean);
        }
        // The included bindings run on every pass, whatever the flags are, so their own pending
        // work is done here.
        executeBindingsOn(mediaBar);
        executeBindingsOn(icVideoBar);
        executeBindingsOn(claritySelection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
