/*
 * Binds each DailyEnglishAppListResponse content item to an item_eng_learn row, and a tap on a row
 * opens EngLearnDetailActivity with that item's id.
 */
package com.app.lingouu.function.main.eng

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.DailyEnglishAppListResponse
import com.app.lingouu.databinding.ItemEngLearnBinding

class EnglishLearnAdapter : BaseAdapter() {

    var mdatas:List<DailyEnglishAppListResponse.Data.Content> = arrayListOf()


    override fun onBindViewHolder(holder: BaseHolder, i: Int) {
        (holder.dataBinding as ItemEngLearnBinding).apply {
            bean = mdatas[i]
            root.setOnClickListener {
                // If the adapter has no activity set, the tap does nothing.
                activity?.let { it1 -> EngLearnDetailActivity.gotoEngLearnDetailActivity(it1, mdatas[i].id) }
            }
        }
    }

    override fun getItemCount(): Int {
        return mdatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_eng_learn
    }


}
