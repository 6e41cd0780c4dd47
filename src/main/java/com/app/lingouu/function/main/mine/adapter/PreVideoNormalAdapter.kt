/*
 * Shows a list of courses with banner, name, teacher, category, credit score and end time, each
 * row built only from its own ContentBean. The host supplies mData and an optional listener. The
 * context is taken from the parent when a view is created and feeds Glide. Row taps are passed
 * back as the bound position, so the caller indexes its own list to find the course.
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
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.CourseWapPageResponse
import com.bumptech.glide.Glide

class PreVideoNormalAdapter : RecyclerView.Adapter<PreVideoNormalAdapter.ViewHolder>() {
    /**
     * Needs assigning before the list is laid out, since getItemCount reads it directly.
     */
    lateinit var mData: List<CourseWapPageResponse.DataBean.ContentBean>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.tv_name)
        val teacher = view.findViewById<TextView>(R.id.textView119)
        val category = view.findViewById<TextView>(R.id.tv_category)
        val point = view.findViewById<TextView>(R.id.tv_discount)
        val time = view.findViewById<TextView>(R.id.tv_study_user)
        val image = view.findViewById<ImageView>(R.id.imageView68)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_video_normal, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.name.text = bean.name

        holder.teacher.text = bean.teacher

        holder.category.text = bean.categoryName

        // The score is followed by the credit unit, and the end time on the next line gets a
        // suffix marking it as the closing time.
        holder.point.text = "${bean.score}学分"

        holder.time.text = "${bean.endTime}止"

        //点击item
        holder.cl.setOnClickListener {
            // The click is wired on the whole ConstraintLayout row. Rebinding a recycled holder
            // replaces the previous listener, so each row keeps only one.
            listener?.onItemClick(position)
        }

        // The banner is loaded after all text is set, using the context stored in
        // onCreateViewHolder.
        Glide.with(context).load(bean.banner).into(holder.image)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
