/*
 * Lists the hospital name of each entry in mData and passes taps to an optional listener as the
 * row position. Views are inflated from item_pre_check in onCreateViewHolder and filled in
 * onBindViewHolder.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.MyOrganizationAppListResponse

class PreCheckAdapter : RecyclerView.Adapter<PreCheckAdapter.ViewHolder>() {
    /**
     * Must be assigned before the adapter is attached, otherwise getItemCount throws on the
     * uninitialized lateinit.
     */
    lateinit var mData : List<MyOrganizationAppListResponse.DataBean>
    /**
     * Holds the parent's context, captured when the first holder is created.
     */
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val cl: ConstraintLayout = view.findViewById(R.id.main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflate =
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_pre_check, parent, false
                )
        return ViewHolder(
                inflate
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = mData[position].hospital
        // Reports the position captured at bind time; nothing happens if no listener is set.
        holder.cl.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(pos : Int)
    }
}
