/*
 * Shows the user's collected consultation items as a paged list with pull-to-refresh and
 * load-more. initState wires the status bar, title, broadcast receiver, RecyclerView adapter and
 * swipe listener. A pull resets paging and a footer load-more asks for the next page. Both set the
 * shared fields pullOrPush, num and isLast and then call getData. getData copies each returned
 * item into a DynamicResDataBean and hands the batch to the adapter. The receiver is registered in
 * initState and unregistered in onDestroy.
 */
package com.app.lingouu.function.main.mine.mine_activity.collection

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
import com.app.lingouu.data.BasePageReqBean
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
import java.util.ArrayList

class MyCollectiveConsultationActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener {
    lateinit var consultationadapter: ConsultationRefreshAdapter
    /**
     * Opens the detail screen for the tapped row, passing that row's id from the adapter's mDatas
     * as the "id" extra.
     */
    override fun onClick(position: Int) {
        var intent =
            Intent(
                this,
                ConsultationDetailActivity::class.java
            )
        intent.putExtra("id", consultationadapter.mDatas[position].id)
        jumpActivity(intent, false)
    }

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "我收藏的咨讯"
        // The receiver registered here is removed in onDestroy, so the two calls must stay paired.
        registerBroadcast()
        initRec()
        initListener()
    }

    private fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setOnRefreshListener {
            pull()
        }
    }

    private fun initRec() {
        var layoutManager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.consultation_recyclerView).layoutManager =
            layoutManager
        consultationadapter = ConsultationRefreshAdapter()
        consultationadapter.setItemSelectedListener(this)
        consultationadapter.setActivity(this)
        findViewById<RecyclerView>(R.id.consultation_recyclerView).adapter =
            consultationadapter

        consultationadapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                push()
            }
        })
    }

    /**
     * Set from the response's isLast flag, or to true when the code isn't 200. push stops fetching
     * while it is true, and pull clears it.
     */
    var isLast = false;

    private fun pull() {
        // Marks the next getData as a page-0 refresh and re-opens paging.
        pullOrPush = true
        isLast = false
        getData()
    }

    private fun push() {
        // With no more pages, only the footer's loading state is closed and no request is sent.
        if (isLast) {
            consultationadapter.closeRefresh()
            return
        }
        // Disables swipe-to-refresh so a pull can't start during load-more. Both getData callbacks
        // turn it back on.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = false
        pullOrPush = false
        getData()
        // num is read into pageNum inside getData before this increment, so the request uses the
        // old value. After a pull sets num to 1, the first push asks for page 1 and leaves num at
        // 2. The increment happens when the request is sent, not when it succeeds.
        num++
    }

    /**
     * true means a refresh from page 0, and false means loading page num.
     */
    var pullOrPush = false
    var num = 0
    fun getData() {
        var basePageReqBean = BasePageReqBean()
        // Captured in a local so the callback uses the mode that was current when the request was
        // made, even if the field changes before the response arrives.
        val isPull = pullOrPush
        if (pullOrPush) {
            basePageReqBean.pageNum = 0
            // Setting num to 1 here makes the next push request page 1.
            num = 1
        } else {
            basePageReqBean.pageNum = num
        }
        basePageReqBean.pageSize = 10

        ApiManagerHelper.getInstance().getMyReservationDynamic(basePageReqBean,
            object : HttpListener<DynamicSearchResultBean> {
                override fun success(ob: DynamicSearchResultBean) {
                    // Only code 200 delivers data. Any other code sets isLast so further pushes
                    // stop.
                    if (ob.code == 200) {
                        var data = ob.data
                        if (data != null) {

                            isLast = data.isLast
                            val content = ob.data?.content!!
                            // Copies only the listed fields, so any other field of
                            // DynamicResDataBean keeps the value it gets at construction.
                            var list = ArrayList<DynamicResDataBean>()
                            for (i in content.indices) {
                                var bisinessCollectResBean = DynamicResDataBean()
                                val item = content[i]
                                bisinessCollectResBean.likeNumber =
                                    item.likeNumber
                                bisinessCollectResBean.replyNum =
                                    item.replyNum
                                bisinessCollectResBean.id =
                                    item.id
                                bisinessCollectResBean.title = item.title
                                bisinessCollectResBean.createTime =
                                    item.createTime
                                bisinessCollectResBean.markNum =
                                    item.markNum
                                bisinessCollectResBean.readNum =
                                    item.readNum
                                bisinessCollectResBean.imgUrl =
                                    item.imgUrl
                                bisinessCollectResBean.forwardNum =
                                    item.forwardNum
                                list.add(bisinessCollectResBean)
                            }

                            // isPull tells the adapter whether this batch is page 0 from a
                            // pull or a following page.
                            consultationadapter.refreshList(isPull, list)
                        }

                    } else {
                        isLast = true
                    }
                    // Runs after every response with any code: it closes the footer, stops the
                    // spinner and re-enables the swipe that push disabled.
                    consultationadapter.closeRefresh()
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = true
                }

                // On failure, isLast and the list stay as they were, but a push has already
                // advanced num.
                override fun error(e: Throwable) {
                    consultationadapter.closeRefresh()
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = true
                }
            })

    }

    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reacts only to ACTION_SHARED broadcasts whose tag equals the DYNAMIC collection type
            // string. The id extra is then passed to the adapter's updataShared.
            if (intent.action == MainActivity.ACTION_SHARED) {
                var tag = intent.getStringExtra("tag")
                var id = intent.getStringExtra("id")
                if (tag == IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString()) {
                    consultationadapter.updataShared(id!!)
                }
            }
        }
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

    override fun getId(): Int = R.layout.activity_my_collective_consultation

}
