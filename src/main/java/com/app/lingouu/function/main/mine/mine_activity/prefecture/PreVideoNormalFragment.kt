/*
 * Shows one organization's courses as a searchable two-column grid that loads ten at a time.
 * Pull-to-refresh and the search box reset the page counter to zero, and load-more advances it.
 * Each then calls refreshData, which sends the current page and name filter. Its callback either
 * replaces or extends the list that the adapter also holds, and then notifies the adapter. Tapping
 * an item opens that course's detail screen.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.CourseWapPageResponse
import com.app.lingouu.data.QueryWapCoursePageRequest
import com.app.lingouu.function.main.mine.adapter.PreVideoNormalAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class PreVideoNormalFragment:BaseFragment(), PreVideoNormalAdapter.onItemClickListener {
    /**
     * Zero-based page index for the next request; refresh and search reset it to 0 and load-more
     * increments it before sending.
     */
    var mPageNum = 0
    /**
     * The adapter is given this same list in onActivityCreated, so every change made here must be
     * followed by a notify call on mAdapter.
     */
    var nameList: MutableList<CourseWapPageResponse.DataBean.ContentBean> = mutableListOf()
    /**
     * Read on first use, in the first refreshData call, from the argument that newInstance stores
     * under the same key.
     */
    val organizationId by lazy { arguments?.getString("organizationId") as String }
    /**
     * Name filter sent with every request; it stays empty until the user types in the search box.
     */
    var search = ""
    lateinit var mAdapter:PreVideoNormalAdapter

    companion object {
        fun newInstance(organizationId: String): PreVideoNormalFragment {
            val args = Bundle()
            args.putString("organizationId", organizationId)
            val fragment = PreVideoNormalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = PreVideoNormalAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            // Two vertical columns; GAP_HANDLING_NONE keeps the layout from shifting items between
            // columns to fill gaps.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            setLayoutManager(layoutManager)
            adapter = mAdapter
        }
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).run {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {

                override fun onRefresh(tkRefreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(tkRefreshLayout)
                    mPageNum = 0
                    // The spinner is closed right away rather than when the response arrives.
                    tkRefreshLayout?.finishRefreshing()
                    refreshData()
                }

                override fun onLoadMore(tkRefreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(tkRefreshLayout)
                    mPageNum++
                    tkRefreshLayout?.finishLoadmore()
                    refreshData()
                }
            })
        }
        requireView().findViewById<EditText>(R.id.find_search).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // Each text change sends a new request for page 0 with the new name
                // filter.
                search = p0.toString()
                mPageNum = 0
                refreshData()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        refreshData()
    }

    private fun refreshData() {
        // Captured so the callback acts on the page this request asked for, even if mPageNum
        // changes before the response comes back.
        val requestPage = mPageNum
        val workHomeSearchRequest = QueryWapCoursePageRequest()
        workHomeSearchRequest.organizationId = organizationId
        workHomeSearchRequest.pageNum = requestPage
        workHomeSearchRequest.pageSize = 10
        workHomeSearchRequest.name = search
        ApiManagerHelper.getInstance()
            .organizationStudySearch(workHomeSearchRequest,object : HttpListener<CourseWapPageResponse> {

                override fun success(ob: CourseWapPageResponse) {
                    // Size before appending, which is where the inserted range starts: with 10
                    // items and a page of 10 more, it notifies an insert at 10 of 10 items.
                    val nameListSize = nameList.size
                    // Page 0 replaces the list instead of extending it, so a refresh or a new
                    // search drops earlier results.
                    if (requestPage == 0 && nameList.size != 0) {
                        nameList.clear()
                    }
                    nameList.addAll(ob.data.content)
                    // Replaced content needs a full redraw, while later pages only report the
                    // appended range.
                    if (requestPage == 0) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.notifyItemRangeInserted(nameListSize, nameList.size - nameListSize)
                    }
                }

                // The mPageNum == requestPage check leaves the counter alone if a refresh or
                // search reset it while this request was pending.
                override fun error(e: Throwable) {
                    // A failed load-more gives its page back, so the next load-more asks for it
                    // again.
                    if (requestPage > 0 && mPageNum == requestPage) mPageNum = requestPage - 1
                    // The error text is shown only while the fragment still has a context.
                    context?.let { MToast.show(it, e.toString()) }
                }
            })
    }

    override fun fragmentId(): Int = R.layout.fragment_pre_video_normal

    override fun onItemClick(pos: Int) {
        // pos indexes the shared nameList, and the course's id and isPublicSource flag are passed
        // to the detail screen.
        PreCourseDetailActivity.launch(context!!,nameList[pos].id,nameList[pos].isPublicSource)
    }
}
