/*
 * Exposes the views of the account login layout as public fields and holds the
 * LoginAccountViewModel that the layout reads. inflate builds a new view tree from
 * R.layout.activity_account_login, and bind wraps a tree already inflated from that layout; each
 * overload without a component passes DataBindingUtil's default one. The subclass supplies the
 * views through the constructor and implements setViewModel so that a new model is marked dirty
 * and a rebind is requested. getViewModel only returns the last model that was set.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.function.login.login_account.LoginAccountViewModel;

/**
 * Binding for R.layout.activity_account_login: account and password login. The eye toggle and the
 * QQ, WeChat and Weibo icons call the LoginAccountViewModel.
 */
public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountFastRegister;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button button3;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final TextView forgetPsd;

  @NonNull
  public final TextView textView10;

  @Bindable
  protected LoginAccountViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up and stores each one as given.
   * _localFieldCount is the number of observables the subclass may watch.
   */
  protected ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountFastRegister,
      ImageView back,
      LinearLayout backLayout,
      Button button3,
      EditText etAccount,
      EditText etPsd,
      TextView forgetPsd,
      TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFastRegister = accountFastRegister;
    this.back = back;
    this.backLayout = backLayout;
    this.button3 = button3;
    this.etAccount = etAccount;
    this.etPsd = etPsd;
    this.forgetPsd = forgetPsd;
    this.textView10 = textView10;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. Passing null clears the
   * model, so the click handlers are removed on the next pass.
   */
  public abstract void setViewModel(@Nullable LoginAccountViewModel viewModel);

  @Nullable
  public LoginAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, and false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
  }

  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_account_login instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountLoginBinding)bind(component, view, R.layout.activity_account_login);
  }
}
