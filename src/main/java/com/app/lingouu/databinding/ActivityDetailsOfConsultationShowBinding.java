/*
 * Declares the typed handle over the activity_details_of_consultation_show layout. It holds a
 * final field for each view with an id and a single bindable variable of type DynamicDetailBean.
 * The inflate and bind factories pass this layout's resource id to ViewDataBinding, and the
 * abstract setBean is left for the generated subclass. That subclass stores the bean and redraws
 * the three text views it drives.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;
import com.app.lingouu.data.DynamicDetailBean;
import com.app.lingouu.widget.SwipScrollView;

/**
 * Binding for R.layout.activity_details_of_consultation_show: a news item with its title, author
 * and time from bean, the body in webView and the comment list.
 */
public abstract class ActivityDetailsOfConsultationShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LinearLayout consultationDetailFollow;

  @NonNull
  public final RecyclerView consultationDetailRecycler;

  @NonNull
  public final LinearLayout consultationDetailZan;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivZan;

  /**
   * The root view of the layout, which is slot 0 in the subclass. It appears as a field because it
   * has an id.
   */
  @NonNull
  public final RelativeLayout lLayoutParent;

  @NonNull
  public final ImageView rightImage1;

  @NonNull
  public final ImageView rightImage2;

  @NonNull
  public final SwipScrollView scrollview;

  @NonNull
  public final LinearLayout titleTab;

  @NonNull
  public final TextView tlTab;

  @NonNull
  public final TextView tlTab2;

  @NonNull
  public final ConstraintLayout topBody;

  @NonNull
  public final WebView webView;

  @Bindable
  protected DynamicDetailBean mBean;

  /**
   * The views arrive already looked up, and _localFieldCount is 0 for this layout, so nothing in
   * it is observed.
   */
  protected ActivityDetailsOfConsultationShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      LinearLayout consultationDetailFollow,
      RecyclerView consultationDetailRecycler,
      LinearLayout consultationDetailZan,
      EditText etReply,
      ImageView ivFollow,
      ImageView ivZan,
      RelativeLayout lLayoutParent,
      ImageView rightImage1,
      ImageView rightImage2,
      SwipScrollView scrollview,
      LinearLayout titleTab,
      TextView tlTab,
      TextView tlTab2,
      ConstraintLayout topBody,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.consultationDetailFollow = consultationDetailFollow;
    this.consultationDetailRecycler = consultationDetailRecycler;
    this.consultationDetailZan = consultationDetailZan;
    this.etReply = etReply;
    this.ivFollow = ivFollow;
    this.ivZan = ivZan;
    this.lLayoutParent = lLayoutParent;
    this.rightImage1 = rightImage1;
    this.rightImage2 = rightImage2;
    this.scrollview = scrollview;
    this.titleTab = titleTab;
    this.tlTab = tlTab;
    this.tlTab2 = tlTab2;
    this.topBody = topBody;
    this.webView = webView;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the text views change
   * on a later pass.
   */
  public abstract void setBean(@Nullable DynamicDetailBean bean);

  /**
   * Returns the last value passed to setBean, or null before the first call.
   */
  @Nullable
  public DynamicDetailBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app sets one.
   */
  @NonNull
  public static ActivityDetailsOfConsultationShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsOfConsultationShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching it only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<ActivityDetailsOfConsultationShowBinding>inflateInternal(inflater, R.layout.activity_details_of_consultation_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsOfConsultationShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsOfConsultationShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsOfConsultationShowBinding>inflateInternal(inflater, R.layout.activity_details_of_consultation_show, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It wraps that view instead of inflating a new
   * one.
   */
  public static ActivityDetailsOfConsultationShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsOfConsultationShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id to this type.
    return (ActivityDetailsOfConsultationShowBinding)bind(component, view, R.layout.activity_details_of_consultation_show);
  }
}
