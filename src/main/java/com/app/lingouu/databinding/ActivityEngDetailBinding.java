/*
 * Declares the typed handle over the activity_eng_detail layout. It holds final references to the
 * views with ids, including two WebViews and two Mp3View players, plus one bindable
 * DailyEnglishAppDetailResponse.Data. The inflate and bind factories pass this layout's resource
 * id to ViewDataBinding, and the subclass implements setBean to schedule a redraw.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.DailyEnglishAppDetailResponse;
import com.app.lingouu.widget.Mp3View;

/**
 * Binding for R.layout.activity_eng_detail: one daily English item with its banner, title and views
 * line from bean, and the article and word players.
 */
public abstract class ActivityEngDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final Mp3View contentMp3;

  @NonNull
  public final TextView rightLeftTitle;

  @NonNull
  public final WebView textContent;

  @NonNull
  public final WebView wordContent;

  @NonNull
  public final Mp3View wordMp3;

  /**
   * Last value passed to setBean. The subclass reads it during each binding pass.
   */
  @Bindable
  protected DailyEnglishAppDetailResponse.Data mBean;

  /**
   * _localFieldCount is 0 here, so the subclass observes nothing in bean.
   */
  protected ActivityEngDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      TextView content,
      Mp3View contentMp3,
      TextView rightLeftTitle,
      WebView textContent,
      WebView wordContent,
      Mp3View wordMp3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.content = content;
    this.contentMp3 = contentMp3;
    this.rightLeftTitle = rightLeftTitle;
    this.textContent = textContent;
    this.wordContent = wordContent;
    this.wordMp3 = wordMp3;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the views change on a later pass.
   */
  public abstract void setBean(@Nullable DailyEnglishAppDetailResponse.Data bean);

  /**
   * Returns the last value set, or null before any call.
   */
  @Nullable
  public DailyEnglishAppDetailResponse.Data getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityEngDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEngDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityEngDetailBinding>inflateInternal(inflater, R.layout.activity_eng_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEngDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEngDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout params on the XML root are not resolved.
    return ViewDataBinding.<ActivityEngDetailBinding>inflateInternal(inflater, R.layout.activity_eng_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityEngDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEngDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEngDetailBinding)bind(component, view, R.layout.activity_eng_detail);
  }
}
