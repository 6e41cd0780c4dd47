/*
 * Lists live broadcasts matching the keyword held in an activity-scoped SearchViewModel, ten per
 * page, in a vertical list with spacing between items. initView hides one included view, binds the
 * adapter to nameList, wires refresh to reset mPageNum to 0 and load-more to increment it, and
 * runs the first search. A response with code 200 maps each live entry into a LiveBroadBodyBean
 * row, replacing the list for page 0 and appending for later pages. A failed request can step the
 * page counter back.
 */
package com.app.lingouu.function.main.homepage.subclass.main_search

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.SearchResultBean
import com.app.lingouu.function.main.homepage.adapter.SearchLiveBroadcastMergeAdapter
import com.app.lingouu.function.main.homepage.subclass.search_result.SearchViewModel
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemBDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils

class BroadCastFragment : BaseFragment(){
    var mPageNum = 0
    lateinit var mAdapter:SearchLiveBroadcastMergeAdapter
    var nameList:MutableList<LiveBroadBodyBean> = arrayListOf()

    companion object{
        fun newInstance(type:String):BroadCastFragment{
            return BroadCastFragment().apply {
                arguments = Bundle().apply {
                    putString("type",type)
                }
            }
        }
    }

    var  viewModel: SearchViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the hosting activity, so the keyword is shared with other
        // fragments in that activity. Until this runs the field is null, and a search made before
        // then sends an empty keyword.
        viewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
    }
    override fun fragmentId(): Int {
        return R.layout.activity_recent_bradcast_merge
    }
    override fun initView(view: View?, binding: ViewDataBinding?) {
        requireView().findViewById<View>(R.id.include18).visibility = View.GONE

        val activity = this.activity
        mAdapter = SearchLiveBroadcastMergeAdapter().apply {
            mdatas = nameList
            // activity is cast to BaseActivity without a check, so this fragment has to be hosted
            // by a BaseActivity or the cast throws.
            setActivity(activity as BaseActivity)
        }
        activity?.let{
            requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
                layoutManager = LinearLayoutManager(it)
                adapter = mAdapter
                // The gap is 15 multiplied by AndroidUtil.getDensity and truncated to an Int; a
                // value of 3.0 gives 45.
                addItemDecoration(BaseSpaceItemBDecoration((15 * AndroidUtil.getDensity(it)).toInt()))
            }
        }

        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).run {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(p0: TwinklingRefreshLayout?) {
                    mPageNum += 1
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore()
                    search()
                }

                override fun onRefresh(p0: TwinklingRefreshLayout?) {
                    mPageNum = 0
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                    search()
                }
            })
        }
        search()
    }

    fun search(){
        // Remembers which page this request was for, so error can tell whether mPageNum has
        // changed since the request was made.
        val page = mPageNum
        var req = SearchReqBean().apply {
            keywords = viewModel?.searchValue?.value ?: ""
            pageNum = mPageNum
            pageSize = 10
            searchType =SearchReqBean.SearchType.LIVE.toString()
        }
        ApiManagerHelper.instance.search(req ,object : HttpListener<SearchResultBean>{
            override fun success(ob: SearchResultBean) {
          if (ob.code == 200) {
                    // Only page 0 clears the list, so a refresh replaces the results and every
                    // later page appends. A response whose code is not 200 leaves the list and the
                    // adapter untouched.
                    if (mPageNum == 0)
                        if (nameList.size != 0)nameList.clear()
                    ob.data?.liveList?.content?.let {
                        it.forEach { eachValue ->
                            LiveBroadBodyBean().apply {
                                live = eachValue.live
                                record = eachValue.isRecord
                                appointNum =eachValue.appointNum
                                id = eachValue.id
                                banner = eachValue.banner
                                lecturer = eachValue.lecturer
                                title = eachValue.title
                                liveStartTime = eachValue.liveStartTime
                                // A null or empty organization still produces the fixed prefix,
                                // with nothing after it.
                                host = "主办："+if (eachValue.organization.isNullOrEmpty()) "" else eachValue.organization
                            }.let {it1-> nameList.add(it1) }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            override fun error(e: Throwable) {
                ToastUtils.showShortToast(context, "网络错误")
                // Undoes the load-more increment only when no refresh or further load-more has
                // changed mPageNum in the meantime. For example, if loading page 2 fails while
                // mPageNum is still 2, it goes back to 1. Because of the page > 0 check, a failed
                // request for page 0 leaves the counter at 0.
                if (page > 0 && mPageNum == page) {
                    mPageNum--
                }
            }
        })
    }
}
