/*
 * Lists organizations the user can join, ten per request, filtered by the search box and paged by
 * pull-to-refresh and load-more. mPageNum and search hold the current page and filter. Refresh,
 * text changes and onResume reset the page to 0, load-more advances it, and each then calls
 * searchEnterOrganization. That method captures both values when it sends, so its reply can tell
 * whether it is still current. Item taps open PreProfileActivity for the chosen entry.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.OrganizationAppPageResponse
import com.app.lingouu.data.QueryOrganizationAppRequest
import com.app.lingouu.function.main.mine.adapter.EnterPrefectureAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class EnterPrefectureActivity : BaseActivity(),EnterPrefectureAdapter.onItemClickListener{
    lateinit var mAdapter: EnterPrefectureAdapter
    var nameList: MutableList<OrganizationAppPageResponse.DataBean.ContentBean> = mutableListOf()
    /**
     * Zero-based page of the latest request; error can step it back after a failed load-more.
     */
    var mPageNum = 0
    var search = ""

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, EnterPrefectureActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int = R.layout.activity_enter_prefecture

    override fun initState(savedInstanceState: Bundle?, dataBinging: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "加入专区"
        }

        mAdapter = EnterPrefectureAdapter().also {
            it.mData = nameList
            it.listener = this
        }

        findViewById<TwinklingRefreshLayout>(R.id.refresh).apply {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    mPageNum = 0
                    // The spinner is closed at once, not when the reply arrives; the reply updates
                    // the list on its own.
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                    searchEnterOrganization()
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // It is advanced before sending, so the request asks for the next page.
                    mPageNum++
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore()
                    searchEnterOrganization()
                }
            })
        }

        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@EnterPrefectureActivity)
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(this@EnterPrefectureActivity, DividerItemDecoration.VERTICAL))
        }

        findViewById<EditText>(R.id.find_search).apply {
            addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    // Every text change sends a new request with the current filter, starting
                    // from the first page.
                    search = s.toString()
                    mPageNum = 0
                    searchEnterOrganization()
                }

                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        }
    }

    /**
     * Reloads from page 0 with the current search text each time the screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        mPageNum = 0
        searchEnterOrganization()
    }

    /**
     * onItemClick and onWaiting both open PreProfileActivity with 0 and the entry's id. They
     * differ only in the last flag, which is true here and false for onWaiting.
     */
    override fun onItemClick(position: Int) {
        nameList[position].run {
            PreProfileActivity.launch(this@EnterPrefectureActivity, 0, id, true)
        }
    }

    override fun onWaiting(position: Int) {
        nameList[position].run {
            PreProfileActivity.launch(this@EnterPrefectureActivity, 0, id, false)
        }
    }

    fun searchEnterOrganization() {
        // Copied now because mPageNum and search may change before the reply arrives; the
        // callbacks compare these copies with the live values.
        val requestPage = mPageNum
        val requestSearch = search
        ApiManagerHelper.instance.searchEnterOrganization(QueryOrganizationAppRequest().also {
            it.pageNum = requestPage
            // The search text is sent as the hospital filter.
            it.pageSize = 10
            it.hospital = requestSearch
        },object : HttpListener<OrganizationAppPageResponse> {
            override fun success(ob: OrganizationAppPageResponse) {
                // A reply for a page after the current one, or for another search term, is stale
                // and changes nothing.
                if (requestPage > mPageNum || requestSearch != search) return
                // Page 0 replaces the list. The old rows go first, so an empty first page leaves
                // the list empty.
                if (requestPage == 0 && nameList.size != 0) { nameList.clear(); mAdapter.notifyDataSetChanged() }
                // A later page with no rows leaves the list unchanged.
                if (ob.data.content.size > 0) {
                    nameList.addAll(ob.data.content)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun error(e: Throwable) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (requestPage > 0 && mPageNum == requestPage) mPageNum = requestPage - 1
                MToast.show(this@EnterPrefectureActivity, e.toString())
            }
        })
    }
}
