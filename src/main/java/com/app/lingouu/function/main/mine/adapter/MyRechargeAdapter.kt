/*
 * Shows a fixed list of recharge amounts. Each row uses one string from ss both as the coin count
 * and as the yuan price. Pressing down on a row's curreny view passes that amount string to
 * onItemSelectListener.
 */
package com.app.lingouu.function.main.mine.adapter

import android.view.MotionEvent
import android.view.View.OnTouchListener
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemRechargeBinding

class MyRechargeAdapter : BaseAdapter() {

    var onItemSelectListener: OnItemSelectListener? = null

    /**
     * Six amounts, so getItemCount is always 6. "25" shows as "25学习币" and "¥25".
     */
    var ss = arrayOf("6", "12", "25", "50", "100", "268")
    override fun getItemId(): Int {
        return R.layout.item_recharge
    }

    override fun getItemCount(): Int {
        return ss.size
    }

    interface OnItemSelectListener{
        fun select(item: String)
    }
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding: ItemRechargeBinding = holder.getDataBinding() as ItemRechargeBinding

       binding.content.text=  ss[position]+"学习币"
       binding.content2.text="¥"+ss[position]

        binding.curreny.setOnTouchListener(
            OnTouchListener { view, motionEvent ->
                val action: Int = motionEvent.action
                when (action) {
                    // Selection fires on ACTION_DOWN, before the finger lifts. A scroll that
                    // starts on the view also selects it.
                    MotionEvent.ACTION_DOWN -> if (onItemSelectListener != null) {
                        this.onItemSelectListener!!.select(ss[position])
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's own click and press
                // handling still run.
                false
            })
    }



}
