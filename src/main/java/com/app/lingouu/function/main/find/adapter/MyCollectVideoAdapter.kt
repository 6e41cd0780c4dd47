/*
 * Shows a list of video items in a RecyclerView: each row gets an avatar, title, mark count,
 * nickname and a rounded banner sized to the item's own width and height. The caller must set the
 * list through setData before the adapter is attached, because getItemCount reads the lateinit
 * list and throws if it was never set. The context is captured in onCreateViewHolder and reused by
 * onBindViewHolder for image loading and drawables. A row tap is forwarded to the optional
 * listener with its position.
 */
package com.app.lingouu.function.main.find.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.VlogAppPageResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class MyCollectVideoAdapter:RecyclerView.Adapter<MyCollectVideoAdapter.ViewHolder>() {

    lateinit var mData:List<VlogAppPageResponse.DataBean.ContentBean>

    lateinit var  context: Context

    /**
     * Only swaps the list reference and makes no notify call.
     */
    fun setData(mData:List<VlogAppPageResponse.DataBean.ContentBean>){
        this.mData = mData
    }


    var listener:onItemClickListener? = null

    /**
     * Stores the parent's context here so onBindViewHolder can load images and drawables; views
     * are inflated without attaching to the parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_video, parent, false)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        
        mData[position].apply {
            Glide.with(context).load(this.avatar).into(viewHolder.ig_avatar)
            viewHolder.tv_title.text = this.title ?: ""
            viewHolder.tv_mark_num.text = this.markNum.toString()
            viewHolder.tv_nickname.text = this.nickname ?: ""
            viewHolder.ll.setOnClickListener { listener?.onClick(position) }
            // Every row shows the selected star drawable, whatever the item holds.
            viewHolder.iv_star.background = context.getDrawable(R.mipmap.ic_stars_selected)
            
            // Sizes the banner container from the item's width and height, which LayoutParams
            // reads as pixels.
            viewHolder.rl_banner.layoutParams = LinearLayout.LayoutParams(this.width,
                    this.height)
            Glide.with(context).load(this.banner).apply(RequestOptions.bitmapTransform(RoundedCorners(20))).into(viewHolder.ig_bannner)
        }
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        //头像
        val ig_avatar:ImageView = view.findViewById(R.id.ig_avatar)
        //名称
        val tv_title:TextView = view.findViewById(R.id.tv_title)
        val tv_mark_num:TextView = view.findViewById(R.id.tv_mark_num)
        val ig_bannner:ImageView = view.findViewById(R.id.ig_bannner)
        val tv_nickname:TextView = view.findViewById(R.id.tv_nickname)
        val ll: LinearLayout = view.findViewById(R.id.ll)
        val iv_star: ImageView = view.findViewById(R.id.iv_star)

        val rl_banner:RelativeLayout = view.findViewById(R.id.rl_banner)
    }

    interface onItemClickListener{
        fun onClick(position:Int)
    }
}
