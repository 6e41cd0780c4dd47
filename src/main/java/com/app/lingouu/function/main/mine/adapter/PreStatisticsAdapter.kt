/*
 * Shows notice receipts, one row per member, with real name, ward and read time copied straight
 * from each bean. mData must be assigned before the RecyclerView queries the count. Rows carry no
 * listeners or selection state.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.OrganizationNoticeReceiptAppListResponse

class PreStatisticsAdapter : RecyclerView.Adapter<PreStatisticsAdapter.ViewHolder>() {
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val ward = view.findViewById<TextView>(R.id.ward)
        val time = view.findViewById<TextView>(R.id.time)
        val name = view.findViewById<TextView>(R.id.tv)


    }

    lateinit var context: Context
    lateinit var mData: List<OrganizationNoticeReceiptAppListResponse.DataBean.ContentBean>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_statistics, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreStatisticsAdapter.ViewHolder, position: Int) {
        // All three fields are set on every bind, so recycled rows never keep an earlier member's
        // text.
        val bean = mData[position]
        holder.name.text = bean.realName
        holder.ward.text = bean.ward
        // readTime is shown exactly as the bean holds it, with no formatting.
        holder.time.text = bean.readTime
    }


    override fun getItemCount(): Int {
        return mData.size
    }
}
