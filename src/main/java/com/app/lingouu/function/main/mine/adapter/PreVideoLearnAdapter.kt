/*
 * Shows the courses a user is studying, with banner, title, teacher and category, percentage
 * studied and last study time on each row. The host assigns mData and, optionally, listener. The
 * context is taken from the parent when a row view is created and is then used by Glide to load
 * banners. A tap reports only the row's adapter position, so the caller looks up the course in its
 * own list.
 */
package com.app.lingouu.function.main.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.LearningCoursePageResponse
import com.app.lingouu.util.DecimalFormatUtil
import com.bumptech.glide.Glide

class PreVideoLearnAdapter : RecyclerView.Adapter<PreVideoLearnAdapter.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView first asks for the item count, because reading an
     * unset lateinit property throws.
     */
    lateinit var mData: List<LearningCoursePageResponse.DataBean.ContentBean>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.textView171)
        val name = view.findViewById<TextView>(R.id.study_course_info)
        val image = view.findViewById<ImageView>(R.id.imageView59)
        val learnPeriod = view.findViewById<TextView>(R.id.textView173)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)
        val studyTime = view.findViewById<TextView>(R.id.tv_study_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Assigned here so every later bind has it ready for Glide.with.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_video_learn, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.title.text = bean.name
        holder.name.text = bean.teacher + "|" + bean.categoryName

        Glide.with(context).load(bean.banner).into(holder.image)

        //点击item
        holder.cl.setOnClickListener {
            // The position is captured when the row is bound, so the callback receives the index
            // this holder was bound to.
            listener?.onItemClick(position)
        }

        // The fraction is scaled by 100 before formatting, so a progress of 0.456 shows as 45.6
        // percent. The progress bar below reuses the same formatted string and truncates it with
        // toInt, giving 45.
        holder.learnPeriod.text = "已学${DecimalFormatUtil.format("0.##", bean.progress * 100)}%"
        holder.studyTime.text = "上次学习${bean.lastLearningTime}"
        // the formatted percentage may carry decimals, so parse it as a double first
        holder.progressBar.progress =
            (DecimalFormatUtil.format("0.##", bean.progress * 100)).toDouble().toInt()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
