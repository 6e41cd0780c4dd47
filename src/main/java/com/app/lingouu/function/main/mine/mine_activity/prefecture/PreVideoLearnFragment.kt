/*
 * Lists the courses being learned in one organization, in pages of ten, and opens a course's
 * detail screen when an item is tapped. onActivityCreated connects the adapter to nameList and
 * wires the refresh layout. Pull-to-refresh sets mPageNum to 0, and load-more increments it.
 * Either one then calls refreshData, which requests that page. On success, page 0 replaces
 * nameList and any later page is appended. Both cases notify the adapter. On failure, a load-more
 * hands its page number back.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.LearningCoursePageResponse
import com.app.lingouu.data.QueryLearningCoursePageRequest
import com.app.lingouu.function.main.mine.adapter.PreVideoLearnAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class PreVideoLearnFragment : BaseFragment(), PreVideoLearnAdapter.onItemClickListener {
    lateinit var mAdapter: PreVideoLearnAdapter
    /**
     * The success handler below changes this list and then notifies mAdapter about the changed
     * positions.
     */
    var nameList = mutableListOf<LearningCoursePageResponse.DataBean.ContentBean>()
    /**
     * Pages count from 0, and page 0 means a full reload.
     */
    var mPageNum: Int = 0
    val organizationId: String by lazy { arguments?.getString("organizationId")!! }

    companion object {
        fun newInstance(organizationId: String): PreVideoLearnFragment {
            val arguments = Bundle()
            arguments.putString("organizationId", organizationId)
            val fragment = PreVideoLearnFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_pre_video_learn
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = PreVideoLearnAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).apply {
            setHeaderView(ProgressLayout(context))

            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    // The page number moves forward before the request is sent. The error handler
                    // rolls it back if this page fails.
                    mPageNum++
                    refreshLayout?.finishLoadmore()
                    refreshData()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    refreshData()
                }
            })
        }
        refreshData()
    }

    private fun refreshData() {
        // Keeping the requested page lets the error handler check that no later refresh or
        // load-more has changed mPageNum. For example, if a load-more of page 3 fails while
        // mPageNum is still 3, mPageNum goes back to 2.
        val requestPage = mPageNum
        ApiManagerHelper.getInstance().organizationStudyLearn(QueryLearningCoursePageRequest().apply {
            this.organizationId = this@PreVideoLearnFragment.organizationId
            this.pageNum = requestPage
            pageSize = 10
        }, object : HttpListener<LearningCoursePageResponse> {
            override fun success(ob: LearningCoursePageResponse) {
                val oldItemCount = nameList.size
                if (mPageNum == 0) {
                    if (nameList.size != 0)
                        nameList.clear()
                }
                nameList.addAll(ob.data.content)
                if (mPageNum == 0) {
                    mAdapter.notifyDataSetChanged()
                } else {
                    // Only the appended rows are announced. With 10 rows already shown and 10 more
                    // arriving, this calls notifyItemRangeInserted(10, 10).
                    mAdapter.notifyItemRangeInserted(oldItemCount, nameList.size - oldItemCount)
                }
            }

            override fun error(e: Throwable) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (requestPage > 0 && mPageNum == requestPage) mPageNum = requestPage - 1
                // The error is shown only while the fragment still has a context.
                context?.let { MToast.show(it, e.toString()) }
            }
        })
    }

    /**
     * i is a position in nameList, the same list the adapter shows.
     */
    override fun onItemClick(i: Int) {
        PreCourseDetailActivity.launch(
            context!!,
            nameList[i].id,
            nameList[i].isPublicSource
        )
    }
}
