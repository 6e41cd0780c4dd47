/*
 * Abstract binding for item_problem with one bindable variable, mBean of type CommonBean.DataBean,
 * and no public view fields. Subclasses implement setBean, and getBean returns the last stored
 * value. The static inflate and bind methods attach the binding to R.layout.item_problem through
 * ViewDataBinding.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.CommonBean;

/**
 * Binding for R.layout.item_problem: one common question with its title from bean.
 */
public abstract class ItemProblemBinding extends ViewDataBinding {
  @Bindable
  protected CommonBean.DataBean mBean;

  /**
   * No view fields are passed up, because the views are kept private by the subclass.
   */
  protected ItemProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable CommonBean.DataBean bean);

  @Nullable
  public CommonBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProblemBinding>inflateInternal(inflater, R.layout.item_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned unattached and without layout parameters from a
    // container.
    return ViewDataBinding.<ItemProblemBinding>inflateInternal(inflater, R.layout.item_problem, null, false, component);
  }

  public static ItemProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_problem layout, since the result is cast to
    // ItemProblemBinding.
    return (ItemProblemBinding)bind(component, view, R.layout.item_problem);
  }
}
