/*
 * Lists organization members. Each row shows the name with an availability label, the ward and
 * position joined by a full-width bar, and a role label chosen by isAdmin. A long press on the
 * row's ConstraintLayout reports the position to the optional listener. mData is lateinit and must
 * be assigned before the list is laid out.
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
import com.app.lingouu.data.OrganizationMemberAppListResponse

class MemberManagerAdapter : RecyclerView.Adapter<MemberManagerAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var mData: List<OrganizationMemberAppListResponse.DataBean.ContentBean>
    var listener: onItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_member_manager, parent, false)
        return ViewHolder(v)
    }


    /**
     * Silences lint's warning about passing concatenated text to setText.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        // The label sits between a full-width opening parenthesis and an ASCII closing one. The
        // first fixed label is used when isAvailable is true, and the second when it is false.
        holder.name.text = data.realName + "（" + (if (data.isAvailable) "启用" else "禁用") + ")"

        // For example, ward A and position B show as "A｜B". A null field is written as "null" by
        // Kotlin string concatenation.
        holder.content.text=data.ward+"｜"+data.position
        holder.cl.setOnLongClickListener {
            listener?.onItemLongClick(position)
            // Returning true marks the long press as handled, so no ordinary click is delivered
            // for the same gesture.
            true
        }

         holder.state.text=if (data.isAdmin)"管理员" else "成员"



    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Resolves the name, content, row container and state views once, when the row is inflated.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val view: View
        val name: TextView
        val content: TextView
        val cl: ConstraintLayout

        val state:TextView

        constructor(v: View) : super(v) {
            view = v
            name = v.findViewById(R.id.tv_name)
            content = v.findViewById(R.id.tv_content)
            cl = v.findViewById(R.id.cl)

            state= v.findViewById(R.id.tv_state)
        }
    }

    interface onItemClickListener {
        fun onItemLongClick(position: Int)
    }

}
