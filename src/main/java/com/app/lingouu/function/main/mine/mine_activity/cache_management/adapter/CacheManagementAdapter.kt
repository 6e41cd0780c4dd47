/*
 * Shows a fixed two-row list, one row per download state, and each row hosts a nested RecyclerView
 * with one of two child adapters. The two child adapters are created once and kept for this
 * adapter's lifetime. The owner calls updata to make both children refilter the shared
 * SampleApplication.app.downLoad list and then redraw. Until it does, the children keep whatever
 * lists they last filtered. Tapping any row opens CachingInProgressActivity.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemCacheManagementBinding
import com.app.lingouu.function.main.mine.mine_activity.cache_management.CachingInProgressActivity

class CacheManagementAdapter : BaseAdapter() {
    /**
     * Row titles indexed by position; the item count of 2 matches its two entries, so ss[position]
     * stays in range.
     */
    var ss = arrayOf("正在缓存", "缓存完毕")
    /**
     * The children are reused across binds, so their filtered lists survive between updata calls.
     */
    private var cacheManagementItemAdapter = CacheManagementItemAdapter()
    private var cacheManagementItemnowAdapter = CacheManagementItemOverAdapter()
    override fun getItemCount() = 2

    override fun getItemId() = R.layout.item_cache_management

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val databind = holder.dataBinding as ItemCacheManagementBinding
        databind.itemName.text = ss[position]
        // Runs after the title is set because it may overwrite itemName when nothing is
        // downloading.
        initRec(databind, position)
        databind.root.setOnClickListener {
            activity?.jumpActivity(
                CachingInProgressActivity::class.java, false
            )
        }

    }

    /**
     * Both children refilter before notifyDataSetChanged, so the rebind reads fresh lists.
     */
    fun updata() {
        cacheManagementItemAdapter.updataData()
        cacheManagementItemnowAdapter.updata()
        notifyDataSetChanged()
    }

    // Row 0 lists unfinished downloads, row 1 finished ones
    fun initRec(databind: ItemCacheManagementBinding, position: Int) {
        val downLoad = SampleApplication.app.downLoad
        val manager = LinearLayoutManager(mContext)
        databind.recyclerView.layoutManager = manager
        databind.recyclerView.visibility = View.VISIBLE
        // An empty download list hides both nested lists and swaps both titles, whatever the
        // children still hold.
        if (downLoad.size == 0) {
            databind.recyclerView.visibility = View.GONE
            if (position == 0)
                databind.itemName.text = "没有缓存任务"
            else
                databind.itemName.text = "缓存完成"
        } else if (position == 0) {
            // The activity is handed over on each bind so the child's click handler has something
            // to navigate from.
            cacheManagementItemAdapter.activity=activity
            databind.recyclerView.adapter = cacheManagementItemAdapter
        } else {
            cacheManagementItemnowAdapter.activity=activity
            databind.recyclerView.adapter = cacheManagementItemnowAdapter
        }

    }
}
