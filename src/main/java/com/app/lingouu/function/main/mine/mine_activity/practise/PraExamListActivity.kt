/*
 * Lists a given organization's exam answer sheets in pages of ten, with pull-to-refresh and
 * load-more. All fetches go through refreshData, which asks for mPageNum. Page 0 replaces
 * nameList, and any later page is appended to it. The adapter is given nameList as mData, and
 * refreshData changes that list in place before notifying the adapter. Tapping a row opens the
 * result screen for committed sheets and the intro screen for the rest.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AnswerSheetListResponse
import com.app.lingouu.data.QueryAnswerSheetListRequest
import com.app.lingouu.function.main.mine.adapter.PraExamListAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

/**
 * Acts as the adapter's click listener, so onItemClick receives the tapped row's position.
 */
class PraExamListActivity : BaseActivity(), PraExamListAdapter.onItemClickListener {

    /**
     * Backing list for the adapter; it is only changed in refreshData's success callback.
     */
    var nameList: MutableList<AnswerSheetListResponse.DataBean.ContentBean> = mutableListOf()
    lateinit var mAdapter: PraExamListAdapter
    /**
     * Zero-based page index sent with each request. Load-more raises it before fetching, and a
     * failed fetch lowers it again.
     */
    var mPageNum = 0
    /**
     * Non-null cast, so opening the screen without the "organizationId" extra throws on first
     * access, which happens in refreshData.
     */
    val organizationId by lazy { intent.getSerializableExtra("organizationId") as String}

    companion object {
        fun launch(context: Context, organizationId: String) {
            val intent = Intent(context, PraExamListActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.fragment_practise
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "所有考试"
        }
        mAdapter = PraExamListAdapter().also {
            it.mData = nameList
            it.listener = this
        }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        findViewById<TwinklingRefreshLayout>(R.id.refresh).run {
            setHeaderView(ProgressLayout(this.context))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                // The loading indicator is closed at once, before the response arrives; the list
                // updates later in the success callback.
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    mPageNum += 1
                    refreshLayout?.finishLoadmore()
                    refreshData()
                }

                // Resets to page 0 so the next success clears the list before adding the new rows.
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    refreshData()
                }
            })
        }
    }

    /**
     * Refetches on every resume starting again from page 0.
     */
    override fun onResume() {
        super.onResume()
        mPageNum = 0
        refreshData()
    }

    private fun refreshData() {
        val request = QueryAnswerSheetListRequest()
        request.pageNum = mPageNum
        // Each page holds ten sheets; page n covers the sheets from n*10 to n*10+9.
        request.pageSize = 10
        request.organizationId = organizationId
        ApiManagerHelper.getInstance().examinationSheetSearch(request, object : HttpListener<AnswerSheetListResponse> {
            override fun success(ob: AnswerSheetListResponse) {
                // The size is captured before any change so that appended rows can be reported as
                // a range. For example, with 10 rows and a page-1 result of 10 sheets, the call is
                // notifyItemRangeInserted(10, 10).
                val end = nameList.size

                // Only page 0 replaces the list; every later page is appended.
                if (mPageNum == 0 && nameList.size != 0)
                    nameList.clear()
                nameList.addAll(ob.data.content)

                if (mPageNum == 0) {
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.notifyItemRangeInserted(end, nameList.size - end)
                }
            }

            override fun error(e: Throwable) {
                // Rolls back the failed load-more, so the next one asks for the same page again.
                // Page 0 never goes negative.
                if (mPageNum > 0) mPageNum -= 1
                MToast.show(this@PraExamListActivity, e.toString())
            }
        })
    }

    override fun onItemClick(position: Int) {
        // Assumes position is inside nameList; committed sheets open PraExamInfoActivity, and all
        // others open PraExamIntroActivity.
        nameList[position].let {bean -> if (bean.isCommit) PraExamInfoActivity.launch(this, bean) else PraExamIntroActivity.launch(this, bean) }
    }
}
