/*
 * Exposes the views of the phone binding code layout, a back button in its layout, an EditText and
 * a Button, as public fields. It also holds the BindingCodeViewModel that feeds the layout's two
 * text labels. inflate builds a new tree from R.layout.activity_binding_code, and bind wraps one
 * already inflated; each overload without a component passes DataBindingUtil's default one. The
 * subclass implements setViewModel so that a new model is marked dirty and a rebind is requested.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.function.binding.code.BindingCodeViewModel;

/**
 * Binding for R.layout.activity_binding_code: the code step of binding a phone. The countdown label
 * comes from the BindingCodeViewModel and a tap on it asks to resend.
 */
public abstract class ActivityBindingCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editText3;

  @Bindable
  protected BindingCodeViewModel mViewModel;

  /**
   * The subclass passes 2 local fields, one for each observed string, and each view is stored as
   * given.
   */
  protected ActivityBindingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      Button button2,
      EditText editText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.button2 = button2;
    this.editText3 = editText3;
  }

  /**
   * Passing null clears the model; on the next pass both labels get null text and the tap handler
   * is removed.
   */
  public abstract void setViewModel(@Nullable BindingCodeViewModel viewModel);

  @Nullable
  public BindingCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindingCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, and false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingCodeBinding>inflateInternal(inflater, R.layout.activity_binding_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingCodeBinding>inflateInternal(inflater, R.layout.activity_binding_code, null, false, component);
  }

  public static ActivityBindingCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_binding_code instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingCodeBinding)bind(component, view, R.layout.activity_binding_code);
  }
}
