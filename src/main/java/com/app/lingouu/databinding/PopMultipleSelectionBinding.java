/*
 * Gives callers typed handles to the six TextViews of pop_multiple_selection, along with the
 * static ways to obtain them. Each inflate or bind overload without a component argument forwards
 * to the overload that takes one, passing DataBindingUtil's default component. That overload asks
 * ViewDataBinding to inflate R.layout.pop_multiple_selection or to wrap a view that is already
 * inflated. The concrete subclass fills the fields once in its constructor, so they are set as
 * soon as inflate or bind returns.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Binding for R.layout.pop_multiple_selection with no variables: the speed choices of the player;
 * each label is the speed factor.
 */
public abstract class PopMultipleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView four;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView seven;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view to the parameter of the same name.
   */
  protected PopMultipleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView four,
      TextView one,
      TextView seven,
      TextView six,
      TextView three,
      TextView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.four = four;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public static PopMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true with a non-null root adds the new view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopMultipleSelectionBinding>inflateInternal(inflater, R.layout.pop_multiple_selection, root, attachToRoot, component);
  }

  @NonNull
  public static PopMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopMultipleSelectionBinding>inflateInternal(inflater, R.layout.pop_multiple_selection, null, false, component);
  }

  public static PopMultipleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMultipleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view inflated from pop_multiple_selection, because the cast
    // assumes the library returned a binding for that layout.
    return (PopMultipleSelectionBinding)bind(component, view, R.layout.pop_multiple_selection);
  }
}
