/*
 * Shows DynamicResDataBean items with the item_consultation layout, binding each item as the
 * layout's bean and reporting row taps by position to an optional listener.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.databinding.ItemConsultationBinding

class FindFragmentAdapter : RecyclerView.Adapter<BaseHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first holder is created
     * throws.
     */
    lateinit var context: Context
    var listener: onItemClickListener? = null

    var searchField = ""
    var mDatas: MutableList<DynamicResDataBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_consultation, parent, false
        )
        // The non-null assertion throws if inflation returns no binding.
        return BaseHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Swaps the list reference without any notify call, so the caller must notify the adapter
     * before the change shows.
     */
    fun setData(mData: MutableList<DynamicResDataBean>) {
        mDatas = mData
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val itemConsultationBinding: ItemConsultationBinding =
            holder.dataBinding as ItemConsultationBinding
        itemConsultationBinding.bean = mDatas[position]
        itemConsultationBinding.root.setOnClickListener {
            // Passes the position captured when this row was bound.
            listener?.onClick(position)
        }
    }


    interface onItemClickListener {
        fun onClick(position: Int)
    }
}
