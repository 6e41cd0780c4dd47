/*
 * Lists question banks for practice, showing each one's name, its start-time window and its
 * question count. mData must be assigned before the list is laid out, because it is lateinit and
 * has no setter. A tap on a row is forwarded to listener as a position index, and nothing is
 * opened here.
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
import com.app.lingouu.data.OrganizationExamQuestionBankListResponse
import com.app.lingouu.util.DateUtils

class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.ViewHolder>() {
    /**
     * This property is read on every count and bind, so it throws
     * UninitializedPropertyAccessException until it is set.
     */
    lateinit var mData: MutableList<OrganizationExamQuestionBankListResponse.DataBean>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_practise, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]

        holder.name.text = bean.bankName
        // Joins the two formatted bounds with " ~ ", so the row shows the window as "from ~ to".
        holder.time.text =
            DateUtils.parseTimeToMin(bean.startTimeFrom) + " ~ " + DateUtils.parseTimeToMin(bean.startTimeTo)
        // For example, totalNum 20 gives "共20题".
        holder.number.text = "共${bean.totalNum}题"

        holder.cl.setOnClickListener {
            // Reports the position captured when this row was bound. If listener is null, the tap
            // does nothing.
            listener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val name = view.findViewById<TextView>(R.id.course_name)
        val time = view.findViewById<TextView>(R.id.time)
        val number = view.findViewById<TextView>(R.id.number)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)

    }
}
