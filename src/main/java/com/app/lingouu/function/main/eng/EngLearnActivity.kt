/*
 * Shows a paged list of daily nursing English items kept in step with the server. initState sets
 * up the title bar, an EnglishLearnAdapter that holds the same list object as nameList, and a
 * pull-to-refresh layout. That layout's refresh and load-more callbacks set mPageNum and call
 * getData. getData asks for pages of ten, puts the results into nameList and tells the adapter
 * which rows changed, and a failed load-more rolls the page number back.
 */
package com.app.lingouu.function.main.eng

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.DailyEnglishAppListResponse
import com.app.lingouu.data.QueryDailyEnglishAppListRequest
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class EngLearnActivity : BaseActivity() {
    /**
     * The adapter's mdatas is this same list object, so every change here must be followed by a
     * notify call on mAdapter or the RecyclerView shows stale rows.
     */
    var nameList: MutableList<DailyEnglishAppListResponse.Data.Content> = ArrayList()
    lateinit var mAdapter: EnglishLearnAdapter
    /**
     * Zero-based page index sent with each request; when it is 0, the next successful response
     * replaces the whole list instead of appending to it.
     */
    var mPageNum = 0


    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "每日护理英语"
        findViewById<ImageView>(R.id.back).setOnClickListener {
            setVisible(true)
            finish()
        }

        val value = EnglishLearnAdapter()
        value.mdatas = nameList
        value.activity = this
        mAdapter = value

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@EngLearnActivity)
            adapter = mAdapter
        }

        findViewById<TwinklingRefreshLayout>(R.id.refresh).apply {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(layout: TwinklingRefreshLayout?) {
                    mPageNum = 0
                    // Ends the refresh animation before getData is even sent, so the header does
                    // not wait on the response.
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                    getData()
                }
                override fun onLoadMore(layout: TwinklingRefreshLayout?) {
                    mPageNum++
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore()
                    getData()
                }

            })
        }
        getData()
    }

    fun getData() {
        ApiManagerHelper.getInstance().dailyEnglishSearch(QueryDailyEnglishAppListRequest(mPageNum, 10), object :
            HttpListener<DailyEnglishAppListResponse> {
            override fun success(ob: DailyEnglishAppListResponse) {
                if (ob.code == 200) {
                    if (mPageNum == 0){
                        nameList.clear()
                    }
                    // Rows before index stay as they are: with 10 rows shown and a page of 10
                    // arriving, index is 10 and rows 10 to 19 are reported as inserted, while a
                    // list that was empty (index 0) gets a full redraw.
                    val index = nameList.size
                    nameList.addAll(ob.data.content)
                    if (index == 0) mAdapter.notifyDataSetChanged()
                    else mAdapter.notifyItemRangeInserted(index, ob.data.content.size)
                }
            }

            override fun error(e: Throwable) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; the page number never drops below zero.
                if (mPageNum > 0) mPageNum--
                Toast.makeText(this@EngLearnActivity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun getId(): Int {
        return R.layout.activity_recent_bradcast_merge
    }

}
