/*
 * Shows paged search results for questions matching the "searchField" intent extra, using the same
 * pull-to-refresh and load-more scheme. A swipe reload sets pullOrPush to true, and the adapter's
 * refresh() callback sets it to false. Both then run getData(), which stores the server's isLast
 * flag and passes the content list straight to the adapter. Tapping an item opens
 * FindShowQuestionAndAnswerActivity with that item's id. A receiver registered in initState and
 * removed in onDestroy forwards QUESTION share events to the adapter.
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
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.function.main.homepage.adapter.QuestionsAndAnswersRefreshAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager

class MySearchQAndAActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener,
    BaseFooterAdapter.RefreshMoreListener {
    /**
     * Updated from each successful response. Once it is true, refresh() stops asking for further
     * pages.
     */
    var isLast: Boolean = false
    /**
     * Next page index for load-more. A reload resets it to 1.
     */
    var pullSize: Int = 0
    var searchField: String = ""
    var pullOrPush = true
    /**
     * Handles only ACTION_SHARED broadcasts whose tag is the QUESTION collection type. The id
     * extra is forced with a double-bang.
     */
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == MainActivity.ACTION_SHARED) {
                val tag = intent.getStringExtra("tag")
                val id = intent.getStringExtra("id")
                if (tag == IsItCollectionReqBean.COLLECTIONTYPE.QUESTION.toString()) {
                    questionAndAnswerAdatper.updataShared(id!!)
                }
            }
        }
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        registerBroadcast()
        findViewById<TextView>(R.id.center_title)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title)!!.text = "问答"
        val intent = intent
        // A missing extra becomes the text "null", because Any?.toString() is used.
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

    override fun getId(): Int {
        return R.layout.activity_my_collective_q_and_a
    }

    /**
     * Invoked by the adapter's footer. It leaves without a request when the last page has already
     * arrived.
     */
    override fun refresh() {
        if (isLast) {
            questionAndAnswerAdatper.closeRefresh()
            return
        }
        pullOrPush = false
        // Blocks a swipe reload during load-more. The request's callbacks re-enable it.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh)!!.setEnabled(false)
        getData()
    }

    /**
     * Created in initRec. The receiver, onClick, getData and refresh all depend on it.
     */
    lateinit var questionAndAnswerAdatper: QuestionsAndAnswersRefreshAdapter
    private fun initRec() {
        var manager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.q_and_a_recyclerView)!!.layoutManager = manager
        questionAndAnswerAdatper = QuestionsAndAnswersRefreshAdapter()
        questionAndAnswerAdatper.setItemSelectedListener(this)
        questionAndAnswerAdatper.setRefreshMoreListener(this)
        questionAndAnswerAdatper.setActivity(this)
        findViewById<RecyclerView>(R.id.q_and_a_recyclerView)!!.adapter = questionAndAnswerAdatper
    }

    override fun onClick(position: Int) {
        var intent = Intent(this, FindShowQuestionAndAnswerActivity::class.java)
        // The position indexes the adapter's mDatas, so it must match the list the adapter is
        // currently showing.
        intent.putExtra("id", questionAndAnswerAdatper.mDatas.get(position).id)
        jumpActivity(intent, false)
    }

    /**
     * Example: reload requests page 0 with pullSize set to 1. The following load-more requests
     * page 1, then page 2.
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
            .getQuestionList(bean, object : HttpListener<QuestionListResBean> {
                override fun success(ob: QuestionListResBean) {
                    if (ob.code == 200) {
                        // The double-bang throws when data is null on a 200 reply.
                        isLast = ob.data!!.isLast
                        questionAndAnswerAdatper.refreshList(
                            pullOrPush,
                            ob.data?.content!!
                        )
                    }
                    // Runs whatever the response code, so the footer and swipe indicators always
                    // stop after a reply.
                    questionAndAnswerAdatper.closeRefresh()
                    val srfRefresh = findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
                    if (srfRefresh != null) {
                        srfRefresh.isRefreshing = false
                        srfRefresh.isEnabled = true
                    }
                }

                override fun error(e: Throwable) {
                    if (!pullOrPush) {
                        // Rolls back the page index taken for this failed load-more, so a retry
                        // repeats the same page.
                        pullSize--
                    }
                    val srfRefresh = findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
                    if (srfRefresh != null) {
                        srfRefresh.isRefreshing = false
                        srfRefresh.isEnabled = true
                    }
                    questionAndAnswerAdatper.closeRefresh()
                }
            })
        // Runs right after the request is sent, not when it finishes, so the swipe spinner is
        // hidden while the request is still in flight.
        val srfRefresh = findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
        if (srfRefresh != null) {
            srfRefresh.isRefreshing = false
        }

    }

    private fun registerBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(MainActivity.ACTION_SHARED)
        registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadcast in initState. Without it the receiver would stay registered
        // after the activity is destroyed.
        unregisterReceiver(receiver)
    }

}
