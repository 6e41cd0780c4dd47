/*
 * Base RecyclerView adapter whose onCreateViewHolder inflates the single layout named by the
 * subclass's getItemId() through data binding and wraps it in a BaseHolder; binding data to
 * holders is left to subclasses. It also carries the context, the owning activity and the click
 * callbacks that subclasses may read.
 */
package com.app.lingouu.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<BaseHolder>() {
    var mContext: Context? = null
    var activity: BaseActivity? = null
    @JvmName("activity") fun setActivity(a: BaseActivity?) { activity = a }
    var itemOnclickListener: ItemOnclickListener? = null
    @JvmName("itemOnclickListener") fun setItemOnclickListener(l: ItemOnclickListener?) { itemOnclickListener = l }
    var itemOnclickViewListener: ItemOnclickViewListener? = null
    var itemonselectlistener: ItemOnSelectListener? = null
    @JvmName("itemonselectlistener") fun setItemonselectlistener(l: ItemOnSelectListener?) { itemonselectlistener = l }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Captured from the parent on each holder creation, so it is null until the first holder
        // is created.
        mContext = parent.context
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemId(), parent, false)
        return BaseHolder(binding)
    }

    /**
     * Returns the position as the stable id; the no-argument getItemId below is a different method
     * that gives the layout resource.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    abstract fun getItemId(): Int

    interface ItemOnclickListener {
        fun onClick()

    }

    interface ItemOnSelectListener {
        fun onClick(position: Int)
    }

    interface ItemOnclickViewListener {
        fun onClick(view: View)

    }
}
