/*
 * Declares the views of the item_eng_learn layout and the bean they show, a
 * DailyEnglishAppListResponse.Data.Content, with static ways to inflate or bind the layout.
 * setBean is left to the subclass, which stores the bean in mBean and asks for a rebind. getBean
 * returns whatever was last stored there, null until a bean is set. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the overload that takes one.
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
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.data.DailyEnglishAppListResponse;

public abstract class ItemEngLearnBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView64;
    @NonNull
    public final ImageView imageView66;
    @NonNull
    public final androidx.cardview.widget.CardView imgClose;
    @NonNull
    public final TextView tvNewest;
    @Bindable
    protected DailyEnglishAppListResponse.Data.Content mBean;

    /**
     * The four views arrive already looked up by the subclass from its bindings array, in this
     * parameter order.
     */
    protected ItemEngLearnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView64
        , ImageView imageView66
        , androidx.cardview.widget.CardView imgClose
        , TextView tvNewest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView64 = imageView64;
        this.imageView66 = imageView66;
        this.imgClose = imgClose;
        this.tvNewest = tvNewest;
    }
    public abstract void setBean(@Nullable DailyEnglishAppListResponse.Data.Content Bean);

    @Nullable
    public DailyEnglishAppListResponse.Data.Content getBean() {
        return mBean;
    }

    @NonNull
    public static ItemEngLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEngLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEngLearnBinding) inflateInternal(inflater, com.app.lingouu.R.layout.item_eng_learn, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEngLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEngLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned root is not attached to any ViewGroup.
        return (ItemEngLearnBinding)inflateInternal(inflater,  com.app.lingouu.R.layout.item_eng_learn, null, false, bindingComponent);
    }
    public static ItemEngLearnBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEngLearnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemEngLearnBinding)bind(bindingComponent, view,  com.app.lingouu.R.layout.item_eng_learn);
    }
}
