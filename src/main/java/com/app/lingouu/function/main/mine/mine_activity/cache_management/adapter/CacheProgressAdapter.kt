/*
 * Supplies four rows of the item_caching_in_progress layout. onBindViewHolder sets nothing, so
 * each row shows the layout as inflated.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder

class CacheProgressAdapter : BaseAdapter() {
    override fun getItemCount() = 4

    override fun getItemId() = R.layout.item_caching_in_progress

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {

    }


}
