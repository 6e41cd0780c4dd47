/*
 * Declares typed handles for the views of the activity_find_show layout, one
 * QuestionDetailBean.DataBean variable, and static factories that inflate or bind that layout.
 * Each inflate overload hands the layout id to ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view that is already inflated. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). A subclass such as ActivityFindShowBindingImpl
 * implements setBean and passes the views it finds to the constructor.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;
import com.app.lingouu.data.QuestionDetailBean;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_find_show: a question with its asker, time and text from bean, the
 * answer tabs and the answer list.
 */
public abstract class ActivityFindShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LinearLayout consultationDetailFollow;

  @NonNull
  public final LinearLayout consultationDetailZan;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final RecyclerView findShowRecycler;

  @NonNull
  public final ImageView ivShowAskImg;

  @NonNull
  public final RecyclerView pictureRec;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final LinearLayout titleTab;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TabLayout tlTab2;

  @NonNull
  public final ConstraintLayout topBody;

  /**
   * Holds the last bean given to setBean and is read by the subclass when it rebinds; getBean
   * returns it, so it is null until a bean is set.
   */
  @Bindable
  protected QuestionDetailBean.DataBean mBean;

  /**
   * Receives each view already found and cast by the subclass, in field-name order, and stores it
   * in a final field; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityFindShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      LinearLayout consultationDetailFollow,
      LinearLayout consultationDetailZan,
      EditText etReply,
      RecyclerView findShowRecycler,
      ImageView ivShowAskImg,
      RecyclerView pictureRec,
      TextView rightTitle,
      TextView textView40,
      LinearLayout titleTab,
      TabLayout tlTab,
      TabLayout tlTab2,
      ConstraintLayout topBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.consultationDetailFollow = consultationDetailFollow;
    this.consultationDetailZan = consultationDetailZan;
    this.etReply = etReply;
    this.findShowRecycler = findShowRecycler;
    this.ivShowAskImg = ivShowAskImg;
    this.pictureRec = pictureRec;
    this.rightTitle = rightTitle;
    this.textView40 = textView40;
    this.titleTab = titleTab;
    this.tlTab = tlTab;
    this.tlTab2 = tlTab2;
    this.topBody = topBody;
  }

  /**
   * Implementations store the bean and decide how the views are refreshed; null is accepted.
   */
  public abstract void setBean(@Nullable QuestionDetailBean.DataBean bean);

  @Nullable
  public QuestionDetailBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityFindShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same path the default overload takes, with the component given explicitly.
    return ViewDataBinding.<ActivityFindShowBinding>inflateInternal(inflater, R.layout.activity_find_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters that depend on a parent
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindShowBinding>inflateInternal(inflater, R.layout.activity_find_show, null, false, component);
  }

  /**
   * Shortcut that supplies the default component.
   */
  public static ActivityFindShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of an activity_find_show
    // layout.
    return (ActivityFindShowBinding)bind(component, view, R.layout.activity_find_show);
  }
}
