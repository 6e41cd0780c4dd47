/*
 * Binds rows of item_search_class without a data list: it shows count rows, strikes through the
 * discount text, shows the newest label only on position 1 and sends each row click to
 * itemOnclickListener.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.graphics.Paint
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemSearchClassBinding

class BigShotClassAdapter :BaseAdapter(){
    var count:Int=0
    override fun getItemId(): Int {
       return R.layout.item_search_class
    }

    override fun getItemCount(): Int {
        // A zero count falls back to a fixed 10 rows. Any other value, for example 3, is returned
        // unchanged.
        return if(count==0){
            10
        }else{
            count
        }

    }

    override fun onBindViewHolder(viewHolder: BaseHolder, position: Int) {
        val binding=viewHolder.dataBinding as ItemSearchClassBinding
        // Adds strike-through to the existing paint flags.
        binding.tvDiscount.paint.flags = binding.tvDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Both branches set visibility because holders are recycled. A holder reused from position
        // 1 would otherwise keep the label visible.
        if (position==1){
            binding.tvNewest.visibility=View.VISIBLE
        }else{
            binding.tvNewest.visibility=View.GONE
        }
        binding.root.setOnClickListener {
            itemOnclickListener?.onClick()
        }

    }
}
