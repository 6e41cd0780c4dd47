/*
 * Message centre screen that lists messages page by page in a RecyclerView. Paging state lives in
 * num (the next page to request) and isLast (the server's last-page flag), and both are shared by
 * pull-to-refresh, the adapter's load-more footer and the request callbacks. Pull-to-refresh
 * clears the list and restarts at page 0, while load-more keeps requesting pages until isLast is
 * true. The delete-all and read-all buttons open a confirm dialog before calling the server, and
 * the adapter is updated only on a 200 reply.
 */
package com.app.lingouu.function.main.mine.mine_activity.message

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.MessageListBean
import com.app.lingouu.databinding.DialogBinding
import com.app.lingouu.function.main.mine.adapter.MessageAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil

/**
 * 我的消息
 */
class MyMessageActivity : BaseActivity() {
    private lateinit var messageAdapter: MessageAdapter
    /**
     * Copied from each successful page response; once true, load-more only closes the footer and
     * sends no request.
     */
    var isLast = false

    /**
     * Incremented right after a request is sent and decremented in the error callback, so it
     * always names the page to fetch next.
     */
    var num = 0


    //状态设置
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "消息中心"
        // intRec must run first: it creates the lateinit messageAdapter that initContent and
        // initView use.
        intRec()
        initContent()
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            pull()
        }
    }

    private fun pull() {
        // Resets the list and paging so the request asks for page 0. For example, with pages 0 and
        // 1 loaded, num is 2; a pull sets it to 0, requests page 0, and leaves num at 1.
        messageAdapter.mDatas.clear()

        num = 0
        isLast = false
        getData()
        // This increment runs as soon as the request is sent, not when it succeeds; a network
        // failure takes it back in the error callback.
        num++
    }

    private fun deleteAll() {
        val api = ApiManagerHelper.getInstance();
        api.delAllOk(object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {

                if (ob.code == 200) {
                    // The local list is emptied only after the server confirms; a failure leaves
                    // the list unchanged.
                    messageAdapter.deleteAll()
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }
    private fun readAll() {

        val api = ApiManagerHelper.getInstance();
        api.readAllOk(object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {

                if (ob.code == 200) {
                   messageAdapter.readAll()
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }


    private fun initView() {
        findViewById<Button>(R.id.delete).setOnClickListener {
            // The argument 0 selects deletion and 1 selects mark-as-read; showAdopt uses the same
            // codes for both the dialog text and the action.
            showAdopt(0)
        }
        findViewById<Button>(R.id.read).setOnClickListener {
            showAdopt(1)
        }
        messageAdapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                // If the last page is already loaded, the early return also skips num++, so the
                // page counter stays put.
                if (isLast) {
                    messageAdapter.closeRefresh()
                    return
                } else {
                    getData()
                }
                num++

            }
        })
    }

    private fun initContent() {
        val rec = findViewById<RecyclerView>(R.id.message_recycler)
        rec.adapter = messageAdapter

    }


    private fun getData() {
        val req = BasePageReqBean()
        req.pageNum = num
        req.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        val api = ApiManagerHelper.getInstance();
        api.getMessages(req, object : HttpListener<MessageListBean> {
            override fun success(ob: MessageListBean) {
                messageAdapter.closeRefresh()
                if (findViewById<SwipeRefreshLayout>(R.id.refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                }
                if (ob.code == 200) {
                    // The last-page flag comes from the response data, and it decides whether
                    // later load-more calls reach the server.
                    isLast = ob.data?.isLast!!
                    ob.data?.content?.apply {
                        messageAdapter.refreshList(this)
                    }
                }
            }

            override fun error(e: Throwable) {
                // Undoes the caller's num++ so the failed page is requested again. For example,
                // sending page 1 leaves num at 2, and a failure brings it back to 1.
                num--
                messageAdapter.closeRefresh()
                if (findViewById<SwipeRefreshLayout>(R.id.refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                }
            }

        })
    }
    /**
     * Builds the confirm dialog from the dialog_ layout. For any value other than 0 or 1, no
     * content text is set and the sure button only dismisses the dialog.
     */
    fun showAdopt(i: Int) {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var  binding: DialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_, null, false)
        binding.tvDialogTitle.setText(getString(R.string.tips))
        when(i){
            0->{binding.tvDialogContent.setText("确定删除所有的消息吗？")}
            1->{binding.tvDialogContent.setText("确定将所有消息设为已读吗？")}
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(binding.root)

        val dialog = builder.create()

        binding.tvDialogSure.setOnClickListener {
            when(i){
                0->{              deleteAll()}
                1->{              readAll()}
            }

            // Closes the dialog at once, without waiting for the server reply, which updates the
            // adapter later.
            dialog.dismiss()
        }

        binding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
            dialog.show()
    }


        /**
         * Sets a vertical LinearLayoutManager, creates the adapter with this activity passed in,
         * and attaches a default item animator.
         */
        private fun intRec() {
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this@MyMessageActivity, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.message_recycler).setLayoutManager(mLayoutManager)

        messageAdapter = MessageAdapter()
        messageAdapter.setActivity(this)
        findViewById<RecyclerView>(R.id.message_recycler).adapter = messageAdapter


        findViewById<RecyclerView>(R.id.message_recycler).setItemAnimator(DefaultItemAnimator())
    }

    override fun getId(): Int {
        return R.layout.activity_my_message
    }
}
