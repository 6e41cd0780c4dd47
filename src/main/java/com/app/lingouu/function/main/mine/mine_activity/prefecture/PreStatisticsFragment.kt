package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.OrganizationNoticeReceiptAppListResponse
import com.app.lingouu.data.QueryOrganizationNoticeReceiptRequest
import com.app.lingouu.function.main.mine.adapter.PreStatisticsAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

/**
 * Shows the receipts for one notice, filtered by read state, loaded 10 per page, and pushes the
 * loaded count into the host activity's title.
 */
class PreStatisticsFragment : BaseFragment() {
    lateinit var mAdapter: PreStatisticsAdapter
    var nameList = mutableListOf<OrganizationNoticeReceiptAppListResponse.DataBean.ContentBean>()
    var mPageNum: Int = 0
    val noticeId: String? by lazy { arguments?.getString("noticeId") }
    val read: Boolean? by lazy { arguments?.getBoolean("read") }

    companion object {
        fun newInstance(noticeId: String, read: Boolean): PreStatisticsFragment {
            val arguments = Bundle()
            arguments.putString("noticeId", noticeId)
            arguments.putBoolean("read", read)
            val fragment = PreStatisticsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }


    override fun fragmentId(): Int {
        return R.layout.fragment_prestatistics
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = PreStatisticsAdapter()
        mAdapter.mData = nameList

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).apply {
            setHeaderView(ProgressLayout(context))

            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    // The page number is advanced before the request, so the request asks for the
                    // next page.
                    mPageNum++
                    refreshLayout?.finishLoadmore()
                    noticeReceipt()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    // Page 0 makes the success handler replace the list instead of appending to
                    // it.
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    noticeReceipt()
                }
            })
        }
        noticeReceipt()
    }

    private fun noticeReceipt() {
        ApiManagerHelper.getInstance().noticeReceipt(QueryOrganizationNoticeReceiptRequest().apply {
            this.noticeId = this@PreStatisticsFragment.noticeId
            this.read = this@PreStatisticsFragment.read == true
            pageSize = 10
            pageNum = mPageNum
        }, object : HttpListener<OrganizationNoticeReceiptAppListResponse> {
            override fun success(ob: OrganizationNoticeReceiptAppListResponse) {
                // The size is taken before any clearing, so an appended page starts where the old
                // list ended. Example: 10 items loaded, next page returns 10, giving
                // notifyItemRangeInserted(10, 10).
                val oldItemCount = nameList.size
                if (mPageNum == 0) {
                    // Only a page-0 response clears the list; later pages are appended.
                    if (nameList.size != 0) nameList.clear()
                }
                nameList.addAll(ob.data.content)
                if (mPageNum == 0) {
                    // The whole list may have been replaced, so a range insert would not describe
                    // the change.
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.notifyItemRangeInserted(oldItemCount, nameList.size - oldItemCount)
                }
                // The count is the number of rows loaded so far, not a server total; the other
                // tab's label is passed as empty.
                if (read == true) {
                    (activity as? PreStatisticsActivity)?.updateReadTitle("已读（${nameList.size})", "")
                } else {
                    (activity as? PreStatisticsActivity)?.updateReadTitle("", "未读（${nameList.size})")
                }
            }

            override fun error(e: Throwable) {
                context?.let { MToast.show(it, e.toString()) }
            }
        })
    }
}
