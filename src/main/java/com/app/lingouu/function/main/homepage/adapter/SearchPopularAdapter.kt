/*
 * Shows popular search terms as tappable text chips. A chip tap reports its term through
 * popularItemListener. Each bound item stops growing when placed by a FlexboxLayoutManager.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemPopularSearchBinding
import com.google.android.flexbox.FlexboxLayoutManager

class SearchPopularAdapter:BaseAdapter() {
    var array:MutableList<String> = mutableListOf()
    override fun getItemCount(): Int = array.size
    override fun getItemId(): Int =R.layout.item_popular_search
    var popularItemListener : PopularItemListener?= null
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val bind = holder.dataBinding as ItemPopularSearchBinding
        bind.tvContent.text  = array[position]
        // Only Flexbox layout params carry flexGrow; with 0 the chip keeps its content width
        // instead of stretching to fill the row.
        if(bind.itemLine.layoutParams is FlexboxLayoutManager.LayoutParams){
            val childLayoutParam = bind.itemLine.layoutParams as FlexboxLayoutManager.LayoutParams
            childLayoutParam.flexGrow = 0.0f
        }
        bind.tvContent.setOnClickListener {
            // Sends the term text itself, not the position; no listener means the tap is ignored.
            popularItemListener?.onClick(item= array[position])
        }
    }



    interface PopularItemListener{
        fun onClick(item:String)
    }
}
