/*
 * Lists answer sheets for exams, showing each one's name, formatted start time, score and a status
 * label. The caller must assign mData directly, since there is no setter. The host sets listener
 * to learn which row was tapped. A holder is created by inflating item_pre_exam_list, and binding
 * fills every text field on each pass.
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
import com.app.lingouu.data.AnswerSheetListResponse
import com.app.lingouu.util.DateUtils

class PraExamListAdapter: RecyclerView.Adapter<PraExamListAdapter.ViewHolder>(){
    /**
     * Must be assigned before the RecyclerView asks for a count, because reading this lateinit
     * property first throws.
     */
    lateinit var mData :MutableList<AnswerSheetListResponse.DataBean.ContentBean>
    lateinit var context: Context
    var listener:onItemClickListener? = null

    interface onItemClickListener{
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_exam_list,parent,false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean =mData[position]

        holder.name.text =bean.name
        holder.time.text = DateUtils.parseTimeToMin(bean.startTime)
        // The score shows only after submission: a score of 85 gives "85分". Otherwise the field is
        // set to an empty string, so a recycled row never keeps an old score.
        holder.number.text = if(bean.isCommit) "${bean.score}分" else ""

        // Not started gives "尚未答题". Started and committed gives "已交卷". Started but not committed
        // gives "考试中". isCommit is checked only once isStart is true.
        holder.state.text =
            if(bean.isStart){
                if (bean.isCommit) "已交卷" else "考试中"
            }else "尚未答题"

        holder.cl.setOnClickListener{
            // The position reported is the one from this bind.
            listener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view){

        val name = view.findViewById<TextView>(R.id.course_name)
        val time = view.findViewById<TextView>(R.id.time)
        val number = view.findViewById<TextView>(R.id.number)
        val state = view.findViewById<TextView>(R.id.state)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)

    }
}
