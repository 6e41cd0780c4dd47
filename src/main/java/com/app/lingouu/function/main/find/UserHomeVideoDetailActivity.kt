/*
 * Shows one user's videos as pages in a ViewPager2, fetched ten at a time from the user vlog
 * search. initState sets up the adapter and the page listener, then requests page 0. Each success
 * appends to the list, and swiping near the end requests the next page. The start position from
 * the intent is reached by chaining page requests until the list holds it.
 */
package com.app.lingouu.function.main.find

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.QueryUsersVlogAppPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.adapter.VideoDetailAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.android.synthetic.main.activity_video_detail.*

class UserHomeVideoDetailActivity : BaseActivity() {

    companion object {
        fun gotoUserHomeVideoDetailActivity(
            context: Context,
            position: Int,
            bean: VlogAppPageResponse.DataBean.ContentBean
        ) {
            context.startActivity(
                Intent(context, UserHomeVideoDetailActivity::class.java).apply {
                    putExtra("position", position)
                    putExtra("bean", bean)
                }
            )
        }
    }

    override fun getId(): Int {
        return R.layout.activity_video_detail
    }

    var defaultPosition = 0
    lateinit var mAdapter: VideoDetailAdapter
    // Zero-based number of the latest requested page, sent as the request's page number.
    var mPageNum = 0

    //是否正在请求数据
    private var isLoading = false

    var list: MutableList<VlogAppPageResponse.DataBean.ContentBean> = mutableListOf()
    val bean: VlogAppPageResponse.DataBean.ContentBean by lazy {
        intent.getSerializableExtra("bean") as VlogAppPageResponse.DataBean.ContentBean
    }

    override fun initState(savedInstance: Bundle?, binding: ViewDataBinding?) {
        defaultPosition = intent.getIntExtra("position", 0)
        mAdapter = VideoDetailAdapter(this)
        mAdapter.dataList = list

        page2.adapter = mAdapter
        page2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // load the next page when two or fewer items remain, once the last requested
                // page has arrived full
                if (list.size - position <= 2 && list.size == (mPageNum + 1) * 10 && !isLoading) {
                    mPageNum++
                    vLogSearch()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        vLogSearch()
    }


    fun vLogSearch() {
        isLoading = true
        // Remembers which page this call asked for, so the error handler can tell whether mPageNum
        // has moved on since.
        val pageNum = mPageNum
        ApiManagerHelper.getInstance().userSearch(
            QueryUsersVlogAppPageRequest(
                mPageNum,
                10,
                "",
                "",
                (bean.userId ?: "")
            ),
            object : HttpListener<VlogAppPageResponse> {
                override fun success(ob: VlogAppPageResponse) {
                    isLoading = false
                    if (ob.data.content.size > 0) {
                        list.addAll(ob.data.content)
                        mAdapter.notifyDataSetChanged()
                        // The start position from the intent is applied once, after enough
                        // pages are loaded to hold it, without animation.
                        if (isFirstLoadVideo) {
                            // With defaultPosition 23, pages 0, 1 and 2 are chained; the list then
                            // holds 30 items, which is more than 23, so the pager jumps to item
                            // 23.
                            if (list.size <= defaultPosition && ob.data.content.size >= 10) {
                                mPageNum++
                                vLogSearch()
                            } else {
                                page2.setCurrentItem(defaultPosition, false)
                                isFirstLoadVideo = false
                            }
                        }
                    }
                }

                override fun error(e: Throwable) {
                    isLoading = false
                    // Rolls back only a later page that this call requested, so the end-of-list
                    // test in onPageSelected matches again and re-requests it; a failed page 0
                    // leaves mPageNum at 0.
                    if (pageNum > 0 && mPageNum == pageNum) {
                        mPageNum--
                    }
                    ToastUtils.showShortToast(this@UserHomeVideoDetailActivity, "网络错误")
                }
            })
    }

    var isFirstLoadVideo = true
}
