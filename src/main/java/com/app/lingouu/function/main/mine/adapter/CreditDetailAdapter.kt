/*
 * Shows member score records, each with a title, a source label, the score, a time and a tappable
 * row. The `sourceType` of each record decides which field fills the title and which fixed label
 * fills the remark. `mData` must be assigned before the adapter is attached, and taps on the row
 * container pass the position to `listener`.
 */
package com.app.lingouu.function.main.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.MemberScoreDetailResponse

class CreditDetailAdapter : RecyclerView.Adapter<CreditDetailAdapter.ViewHolder>(){

    /**
     * This is `lateinit`, so `getItemCount` throws if it runs before the list is assigned.
     */
    lateinit var mData: List<MemberScoreDetailResponse.DataBean>
    lateinit var context: Context
    var listener:onItemClickListener? =null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view){
        val name = view.findViewById<TextView>(R.id.name)
        val remark = view.findViewById<TextView>(R.id.remark)
        val point = view.findViewById<TextView>(R.id.point)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)
        val time = view.findViewById<TextView>(R.id.time)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout
            .item_credit_detail, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // It stays empty for an unrecognised source type, which clears any remark left on a
        // recycled holder.
        var t = ""
        val bean = mData[position]
        // Adjustments made in the back office (`ARTIFICIAL`) use `remark` as the title. Exam and
        // course records use `name`, and get the labels exam passed and video study.
        when(bean.sourceType){
            "EXAM" ->{
                holder.name.text = bean.name
                t = "考试达标"
            }
            "ARTIFICIAL" ->{
                //后台调整
                holder.name.text = bean.remark
                t = "后台调整"
            }
            "COURSE" ->{
                holder.name.text = bean.name
                t = "视频学习"
            }
            else -> holder.name.text = bean.name
        }
        holder.remark.text = t

        // A plus sign is always prefixed, so a score of 10 shows "+10".
        holder.point.text = "+${bean.score}"
        holder.time.text = bean.createTime

        holder.cl.setOnClickListener {
            // The position is captured when the row is bound, not when it is clicked.
            listener?.onItemClick(position)
        }
    }
    interface onItemClickListener{
        fun onItemClick(position:Int)
    }


}
