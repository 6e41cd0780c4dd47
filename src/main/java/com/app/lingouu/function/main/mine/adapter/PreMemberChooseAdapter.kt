/*
 * Shows organization members by real name, with a checkbox image that reflects each bean's
 * isChoose flag. Taps on the row layout are forwarded to listener as positions. The adapter never
 * changes isChoose itself, so the checkbox only changes after the caller updates the bean and the
 * row is rebound. mData must be assigned before the list is displayed, and context is captured in
 * onCreateViewHolder for resource lookups during binding.
 */
package com.app.lingouu.function.main.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.OrganizationMemberAppListResponse

class PreMemberChooseAdapter : RecyclerView.Adapter<PreMemberChooseAdapter.ViewHolder>() {
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.tv)
        val image = view.findViewById<ImageView>(R.id.image)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)

    }

    lateinit var context: Context
    lateinit var mData: List<OrganizationMemberAppListResponse.DataBean.ContentBean>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_member_choose, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.name.text = bean.realName
        // Both states set a drawable explicitly, since a recycled holder would otherwise show the
        // previous member's checkbox.
        if (bean.isChoose) {
            holder.image.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.mipmap.checkbox_choosed,
                    null
                )
            )
        } else {
            holder.image.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.mipmap.checkbox_unchoosed,
                    null
                )
            )
        }
        // The whole row layout, not just the checkbox image, is the tap target; without a
        // listener, taps are ignored.
        holder.cl.setOnClickListener {
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }

    }


    override fun getItemCount(): Int {
        return mData.size
    }

    var listener: onItemClickListener? = null


    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
