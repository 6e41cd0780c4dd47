/*
 * Abstract binding for R.layout.pop_clarity_selection that exposes one non-null ListView and a
 * bindable BroadCastRoomBean variable, read through getBean and written through the subclass's
 * setBean. Every static inflate and bind overload reaches ViewDataBinding with the
 * pop_clarity_selection layout id and returns the concrete subclass.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.databindingbean.BroadCastRoomBean;

/**
 * Binding for R.layout.pop_clarity_selection: the definition list of the player (listview).
 */
public abstract class PopClaritySelectionBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @Bindable
  protected BroadCastRoomBean mBean;

  protected PopClaritySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  /**
   * In the subclass this only assigns mBean; null is accepted.
   */
  public abstract void setBean(@Nullable BroadCastRoomBean bean);

  @Nullable
  public BroadCastRoomBean getBean() {
    // Returns the last bean set, or null before any.
    return mBean;
  }

  @NonNull
  public static PopClaritySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopClaritySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopClaritySelectionBinding>inflateInternal(inflater, R.layout.pop_clarity_selection, root, attachToRoot, component);
  }

  @NonNull
  public static PopClaritySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopClaritySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false leave the root detached.
    return ViewDataBinding.<PopClaritySelectionBinding>inflateInternal(inflater, R.layout.pop_clarity_selection, null, false, component);
  }

  public static PopClaritySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopClaritySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from pop_clarity_selection for the cast to hold.
    return (PopClaritySelectionBinding)bind(component, view, R.layout.pop_clarity_selection);
  }
}
