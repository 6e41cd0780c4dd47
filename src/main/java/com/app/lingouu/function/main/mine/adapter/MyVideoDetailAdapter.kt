/*
 * Shows a list of vlog comments, each row with the commenter's avatar, nickname, comment text and
 * creation time. setData must supply the list before the RecyclerView asks for a count, because
 * mData is lateinit and reading it earlier throws. onCreateViewHolder inflates a row and keeps the
 * parent's context for Glide. onBindViewHolder then copies one ContentBean into the holder's
 * cached views.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.VlogCommentAppPageResponse
import com.bumptech.glide.Glide

class MyVideoDetailAdapter : RecyclerView.Adapter<MyVideoDetailAdapter.ViewHolder>() {
    lateinit var mData: MutableList<VlogCommentAppPageResponse.DataBean.ContentBean>
    /**
     * This is set on every onCreateViewHolder call. A holder is always created before it is bound,
     * so the context is ready when Glide uses it in onBindViewHolder.
     */
    lateinit var context: Context
    var listener: onItemClickListener? = null

    interface onItemClickListener {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.getContext()
        val v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_list_my_video_detail, parent, false)
        return MyVideoDetailAdapter.ViewHolder(v)
    }

    //获取适配器行数
    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]

        Glide.with(context).load(bean.avatar).into(holder.ig_head)

        holder.tv_name.text = bean.nickname
        holder.tv_content.text=bean.comment
        holder.tv_time.text=bean.createTime


    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later edits to that list reach the
     * screen only after the caller notifies the adapter.
     */
    fun setData(mData: MutableList<VlogCommentAppPageResponse.DataBean.ContentBean>) {
        this.mData = mData
    }

    // 获得内部控件实例
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val tv_name: TextView
        val ig_head: ImageView
        val tv_content: TextView
        val tv_time: TextView

        init {
            tv_name = view.findViewById(R.id.tv_name)
            ig_head = view.findViewById(R.id.ig_head)
            tv_content = view.findViewById(R.id.tv_content)
            tv_time = view.findViewById(R.id.tv_time)

        }

    }

}
