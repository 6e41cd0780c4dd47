/*
 * Binds live-broadcast search results into the broadcast item layout and opens the broadcast room
 * when a row is tapped. Each bind sets the data-binding bean. It then reads the row's corner label
 * to toggle the badge image and count text and to pick the label background. The click carries the
 * row's id as an Intent extra.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.databinding.ItemBroadcastBinding
import com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity

class SearchLiveBroadcastMergeAdapter: BaseAdapter(){

    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount; callers replace
     * or fill it directly.
     */
    var mdatas :MutableList<LiveBroadBodyBean> = mutableListOf()

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Assumes the holder was built from item_broadcast, the layout returned by getItemId; any
        // other binding type throws ClassCastException here.
        val binding = holder.dataBinding as ItemBroadcastBinding
        binding.bean = mdatas[position]
        println("jdoe broad live" +mdatas[position].liveStatusString+" 状态 "+ mdatas[position].live)

        // The corner label decides the badge visibility and the label background
        when(mdatas[position].liveStatusStringJiaobiao){
            "回放" ->{
                // "回放" and "直播中" both hide the badge and count and use frame_card11; "已结束" does
                // the same with frame_card21.
                binding.imageView61.visibility = View.GONE
                binding.textView84.visibility = View.GONE
                binding.textView90.background = mContext?.resources?.getDrawable(R.drawable.frame_card11)
            }
            "已结束" ->{
                binding.imageView61.visibility = View.GONE
                binding.textView84.visibility = View.GONE
                binding.textView90.background = mContext?.resources?.getDrawable(R.drawable.frame_card21)
            }
            "待直播" ->{
                // Only "待直播" shows the count, as the reservation number: appointNum 12 gives
                // "12人预约". Labels outside these four leave the views as the recycled holder last
                // had them.
                binding.imageView61.visibility = View.VISIBLE
                binding.textView84.visibility = View.VISIBLE
                binding.textView84.text = mdatas[position].appointNum.toString() + "人预约"
                binding.textView90.background = mContext?.resources?.getDrawable(R.drawable.frame_card21)
            }
            "直播中" ->{
                binding.imageView61.visibility = View.GONE
                binding.textView84.visibility = View.GONE
                binding.textView90.background = mContext?.resources?.getDrawable(R.drawable.frame_card11)
            }
            else -> {}
        }
        // The lambda captures the position given at bind time; a null activity means nothing
        // opens.
        binding.root.setOnClickListener {
            val intent = Intent(activity, BroadCastRoomActivity::class.java)
            intent.putExtra("id",mdatas[position].id )
            activity?.jumpActivity(intent,false)
        }
    }

    override fun getItemCount(): Int = mdatas.size


    override fun getItemId(): Int = R.layout.item_broadcast

}
