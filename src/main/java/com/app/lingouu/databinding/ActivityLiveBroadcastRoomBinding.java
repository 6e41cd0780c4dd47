/*
 * Declares the typed view holder for the activity_live_broadcast_room layout. It holds public
 * final references to views with ids, three nested bindings for included layouts
 * (claritySelection, icVideoBar and mediaBar) and two bindable beans. Subclasses supply the views
 * through the protected constructor and implement setBean and setUrlbean, while the getters return
 * the stored fields. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id, and both bind overloads end in the library's bind, so the concrete
 * binding is created there and cast to this type.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.lingouu.R;
import com.app.lingouu.data.UriBean;
import com.app.lingouu.databindingbean.BroadCastRoomBean;
import com.app.lingouu.media.VideoPlayerIJK;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityLiveBroadcastRoomBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final View bottomView;
    @NonNull
    public final RecyclerView childRecycle;
    @NonNull
    public final PopClaritySelectionBinding claritySelection;
    @NonNull
    public final FrameLayout flVideoBanner;
    @NonNull
    public final ImageView icBanner;
    @NonNull
    public final View icMakeAnAppointment;
    @NonNull
    public final ImageView icPlay;
    @NonNull
    public final View icTitle;
    @NonNull
    public final LiveBroadcastBarBinding icVideoBar;
    @NonNull
    public final View icVideoPrepare;
    @NonNull
    public final VideoPlayerIJK ijkPlayer;
    @NonNull
    public final ImageView line;
    @NonNull
    public final TabLayout liveBroadcastRoomTab;
    @NonNull
    public final ViewPager liveBroadcastRoomViewpager;
    @NonNull
    public final View llCountdown;
    @NonNull
    public final LayoutMediaControllerBinding mediaBar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ProgressBar progressWait;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View videoPrepare;
    /**
     * Holds the bean last given to setBean; subclasses decide which views it feeds and whether its
     * changes are observed.
     */
    @Bindable
    protected BroadCastRoomBean mBean;
    /**
     * Holds the value last given to setUrlbean, which getUrlbean returns.
     */
    @Bindable
    protected UriBean mUrlbean;

    /**
     * Each view argument is stored unchanged in its matching final field. _localFieldCount tells
     * the base class how many observable objects the subclass registers.
     */
    protected ActivityLiveBroadcastRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, View bottomView, RecyclerView childRecycle,
        PopClaritySelectionBinding claritySelection, FrameLayout flVideoBanner, ImageView icBanner,
        View icMakeAnAppointment, ImageView icPlay, View icTitle, LiveBroadcastBarBinding icVideoBar,
        View icVideoPrepare, VideoPlayerIJK ijkPlayer, ImageView line, TabLayout liveBroadcastRoomTab,
        ViewPager liveBroadcastRoomViewpager, View llCountdown, LayoutMediaControllerBinding mediaBar,
        ProgressBar progress, ProgressBar progressWait, RelativeLayout relativeLayout,
        View videoPrepare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.bottomView = bottomView;
        this.childRecycle = childRecycle;
        this.claritySelection = claritySelection;
        this.flVideoBanner = flVideoBanner;
        this.icBanner = icBanner;
        this.icMakeAnAppointment = icMakeAnAppointment;
        this.icPlay = icPlay;
        this.icTitle = icTitle;
        this.icVideoBar = icVideoBar;
        this.icVideoPrepare = icVideoPrepare;
        this.ijkPlayer = ijkPlayer;
        this.line = line;
        this.liveBroadcastRoomTab = liveBroadcastRoomTab;
        this.liveBroadcastRoomViewpager = liveBroadcastRoomViewpager;
        this.llCountdown = llCountdown;
        this.mediaBar = mediaBar;
        this.progress = progress;
        this.progressWait = progressWait;
        this.relativeLayout = relativeLayout;
        this.videoPrepare = videoPrepare;
    }

    public abstract void setBean(@Nullable BroadCastRoomBean bean);

    @Nullable
    public BroadCastRoomBean getBean() {
        return mBean;
    }

    public abstract void setUrlbean(@Nullable UriBean urlbean);

    @Nullable
    public UriBean getUrlbean() {
        return mUrlbean;
    }

    @NonNull
    public static ActivityLiveBroadcastRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the application-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiveBroadcastRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and attaches it to root only when attachToRoot is true. root may be
        // null, in which case no parent layout parameters are applied to the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_broadcast_room, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLiveBroadcastRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiveBroadcastRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_broadcast_room, null, false, component);
    }

    public static ActivityLiveBroadcastRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveBroadcastRoomBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // activity_live_broadcast_room.
        return (ActivityLiveBroadcastRoomBinding)bind(component, view, R.layout.activity_live_broadcast_room);
    }
}
