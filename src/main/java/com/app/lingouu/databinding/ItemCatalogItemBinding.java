/*
 * Declares the catalogue section row's view handles and its single bean variable. It also offers
 * static factories that either inflate R.layout.item_catalog_item or wrap a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * which return the concrete subclass. setBean is left abstract so that subclass can mark the row
 * dirty and schedule a rebind. The four public view fields are set once at construction and never
 * reassigned.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;
import com.app.lingouu.data.SpikeCourseResBean;

/**
 * Binding for R.layout.item_catalog_item: one section of a course catalogue with its name from
 * bean; type, lock and time are written by the adapter.
 */
public abstract class ItemCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igFeeType;

  @NonNull
  public final ImageView imageView96;

  @NonNull
  public final TextView tvFeeType;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last section passed to setBean; getBean returns it and the subclass reads it during
   * a rebind. It is null until set.
   */
  @Bindable
  protected SpikeCourseResBean.DataBean.StagesBean.SectionListBean mBean;

  /**
   * Receives views already located in the layout. _localFieldCount is the number of observable
   * fields tracked; the subclass passes 0.
   */
  protected ItemCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igFeeType,
      ImageView imageView96,
      TextView tvFeeType,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igFeeType = igFeeType;
    this.imageView96 = imageView96;
    this.tvFeeType = tvFeeType;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the bean, sets a dirty bit and requests a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setBean(@Nullable SpikeCourseResBean.DataBean.StagesBean.SectionListBean bean);

  @Nullable
  public SpikeCourseResBean.DataBean.StagesBean.SectionListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_catalog_item and returns the binding created for that layout,
    // cast to this type.
    return ViewDataBinding.<ItemCatalogItemBinding>inflateInternal(inflater, R.layout.item_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogItemBinding>inflateInternal(inflater, R.layout.item_catalog_item, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; pair it with a view from
   * item_catalog_item.
   */
  public static ItemCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCatalogItemBinding)bind(component, view, R.layout.item_catalog_item);
  }
}
