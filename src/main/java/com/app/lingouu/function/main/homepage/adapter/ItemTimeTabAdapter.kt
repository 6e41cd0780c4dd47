/*
 * Shows a list of time labels with one marked row: the row whose index equals selectId shows
 * tvSelect, and every other row shows tvUnselect. A tap runs selectPos, which first tells the
 * listener and then stores the index and rebinds all rows.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemTimeTabBinding

class ItemTimeTabAdapter : BaseAdapter() {
    var mDatas: List<String> = ArrayList()
    /**
     * Defaults to 0, so the first label is marked before any tap; an index outside the list marks
     * no row.
     */
    var selectId = 0
    var onselectpostionlistener: OnSelectPostionListener? = null

    fun selectPosition(position: Int) {
        selectId = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = mDatas.size

    override fun getItemId(): Int {
        return R.layout.item_time_tab
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.dataBinding as ItemTimeTabBinding
        binding.time = mDatas[position]
        if (selectId == position) {
            binding.tvSelect.visibility=View.VISIBLE
            binding.tvUnselect.visibility=View.GONE
        } else {
            binding.tvUnselect.visibility=View.VISIBLE
            binding.tvSelect.visibility=View.GONE

        }
        binding.root.setOnClickListener {
            selectPos(position)
        }
    }

    fun interface OnSelectPostionListener {
        fun onSelectPos(postion: Int)
    }

    fun selectPos(position: Int) {
        // The listener runs before selectId is updated, so it still sees the old index here.
        onselectpostionlistener?.onSelectPos(position)
        selectPosition(position)
    }
}
