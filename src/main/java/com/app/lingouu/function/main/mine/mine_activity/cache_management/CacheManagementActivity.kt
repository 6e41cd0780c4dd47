/*
 * Shows the cache management screen: a summary of how much course data is stored under
 * PublicConstant.filePath and how much space is free, above a list of cached courses. initState
 * builds the list first, then fills the summary, then registers progressHandler with
 * DownLoadService so that service messages can reach the adapter. The list is refreshed on every
 * onResume and whenever a handler message carries arg1 equal to 1. onPause drops any queued
 * messages and calls DownLoadService.stopHandler.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.databinding.ActivityCacheManagementBinding
import com.app.lingouu.databindingbean.CacheManagebean
import com.app.lingouu.function.main.mine.mine_activity.cache_management.adapter.CacheManagementAdapter
import com.app.lingouu.service.DownLoadService
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.FileUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager

class CacheManagementActivity : BaseActivity() {
    lateinit var cacheManagementAdapter: CacheManagementAdapter
    lateinit var databind: ActivityCacheManagementBinding
    override fun getId(): Int {
        return R.layout.activity_cache_management
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity, the main thread, so handleMessage runs where touching the adapter is allowed.
     */
    var progressHandler = MyHandler()
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "缓存管理"
        // The cast assumes BaseActivity inflated getId's layout through data binding; databind
        // must be assigned before initContent writes the summary into it.
        databind = binding as ActivityCacheManagementBinding
        // The adapter is created here, and onResume and MyHandler both use it; reading the
        // lateinit field earlier would throw UninitializedPropertyAccessException.
        initRec()
        initContent()
        DownLoadService.setProgressHandler(progressHandler)
    }

    protected override fun onResume() {
        super.onResume()
        // The adapter is re-read each time the screen comes back to the front, for example after
        // ChooseCacheActivity has queued new downloads.
        cacheManagementAdapter.updata()
    }

    private fun initContent() {
        var cacheManagebean = CacheManagebean()
        val fileLengthToString = FileUtil.getFileLengthToString(PublicConstant.filePath)
        // One of two texts is chosen: a folder length of 0L gives the "not downloaded" text
        // followed by the free space; any other length gives the formatted folder size followed by
        // the free space.
        cacheManagebean.setCache(
            if (FileUtil.getFileLength(PublicConstant.filePath) == 0L) {
                "未下载，可用空间" + AndroidUtil.getAvailMemory(this)
            } else {
                "已下载课程" + fileLengthToString + "，可用空间" + AndroidUtil.getAvailMemory(
                    this
                )
            }
        )
        databind.cache = cacheManagebean
    }

    private fun initRec() {
        var layoutManager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.cache_recycler).layoutManager = layoutManager
        cacheManagementAdapter = CacheManagementAdapter()
        cacheManagementAdapter.setActivity(this)
        findViewById<RecyclerView>(R.id.cache_recycler).adapter = cacheManagementAdapter
    }
    protected override fun onPause() {
        super.onPause()
        if (progressHandler != null) {
            // Passing null removes every pending message and callback posted to this handler, so
            // no refresh is delivered after the pause.
            progressHandler.removeCallbacksAndMessages(null)
            DownLoadService.stopHandler()
        }
    }

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages with arg1 == 1 trigger a refresh; all other messages are ignored.
            if (msg.arg1 == 1) {
                cacheManagementAdapter.updata()
            }
        }
    }
}
