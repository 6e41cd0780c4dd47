/*
 * Declares the typed handle for the order page layout. It holds the views that carry an id and
 * keeps the BuyingCourseViewModel bound as bean. Its static factories inflate the layout or attach
 * to an existing view, and every one of them goes through ViewDataBinding to get the concrete
 * subclass for R.layout.activity_buying_courses. That subclass fills the view fields through the
 * protected constructor and implements setBean, which copies the view model's values into the
 * views. Callers inflate or bind first, then call setBean, and the views refresh on the next
 * rebind.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.app.lingouu.function.main.buying_courses.BuyingCourseViewModel;

/**
 * Binding for R.layout.activity_buying_courses: the order page. Course name, banner, teacher line,
 * prices, balance and nickname come from the BuyingCourseViewModel bound as bean.
 */
public abstract class ActivityBuyingCoursesBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned. No binding
   * expression writes to these views, so code that needs them, such as the payment check boxes or
   * the point EditText, must drive them directly.
   */
  @NonNull
  public final CheckBox alipayCheck;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final CheckBox cbPay;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LinearLayout csPayMode;

  @NonNull
  public final LinearLayout payMode;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final LinearLayout tvIntegral;

  @NonNull
  public final TextView tvIntegralTip;

  @NonNull
  public final EditText tvPoint;

  @NonNull
  public final TextView tvPreparePay;

  @NonNull
  public final CheckBox wechatPayCheck;

  @Bindable
  protected BuyingCourseViewModel mBean;

  /**
   * Receives views already looked up from the inflated hierarchy. _localFieldCount sizes the
   * parent's table of observed fields, and the subclass passes the number of ObservableField
   * values it listens to.
   */
  protected ActivityBuyingCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox alipayCheck,
      ImageView back,
      LinearLayout backLayout,
      CheckBox cbPay,
      TextView centerTitle,
      LinearLayout csPayMode,
      LinearLayout payMode,
      TextView tvChangeAccount,
      LinearLayout tvIntegral,
      TextView tvIntegralTip,
      EditText tvPoint,
      TextView tvPreparePay,
      CheckBox wechatPayCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayCheck = alipayCheck;
    this.back = back;
    this.backLayout = backLayout;
    this.cbPay = cbPay;
    this.centerTitle = centerTitle;
    this.csPayMode = csPayMode;
    this.payMode = payMode;
    this.tvChangeAccount = tvChangeAccount;
    this.tvIntegral = tvIntegral;
    this.tvIntegralTip = tvIntegralTip;
    this.tvPoint = tvPoint;
    this.tvPreparePay = tvPreparePay;
    this.wechatPayCheck = wechatPayCheck;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. Passing null clears the
   * bound texts on the next pass.
   */
  public abstract void setBean(@Nullable BuyingCourseViewModel bean);

  /**
   * Returns the stored reference as is, or null before any setBean.
   */
  @Nullable
  public BuyingCourseViewModel getBean() {
    return mBean;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityBuyingCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates it and builds the
   * matching binding. component is passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyingCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyingCoursesBinding>inflateInternal(inflater, R.layout.activity_buying_courses, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityBuyingCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyingCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyingCoursesBinding>inflateInternal(inflater, R.layout.activity_buying_courses, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_buying_courses. The cast relies on that view
   * really coming from this layout.
   */
  public static ActivityBuyingCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyingCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBuyingCoursesBinding)bind(component, view, R.layout.activity_buying_courses);
  }
}
