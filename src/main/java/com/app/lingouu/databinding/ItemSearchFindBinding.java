/*
 * Gives typed access to the nested RecyclerView of the search-find item layout and to the
 * SearchFindAdapter.SearchFindBean it shows. After inflate or bind, callers set the bean, and the
 * subclass writes the bean's search field and type into a heading on the next rebind. The binding
 * never touches the RecyclerView, so its adapter and content must be set through the public field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.lingouu.R;
import com.app.lingouu.function.main.homepage.adapter.SearchFindAdapter;

/**
 * Binding for R.layout.item_search_find: one block of the combined search with the heading for the
 * searched word and block type from bean.
 */
public abstract class ItemSearchFindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchFindItemRecyclerview;

  /**
   * Null until setBean is called; getBean hands back this same reference.
   */
  @Bindable
  protected SearchFindAdapter.SearchFindBean mBean;

  protected ItemSearchFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchFindItemRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFindItemRecyclerview = searchFindItemRecyclerview;
  }

  /**
   * Marks the bean dirty and schedules a rebind; the heading is not updated within this call.
   */
  public abstract void setBean(@Nullable SearchFindAdapter.SearchFindBean bean);

  @Nullable
  public SearchFindAdapter.SearchFindBean getBean() {
    return mBean;
  }

  /**
   * Passes the library's default binding component.
   */
  @NonNull
  public static ItemSearchFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFindBinding>inflateInternal(inflater, R.layout.item_search_find, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFindBinding>inflateInternal(inflater, R.layout.item_search_find, null, false, component);
  }

  /**
   * The view must be the root of an item_search_find layout for the cast to succeed.
   */
  public static ItemSearchFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchFindBinding)bind(component, view, R.layout.item_search_find);
  }
}
