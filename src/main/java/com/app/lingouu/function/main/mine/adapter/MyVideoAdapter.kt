/*
 * Lists the user's videos in a RecyclerView. Each row shows the banner, counts, topic, date and
 * title. The host must call setData before the list is laid out. context is taken from the parent
 * when rows are created and is then used for image loading and the pop-up. Tapping the dot opens a
 * pop-up with delete and cancel. Delete and a tap on the video both report the bound position and
 * item to listener.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.MyVlogPageResponse
import com.bumptech.glide.Glide
import com.example.zhouwei.library.CustomPopWindow

class MyVideoAdapter : RecyclerView.Adapter<MyVideoAdapter.ViewHolder>() {

    /**
     * lateinit: reading it before setData throws. That includes getItemCount.
     */
    lateinit var mData: List<MyVlogPageResponse.DataBean.ContentBean>
    /**
     * Set in onCreateViewHolder, so it is ready before any bind uses it.
     */
    lateinit var context : Context;
    var listener: onItemClickListener? = null

    interface onItemClickListener {
        fun onItemClick(position: Int, item: MyVlogPageResponse.DataBean.ContentBean)

        fun onDeleteClick(position: Int, item: MyVlogPageResponse.DataBean.ContentBean)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_my_video, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {


        val item = mData[position]

        Glide.with(context).load(item.banner).into(viewHolder.ig_bannner)
        viewHolder.tv_remark_num.text = item.commentNum.toString()
        viewHolder.tv_relay.text = item.forwardNum.toString()
        viewHolder.tv_zan_num.text = item.markNum.toString()
        // A null or empty topic shows nothing. Otherwise it gets a "#" prefix, so "travel" becomes
        // "#travel".
        viewHolder.tv_topic.text = if(null==item.topic || item.topic.isEmpty())"" else "#"+item.topic
        // A null createTime shows as empty text rather than "null".
        viewHolder.tv_date.text = if(null==item.createTime || item.createTime.isEmpty())"" else item.createTime

        viewHolder.ll_dot.setOnClickListener {
               val  contentView = LayoutInflater.from(context).inflate(R.layout.my_video_popwindow, null, false)

              // Built and shown on each tap, below ic_dot with a 20 px downward offset and aligned
              // to the end.
              val mCustomPopWindow = CustomPopWindow
                   .PopupWindowBuilder(context)
                   .setView(contentView)
                   //创建PopupWindow
                   .create()
                   .showAsDropDown(viewHolder.ic_dot, 0, 20, Gravity.END)

             val tv_delete = contentView.findViewById<TextView>(R.id.tv_delete)
             val tv_cancle = contentView.findViewById<TextView>(R.id.tv_cancle)

              tv_cancle.setOnClickListener {
                  // Cancel closes the pop-up. Delete only calls the listener, which gets no
                  // reference to the pop-up.
                  mCustomPopWindow.dissmiss()

              }
              tv_delete.setOnClickListener {
                  listener ?.let {
                      // Passes the position and item captured when this row was bound.
                      listener!!.onDeleteClick(position,mData[position])
                  }
              }

        }
            viewHolder.rl_video.setOnClickListener {
                listener ?.let {
                    listener!!.onItemClick(position,mData[position])

                }
            }
            // toString() turns a null title into the text "null".
            viewHolder.tv_title.text = item.title.toString()

        }



    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val tv_remark_num: TextView = view.findViewById(R.id.tv_remark_num)

        val tv_zan_num: TextView = view.findViewById(R.id.tv_zan_num)

        val tv_relay: TextView = view.findViewById(R.id.tv_relay)

        val tv_topic: TextView = view.findViewById(R.id.tv_topic)

        val tv_date: TextView = view.findViewById(R.id.tv_date)

        val ig_bannner: ImageView = view.findViewById(R.id.ig_bannner)

        val ll_dot:LinearLayout = view.findViewById(R.id.ll_dot)

        val rl_video:RelativeLayout = view.findViewById(R.id.rl_video)

        var ic_dot = view.findViewById<ImageView>(R.id.ic_dot)

        var tv_title = view.findViewById<TextView>(R.id.tv_title)
    }


    /**
     * Replaces the list reference without notifying the adapter. The caller must refresh the view.
     */
    fun setData(data: List<MyVlogPageResponse.DataBean.ContentBean>) {
        this.mData = data
    }


}
