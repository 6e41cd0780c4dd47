/*
 * Shows the linked lives as plain text rows built in code, with no layout file. setMData replaces
 * the rows and redraws them, each bind colours its row by the selected flag, and a tap reports the
 * row's position to the listener set by setListener.
 */
package com.app.lingouu.function.main.homepage.live_broadcast.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.BroadCastDetailBean

/**
 * Horizontal row of the linked lives of a live room; the current one (selected) is highlighted.
 */
class BroadCastChildAdapter : RecyclerView.Adapter<BroadCastChildAdapter.ViewHolder>() {
    val mData = mutableListOf<BroadCastDetailBean.DataBean.LinkLiveListBean>()
    lateinit var context: Context
    private var listener: onItemClickListener? = null

    interface onItemClickListener {
        fun onClick(position: Int)
    }

    fun setMData(list: List<BroadCastDetailBean.DataBean.LinkLiveListBean>) {
        // Copies the given rows into this adapter's own list, so later changes to the caller's
        // list do not show until the next call.
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: onItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Kept for onBindViewHolder; RecyclerView creates a holder before binding it, so this is
         * set before it is used.
         */
        context = parent.context
        /**
         * 10 dp in pixels, e.g. 30 at density 3.
         */
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        return ViewHolder(TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.title.text = bean.title
        holder.title.setTextColor(ContextCompat.getColor(context, if (bean.selected) R.color.text_FFFC7C30 else R.color.text_ff333333))
        holder.title.setOnClickListener { listener?.onClick(position) }
    }

    override fun getItemCount(): Int = mData.size
}
