/*
 * Shows practice-history rows for question banks, one row per entry in mData, with the bank name,
 * the formatted last practice time and a whole-number progress percentage. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. A tap on a row is passed to the optional
 * listener as the row's position.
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

class PractiseHistoryAdapter : RecyclerView.Adapter<PractiseHistoryAdapter.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for getItemCount, or the lateinit access
     * throws.
     */
    lateinit var mData : List<OrganizationExamQuestionBankListResponse.DataBean>
    /**
     * Set only in onCreateViewHolder, so it is uninitialized until the first holder is created.
     */
    lateinit var context: Context
    /**
     * When null, taps on a row do nothing.
     */
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val time: TextView = view.findViewById(R.id.time)
        val number: TextView = view.findViewById(R.id.number)
        val cl: ConstraintLayout = view.findViewById(R.id.main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflate =
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_practise_history, parent, false
                )
        return ViewHolder(
                inflate
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.name.text = bean.bankName
        holder.time.text = DateUtils.parseTimeToMin(bean.lastPractiseTime)
        // The zero check avoids dividing by zero when a bank has no questions.
        if (bean.totalNum == 0) {
            holder.number.text = "练习进度\n0%"
        } else {
            // Integer division drops the fraction: 3 practised of 7 gives 300 / 7 = 42, shown as
            // "42%".
            holder.number.text = "练习进度\n${bean.practiseNum * 100 / bean.totalNum}%"
        }
        // The position is captured when the row is bound, and the callback receives that value.
        holder.cl.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(pos: Int)
    }
}
