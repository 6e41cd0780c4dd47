/*
 * Shows paged search results for consultation posts matching the "searchField" intent extra, in a
 * RecyclerView with pull-to-refresh and footer load-more. A pull on the SwipeRefreshLayout sets
 * pullOrPush to true, and the adapter's load-more callback refresh() sets it to false. Both then
 * call getData(), which picks the page from pullOrPush and pullSize and hands the copied results
 * to the adapter. A BroadcastReceiver is registered in initState and unregistered in onDestroy. It
 * forwards share events for the DYNAMIC collection type to the adapter.
 */
package com.app.lingouu.function.main.homepage.subclass

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.data.DynamicSearchResultBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.homepage.adapter.ConsultationRefreshAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

class MySearchConsultationActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickListener,
    BaseFooterAdapter.RefreshMoreListener {

    /**
     * When true, refresh() closes the footer loader and returns without sending a request.
     */
    var isLast: Boolean = false
    /**
     * Index of the next page that load-more will request. It is reset to 1 after every reload,
     * because a reload always fetches page 0.
     */
    var pullSize: Int = 0
    var pullOrPush = true
    var searchField: String = ""
    /**
     * Reacts only to ACTION_SHARED broadcasts whose "tag" matches the DYNAMIC collection type, and
     * passes their "id" to the adapter's updataShared.
     */
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == MainActivity.ACTION_SHARED) {
                val tag = intent.getStringExtra("tag")
                val id = intent.getStringExtra("id")
                if (tag == IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString()) {
                    consultationadapter.updataShared(id!!)
                }
            }
        }
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        // The receiver is registered before the adapter is built in initRec. The matching
        // unregisterReceiver call is in onDestroy.
        registerBroadcast()
        findViewById<TextView>(R.id.center_title)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title)!!.text = "咨询"
        val intent = intent
        // Any?.toString() is used, so a missing extra becomes the text "null" rather than an empty
        // string.
        searchField = intent?.getStringExtra("searchField").toString()
        initRec()
        initListener()
    }

    private fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh)!!.setOnRefreshListener {
            pullOrPush = true
            getData()
        }
    }
    /**
     * Assigned in initRec. The receiver, getData and refresh all use it, so it must be set before
     * any of them runs.
     */
    lateinit var consultationadapter: ConsultationRefreshAdapter
    private fun initRec() {
        var manager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.consultation_recyclerView)!!.layoutManager = manager
        consultationadapter = ConsultationRefreshAdapter()
        consultationadapter.setActivity(this)
        consultationadapter.itemOnclickListener = this
        consultationadapter.setRefreshMoreListener(this)
        findViewById<RecyclerView>(R.id.consultation_recyclerView)!!.adapter = consultationadapter
    }

    override fun getId(): Int {
        return R.layout.activity_my_collective_consultation
    }

    override fun onClick() {
        jumpActivity(ConsultationDetailActivity::class.java, false)
    }

    /**
     * Example: a reload sends page 0 and sets pullSize to 1. The next load-more sends page 1 and
     * leaves pullSize at 2, then the one after sends page 2.
     */
    fun getData() {
        var bean: BaseSearchReqBean = BaseSearchReqBean()
        bean.setKeywords(searchField)
        // pullOrPush: true reloads from the first page, false requests the next page
        if (pullOrPush == true) {
            bean.setPageNum(0)
            pullSize = 1
        } else {
            bean.setPageNum(pullSize++)
        }
        bean.setPageSize(PublicConstant.HTTPDATAREQMAXSIZE)
        ApiManagerHelper.getInstance()
            .getDynamic(bean, object : HttpListener<DynamicSearchResultBean> {
                override fun success(ob: DynamicSearchResultBean) {
                    // The footer and swipe indicators are stopped before the response code is
                    // checked, so a non-200 reply still ends the loading state. Re-enabling the
                    // swipe undoes the disable done in refresh().
                    consultationadapter.closeRefresh()
                    val srfRefresh = findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
                    if (srfRefresh != null) {
                        srfRefresh.isRefreshing = false
                        srfRefresh.isEnabled = true
                    }
                    if (ob.code == 200) {
                        // The double-bang throws when data or content is null.
                        var list: List<DynamicResDataBean> =
                            ob.data?.content!!
                        var dataList: MutableList<DynamicResDataBean> = ArrayList()
                        // Each result is copied into a new bean holding only these nine fields,
                        // and the adapter receives the copies.
                        for (index in 0 until list.size) {
                            var bean: DynamicResDataBean = DynamicResDataBean()
                            var oldBean: DynamicResDataBean =
                                list.get(index)
                            bean.likeNumber = oldBean.likeNumber
                            bean.replyNum = oldBean.replyNum
                            bean.id = oldBean.id
                            bean.title = oldBean.title
                            bean.createTime = oldBean.createTime
                            bean.markNum = oldBean.markNum
                            bean.readNum = oldBean.readNum
                            bean.imgUrl = oldBean.imgUrl
                            bean.forwardNum = oldBean.forwardNum
                            dataList.add(bean)
                        }
                        // pullOrPush tells refreshList whether this result came from a reload or
                        // from a load-more page.
                        consultationadapter.refreshList(pullOrPush, dataList)
                    }
                }

                override fun error(e: Throwable) {
                    if (!pullOrPush) {
                        // Undoes the increment made for this failed load-more, so the next attempt
                        // asks for the same page again.
                        pullSize--
                    }
                    val srfRefresh = findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
                    if (srfRefresh != null) {
                        srfRefresh.isRefreshing = false
                        srfRefresh.isEnabled = true
                    }
                    consultationadapter.closeRefresh()
                }
            })
        // The layout must contain a TwinklingRefreshLayout with id refresh, or this double-bang
        // throws.
        findViewById<TwinklingRefreshLayout>(R.id.refresh)!!.isEnabled = true
    }

    /**
     * Called back by the adapter, which is the RefreshMoreListener set in initRec, when the footer
     * asks for more.
     */
    override fun refresh() {
        if (isLast) {
            consultationadapter.closeRefresh()
            return
        }
        pullOrPush = false
        // Disabled so a pull-to-refresh cannot start a reload while the next page is loading. The
        // success and error callbacks enable it again.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh)!!.setEnabled(false)
        getData()
    }

    private fun registerBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(MainActivity.ACTION_SHARED)
        registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
