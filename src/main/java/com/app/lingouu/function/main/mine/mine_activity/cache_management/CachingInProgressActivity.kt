/*
 * Lists the downloads that DownLoadService holds, with per-row progress, size and speed, and
 * offers buttons that pause or start all of them. initState sets up the title bar and buttons,
 * attaches the list, registers progressHandler with the service and then loads the service's
 * download list into DownAdapter. Every message the handler receives reloads that list from the
 * service and redraws every row. Tapping a row whose progress is 100 opens
 * IndividualCourseOperationsActivity for that course. onDestroy clears queued messages and calls
 * DownLoadService.stopHandler.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemCachingInProgressBinding
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.DownloadInfo
import com.app.lingouu.service.DownLoadService
import com.app.lingouu.util.FileUtil
import com.app.lingouu.util.MToast
import com.google.gson.Gson

class CachingInProgressActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_caching_in_progress
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so list updates
     * in handleMessage run on the main thread.
     */
    var progressHandler = MyHandler()
    var downAdapter = DownAdapter()
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.back_content).visibility = View.VISIBLE
        findViewById<TextView>(R.id.back_content).text = "取消"
        findViewById<ImageView>(R.id.back).visibility = View.GONE
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).text = "管理"
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "正在缓存"
        initListener()
        initRec()
        DownLoadService.setProgressHandler(progressHandler)
        // The service must return a non-null list here; the !! operator throws
        // NullPointerException otherwise.
        downAdapter.list = DownLoadService.getDownInforList()!!
        downAdapter.notifyDataSetChanged()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.back_content).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_pause_all).setOnClickListener {
            // The toast is only informational: stopAll is still called when the queue is empty.
            if (DownLoadService.getNewQueue().size == 0) {
                MToast.show(this, "当前没有任务！")
            }
            DownLoadService.stopAll()
        }
        findViewById<TextView>(R.id.tv_action_all).setOnClickListener {
            DownLoadService.startAll()
        }
    }

    private fun initRec() {
        var layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_cache_in_progress_recycler).layoutManager = layoutManager
        // setHasStableIds must be called before the adapter is attached to the RecyclerView,
        // because RecyclerView throws IllegalStateException if it is called once the adapter has
        // observers.
        downAdapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rc_cache_in_progress_recycler).adapter = downAdapter
    }

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            println("jdoe 更新第几个呢" + msg.arg1)
            // arg1 is only logged; each message, whatever its content, causes a full reload and
            // notifyDataSetChanged instead of a single-row update.
            downAdapter.list = DownLoadService.getDownInforList()!!
            downAdapter.notifyDataSetChanged()
        }
    }

    inner class DownAdapter : BaseAdapter() {
        /**
         * The activity replaces this list as a whole; it starts empty, so getItemCount is 0 until
         * initState fills it.
         */
        var list: MutableList<DownloadInfo> = mutableListOf()
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: BaseHolder, i: Int) {
            println("jdoe list size = " + Gson().toJson(list[i]))
            var itemCachingInProgressBinding = holder.dataBinding as ItemCachingInProgressBinding
            var progress = list[i].progress
            //累计已读取：read / content
            var contentLength = list[i].contentLength
            //实时平均速度：realTime
            var realTime = list[i].realTime
            var readLength = list[i].readLength
            itemCachingInProgressBinding.bean = list[i]
            itemCachingInProgressBinding.tvDownloadProgress.setProgress(progress)
            // Progress is treated as a percentage, with 100 meaning complete. While a download is
            // running, the row shows read size over total size in M plus the live speed; once it
            // is complete, the row shows only the total size and the average speed.
            if (progress != 100) {
                itemCachingInProgressBinding.tvDownloadSize.text =
                    FileUtil.formatFileSize(readLength).toString() + "M" + "/" + FileUtil.formatFileSize(
                        contentLength
                    ).toString() + "M"
                itemCachingInProgressBinding.tvDownloadStatus.text =
                    FileUtil.formatFileSize(realTime).toString() + "/S"
            } else {
                itemCachingInProgressBinding.tvDownloadStatus.text =
                    "下载完成，平均速度 " + FileUtil.formatFileSize(realTime).toString() + "/S"
                itemCachingInProgressBinding.tvDownloadSize.text =
                    FileUtil.formatFileSize(contentLength).toString()
            }
            // The listener captures the bind-time position i; rows whose progress is not 100
            // ignore taps.
            itemCachingInProgressBinding.root.setOnClickListener {
                println("jdoe down progress" + list[i].progress)
                if (list[i].progress == 100) {
                    var intent = Intent(this@CachingInProgressActivity, IndividualCourseOperationsActivity::class.java)
                    intent.run {
                        // type is fixed at "1", banner is sent as both image and shareUrl, and
                        // choosePos is the row index. courseSectionName is null when the item's
                        // data is null.
                        putExtra("type", "1")
                        putExtra("image", list[i].banner)
                        putExtra("courseId", list[i].courseId)
                        putExtra(
                            "courseSectionName",
                            list[i].data?.getCourseSectionName()
                        )
                        putExtra("shareUrl", list[i].banner)
                        putExtra("stageId", list[i].stageId)
                        putExtra("choosePos", i)

                    }
                    this@CachingInProgressActivity.jumpActivity(intent, false)
                }
            }
        }

        /**
         * This returns the row layout resource, not an item id; onBindViewHolder relies on it when
         * it casts the holder's binding to ItemCachingInProgressBinding.
         */
        override fun getItemId(): Int {
            return R.layout.item_caching_in_progress

        }

    }

    protected override fun onDestroy() {
        super.onDestroy()
        if (progressHandler != null) {
            // This removes every queued message, so none reaches the adapter after the activity is
            // destroyed.
            progressHandler.removeCallbacksAndMessages(null)
            DownLoadService.stopHandler()
        }
    }

}
