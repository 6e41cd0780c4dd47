/*
 * Declares the handles for the item_caching_in_progress layout and the DownloadInfo variable it
 * shows. A progress bar and two text views are public fields; the subclass binds the banner and
 * section name from the bean. Static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that hand the layout id to
 * ViewDataBinding.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.http.DownloadInfo;

/**
 * Binding for R.layout.item_caching_in_progress: one download with its banner and section name from
 * bean; progress, size and status are written by the screen.
 */
public abstract class ItemCachingInProgressBinding extends ViewDataBinding {
  /**
   * A ProgressBar, taken from slot 3; the binding writes nothing to it.
   */
  @NonNull
  public final ProgressBar tvDownloadProgress;

  /**
   * Taken from slot 4 and, like tvDownloadStatus from slot 5, never written by the binding.
   */
  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadStatus;

  /**
   * Last value given to setBean, returned unchanged by getBean; may be null.
   */
  @Bindable
  protected DownloadInfo mBean;

  protected ItemCachingInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar tvDownloadProgress,
      TextView tvDownloadSize,
      TextView tvDownloadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadStatus = tvDownloadStatus;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules the view update instead of writing
   * at once.
   */
  public abstract void setBean(@Nullable DownloadInfo bean);

  @Nullable
  public DownloadInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCachingInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCachingInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemCachingInProgressBinding>inflateInternal(inflater, R.layout.item_caching_in_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCachingInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCachingInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the view comes back detached.
    return ViewDataBinding.<ItemCachingInProgressBinding>inflateInternal(inflater, R.layout.item_caching_in_progress, null, false, component);
  }

  public static ItemCachingInProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCachingInProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built before the cast, so the view should come
    // from item_caching_in_progress.
    return (ItemCachingInProgressBinding)bind(component, view, R.layout.item_caching_in_progress);
  }
}
