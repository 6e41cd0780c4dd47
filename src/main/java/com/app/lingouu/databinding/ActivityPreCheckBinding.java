/*
 * Gives typed references to the views of activity_pre_check: a request container, two
 * RecyclerViews, a SwipUpScrollView, a title view and a text view. It also provides the static
 * methods that inflate the layout or bind an existing view to it. Overloads without a component
 * use the default component and delegate to those that take one, which call the ViewDataBinding
 * helpers with this layout id. Field values come from the subclass through the protected
 * constructor and never change afterwards.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;
import com.app.lingouu.widget.SwipUpScrollView;

public abstract class ActivityPreCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRequest;

  /**
   * Separate from recyclerView below. The two share a type, so only the constructor's argument
   * order keeps them apart.
   */
  @NonNull
  public final RecyclerView myrecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as the custom scroll view type, so its own methods can be reached without a cast.
   */
  @NonNull
  public final SwipUpScrollView scollview;

  /**
   * A plain View, so it needs a cast before any subtype method is used.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvMy;

  /**
   * The two RecyclerView parameters take the same type, and the title parameter accepts any view.
   * A swapped order would still compile but bind the wrong view.
   */
  protected ActivityPreCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRequest, RecyclerView myrecyclerView, RecyclerView recyclerView,
      SwipUpScrollView scollview, View title, TextView tvMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRequest = llRequest;
    this.myrecyclerView = myrecyclerView;
    this.recyclerView = recyclerView;
    this.scollview = scollview;
    this.title = title;
    this.tvMy = tvMy;
  }

  @NonNull
  public static ActivityPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and only using root's layout
    // parameters.
    return ViewDataBinding.<ActivityPreCheckBinding>inflateInternal(inflater, R.layout.activity_pre_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root is detached.
    return ViewDataBinding.<ActivityPreCheckBinding>inflateInternal(inflater, R.layout.activity_pre_check, null, false, component);
  }

  public static ActivityPreCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pre_check.
    return (ActivityPreCheckBinding)bind(component, view, R.layout.activity_pre_check);
  }
}
