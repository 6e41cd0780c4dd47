/*
 * Holds the views and variables of the note-list item layout. The delete text view is a public
 * field, and the note bean is kept in mBean and read back through getBean. Every inflate and bind
 * overload goes through ViewDataBinding with R.layout.item_note_list, so callers receive the
 * concrete binding for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.PublicNoteListBean;

/**
 * Binding for R.layout.item_note_list: one note of the note list with its section and text from
 * bean, and the delete button btDel.
 */
public abstract class ItemNoteListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDel;

  @Bindable
  protected PublicNoteListBean.DataBean.ContentBean mBean;

  protected ItemNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDel = btDel;
  }

  /**
   * Null is allowed; with a null bean the subclass passes null for both texts.
   */
  public abstract void setBean(@Nullable PublicNoteListBean.DataBean.ContentBean bean);

  @Nullable
  public PublicNoteListBean.DataBean.ContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<ItemNoteListBinding>inflateInternal(inflater, R.layout.item_note_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemNoteListBinding>inflateInternal(inflater, R.layout.item_note_list, null, false, component);
  }

  public static ItemNoteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteListBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only for a view that was inflated from item_note_list.
    return (ItemNoteListBinding)bind(component, view, R.layout.item_note_list);
  }
}
