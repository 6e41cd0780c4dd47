/*
 * Shows the vlogs of the user held in the activity-scoped UserHomeViewModel in a two-column grid,
 * loaded 10 at a time. Refresh resets mPageNum to 0 and load-more increments it, and both then
 * call vLogSearch, which clears or extends nameList and notifies the adapter. The viewModel must
 * be fetched and the adapter built in onActivityCreated before any search or click can use them.
 */
package com.app.lingouu.function.main.find

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.QueryUsersVlogAppPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.adapter.TrendAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.android.synthetic.main.fragment_trends.*

class TrendsFragment : BaseFragment(), TrendAdapter.onItemClickListener {

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun fragmentId() = R.layout.fragment_trends

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the user bean is shared with the other screens of that
        // activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(UserHomeViewModel::class.java)
        mAdapter = TrendAdapter().apply {
            mData = nameList
            // nameList is handed to the adapter as its data. vLogSearch changes nameList and then
            // calls notifyDataSetChanged.
            listener = this@TrendsFragment
        }
        val mLayoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = mLayoutManager

        recyclerView.adapter = mAdapter
        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)

                mPageNum = 0
                // The spinner is closed straight away, before the request returns.
                refreshLayout?.finishRefreshing()

                vLogSearch()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // The page is advanced before the request; error() moves it back if this page
                // fails.
                mPageNum++
                refreshLayout?.finishLoadmore()
                vLogSearch()
            }
        })

        vLogSearch()
    }

    fun vLogSearch() {
        val pageNum = mPageNum
        // With no user in the viewModel, an empty userId is sent.
        ApiManagerHelper.getInstance().userSearch(QueryUsersVlogAppPageRequest(mPageNum, 10, "", "", viewModel?.bean?.userId
                ?: ""), object : HttpListener<VlogAppPageResponse> {
            override fun success(ob: VlogAppPageResponse) {
                // The page is taken when the request is sent, so a refresh clears the list before
                // the new page 0 items are added.
                if (pageNum == 0) {
                    nameList.clear()
                }
                nameList.addAll(ob.data.content)

                mAdapter.notifyDataSetChanged()
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(context, "网络错误")
                // Only a failed page beyond 0 is rolled back, and only while mPageNum still equals
                // it. Example: load-more moves mPageNum from 2 to 3, the request fails, so
                // mPageNum goes back to 2. A refresh that has already reset it to 0 is left alone.
                if (pageNum > 0 && mPageNum == pageNum) {
                    mPageNum--
                }
            }

        })
    }



    // The grid index and the shared user bean are passed on to the detail screen; nothing is
    // opened while either is null.
    override fun onClick(index: Int) {
        viewModel?.let {
            it.bean?.let {
                UserHomeVideoDetailActivity.gotoUserHomeVideoDetailActivity(context!!, index,it)
            }
        }
    }

    lateinit var mAdapter: TrendAdapter
    // Zero-based page index, read when each request is sent.
    var mPageNum = 0
    var viewModel: UserHomeViewModel? = null
    var nameList: MutableList<VlogAppPageResponse.DataBean.ContentBean> = mutableListOf()


    companion object {
        fun newInstance(): TrendsFragment {
            val bundle = Bundle()
            val fragment = TrendsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
