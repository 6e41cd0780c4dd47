/*
 * Declares the view holder for the activity_log_out_success layout, exposing a view under include3
 * and a Button named sure, with no bindable variables. Subclasses pass both views through the
 * protected constructor, which stores them unchanged. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and the overloads without a
 * component use the default one. bind casts whatever the library's bind returns for an existing
 * view.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public abstract class ActivityLogOutSuccessBinding extends ViewDataBinding {
    @NonNull
    public final View include3;
    @NonNull
    public final Button sure;

    protected ActivityLogOutSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View include3, Button sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include3 = include3;
        this.sure = sure;
    }

    @NonNull
    public static ActivityLogOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated root is attached to root only when attachToRoot is true; the returned
        // binding wraps the inflated layout either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_log_out_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLogOutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attachment, the returned root is detached, and the caller must
        // add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_log_out_success, null, false, component);
    }

    public static ActivityLogOutSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogOutSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityLogOutSuccessBinding)bind(component, view, R.layout.activity_log_out_success);
    }
}
