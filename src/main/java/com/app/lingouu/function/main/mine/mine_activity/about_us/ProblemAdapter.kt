/*
 * Binds CommonBean.DataBean items into item_problem rows through data binding. It reports row
 * taps, with the row's title and position, to an optional listener. Callers replace the list as a
 * whole by assigning mDatas and then calling notifyDataSetChanged.
 */
package com.app.lingouu.function.main.mine.mine_activity.about_us

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.CommonBean
import com.app.lingouu.databinding.ItemProblemBinding

class ProblemAdapter : BaseAdapter() {

    /**
     * Starts empty, so getItemCount returns 0 until data is assigned.
     */
    var mDatas: List<CommonBean.DataBean> = ArrayList()
    var onItemOnClickListener: OnItemOnClickListener? = null
    override fun getItemId(): Int {
        return R.layout.item_problem
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        var binding: ItemProblemBinding = holder.dataBinding as ItemProblemBinding
        var dataDTO= mDatas.get(position)
        binding.bean = dataDTO
        // The position is captured when the row is bound. Taps do nothing while no listener is
        // set.
        binding.root.setOnClickListener {
            if (onItemOnClickListener != null) {
                onItemOnClickListener!!.onClick(
                    mDatas.get(position).problemTitle,
                    position
                )
            }
        }
    }

    interface OnItemOnClickListener {
        fun onClick(string: String,  position: Int)
    }

}
