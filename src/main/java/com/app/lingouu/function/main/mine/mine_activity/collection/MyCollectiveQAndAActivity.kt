/*
 * Shows the user's collected questions in a list that can be refreshed by pulling at the top and
 * extended page by page from the footer, ten items per page. pull and push set pullOrPush and
 * isLast and then call getData. getData builds the page request from num; its reply either
 * replaces or appends the adapter's list and then closes both refresh indicators. num, isLast and
 * pullOrPush are shared by the two paths and by the reply callbacks. A broadcast receiver is
 * registered in initState and removed in onDestroy, and it passes the id of a shared question to
 * the adapter's updataShared.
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
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.function.main.homepage.adapter.QuestionsAndAnswersRefreshAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager

class MyCollectiveQAndAActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener {
    /**
     * Index of the page the next push asks for; a pull sets it to 1 because the pull itself
     * fetches page 0.
     */
    var num = 0
    /**
     * Set from the server's isLast flag, or set to true on a non-200 reply; while it is true, push
     * only closes the footer and sends no request.
     */
    var isLast = false
    /**
     * True for a pull, which replaces the list starting from page 0, and false for a push, which
     * appends page num.
     */
    var pullOrPush: Boolean = false
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == MainActivity.ACTION_SHARED) {
                val tag = intent.getStringExtra("tag")
                val id = intent.getStringExtra("id")
                // Only shares whose tag equals the QUESTION collection type's string are
                // forwarded; other types are ignored.
                if (tag == IsItCollectionReqBean.COLLECTIONTYPE.QUESTION.toString()) {
                    questionAndAnswerAdatper.updataShared(id!!)
                }
            }
        }
    }
    lateinit var questionAndAnswerAdatper:QuestionsAndAnswersRefreshAdapter
    override fun getId(): Int = R.layout.activity_my_collective_q_and_a

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title)!!.text = "我收藏的问答"
        // Registered here so that the unregisterReceiver call in onDestroy has a matching
        // registration.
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
        val layoutManager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.q_and_a_recyclerView).layoutManager = layoutManager
        questionAndAnswerAdatper = QuestionsAndAnswersRefreshAdapter()
        questionAndAnswerAdatper.setItemSelectedListener(this)
        findViewById<RecyclerView>(R.id.q_and_a_recyclerView).adapter = questionAndAnswerAdatper
        questionAndAnswerAdatper.setActivity(this)
        questionAndAnswerAdatper.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                push()
            }
        })
    }
    private fun pull(){
        pullOrPush=true
        // Cleared so that a pull can make paging possible again after the end was reached.
        isLast=false
        getData()
    }
    private fun push(){
        if (isLast){
            questionAndAnswerAdatper.closeRefresh()
        }else{
            // Pull-to-refresh is switched off while more items load, and getData's reply
            // callbacks switch it back on.
            findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setEnabled(false)
            pullOrPush=false
            getData()
            // getData has already copied num into the request before this runs; with num at 1,
            // page 1 is requested and num becomes 2.
            num++
        }
    }
    fun getData(){
        var mQuestionPageReqBean = BasePageReqBean()
        if (pullOrPush){
            mQuestionPageReqBean.pageNum=0
            // Page 0 is being fetched, so the next push must ask for page 1.
            num=1
        }else{
            mQuestionPageReqBean.pageNum=num
        }
        mQuestionPageReqBean.pageSize=10
        // Captured now because another pull or push can change pullOrPush before this reply
        // arrives, and the reply must act on the mode the request was sent with.
        val replaceList = pullOrPush
        ApiManagerHelper.getInstance().getMyReservationQuestion(mQuestionPageReqBean,object : HttpListener<QuestionListResBean> {
            override fun success(ob: QuestionListResBean) {
                if (ob.code==200){
                    ob.data?.let {
                        isLast=it.isLast
                        questionAndAnswerAdatper.refreshList(replaceList,it.content)
                    }
                }else{
                    // A failed code ends paging, and only a pull clears it again.
                    isLast=true
                }
                questionAndAnswerAdatper.closeRefresh()
                findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isRefreshing=false
                findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled=true
            }
            // isLast is left unchanged, so a later push can try again.
            override fun error(e: Throwable) {
                questionAndAnswerAdatper.closeRefresh()
                findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isRefreshing=false
                findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled=true
            }
        })
    }
    override fun onClick(position: Int) {
        val intent = Intent(this, FindShowQuestionAndAnswerActivity::class.java)
        // position indexes the adapter's mDatas, the list that refreshList fills.
        intent.putExtra("id", questionAndAnswerAdatper.mDatas.get(position).id)
        jumpActivity(intent,false)
    }


    // 注册广播
    private fun registerBroadcast() {
        var intentFilter =  IntentFilter()
        intentFilter.addAction(MainActivity.ACTION_SHARED)
        registerReceiver(receiver, intentFilter)
    }
    // 取消广播注册
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
