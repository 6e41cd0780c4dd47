/*
 * Shows a score ranking, one row per entry, with its score, ward and real name written as text.
 * Rows are filled only from mData, which must be assigned before the list asks for its item count.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.MemberScoreRankResponse

class RankingAdapter : RecyclerView.Adapter<RankingAdapter.ViewHolder>() {

    lateinit var mData: List<MemberScoreRankResponse.DataBean>

    var listener: onItemClickListener? = null

    lateinit var context: Context

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val point = view.findViewById<TextView>(R.id.tv_point)
        val ward: TextView = view.findViewById(R.id.tv_ward)
        val name: TextView = view.findViewById(R.id.tv_name)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rank, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each field is converted with toString, so any value type displays as its string form; no
     * formatting or rank numbering is added.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = mData[position]
        holder.point.text = dataBean.score.toString()
        holder.ward.text = dataBean.ward.toString()
        holder.name.text = dataBean.realName.toString()
    }

    /**
     * The row count equals the list length, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mData.size
    }
}
