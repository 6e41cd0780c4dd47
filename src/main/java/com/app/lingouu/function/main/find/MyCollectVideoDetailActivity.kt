/*
 * Shows the signed-in user's vlog items in a ViewPager2, fetched ten per page and opened at a
 * position passed in the launching Intent. initState binds the adapter to the shared list and
 * requests page 0. Each successful response is appended to that list. During the first load, pages
 * keep chaining until the start index exists, and then the pager jumps there. After that, the
 * page-change callback requests further pages, and mPageNum tracks the page in flight.
 */
package com.app.lingouu.function.main.find

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.QueryMyVlogPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.adapter.MyVideoDetailAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lljjcoder.style.citylist.Toast.ToastUtils

class MyCollectVideoDetailActivity : BaseActivity(){

    /**
     * Stays 0 when the Intent has no "position" extra.
     */
    var defaultPosition:Int = 0
    /**
     * Zero-based page last requested; advanced before each request, so list.size == (mPageNum + 1)
     * * 10 holds only while every page so far came back full.
     */
    var mPageNum = 0
    lateinit var mAdapter : MyVideoDetailAdapter
    /**
     * The adapter holds this same list, so appending here and then calling notifyDataSetChanged is
     * enough to refresh the pager.
     */
    var list = mutableListOf<VlogAppPageResponse.DataBean.ContentBean>()

    /**
     * Cleared once the pager has been moved to defaultPosition.
     */
    var isFirstLoadVideo:Boolean = true

    override fun getId(): Int {
        return R.layout.activity_video_detail
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        defaultPosition = intent.getIntExtra("position",0)
        mAdapter = MyVideoDetailAdapter(this)
        mAdapter.dataList = list
        val mViewPage =  findViewById<ViewPager2>(R.id.page2)
        mViewPage.adapter = mAdapter
        mViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Load the next page when five items remain
                if(list.size - position <= 5 && list.size == (mPageNum + 1) * 10){
                    // This fires only once the last requested page has arrived full. With 10 items
                    // loaded, reaching position 5 or later requests page 1.
                    mPageNum++
                    myVLogReservationSearch()
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // Fetches page 0; further pages follow until the start position is loaded, then come
        // from the page-change callback.
        myVLogReservationSearch()
    }

    companion object {
        /**
         * Uses the same "position" key that initState reads.
         */
        fun gotoVideoDetailActivity(context: Context,position:Int) {
            val intent = Intent(context, MyCollectVideoDetailActivity::class.java)
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

    /**
     * 查询Vlog
     */
    fun myVLogReservationSearch() {
        // Records which page this request is for, so the error handler can tell whether mPageNum
        // has moved on since.
        val pageNum = mPageNum
        ApiManagerHelper.getInstance().myVLogReservationSearch(QueryMyVlogPageRequest().apply {
            pageSize = 10
            this.pageNum = mPageNum
        }, object : HttpListener<VlogAppPageResponse> {

            override fun error(e: Throwable) {
                // A failed page 2, with mPageNum still 2, rolls back to 1; the full-list check
                // then passes again, so a later swipe retries page 2.
                if (pageNum > 0 && mPageNum == pageNum) {
                    mPageNum--
                }
                ToastUtils.showShortToast(this@MyCollectVideoDetailActivity,"网络错误")
            }

            override fun success(ob: VlogAppPageResponse) {
                // An empty page adds nothing and, during the first load, never triggers the jump.
                if (ob.data.content.size > 0) {
                    list.addAll(ob.data.content)
                    mAdapter.notifyDataSetChanged()
                    if(isFirstLoadVideo){
                        // With defaultPosition 23, pages 0, 1 and 2 load (30 items) before
                        // jumping. A short page stops the chain and jumps at once.
                        if(defaultPosition >= list.size && ob.data.content.size == 10){
                            mPageNum++
                            myVLogReservationSearch()
                        } else {
                            findViewById<ViewPager2>(R.id.page2).setCurrentItem(defaultPosition,false)
                            isFirstLoadVideo = false
                        }
                    }
                }

            }

        })
    }
}
