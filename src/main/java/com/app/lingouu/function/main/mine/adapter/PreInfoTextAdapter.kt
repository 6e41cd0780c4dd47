/*
 * Lists organizations by hospital name, each with a switch action that is hidden for the entry
 * whose id equals organizationId. mData must be assigned before the list is shown. organizationId
 * is read on every bind, so changing it only takes effect after a rebind. Taps on the switch
 * action reach the caller only through listener, which receives the bound position.
 */
package com.app.lingouu.function.main.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.MyOrganizationAppListResponse

class PreInfoTextAdapter : RecyclerView.Adapter<PreInfoTextAdapter.ViewHolder>() {
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.tv)
        val change = view.findViewById<TextView>(R.id.tv_change)
    }

    lateinit var mData: List<MyOrganizationAppListResponse.DataBean>
    var organizationId: String = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_info_text, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = mData[position]

        holder.name.text = element.hospital
        // The current organization cannot be switched to again
        if (organizationId == element.id) {
            // Both branches set visibility because holders are recycled, and a row could otherwise
            // keep the hidden or shown state of an earlier organization.
            holder.change.visibility = View.GONE
        } else {
            holder.change.visibility = View.VISIBLE
        }
        holder.change.setOnClickListener {
            // With no listener set, taps on the switch action do nothing.
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
