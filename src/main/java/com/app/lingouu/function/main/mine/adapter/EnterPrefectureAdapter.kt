/*
 * Lists organizations with their hospital name, member count and a join button. The button's text,
 * colors and click action come from `isEntered` first and then from `status`. Joined rows are grey
 * and cannot be clicked, and rows with no application or a rejected one show an orange apply
 * button that calls `onItemClick`. Pending rows are grey and call `onWaiting`. `mData` is
 * `lateinit` and must be assigned before the list is shown.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.OrganizationAppPageResponse

class EnterPrefectureAdapter : RecyclerView.Adapter<EnterPrefectureAdapter.ViewHolder>(){

    lateinit var mData: List<OrganizationAppPageResponse.DataBean.ContentBean>
    lateinit var context: Context
    var listener:onItemClickListener? =null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(R.id.title)
        val bt = view.findViewById<Button>(R.id.bt)
        val number = view.findViewById<TextView>(R.id.number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_enter_prefecture, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.number.text = bean.memberNum.toString()
        holder.title.text = bean.hospital
        // Colors and drawables are looked up through the button's own context rather than the
        // `context` field.
        val resources = holder.bt.context.resources
        // `isEntered` wins over any `status`, so an entered organization shows as joined even when
        // its status is `WAITING`.
        if (bean.isEntered){
            with(holder.bt) {
                text = "已加入"
                setTextColor(ResourcesCompat.getColor(resources, R.color.color_6c6c6c, null))
                background = ResourcesCompat.getDrawable(resources, R.drawable.conner_6c6c6c, null)
                // Clearing the listener matters on recycled holders, which may still carry an
                // apply or waiting click from an earlier row.
                setOnClickListener(null)
            }
        }else{
            when{
                // A null or empty status means the user has never applied, so the apply button is
                // offered.
                bean.status == null || bean.status.isEmpty() ->{
                    with(holder.bt) {
                        text = "申请加入"
                        setTextColor(ResourcesCompat.getColor(resources, R.color.text_FFFC7C30, null))
                        background = ResourcesCompat.getDrawable(resources, R.drawable.conner_fc7c30, null)
                        setOnClickListener {
                            listener?.onItemClick(position)
                        }
                    }
                }
                else ->{
                    // A status other than these three sets nothing, so the button keeps whatever
                    // text, colors and listener the holder had from its last bind.
                    when (bean.status) {
                        "ACCEPT" -> {
                            with(holder.bt) {
                                text = "已加入"
                                setTextColor(ResourcesCompat.getColor(resources, R.color.color_6c6c6c, null))
                                background = ResourcesCompat.getDrawable(resources, R.drawable.conner_6c6c6c, null)
                                setOnClickListener(null)
                            }
                        }
                        "WAITING" -> {
                            with(holder.bt) {
                                text = "等待审核"
                                setTextColor(ResourcesCompat.getColor(resources, R.color.color_6c6c6c, null))
                                background = ResourcesCompat.getDrawable(resources, R.drawable.conner_6c6c6c, null)
                                setOnClickListener {
                                    listener?.onWaiting(position)
                                }
                            }
                        }
                        "REJECT" -> {
                            with(holder.bt) {
                                text = "申请加入"
                                setTextColor(ResourcesCompat.getColor(resources, R.color.text_FFFC7C30, null))
                                background = ResourcesCompat.getDrawable(resources, R.drawable.conner_fc7c30, null)
                                setOnClickListener {
                                    listener?.onItemClick(position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    interface onItemClickListener{
        fun onItemClick(position:Int)
        /**
         * Called when a pending application's button is tapped, so the caller can react without
         * sending a new request.
         */
        fun onWaiting(position: Int)
    }

}
