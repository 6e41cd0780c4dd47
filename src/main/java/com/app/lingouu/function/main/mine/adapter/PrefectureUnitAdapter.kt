/*
 * Shows a plain list of strings, one TextView per entry, and passes the tapped string itself to
 * the listener.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R

class PrefectureUnitAdapter :
    RecyclerView.Adapter<PrefectureUnitAdapter.ViewHolder>() {
    /**
     * Each string is both the displayed label and the value reported on a click. Duplicate strings
     * are shown and reported identically, so the caller cannot tell them apart.
     */
    lateinit var mData: List<String>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tv = view.findViewById<TextView>(R.id.tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_prefecture_unit, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]

        holder.tv.text = bean

        //点击item
        holder.tv.setOnClickListener {
            // The listener sits on the TextView and passes the same string that was displayed in
            // it.
            listener?.onItemClick(bean)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(bean: String)
    }
}
