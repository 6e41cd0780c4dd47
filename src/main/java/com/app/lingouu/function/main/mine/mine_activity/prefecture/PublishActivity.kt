/*
 * Shows an organization's notices in a paged list and lets the user create or edit a notice, view
 * its statistics, or switch it on and off. The organization id comes from the launching intent and
 * is passed to every notice query and to the detail screen. Refresh, load-more and the initial
 * load set mPageNum and then call noticeSearch. Its success handler clears or appends nameList,
 * which the adapter shares, and notifies the adapter. Row actions from the adapter arrive as
 * positions into nameList.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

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
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.app.lingouu.data.QueryOrganizationNoticeAppListRequest
import com.app.lingouu.function.main.mine.adapter.PublishAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.BaseSpaceItemBDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class PublishActivity : BaseActivity(), PublishAdapter.onItemClickListener {
    lateinit var mAdapter: PublishAdapter
    /**
     * Zero-based page index; noticeSearch asks for 10 notices per page.
     */
    var mPageNum: Int = 0//页码
    var nameList: MutableList<OrganizationNoticeAppListResponse.DataBean.ContentBean> =
        arrayListOf()
    /**
     * Read from the intent on first use; launch must have put the organizationId extra, because a
     * missing one makes the cast to String throw.
     */
    val organizationId: String by lazy { intent.getStringExtra("organizationId") as String }

    override fun initState(instance: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).let {
            it.visibility = View.VISIBLE
            it.text = "发布公告"
        }
        findViewById<FloatingActionButton>(R.id.publish).let {
            it.setOnClickListener {
                // Opens the detail screen with only the organization id, whereas onEdit also
                // passes the chosen notice.
                PublishDetailActivity.launch(this, organizationId = organizationId)
            }
        }
        findViewById<TwinklingRefreshLayout>(R.id.refresh).let { refresh ->
            val progressLayout = ProgressLayout(refresh.context)
            refresh.setHeaderView(progressLayout)
            refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // The page rises before the request is sent, and the indicator is stopped at
                    // once rather than when the result arrives.
                    mPageNum++
                    refresh.finishLoadmore()
                    noticeSearch()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    mPageNum = 0
                    refresh.finishRefreshing()
                    noticeSearch()
                }

            })
        }

        mAdapter = PublishAdapter().also {
            // The adapter holds this same list object, so nameList must only be cleared and
            // filled, never reassigned.
            it.mData = nameList
            it.listener = this
        }

        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
            // Row spacing of 15 dp converted to pixels; at density 3.0 that is 45 px.
            it.addItemDecoration(BaseSpaceItemBDecoration((15 * AndroidUtil.getDensity(this)).toInt()))
        }

        mPageNum = 0
        noticeSearch()
    }

    override fun getId(): Int = R.layout.activity_publish_pre

    companion object {
        fun launch(context: Context, organizationId: String) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }

    /**
     * position indexes nameList, so it must refer to a row that is still in the list.
     */
    override fun onEdit(position: Int) {
        PublishDetailActivity.launch(
            this,
            nameList[position],
            organizationId = organizationId
        )
    }

    override fun onStatistic(position: Int) {
        // The statistics screen receives the notice's id, title and publish time.
        PreStatisticsActivity.launch(
            this,
            nameList[position].id,
            nameList[position].title,
            nameList[position].publishTime
        )
    }

    override fun onCheck(position: Int, isCheck: Boolean) {
        // The switch state only chooses the confirmation message; the request itself carries just
        // the notice id.
        disableNotice(position, isCheck)
    }

    /**
     * 公告查询
     */
    private fun noticeSearch() {
        ApiManagerHelper.getInstance()
            .noticeSearch(QueryOrganizationNoticeAppListRequest().apply {
                this.organizationId = this@PublishActivity.organizationId
                this.pageNum = mPageNum
                this.pageSize = 10
            }, object : HttpListener<OrganizationNoticeAppListResponse> {
                override fun success(ob: OrganizationNoticeAppListResponse) {
                    // mPageNum is read when the response arrives, not when the request was sent,
                    // and that value decides whether this page replaces or extends the list.
                    val oldSize = nameList.size
                    if (mPageNum == 0 && nameList.size != 0) {
                        nameList.clear()
                    }
                    nameList.addAll(ob.data.content)
                    if (mPageNum == 0) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // Example: with 20 rows shown and 10 arriving for page 2, oldSize is 20
                        // and rows 20 to 29 are inserted.
                        mAdapter.notifyItemRangeInserted(oldSize, nameList.size - oldSize)
                    }
                }

                override fun error(e: Throwable) {
                    // On failure the list and the page number stay as they are, and only the error
                    // text is shown.
                    MToast.show(this@PublishActivity, e.toString())
                }

            })
    }

    /**
     * 启用/关闭公告
     */
    private fun disableNotice(position: Int, isCheck: Boolean) {
        // The id is taken at tap time, before the request is sent.
        val id = nameList[position].id
        ApiManagerHelper.getInstance().disableNotice(id, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                MToast.show(this@PublishActivity, if (isCheck) "启用完成" else "关闭完成")
            }

            override fun error(e: Throwable) {
                MToast.show(this@PublishActivity, e.toString())
            }
        })
    }
}
