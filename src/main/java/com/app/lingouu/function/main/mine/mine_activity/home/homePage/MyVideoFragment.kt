/*
 * Shows the signed-in user's own videos as a paged list with pull-to-refresh and load-more, and
 * lets the user delete a video. Refreshing resets the page counter to 0, and load-more advances
 * it. Both then call myVLogSearch, which replaces the list on page 0 and appends on later pages.
 * After every load and every accepted delete, the row count is posted to the host
 * MyhomePageActivity's videoNum so its tab title can show it.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.homePage

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.data.QueryMyVlogPageRequest
import com.app.lingouu.function.main.mine.adapter.MyVideoAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils

class MyVideoFragment : BaseFragment(), MyVideoAdapter.onItemClickListener {
    lateinit var mAdapter: MyVideoAdapter
    /**
     * Zero-based page index sent with each query; only the refresh and load-more callbacks and the
     * first load change it.
     */
    var mPageNum = 0
    /**
     * Backing rows handed to the adapter as its data; every change to it here is followed by
     * notifyDataSetChanged.
     */
    var nameList: MutableList<MyVlogPageResponse.DataBean.ContentBean> = ArrayList()

    override fun onItemClick(position: Int, bean: MyVlogPageResponse.DataBean.ContentBean) {
        // context!! throws if the fragment is no longer attached when a row is tapped.
        MyVideoDetailActivity.gotoMyVideoDetailActivity(context!!, bean)
    }

    override fun onDeleteClick(position: Int, bean: MyVlogPageResponse.DataBean.ContentBean) {
        deleteVideo(bean.id)
    }

    companion object {
        fun newInstance(): MyVideoFragment {
            val args = Bundle()
            val fragment = MyVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val refresh = requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh)
        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                mPageNum = 0
                // The spinner is closed at once, before the request returns, so it never waits on
                // the network.
                refresh.findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                myVLogSearch()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                mPageNum++
                refresh.findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore()
                myVLogSearch()
            }
        })

        // The adapter and RecyclerView are set up before the first myVLogSearch, so its callback
        // always finds mAdapter initialised.
        mAdapter = MyVideoAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mAdapter


        mPageNum = 0
        myVLogSearch()
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    fun myVLogSearch() {
        // The page is captured at send time so the error handler can tell whether mPageNum has
        // moved since this request went out.
        val requestPage = mPageNum
        ApiManagerHelper.getInstance().myVLogSearch(QueryMyVlogPageRequest().apply {
            pageSize = 10
            pageNum = requestPage
        }, object : HttpListener<MyVlogPageResponse> {
            override fun success(ob: MyVlogPageResponse) {
                // A page-0 result replaces the rows instead of adding to them. For example, with
                // 15 rows shown, a refresh clears them and then adds up to 10.
                if (mPageNum == 0 && nameList.size != 0) {
                    nameList.clear()
                    mAdapter.notifyDataSetChanged()
                }
                // An empty page changes nothing, so a load-more past the end leaves the rows as
                // they are, though mPageNum stays incremented.
                if (ob.data.content.size > 0) {
                    nameList.addAll(ob.data.content)
                    mAdapter.notifyDataSetChanged()
                }
                // The host is cast to MyhomePageActivity, so this throws if the fragment is placed
                // in any other activity.
                activity?.let { (it as MyhomePageActivity).videoNum.postValue(nameList.size) }

            }

            override fun error(e: Throwable) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (requestPage > 0 && mPageNum == requestPage) mPageNum = requestPage - 1
                ToastUtils.showShortToast(context, "网络错误")
            }
        })
    }

    /**
     * Asks the server to delete the video with this id and updates the list only from the reply.
     */
    private fun deleteVideo(s: String) {
        ApiManagerHelper.getInstance().deleteVideo(s,object :HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {
                ToastUtils.showShortToast(context, "删除成功")
                // Only a delete the server accepted removes the row and updates the count.
                if (ob.code == 200) {
                    // Removes every row carrying the id, so duplicates loaded across pages all go.
                    nameList.removeAll { it.id == s }
                    mAdapter.notifyDataSetChanged()
                    activity?.let { (it as MyhomePageActivity).videoNum.postValue(nameList.size) }
                }
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(context, "网络错误")
            }

        })
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_my_video
    }
}
