/*
 * A plain RecyclerView adapter for video search results that shows the title, banner, author
 * nickname and avatar, and mark count. setData must supply the list before the adapter is counted.
 * The Context is captured in onCreateViewHolder so that onBindViewHolder can start Glide loads, so
 * creation must come before binding. Taps on the row's container report the position through
 * listener.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.VlogAppPageResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SearchVideoAdapter: RecyclerView.Adapter<SearchVideoAdapter.ViewHolder>() {
    /**
     * Both are lateinit: mData is set only by setData, and context only in onCreateViewHolder.
     * Reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mData: MutableList<VlogAppPageResponse.DataBean.ContentBean>
    lateinit var context: Context
    /**
     * Looks up each child view once per holder so binding does not repeat findViewById.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val ig_bannner = view.findViewById<ImageView>(R.id.ig_bannner)
        val ll = view.findViewById<LinearLayout>(R.id.ll)
        val nickname = view.findViewById<TextView>(R.id.textView89)
        val markNum = view.findViewById<TextView>(R.id.textView92)
        val image = view.findViewById<ImageView>(R.id.image)

    }
    interface onItemClickListener{
        fun onClick(pos: Int)

    }
    var listener: onItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_video, parent, false)
        return ViewHolder(view)

    }

    /**
     * Throws if setData has not been called yet.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val bean = mData.get(position)
        viewHolder.tv_title.text = bean.title
        // The click is on the ll container, not the whole item view, and passes the position from
        // bind time.
        viewHolder.ll.setOnClickListener {
            listener?.onClick(position)
        }
        // Banner and avatar both load through Glide with a 20-pixel rounded-corner transform.
        Glide.with(context)
            .load(bean.banner)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(viewHolder.ig_bannner)
        viewHolder.markNum.text = bean.markNum.toString()
        viewHolder.nickname.text = bean.nickname
        Glide.with(context)
            .load(bean.avatar)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(viewHolder.image)
    }
    /**
     * Only swaps the reference without notifying, so the caller must call a notify method or set
     * the adapter afterwards.
     */
    fun setData(data:MutableList<VlogAppPageResponse.DataBean.ContentBean>){
        this.mData = data
    }

}
