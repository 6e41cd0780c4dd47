/*
 * Shows content entries as video cards inflated from item_list_video, each with an avatar, title,
 * mark count, nickname, star icon and banner. Glide draws the avatar as a circle and the banner
 * with 20-pixel rounded corners, using the context saved in onCreateViewHolder. The banner
 * container is resized for each entry from the entry's own width and height. setData must run
 * before the RecyclerView queries the count, since mData is lateinit. Row clicks reach the
 * optional listener with the bound position.
 */
package com.app.lingouu.function.main.find.adapter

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class VideoAdapter : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    /**
     * Assigned only by setData; any access before then throws.
     */
    lateinit var mData: List<VlogAppPageResponse.DataBean.ContentBean>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val ig_avatar:ImageView = view.findViewById(R.id.ig_avatar)
        val tv_title:TextView = view.findViewById(R.id.tv_title)
        val tv_mark_num:TextView = view.findViewById(R.id.tv_mark_num)
        val ig_bannner:ImageView = view.findViewById(R.id.ig_bannner)
        val tv_nickname:TextView = view.findViewById(R.id.tv_nickname)
        val ll:LinearLayout = view.findViewById(R.id.ll)
        val iv_star: ImageView = view.findViewById(R.id.iv_star)
        val rl_banner: RelativeLayout = view.findViewById(R.id.rl_banner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_video, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        // This throws if setData has not run, because the lateinit property is read first.
        return mData!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val track =mData.get(position)

        // CircleCrop makes the avatar image circular.
        Glide.with(context)
            .load(track.avatar)
            .centerCrop()
            .transform(CircleCrop())
            .into(holder.ig_avatar)

        holder.tv_title.text=track.title
        // toString is needed because text takes a CharSequence, not a number.
        holder.tv_mark_num.text=track.markNum.toString()
        holder.tv_nickname.text=track.nickname
        holder.ll.setOnClickListener{listener?.onClick(position)}
        // The star icon is set as the view's background, choosing the selected drawable when
        // isMarked is true. Setting it on every bind stops a recycled card from keeping the
        // previous entry's state.
        holder.iv_star.background=if (track.isMarked)
            context.getDrawable(R.mipmap.ic_stars_selected) else
            context.getDrawable(R.mipmap.ic_stars)

        // size the banner container to the item's own dimensions
        holder.rl_banner.layoutParams = LinearLayout.LayoutParams(track.width, track.height)


        // The banner loads into the container that was just sized, with a corner radius of 20
        // pixels.
        Glide.with(context)
            .load(track.banner)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(holder.ig_bannner)

    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller must request a redraw.
     */
    fun setData(mData: List<VlogAppPageResponse.DataBean.ContentBean>){
        this.mData=mData
    }
    /**
     * onClick receives the adapter position captured when the card was bound.
     */
    interface onItemClickListener{
        fun onClick(position: Int)
    }

}
