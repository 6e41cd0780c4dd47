/*
 * Shows a list of plain strings, one text row each, and reports the tapped row's index to an
 * optional listener. setData must run before the RecyclerView asks for the item count, because
 * reading the lateinit list earlier throws. Setting the data does not notify the adapter.
 */
package com.app.lingouu.function.main.medication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R

class DrugsFragmentAdapter : RecyclerView.Adapter<DrugsFragmentAdapter.ViewHolder>() {
    lateinit var mData : MutableList<String>
    var listener : onItemClickListener?=null

    class ViewHolder(val view : View): RecyclerView.ViewHolder(view) {
        var tv : TextView = view.findViewById(R.id.tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_medication,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tv.text = mData[position]
        // The position is captured at bind time; if the list changes without a rebind, a click
        // reports a stale index.
        viewHolder.tv.setOnClickListener { listener?.onClick(position) }
    }

    fun setData(mData : MutableList<String>){
        this.mData=mData
    }

    interface onItemClickListener{
        fun onClick(position: Int)
    }
}
