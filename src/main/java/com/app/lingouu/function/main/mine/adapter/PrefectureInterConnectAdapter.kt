/*
 * Lists the user's organization applications, showing the hospital, a review-state message and,
 * when present, the rejection remark. Each row maps the status string to a Chinese message. A tap
 * hands the whole DataBean to the listener, so callers can act on the application without looking
 * it up by index. The host must set mData before the list is shown.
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
import com.app.lingouu.data.OrganizationApplicationInfoListAppResponse

class PrefectureInterConnectAdapter :
    RecyclerView.Adapter<PrefectureInterConnectAdapter.ViewHolder>() {
    lateinit var mData: List<OrganizationApplicationInfoListAppResponse.DataBean>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.textView119)
        val state = view.findViewById<TextView>(R.id.tv_state)
        val remark = view.findViewById<TextView>(R.id.remark)
        val cl = view.findViewById<ConstraintLayout>(R.id.cl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_inter_connect, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.name.text = bean.hospital

        // Only the three exact status strings get a message. Any other value, including a
        // different letter case or null, leaves the state text empty.
        holder.state.text = when (bean.status) {
            "ACCEPT" -> "已审核，请继续"
            "WAITING" -> "审核中，请等待"
            "REJECT" -> "抱歉，审核未通过"
            else -> ""
        }


        //点击item
        holder.cl.setOnClickListener {
            // The bean is captured when the row is bound, so the callback receives the application
            // object rather than a position.
            listener?.onItemClick(bean)
        }

        holder.remark.text = "拒绝原因：${bean.remark}"
        // The text is always filled with the rejection-reason prefix. The view is then hidden when
        // remark is null or empty, so a bare prefix never shows.
        holder.remark.visibility =
            if (bean.remark.isNullOrEmpty()) (View.GONE) else (View.VISIBLE)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(bean: OrganizationApplicationInfoListAppResponse.DataBean)
    }
}
