/*
 * Shows a list of plain strings, one text row per entry, and reports a tap on a row to a single
 * optional listener as that row's position. The caller must assign mData, directly or through
 * setData, before the RecyclerView asks for the item count, because reading the lateinit list
 * while unset throws.
 */
package com.app.lingouu.function.main.medication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R

class MedicationFragmentAdapter : RecyclerView.Adapter<MedicationFragmentAdapter.ViewHolder>() {
    /**
     * Only one listener is held; while it is null, taps on rows do nothing.
     */
    var listener: onItemClickListener? = null
    lateinit var mData: List<String>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_medication, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tv.text = mData[position]
        viewHolder.tv.setOnClickListener {
            // The position captured when the row was bound is sent, so it indexes mData as it
            // stood at that bind.
            listener?.onClick(position)
        }
    }

    fun setData(mData: List<String>) {
        this.mData = mData
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tv: TextView = view.findViewById(R.id.tv)
    }

    // 定义一个接口
    interface onItemClickListener {
        fun onClick(position: Int)
    }
}
