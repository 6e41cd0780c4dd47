/*
 * Binds live-broadcast rows from mdatas and picks the badge background and the viewer-count
 * wording from each liveStatusString. A tapped row opens BroadCastRoomActivity with that item's
 * id. Setting isMain switches to a compact style that hides the badge, the count and imageView61.
 * The layout's original badge background is captured on the first bind and restored on every bind
 * before the status rules apply.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.databinding.ItemBroadcastBinding
import com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity

class SearchLiveBroadCastAdapter() :BaseAdapter(){

    var mdatas: MutableList<LiveBroadBodyBean> = ArrayList()
    /**
     * Read only during binding, so rows already on screen keep their old style until they are
     * rebound after a change.
     */
    var isMain = false

    private var defaultTagBackground: Drawable.ConstantState? = null
    /**
     * Set on the first bind so the layout's own badge background is captured once, even when that
     * background is null.
     */
    private var defaultTagCaptured = false

    override fun getItemId(): Int {
        return R.layout.item_broadcast
    }

    override fun getItemCount(): Int {
        return mdatas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.dataBinding as ItemBroadcastBinding
        binding.bean = mdatas.get(position)
        if (!defaultTagCaptured) {
            defaultTagBackground = binding.textView86.background?.constantState
            defaultTagCaptured = true
        }
        // A recycled row may carry another item's badge, so the default is restored before the
        // status checks below set their own.
        binding.textView86.background = defaultTagBackground?.newDrawable()
        binding.textView84.text = "${mdatas.get(position).appointNum}人观看"
        // liveStatusString!! throws on a null status. The checks run in order, and later matches
        // override earlier ones.
        if (mdatas.get(position).liveStatusString!!.contains("直播预告")) {
            binding.textView86.setBackgroundResource(R.drawable.frame_card21)
            binding.textView84.text = "${mdatas.get(position).appointNum}人预约"
        }

        if (mdatas.get(position).liveStatusString!!.contains("已结束") || mdatas.get(position).liveStatusString!!.contains("回顾")) {
            binding.textView86.setBackgroundResource(R.drawable.frame_card20)
            binding.textView84.text = "${mdatas.get(position).appointNum}人关注"
        }

        // Example: with isMain false, 已结束 first gets frame_card20 and the 关注 wording, then this
        // exact match replaces the background with frame_card21. A status of 回顾 keeps
        // frame_card20.
        if (!isMain) {
            if (mdatas.get(position).liveStatusString == "已结束") {
                binding.textView86.setBackgroundResource(R.drawable.frame_card21)
            }
        } else {
            binding.textView86.visibility = View.GONE
        }

        binding.imageView61.visibility = if (isMain) View.GONE else View.VISIBLE
        binding.textView84.visibility = if (isMain) View.GONE else View.VISIBLE
        // After starting the room, the tap is also reported to itemOnclickViewListener with
        // imageView60 as the view.
        binding.root.setOnClickListener {
            val intent = Intent(activity, BroadCastRoomActivity::class.java)
            intent.putExtra("id", mdatas.get(position).id)
            activity?.jumpActivity(intent, false)
            itemOnclickViewListener?.onClick(binding.imageView60)
        }
    }

}
