/*
 * Declares the typed face of the item_my_all_note3 layout: the two image views it exposes, the
 * bean it holds, and the static entry points that build or attach a binding. Each inflate overload
 * without a component passes DataBindingUtil's default component to the form that calls
 * inflateInternal with the layout id. bind does the same for a view that is already inflated, and
 * the concrete subclass then fills the views.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.PublicNoteListBean;

/**
 * Binding for R.layout.item_my_all_note3: one note card of the user with its section and text from
 * bean; ivOne and ivTwo are the stacked card edges.
 */
public abstract class ItemMyAllNote3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @Bindable
  protected PublicNoteListBean.DataBean.ContentBean mBean;

  /**
   * The image views arrive already cast from the mapped view array, so they are set once here and
   * stay fixed for the binding's life.
   */
  protected ItemMyAllNote3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOne,
      ImageView ivTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
  }

  public abstract void setBean(@Nullable PublicNoteListBean.DataBean.ContentBean bean);

  @Nullable
  public PublicNoteListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyAllNote3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyAllNote3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemMyAllNote3Binding>inflateInternal(inflater, R.layout.item_my_all_note3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyAllNote3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyAllNote3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout root's XML layout parameters are not applied, as
    // LayoutInflater does when it has no root.
    return ViewDataBinding.<ItemMyAllNote3Binding>inflateInternal(inflater, R.layout.item_my_all_note3, null, false, component);
  }

  public static ItemMyAllNote3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAllNote3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_all_note3, since the lookup is keyed on
    // that layout id.
    return (ItemMyAllNote3Binding)bind(component, view, R.layout.item_my_all_note3);
  }
}
