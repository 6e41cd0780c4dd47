/*
 * Declares the binding type for the item_video_detail layout: it keeps final references to the
 * twelve views the layout exposes, including a like layout and a video player, and offers static
 * inflate and bind methods to create it. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which inflate or bind
 * R.layout.item_video_detail through ViewDataBinding. Setting the views is left to a subclass that
 * supplies them to the constructor.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.widget.LikeLayout;
import com.app.lingouu.widget.LingoGSYVideoPlayer;

public abstract class ItemVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LikeLayout likeLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelay;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final LingoGSYVideoPlayer videoView;

  /**
   * Subclasses pass in the views they found in the layout; _localFieldCount sets how many
   * observable slots the base ViewDataBinding keeps.
   */
  protected ItemVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LikeLayout likeLayout, RelativeLayout rl, TextView tvFollow,
      TextView tvMessage, TextView tvMore, TextView tvName, TextView tvRelay, TextView tvStars,
      TextView tvTitle, TextView tvTopic, LingoGSYVideoPlayer videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.likeLayout = likeLayout;
    this.rl = rl;
    this.tvFollow = tvFollow;
    this.tvMessage = tvMessage;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRelay = tvRelay;
    this.tvStars = tvStars;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.videoView = videoView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached.
    return ViewDataBinding.<ItemVideoDetailBinding>inflateInternal(inflater, R.layout.item_video_detail, null, false, component);
  }

  /**
   * Binds to an existing view with the default component.
   */
  public static ItemVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding class; the result is cast to
    // this type.
    return (ItemVideoDetailBinding)bind(component, view, R.layout.item_video_detail);
  }
}
