/*
 * Shows the user's own notes as a paged list, optionally filtered by a course id taken from the
 * launching intent. Swipe-to-refresh calls pull, which restarts at page 0 and replaces the list.
 * The adapter's load-more footer calls push, which asks for the next page and appends it. Both go
 * through getData, which reads the shared num, pullOrPush and isLast fields. num is advanced right
 * after the request is sent, not when the answer arrives. Tapping a row serializes that note to
 * JSON and opens the detail screen with type 0.
 */
package com.app.lingouu.function.main.note

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.function.main.note.adapter.MyNoteListAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemDecoration
import com.google.gson.Gson

class MyNoteListActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener {
    var adatper = MyNoteListAdapter()

    /**
     * Page number copied into the next request; pull resets it to 0, and both pull and push add
     * one after calling getData.
     */
    var num: Int = 0

    /**
     * True for a refresh, so refreshList replaces the list instead of appending to it.
     */
    var pullOrPush: Boolean = false

    /**
     * Taken from the server's isLast, or set to true on any error or non-200 code; after that push
     * loads nothing until a pull clears it.
     */
    var isLast: Boolean = false

    var courseId: String = ""

    override fun getId(): Int {
        return R.layout.activity_note_list
    }

    override fun onClick(i: Int) {
        val intent = Intent(this, NoteDetailActivity::class.java)
        // i indexes the adapter's mDatas, and the whole item is sent as JSON because
        // NoteDetailActivity rebuilds it with Gson.
        intent.putExtra("noteBean", Gson().toJson(adatper.mDatas.get(i)))
        intent.putExtra("type", 0)
        jumpActivity(intent, false)
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).setText("我的笔记")
        // When the extra is absent, courseId stays an empty string and is still sent with every
        // request.
        if (intent?.getStringExtra("courseId") != null) {
            courseId = intent?.getStringExtra("courseId")!!
        }

        initRec()

        initListener()
    }

    private fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setOnRefreshListener {
            pull()
        }
    }

    private fun initRec() {
        val manager = LinearLayoutManager(this)
        val noteListRecycler = findViewById<RecyclerView>(R.id.note_list_recycler)
        noteListRecycler.layoutManager = manager
        // The gap is 9 dp turned into pixels; for example, density 3 gives 27 px.
        noteListRecycler.addItemDecoration(
            BaseSpaceItemDecoration(
                (9 * AndroidUtil.getDensity(
                    this
                )).toInt()
            )
        )
        noteListRecycler.adapter = adatper
        adatper.setItemSelectedListener(this)
        adatper.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                this@MyNoteListActivity.push()
            }
        })
    }

    private fun pull() {
        pullOrPush = true
        isLast = false
        num = 0
        getData()
        // getData has already copied num into the request, so a refresh asks for page 0 and the
        // next push asks for page 1.
        num++
    }

    private fun push() {
        // No request is made once the last page is known; only the footer's loading state is
        // closed.
        if (isLast) {
            adatper.closeRefresh()
            return
        }
        // Swipe refresh is switched off until the load-more request answers or fails.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = false
        pullOrPush = false
        getData()
        num++
    }

    /**
     * Asks for 10 notes on page num. Whatever the outcome, it stops the refresh spinner, turns
     * swipe refresh back on and closes the footer, so neither control stays stuck.
     */
    fun getData() {
        var bean = PublicNoteListReqBean()
        bean.pageNum = num
        bean.pageSize = 10
        bean.courseId = courseId
        ApiManagerHelper.getInstance().getMyNotes(bean, object :
            HttpListener<PublicNoteListBean> {
            override fun error(e: Throwable) {
                isLast = true
                // Checks that the refresh view can still be found before touching it.
                if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = true
                }
                adatper.closeRefresh()
            }

            override fun success(ob: PublicNoteListBean) {
                if (ob.code == 200) {
                    var data = ob.data
                    if (data != null) {
                        // If data is null, isLast keeps its old value and the list is left as it
                        // was.
                        isLast = data.isLast
                        adatper!!.refreshList(pullOrPush, data.content!!)
                    }
                } else {
                    isLast = true
                }
                if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = true
                }
                adatper.closeRefresh()
            }
        })
    }

}
