/*
 * Shows the user's own questions as a paged list with pull-to-refresh and a load-more footer. A
 * pull resets paging and asks for page 0. Reaching the footer asks for page num, unless the server
 * has already marked the last page. The shared fields isLast, pullOrPush and num carry paging
 * state from each request into its callback. Tapping an item opens the question detail screen with
 * that item's id.
 */
package com.app.lingouu.function.main.mine.mine_activity

import android.content.Intent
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
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.function.main.homepage.adapter.QuestionsAndAnswersRefreshAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager

class MyQAndAActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener {
    /**
     * Set from the server's isLast on each successful response and reset by pull. While it is
     * true, push only closes the footer.
     */
    var isLast = false
    /**
     * True for a pull-to-refresh and false for load-more. The response callback reads it to decide
     * how to update the list.
     */
    var pullOrPush = false
    /**
     * Index of the next page to load. Example: a pull requests page 0 and sets num to 1. The next
     * push requests page 1, then raises num to 2.
     */
    var num = 0

    lateinit var questionAndAnswerAdatper: QuestionsAndAnswersRefreshAdapter

    override fun getId(): Int = R.layout.activity_my_collective_q_and_a

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "我的提问"
        initRec()
        initListener()
    }

    private fun initListener() {
        // Swiping down runs pull().
        findViewById<SwipeRefreshLayout?>(R.id.srf_refresh)!!.setOnRefreshListener { pull() }
    }

    private fun initRec() {
        val layoutManager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.q_and_a_recyclerView).layoutManager = layoutManager
        questionAndAnswerAdatper = QuestionsAndAnswersRefreshAdapter()
        questionAndAnswerAdatper.setItemSelectedListener(this)
        findViewById<RecyclerView>(R.id.q_and_a_recyclerView).adapter = questionAndAnswerAdatper
        questionAndAnswerAdatper.activity = this
        // The adapter calls refresh() when its load-more footer is reached, and that triggers
        // push().
        questionAndAnswerAdatper.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                push()
            }
        })
    }

    /**
     * position indexes the adapter's mDatas, so the id comes from the row as it is currently
     * shown.
     */
    override fun onClick(position: Int) {
        val intent = Intent(this, FindShowQuestionAndAnswerActivity::class.java).apply {
            putExtra("id", questionAndAnswerAdatper.mDatas[position].id)
        }
        jumpActivity(intent, false)
    }

    private fun pull() {
        pullOrPush = true
        // A refresh clears isLast so that load-more works again after the list is reloaded.
        isLast = false
        getData()
    }

    private fun push() {
        if (isLast) {
            questionAndAnswerAdatper.closeRefresh()
            return
        }
        // Pull-to-refresh is disabled while a page loads, so the two kinds of request don't
        // overlap. Both callbacks turn it back on.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = false
        pullOrPush = false
        getData()
        // The increment runs after getData has already built the request with the current num.
        num++
    }

    fun getData() {
        val basePageReqBean = BasePageReqBean()
        if (pullOrPush == true) {
            basePageReqBean.pageNum = 0
            num = 1
        } else {
            basePageReqBean.pageNum = num
        }
        basePageReqBean.pageSize = 10

        ApiManagerHelper.instance.getMyAandQ(basePageReqBean, object : HttpListener<QuestionListResBean> {
            override fun success(ob: QuestionListResBean) {
                if (ob.data != null) {
                    // ob.data can be null. In that case the list and isLast stay as they were, but
                    // the footer and the spinner are still reset.
                    isLast = ob.data!!.isLast
                    questionAndAnswerAdatper.refreshList(pullOrPush, ob.data!!.content)
                }
                questionAndAnswerAdatper.closeRefresh()
                if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = true
                }
            }

            override fun error(e: Throwable) {
                // A failed load-more rolls num back, so the next attempt asks for the same page
                // again. Example: num 2 becomes 1, and the retry requests page 1.
                if (!pullOrPush) num--
                questionAndAnswerAdatper.closeRefresh()
                if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = true
                }
            }
        })
    }
}
