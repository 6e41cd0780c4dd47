/*
 * Plays vlog entries in a ViewPager2 backed by VideoDetailAdapter, loading them page by page
 * through vLogSearch with the title and topicId extras as query filters. initState reads the start
 * position, binds the shared list to the adapter and makes the first request, and onPageSelected
 * asks for the next page near the end of the list. Every non-empty response appends to list, and
 * the first one moves the pager to the position the user tapped.
 */
package com.app.lingouu.function.main.find

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.QueryVlogAppPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.adapter.VideoDetailAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lljjcoder.style.citylist.Toast.ToastUtils

class VideoDetailActivity:BaseActivity() {
    var defaultPosition:Int = 0

    /**
     * Rounds the start position up to the next multiple of ten so the first page already contains
     * it: defaultPosition 23 gives (2 + 1) * 10 = 30, and position 9 gives 10.
     */
    private val pageSize get() = (defaultPosition / 10 + 1) * 10
    lateinit var mAdapter: VideoDetailAdapter
    //当前page
    var mPageNum = 0
    /**
     * Shared with the adapter as its dataList, so appending here and notifying is all it takes to
     * update the pager.
     */
    var list = mutableListOf<VlogAppPageResponse.DataBean.ContentBean>()

    //第一次点击发现标题后进来的视频再次请求数据需要跳到点击的当前页
    var isFirstLoadVideo = true

    //是否正在请求数据
    private var isLoading = false

    val title:String by lazy {
        intent.getStringExtra("title") ?: ""
    }

    val topicId by lazy {
        intent.getStringExtra("topicId") ?: ""
    }

    override fun getId(): Int = R.layout.activity_video_detail

    override fun initState(savedInstanceState: Bundle?, bind: ViewDataBinding?) {


        // Read before the first vLogSearch call, since pageSize is derived from it for every
        // request.
        defaultPosition = intent.getIntExtra("position", 0)

        mAdapter = VideoDetailAdapter(this)
        mAdapter.dataList = list
        val viewPager = findViewById<ViewPager2>(R.id.page2)
        viewPager.adapter = mAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Fetches the next page when the user reaches the second-to-last loaded video or
                // later, once the last requested page has arrived full. For example, with 10 items
                // loaded, selecting position 8 or 9 triggers the request for page mPageNum + 1.
                if (list.size - position <= 2 && list.size == (mPageNum + 1) * pageSize && !isLoading) {
                    mPageNum++
                    vLogSearch()
                }
            }
        })
        vLogSearch()
    }

    fun vLogSearch() {
        // Set before the request so onPageSelected cannot start a second one while this page is in
        // flight.
        isLoading = true
        // Captures the page this request is for, so error can tell whether mPageNum has moved on
        // since.
        val pageNum = mPageNum
        ApiManagerHelper.getInstance().vLogSearch(
            QueryVlogAppPageRequest(
                mPageNum,
                pageSize,
                title,
                topicId
            ),
            object : HttpListener<VlogAppPageResponse> {
                override fun success(ob: VlogAppPageResponse) {
                    isLoading = false
                    // An empty page adds nothing, and since list.size then stays short of
                    // (mPageNum + 1) * pageSize, onPageSelected stops requesting further pages.
                    if (ob.data.content.size > 0) {
                        list.addAll(ob.data.content)
                        mAdapter.notifyDataSetChanged()
                        if (isFirstLoadVideo) {
                            // Jumps without animation, and only once, after the first items exist
                            // in the adapter.
                            findViewById<ViewPager2>(R.id.page2).setCurrentItem(defaultPosition, false)
                            isFirstLoadVideo = false
                        }
                    }
                }

                override fun error(e: Throwable) {
                    isLoading = false
                    // Steps back only a later page that is still the current one, so reaching the
                    // end again retries it; page 0 is never decremented.
                    if (pageNum > 0 && mPageNum == pageNum) {
                        mPageNum--
                    }
                    ToastUtils.showShortToast(this@VideoDetailActivity, "网络错误")
                }

            })
    }

    companion object{
        fun gotoVideoDetailActivity(context: Context,position:Int,title:String,topicId:String){
            val intent  = Intent(context,VideoDetailActivity::class.java)
            intent.putExtra("position",position)
            intent.putExtra("title",title)
            intent.putExtra("topicId",topicId)
            context.startActivity(intent)
        }
        /**
         * Passes only the position; the result returns to the calling fragment's onActivityResult.
         */
        fun gotoVideoDetailActivityFromFragment(context: Fragment,position:Int){
            val intent  = Intent(context.context,VideoDetailActivity::class.java)
            intent.putExtra("position",position)
            context.startActivityForResult(intent, 1)
        }
    }
}
