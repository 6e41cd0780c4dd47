/*
 * Shows interest categories as selectable chips in a flexbox list and reports taps to a
 * MyInterestingListener. On bind, a chip is drawn selected when its id appears in chooseCate. On
 * tap, the chip's own selected flag and text color are toggled, and the listener is told which
 * category was chosen or removed. The adapter never edits chooseCate itself, so its owner must
 * keep that list in step, or a rebind will undo the visual change.
 */
package com.app.lingouu.function.main.mine.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.CategoryChildrenBean
import com.app.lingouu.databinding.ItemInterestBinding
import com.google.android.flexbox.FlexboxLayoutManager

class MyInterestingAdapter : BaseAdapter() {
    var listCare: MutableList<CategoryChildrenBean> = ArrayList()
    var chooseCate: MutableList<CategoryChildrenBean> = ArrayList()
    var myinterestinglistener: MyInterestingListener? = null
    /**
     * While this is false, taps on unselected chips change nothing and only call isMore();
     * selected chips can still be removed.
     */
    var isOver = true
    override fun getItemCount(): Int {
        return listCare.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.getDataBinding() as ItemInterestBinding
        binding.button6.text = listCare[position].name
        // A flexGrow of 0 keeps each chip at its own width instead of stretching it to fill the
        // flex line.
        if (binding.itemLine.layoutParams is FlexboxLayoutManager.LayoutParams) {
            val layoutParams = binding.itemLine.layoutParams as FlexboxLayoutManager.LayoutParams
            layoutParams.flexGrow = 0f
        }
        val id = listCare[position].id
        if (isChooseItem(id)) {
            binding.button6.setTextColor(mContext?.resources!!.getColor(R.color.white))
            binding.itemLine.isSelected = true
        } else {
            binding.button6.setTextColor(mContext?.resources!!.getColor(R.color.text_ff333333))
            binding.itemLine.isSelected = false
        }
        binding.itemLine.setOnClickListener {
            if (!binding.itemLine.isSelected && isOver) {
                binding.button6.setTextColor(mContext?.resources!!.getColor(R.color.white))
                binding.itemLine.isSelected = true
                if (myinterestinglistener != null) {
                    myinterestinglistener?.choose(listCare[position])
                }
            } else if (!binding.itemLine.isSelected && !isOver) {
                if (myinterestinglistener != null) {
                    myinterestinglistener?.isMore()
                }
            } else if (binding.itemLine.isSelected) {
                binding.button6.setTextColor(mContext?.resources!!.getColor(R.color.text_ff333333))
                binding.itemLine.isSelected = false
                if (myinterestinglistener != null) {
                    myinterestinglistener?.remove(listCare[position])
                }
            }
        }
    }

    /**
     * Linear scan by id. For example, with chooseCate ids "a" and "b", id "b" returns true on the
     * second step, and "c" returns false after both are checked. An empty chooseCate means no chip
     * is selected.
     */
    fun isChooseItem(id: String): Boolean {
        for (i in chooseCate.indices) {
            if (id == chooseCate[i].id) {
                return true
            }
        }
        return false
    }

    override fun getItemId(): Int {
        return R.layout.item_interest
    }

    interface MyInterestingListener {
        fun choose(mChooseCateItem: CategoryChildrenBean)
        fun remove(mChooseCateItem: CategoryChildrenBean)
        fun isMore()
    }
}
