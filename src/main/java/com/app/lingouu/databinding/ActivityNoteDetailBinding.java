/*
 * Holds typed references to the views of the note detail layout and the note bean bound to it, and
 * offers static factories that either inflate R.layout.activity_note_detail or attach to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which hand the layout id to ViewDataBinding.
 * ActivityNoteDetailBindingImpl implements setBean and writes the bean's values into the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.PublicNoteListBean;

/**
 * Binding for R.layout.activity_note_detail: one note with its section, text, time and like count
 * from bean.
 */
public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is set once in the constructor, from the view array that
   * the subclass resolves by id.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ConstraintLayout csThumbsUp;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView tvGiveTheThumbsUp;

  @Bindable
  protected PublicNoteListBean.DataBean.ContentBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The note detail
   * subclass passes 0 because it observes nothing inside the bean.
   */
  protected ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LinearLayout backLayout,
      TextView centerTitle,
      ConstraintLayout csThumbsUp,
      ImageView ivOk,
      TextView rightTitle,
      TextView tvGiveTheThumbsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.centerTitle = centerTitle;
    this.csThumbsUp = csThumbsUp;
    this.ivOk = ivOk;
    this.rightTitle = rightTitle;
    this.tvGiveTheThumbsUp = tvGiveTheThumbsUp;
  }

  /**
   * ActivityNoteDetailBindingImpl stores the bean, marks it dirty and schedules a rebind. Null is
   * accepted, and the next pass then writes null values into the bound views.
   */
  public abstract void setBean(@Nullable PublicNoteListBean.DataBean.ContentBean bean);

  @Nullable
  public PublicNoteListBean.DataBean.ContentBean getBean() {
    // Returns null until setBean is first called.
    return mBean;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding. With attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated layout is not attached to anything.
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
  }

  public static ActivityNoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_note_detail layout, because the
    // lookup is done by that layout id.
    return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
  }
}
