/*
 * Shows a paged list of requests to join an organization and opens a review screen for a tapped
 * request. onActivityCreated hands nameList to the adapter as mData, sets up refresh and load-more
 * handlers that change mPageNum, and loads page 0. searchMember fetches pages of ten, then either
 * replaces or appends rows and notifies the adapter. Tapping a row passes that row's data to
 * MemberCheckActivity.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.OrganizationEnterAppListResponse
import com.app.lingouu.data.OrganizationEnterAppListResponse.DataBean.ContentBean
import com.app.lingouu.data.QueryOrganizationEnterAppListRequest
import com.app.lingouu.function.main.mine.adapter.MemberRequestAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class MemberRequestFragment : BaseFragment(), MemberRequestAdapter.onItemClickListener {

    companion object {
        /**
         * Only organizationId is stored; the lazy property below reads it back from the arguments.
         */
        fun newInstance(organizationId: String): MemberRequestFragment {
            val args = Bundle()
            args.putString("organizationId", organizationId)
            val fragment = MemberRequestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val organizationId: String by lazy { arguments?.getString("organizationId") as String }
    /**
     * Zero-based page of the last request: refresh sets it to 0, load-more adds one, and a failed
     * request takes one back.
     */
    var mPageNum = 0
    var nameList: MutableList<ContentBean> = mutableListOf()
    lateinit var mAdapter: MemberRequestAdapter

    override fun fragmentId(): Int {
        // Reuses the member-manager layout, so the same recyclerView, refresh and tv_title ids are
        // looked up below.
        return R.layout.fragment_member_manager
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = MemberRequestAdapter().apply {
            mData = nameList
            listener = this@MemberRequestFragment
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        val refresh = requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh)
        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Refresh restarts at page 0 and closes the spinner before the request finishes.
                mPageNum = 0
                refreshLayout?.finishRefreshing()
                //查询数据
                searchMember()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Load-more requests the next page, whose rows are appended on success.
                mPageNum += 1
                refreshLayout?.finishLoadmore()
                //查询数据
                searchMember()
            }
        })
        searchMember()
    }

    //查询申请成员
    private fun searchMember() {
        // Captured so that the callback picks replace or append by the page this call asked for.
        val pageNum = mPageNum
        ApiManagerHelper.getInstance()
            .searchMemberEnter(QueryOrganizationEnterAppListRequest().apply {
                setOrganizationId(this@MemberRequestFragment.organizationId)
                setPageNum(mPageNum)
                setPageSize(10)
            }, object : HttpListener<OrganizationEnterAppListResponse> {
                @SuppressLint("SetTextI18n")
                override fun success(ob: OrganizationEnterAppListResponse) {
                    val curSize = nameList.size
                    // Page 0 replaces the rows; later pages add after curSize, so 10 rows plus 7
                    // received inserts positions 10 to 16.
                    if (pageNum == 0 && nameList.size != 0) {
                        nameList.clear()
                    }
                    nameList.addAll(ob.data.content)
                    if (pageNum == 0) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.notifyItemRangeInserted(curSize, nameList.size - curSize)
                    }
                    // The count shown is the number of rows loaded so far, not a server total.
                    view?.findViewById<TextView>(R.id.tv_title)?.text =
                        "申请加入的成员  ${nameList.size}人"
                }

                override fun error(e: Throwable) {
                    // Roll back the load-more step so that the failed page is requested again next
                    // time.
                    if (mPageNum > 0) {
                        mPageNum -= 1
                    }
                    context?.let { MToast.show(it, e.toString()) }
                }

            })
    }

    override fun onItemClick(position: Int) {
        // Opens the review screen with the tapped row's data; context!! requires the fragment to
        // be attached.
        MemberCheckActivity.launch(context!!, nameList[position])
    }
}
