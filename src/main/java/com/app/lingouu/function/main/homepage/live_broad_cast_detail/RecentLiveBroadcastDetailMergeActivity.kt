/*
 * Shows one merged, scrolling list of live broadcasts for a category, with recent items first and
 * future items after them. Both kinds are appended to the shared nameList that the adapter
 * displays. The first load and every pull-to-refresh call getRecentData for page 0, which clears
 * the list on success and then chains getFutureData. Pulling up only increments mPageNum and
 * fetches the next future page. mPageNum is the shared page cursor, and each request captures it
 * as requestPage so that its reply acts on the page it actually asked for.
 */
package com.app.lingouu.function.main.homepage.live_broad_cast_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.QueryLiveListResBean
import com.app.lingouu.data.QueryLiveReqBean
import com.app.lingouu.function.main.homepage.adapter.SearchLiveBroadcastMergeAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class RecentLiveBroadcastDetailMergeActivity : BaseActivity() {

    lateinit var mAdapter: SearchLiveBroadcastMergeAdapter
    /**
     * Null when the intent has no cateId extra; the value is passed as is as the category of every
     * request.
     */
    val cateId: String? by lazy {
        intent.getStringExtra("cateId")
    }
    var mPageNum = 0

    override fun getId(): Int {
        return R.layout.activity_recent_bradcast_merge
    }
    var nameList = mutableListOf<LiveBroadBodyBean>()

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "直播中心"
        mAdapter = SearchLiveBroadcastMergeAdapter().apply {
            // The adapter is handed nameList, which both replies append to before calling
            // notifyDataSetChanged.
            mdatas = nameList
            setActivity(this@RecentLiveBroadcastDetailMergeActivity)
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager =
                LinearLayoutManager(this@RecentLiveBroadcastDetailMergeActivity).apply {

                }
            this.adapter = mAdapter
        }

        findViewById<TwinklingRefreshLayout>(R.id.refresh).apply {
            this.setHeaderView(ProgressLayout(this.context));
            this.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    mPageNum = 0//请求第一页的数据
                    // The spinner is closed right away, before the request returns; load-more does
                    // the same.
                    this@apply.findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing();
                    getRecentData()
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {

                    // Only the future list is paged further: after the first load, one pull-up
                    // asks for future page 1 and the next for page 2.
                    ++mPageNum
                    this@apply.findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore();

                    getFutureData()
                }

            });
        }

        getRecentData()

    }

    fun getRecentData() {
        // Captured so the reply knows which page it answers even if mPageNum has moved on in the
        // meantime.
        val requestPage = mPageNum
        ApiManagerHelper.getInstance().getRecentLiveList(QueryLiveReqBean().apply {
            this.categoryId = cateId
            this.pageNum = mPageNum
            this.pageSize = 10
        },object :HttpListener<QueryLiveListResBean>{
            override fun success(ob: QueryLiveListResBean) {
                if (ob.code == 200) {
                    // A page-0 reply replaces the list instead of appending to it.
                    if (requestPage == 0&&nameList.size!=0) {
                        nameList.clear()
                    }
                    // The !! throws if the reply lacks data or content; non-200 codes and errors
                    // leave the list as it was.
                    val content = ob.data?.content!!
                    val list= mutableListOf<LiveBroadBodyBean>()
                    for(i in content.indices){
                        val bean = LiveBroadBodyBean()
                        val temp = content[i]
                        bean.live = temp.live
                        bean.record = temp.isRecord
                        bean.appointNum = temp.appointNum
                        bean.id = temp.id
                        bean.banner = temp.banner
                        bean.lecturer = temp.lecturer
                        bean.title = temp.title
                        bean.liveStartTime = temp.liveStartTime
                        // The host line is the fixed label followed by the organization, or the
                        // label alone when the organization is null or empty.
                        bean.host = "主办："+if(temp.organization.isNullOrEmpty()){
                            ""
                        }else{
                            temp.organization
                        }
                        list.add(bean)
                    }
                    nameList.addAll(list)
                    mAdapter.notifyDataSetChanged()
                    // Chained so the future page is fetched with the same page index as this
                    // recent request after the recent items are in place. The first load therefore shows recent page 0
                    // followed by future page 0.
                    val loadMorePage = mPageNum
                    mPageNum = requestPage
                    getFutureData()
                    mPageNum = loadMorePage
                }

            }

            override fun error(e: Throwable) {
            }
        })

    }

    fun getFutureData() {
        val requestPage = mPageNum
        ApiManagerHelper.getInstance().getFuturesLiveList(QueryLiveReqBean().apply {
            this.categoryId = cateId
            this.pageNum = mPageNum
            this.pageSize = 10
        },object : HttpListener<QueryLiveListResBean>{
            override fun success(ob: QueryLiveListResBean) {
                println("alex right "+Gson().toJson(ob))
                if (ob.code == 200) {
                    val content = ob.data?.content!!
                    val list= mutableListOf<LiveBroadBodyBean>()
                    for(i in content.indices){
                        val bean = LiveBroadBodyBean()
                        val temp = content[i]
                        bean.live = temp.live
                        bean.record = temp.isRecord
                        bean.appointNum = temp.appointNum
                        bean.id = temp.id
                        bean.banner = temp.banner
                        bean.lecturer = temp.lecturer
                        bean.title = temp.title
                        bean.liveStartTime = temp.liveStartTime
                        // Only the future list copies recordVideoId.
                        bean.recordVideoId = temp.recordVideoId
                        bean.host = "主办："+if(temp.organization.isNullOrEmpty()){
                            ""
                        }else{
                            temp.organization
                        }
                        list.add(bean)
                    }
                    nameList.addAll(list)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun error(e: Throwable) {
                // A failed load-more steps the cursor back so the next pull-up asks for that page
                // again, e.g. page 2 failing while mPageNum is still 2 returns it to 1. Page 0,
                // and a cursor that has already moved, are left alone.
                if (requestPage > 0 && mPageNum == requestPage) {
                    --mPageNum
                }
            }
        })
    }


}
