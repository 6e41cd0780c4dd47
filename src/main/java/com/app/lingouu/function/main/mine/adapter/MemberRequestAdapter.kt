package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.OrganizationEnterAppListResponse

/**
 * Lists pending join requests with the applicant's real name and submit time. A tap on a row is
 * reported to the optional listener by position. mData is lateinit, so it must be assigned before
 * the RecyclerView measures the list. context is stored from the parent view whenever a row is
 * inflated.
 */
class MemberRequestAdapter : RecyclerView.Adapter<MemberRequestAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var mData: List<OrganizationEnterAppListResponse.DataBean.ContentBean>
    var listener: onItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_member_request, parent, false)
        return ViewHolder(v)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.name.text = data.realName
        holder.time.text = data.submitTime

        // The point view is hidden on every bind, so a recycled holder never shows it, whatever
        // row it served before.
        holder.point.visibility = View.GONE
        holder.cl.setOnClickListener {
            // While listener is null, a tap does nothing. The index passed is the position
            // captured at bind time, not one looked up at tap time.
            listener?.onItemClick(position)

        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Resolves each child view once when the row is inflated, so binding only sets text,
     * visibility and the click handler.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val view: View
        val name: TextView
        val time: TextView
        val p: TextView
        val cl: ConstraintLayout
        val point:TextView

        constructor(v: View) : super(v) {
            view = v
            name = v.findViewById(R.id.tv_name)
            time = v.findViewById(R.id.tv_time)
            p = v.findViewById(R.id.tv_p)
            cl = v.findViewById(R.id.cl)
            point= v.findViewById(R.id.tv_point)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

}
