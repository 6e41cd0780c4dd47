/*
 * Binds paged live-broadcast search results into the broadcast item layout and opens the room on
 * tap. On its first bind it saves textView86's original background and text colours. Later binds
 * then switch between a greyed ended style and that saved style. The count caption is set in
 * steps, and later checks override earlier ones. refreshList passes new pages to the base class's
 * list merge.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.databinding.ItemBroadcastBinding
import com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity

class SearchLiveBroadcastRefreshAdapter : BaseFooterAdapter() {

    var mdatas :MutableList<LiveBroadBodyBean> = mutableListOf()

    /**
     * Saved once from the first bound view so rows that are not ended can restore the layout's own
     * tag look after a recycled view was greyed out.
     */
    private var defaultTagBackground: Drawable.ConstantState? = null
    private var defaultTagTextColors: ColorStateList? = null

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.dataBinding as ItemBroadcastBinding
        binding.bean = mdatas[position]
        // The check is on the text colours alone, so the snapshot is taken only on the first bind.
        if (defaultTagTextColors == null) {
            defaultTagBackground = binding.textView86.background?.constantState
            defaultTagTextColors = binding.textView86.textColors
        }
        println("jdoe broad live" + mdatas[position].liveStatusString+" 状态 "+ mdatas[position].live)
        // The caption is overridden in steps: "人观看" by default, then "人预约" if the status contains
        // "直播预告", then "人关注" below for ended or replay rows. For example, appointNum 5 with status
        // "已结束" ends as "5人关注". liveStatusString must not be null, or the !! throws.
        binding.textView84.text = mdatas[position].appointNum.toString() + "人观看"
        if (mdatas[position].liveStatusString!!.contains("直播预告")){
            binding.textView84.text = mdatas[position].appointNum.toString() + "人预约"
        }

        if (mdatas[position].liveStatusString == "已结束" || mdatas[position].liveStatusStringJiaobiao == "回放"){
            binding.textView86.setBackgroundResource(R.drawable.frame_card21)
            binding.textView84.text = mdatas[position].appointNum.toString() + "人关注"
            binding.textView86.setTextColor(ContextCompat.getColor(activity!!,R.color.text_999999))
        } else {
            // newDrawable gives each view its own instance rather than sharing one drawable's
            // state; if no background was saved, the background is cleared.
            binding.textView86.background = defaultTagBackground?.newDrawable()
            binding.textView86.setTextColor(defaultTagTextColors)
        }
        binding.root.setOnClickListener {
            val intent = Intent(activity, BroadCastRoomActivity::class.java)
            intent.putExtra("id",mdatas[position].id )
            activity?.jumpActivity(intent,false)
        }
    }

    override fun itemCount(): Int = mdatas.size

    /**
     * Intentionally empty; this adapter does no footer-triggered refresh.
     */
    override fun refresh() {
    }

    /**
     * Delegates to the base class's three-argument refreshList; the list it returns becomes
     * mdatas.
     */
    fun refreshList(isRefresh: Boolean,list: MutableList<LiveBroadBodyBean>){
        mdatas = refreshList(isRefresh,list,mdatas)
    }

    override fun getItemId(): Int =R.layout.item_broadcast
}
