/*
 * Declares typed handles for the views of the activity_individual_course_show layout, a
 * BroadCastRoomBean variable, and static factories that inflate or bind that layout. The fields
 * cover the app bar with the VideoPlayerView and its overlay controls, an audio row with a SeekBar
 * and time label, the note, collection, share and cache actions, a SwipeRefreshLayout and several
 * RecyclerViews. Each inflate overload hands the layout id to ViewDataBinding.inflateInternal, and
 * each bind overload wraps a view that is already inflated. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.BroadCastRoomBean;
import com.app.lingouu.media.VideoPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for R.layout.activity_individual_course_show: the study page of a course with the video
 * or audio player, the period list and the notes.
 */
public abstract class ActivityIndividualCourseShowBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout audioPlayer;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final TextView audioTimeTab;

  @NonNull
  public final RelativeLayout bufferingIndicator;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout iiMyNot;

  @NonNull
  public final LinearLayout iiPeriod;

  @NonNull
  public final LinearLayout iiPublicNote;

  /**
   * No binding expression touches the player; it is only exposed for the calling code to drive.
   */
  @NonNull
  public final VideoPlayerView ijkPlayer;

  @NonNull
  public final ImageView imShouchang;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView75;

  @NonNull
  public final LinearLayout ivEnlarge;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView myNoteAllRecycler;

  @NonNull
  public final RecyclerView myNoteRecycler;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View noteSuspension;

  /**
   * Also typed as plain View; the PDF list itself is the separate RecyclerView rcPdfView.
   */
  @NonNull
  public final View pdfView;

  @NonNull
  public final RecyclerView periodRecycler;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView player;

  @NonNull
  public final RecyclerView rcPdfItemView;

  @NonNull
  public final RecyclerView rcPdfView;

  @NonNull
  public final ImageView rightTitle;

  /**
   * Only the handle is exposed; any refresh listener has to be attached by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvCourseManagement;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final LinearLayout videoBack;

  /**
   * Last value passed to setBean, and what getBean returns; it is null until set. The shown
   * subclass writes nothing from it into the views.
   */
  @Bindable
  protected BroadCastRoomBean mBean;

  /**
   * Takes 38 views in the ASCII order of the field names and stores each in its final field.
   * Several parameters share a type, so a caller that swaps two of them would still compile but
   * wire the wrong view.
   */
  protected ActivityIndividualCourseShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      LinearLayout audioPlayer,
      SeekBar audioSeekbar,
      TextView audioTimeTab,
      RelativeLayout bufferingIndicator,
      TextView centerTitle,
      CollapsingToolbarLayout collapsingToolbarLayout,
      LinearLayout iiMyNot,
      LinearLayout iiPeriod,
      LinearLayout iiPublicNote,
      VideoPlayerView ijkPlayer,
      ImageView imShouchang,
      ImageView imageView3,
      ImageView imageView75,
      LinearLayout ivEnlarge,
      ImageView ivVideoBack,
      LinearLayout llCache,
      LinearLayout llCollection,
      LinearLayout llNote,
      LinearLayout llShare,
      RecyclerView myNoteAllRecycler,
      RecyclerView myNoteRecycler,
      View noteSuspension,
      View pdfView,
      RecyclerView periodRecycler,
      ImageView playButton,
      ImageView player,
      RecyclerView rcPdfItemView,
      RecyclerView rcPdfView,
      ImageView rightTitle,
      SwipeRefreshLayout srfRefresh,
      TextView textView118,
      TextView textView120,
      TextView tvAll,
      TextView tvAsk,
      TextView tvCourseManagement,
      TextView tvNote,
      LinearLayout videoBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.audioPlayer = audioPlayer;
    this.audioSeekbar = audioSeekbar;
    this.audioTimeTab = audioTimeTab;
    this.bufferingIndicator = bufferingIndicator;
    this.centerTitle = centerTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.iiMyNot = iiMyNot;
    this.iiPeriod = iiPeriod;
    this.iiPublicNote = iiPublicNote;
    this.ijkPlayer = ijkPlayer;
    this.imShouchang = imShouchang;
    this.imageView3 = imageView3;
    this.imageView75 = imageView75;
    this.ivEnlarge = ivEnlarge;
    this.ivVideoBack = ivVideoBack;
    this.llCache = llCache;
    this.llCollection = llCollection;
    this.llNote = llNote;
    this.llShare = llShare;
    this.myNoteAllRecycler = myNoteAllRecycler;
    this.myNoteRecycler = myNoteRecycler;
    this.noteSuspension = noteSuspension;
    this.pdfView = pdfView;
    this.periodRecycler = periodRecycler;
    this.playButton = playButton;
    this.player = player;
    this.rcPdfItemView = rcPdfItemView;
    this.rcPdfView = rcPdfView;
    this.rightTitle = rightTitle;
    this.srfRefresh = srfRefresh;
    this.textView118 = textView118;
    this.textView120 = textView120;
    this.tvAll = tvAll;
    this.tvAsk = tvAsk;
    this.tvCourseManagement = tvCourseManagement;
    this.tvNote = tvNote;
    this.videoBack = videoBack;
  }

  /**
   * Implementations decide whether storing the bean refreshes anything; null is accepted.
   */
  public abstract void setBean(@Nullable BroadCastRoomBean bean);

  @Nullable
  public BroadCastRoomBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityIndividualCourseShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndividualCourseShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIndividualCourseShowBinding>inflateInternal(inflater, R.layout.activity_individual_course_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndividualCourseShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndividualCourseShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflate(inflater), but with an explicit component.
    return ViewDataBinding.<ActivityIndividualCourseShowBinding>inflateInternal(inflater, R.layout.activity_individual_course_show, null, false, component);
  }

  public static ActivityIndividualCourseShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIndividualCourseShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of an
    // activity_individual_course_show layout.
    return (ActivityIndividualCourseShowBinding)bind(component, view, R.layout.activity_individual_course_show);
  }
}
