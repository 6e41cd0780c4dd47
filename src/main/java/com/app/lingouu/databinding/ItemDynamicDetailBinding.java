/*
 * Declares the views of the item_dynamic_detail layout, a FrameLayout root and the binding of an
 * included main_dynamic_item layout, together with static ways to get an instance. Each inflate or
 * bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. That overload hands the item_dynamic_detail layout id to
 * inflateInternal or bind and casts the result to this type.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDynamicDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBody;
    @NonNull
    public final MainDynamicItemBinding mainItem;

    /**
     * _localFieldCount goes on to ViewDataBinding as the number of observed slots the subclass
     * uses.
     */
    protected ItemDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flBody
        , MainDynamicItemBinding mainItem
    ) {
        // The superclass is set up before the view fields are stored, and both fields are final,
        // so they are fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.flBody = flBody;
        this.mainItem = mainItem;
    }

    @NonNull
    public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDynamicDetailBinding) inflateInternal(inflater, com.app.lingouu.R.layout.item_dynamic_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned root is not attached to any ViewGroup.
        return (ItemDynamicDetailBinding)inflateInternal(inflater,  com.app.lingouu.R.layout.item_dynamic_detail, null, false, bindingComponent);
    }
    public static ItemDynamicDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDynamicDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view being the root of an item_dynamic_detail layout.
        return (ItemDynamicDetailBinding)bind(bindingComponent, view,  com.app.lingouu.R.layout.item_dynamic_detail);
    }
}
