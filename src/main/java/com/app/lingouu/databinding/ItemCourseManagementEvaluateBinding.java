/*
 * Holds the fifteen views of one item_course_management_evaluate row, among them a RatingStarView
 * and the reply count tvReplySize, plus the evaluation bean in mBean. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads cast the
 * binding obtained for an existing view. Calls made without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.EvaluateListBean;
import com.app.lingouu.widget.RatingStarView;

/**
 * Binding for R.layout.item_course_management_evaluate: one course evaluation with the rating
 * stars, the like button zan and the reply row cume_return.
 */
public abstract class ItemCourseManagementEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cumeReturn;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView73;

  @NonNull
  public final ImageView imageView72;

  @NonNull
  public final ImageView qaAssis;

  @NonNull
  public final ImageView qaAssist;

  @NonNull
  public final TextView qaAssistNum;

  @NonNull
  public final RatingStarView ratingStarView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView tvReplySize;

  @NonNull
  public final LinearLayout zan;

  /**
   * This is the same ContentBean type the course reply row takes, so one list element type serves
   * both layouts; it stays null until a value is stored.
   */
  @Bindable
  protected EvaluateListBean.DataBean.ContentBean mBean;

  /**
   * Five ImageView and seven TextView parameters share types, so passing them in another order
   * still compiles but wires the wrong views. Callers must keep this exact order, including
   * imageView73 before imageView72.
   */
  protected ItemCourseManagementEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cumeReturn,
      ImageView imageView36,
      ImageView imageView73,
      ImageView imageView72,
      ImageView qaAssis,
      ImageView qaAssist,
      TextView qaAssistNum,
      RatingStarView ratingStarView,
      TextView textView26,
      TextView textView42,
      TextView textView43,
      TextView textView45,
      TextView textView51,
      TextView tvReplySize,
      LinearLayout zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cumeReturn = cumeReturn;
    this.imageView36 = imageView36;
    this.imageView73 = imageView73;
    this.imageView72 = imageView72;
    this.qaAssis = qaAssis;
    this.qaAssist = qaAssist;
    this.qaAssistNum = qaAssistNum;
    this.ratingStarView = ratingStarView;
    this.textView26 = textView26;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView51 = textView51;
    this.tvReplySize = tvReplySize;
    this.zan = zan;
  }

  /**
   * Declared abstract; a concrete binding supplies how the bean is stored and drawn, and null is
   * allowed.
   */
  public abstract void setBean(@Nullable EvaluateListBean.DataBean.ContentBean bean);

  @Nullable
  public EvaluateListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters; the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemCourseManagementEvaluateBinding>inflateInternal(inflater, R.layout.item_course_management_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseManagementEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the row has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemCourseManagementEvaluateBinding>inflateInternal(inflater, R.layout.item_course_management_evaluate, null, false, component);
  }

  public static ItemCourseManagementEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseManagementEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_course_management_evaluate layout, or the cast to this type
    // does not hold.
    return (ItemCourseManagementEvaluateBinding)bind(component, view, R.layout.item_course_management_evaluate);
  }
}
