/*
 * Keeps the downloads whose progress equals exactly 100 and shows them as one summary row. That
 * row is bound to the first such entry and shows the finished count. A progress above 100 lands in
 * neither this list nor the unfinished one.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management.adapter

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemItemCacheNowBinding
import com.app.lingouu.function.main.mine.mine_activity.cache_management.CachingInProgressActivity
import com.app.lingouu.http.DownloadInfo

class CacheManagementItemOverAdapter()  : BaseAdapter() {
    var list = SampleApplication.app.downLoad
    var loadOverList = mutableListOf<DownloadInfo>()
    fun updata(){
        list = SampleApplication.app.downLoad
        // Clearing before the refill keeps repeated calls from doubling entries.
        loadOverList.clear()
        for (i in 0 until list.size) {
            // Example: progresses 100, 100 and 60 keep two entries, and the row then reports 2.
            if (list[i].progress == 100) {
                loadOverList.add(list[i])
            }
        }
    }

    // A single summary row whenever any download is finished
    override fun getItemCount()=if(loadOverList.size>0) 1 else 0

    override fun getItemId() = R.layout.item_item_cache_now

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val databind = holder.dataBinding as ItemItemCacheNowBinding
        databind.root.setOnClickListener { activity?.jumpActivity(CachingInProgressActivity::class.java, false)}
        // Index 0 exists because the single row is counted only when loadOverList is non-empty.
        databind.bean=loadOverList[0]
        databind.textView77.text = "下载${loadOverList.size}个课件"
    }
}
