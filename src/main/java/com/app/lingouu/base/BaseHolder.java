/*
 * Wraps a data-binding object as a RecyclerView row: the constructor passes the binding's root
 * view to ViewHolder, and getDataBinding returns that same binding for later binding.
 */
package com.app.lingouu.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseAdapter/BaseFooterAdapter: keeps the row's binding.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding dataBinding;

    public BaseHolder(ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }
}
