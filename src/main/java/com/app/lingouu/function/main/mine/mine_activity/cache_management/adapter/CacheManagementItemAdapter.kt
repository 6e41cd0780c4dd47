/*
 * Keeps the downloads whose progress is below 100 and shows them as one summary row. That row is
 * bound to the first such entry and shows the remaining count. The filtered list starts empty, so
 * no row appears until the parent calls updataData.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management.adapter

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemItemCacheBinding
import com.app.lingouu.function.main.mine.mine_activity.cache_management.CachingInProgressActivity
import com.app.lingouu.http.DownloadInfo

class CacheManagementItemAdapter() : BaseAdapter() {
    var list = SampleApplication.app.downLoad
    var loadNoOverList = mutableListOf<DownloadInfo>()
    fun updataData() {
        // Cleared first so repeated calls don't append duplicates.
        loadNoOverList.clear()
        list = SampleApplication.app.downLoad
        // Example: progresses 40, 100 and 0 keep two entries, and the row then reports 2.
        for (i in 0 until list.size) {
            if (list[i].progress < 100) {
                loadNoOverList.add(list[i])
            }
        }
    }

    // A single summary row whenever any download is unfinished
    override fun getItemCount() = if (loadNoOverList.size > 0) 1 else 0

    override fun getItemId() = R.layout.item_item_cache_

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val databind = holder.dataBinding as ItemItemCacheBinding
        databind.root.setOnClickListener { activity?.jumpActivity(CachingInProgressActivity::class.java, false) }
        // Index 0 exists here because the item count is 1 only when the list is non-empty.
        databind.bean = loadNoOverList[0]
        databind.textView77.text = "剩余${loadNoOverList.size}个课件"
    }
}
