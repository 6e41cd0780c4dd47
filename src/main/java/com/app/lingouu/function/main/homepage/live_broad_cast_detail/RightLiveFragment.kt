/*
 * Shows one category's live broadcasts as a paged list with pull-to-refresh and load-more.
 * initView sets up the recycler and swipe listener and reads cateId from the arguments. A swipe
 * calls getData with pullOrPush true, which asks for page 0. The adapter's load-more callback,
 * refresh(), calls getData with pullOrPush false, which asks for page pullSize. On success, each
 * returned item is copied into a LiveBroadBodyBean and handed to the adapter, and pullSize
 * advances after an append. isLast from the server stops further load-more, and both outcomes
 * close the spinner and footer and re-enable swiping.
 */
package com.app.lingouu.function.main.homepage.live_broad_cast_detail

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.QueryLiveListResBean
import com.app.lingouu.data.QueryLiveReqBean
import com.app.lingouu.function.main.homepage.adapter.SearchLiveBroadcastRefreshAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemBDecoration
import com.google.gson.Gson

class RightLiveFragment : BaseFragment(), BaseFooterAdapter.ItemOnclickListener,
    BaseFooterAdapter.RefreshMoreListener {

    /**
     * Copied from the server's isLast flag on each successful page. While true, refresh() only
     * closes the footer and sends no request.
     */
    var isLast = false
    var pullSize = 0
    /**
     * True for a pull refresh and false for load-more. getData reads it both when building the
     * request and when the response arrives, so set it before calling getData.
     */
    var pullOrPush = true
    /**
     * Filled from the "cateId" argument in initView and sent as categoryId.
     */
    var cateId = ""

    var adapter: SearchLiveBroadcastRefreshAdapter = SearchLiveBroadcastRefreshAdapter()

    /**
     * Item clicks from the adapter arrive here and are ignored.
     */
    override fun onClick() {

    }

    /**
     * Load-more: pageNum is taken from pullSize, which advances once the page arrives. After a pull refresh
     * (pullSize = 1) the pages asked for are 1, 2, 3 and so on.
     */
    override fun refresh() {
        if (isLast) {
            adapter.closeRefresh()
            return
        }
        pullOrPush = false
        // Swipe refresh is disabled so a pull cannot start while a page is being appended. getData
        // turns it back on once the request completes.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = false
        getData()
    }

    companion object {
        /**
         * Only "cateId" is read back by this class; "type" is stored but not used here.
         */
        fun newInstance(type: String, cateId: String): RightLiveFragment {
            val fdFragment = RightLiveFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("cateId", cateId)
            fdFragment.arguments = bundle
            return fdFragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.framgent_live_detail
    }

    private fun initRec() {
        val linearLayoutManager = LinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(R.id.live_recycler).layoutManager =
            linearLayoutManager
        // Spacing is 15 dp converted to pixels; for example, a density of 3 gives 45 px.
        requireView().findViewById<RecyclerView>(R.id.live_recycler).addItemDecoration(
            BaseSpaceItemBDecoration(
                (15 * AndroidUtil.getDensity(activity)).toInt()
            )
        )
        // The adapter is recreated here, replacing the field's initial instance, so the listeners
        // are attached to the one the recycler actually uses.
        adapter = SearchLiveBroadcastRefreshAdapter()
        adapter.addItemOnClickListener(this)
        adapter.setRefreshMoreListener(this)
        adapter.setActivity(activity as BaseActivity)
        requireView().findViewById<RecyclerView>(R.id.live_recycler).adapter = adapter
    }


    override fun initView(view: View?, binding: ViewDataBinding?) {
        initRec()
        initListener()
        // arguments!! throws if the fragment was not built with arguments, and a missing key
        // becomes the text "null".
        cateId = arguments!!.getString("cateId").toString()
    }

    private fun initListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
            .setOnRefreshListener {
                pullOrPush = true
                getData()
            }
    }


    fun getData() {
        val object1 = QueryLiveReqBean()
        object1.categoryId = cateId
        // A pull asks for page 0 and sets pullSize to 1, so the next load-more asks for page 1.
        if (pullOrPush) {
            object1.pageNum = 0
            pullSize = 1
        } else {
            object1.pageNum = pullSize
        }
        object1.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance()
            .getFuturesLiveList(object1, object : HttpListener<QueryLiveListResBean> {
                // Page counters are left unchanged, so a retry asks for the same page again.
                override fun error(e: Throwable) {
                    // view?. is used because the response can arrive after the fragment's view is
                    // gone.
                    view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
                        ?.isRefreshing = false
                    view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled = true
                    adapter.closeRefresh()
                }

                override fun success(ob: QueryLiveListResBean) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)
                        ?.isRefreshing = false
                    view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled = true
                    adapter.closeRefresh()

                    println("devlog right ${Gson().toJson(ob)}")
                    // Any other code closes the spinner but leaves the list and paging state as
                    // they were.
                    if (ob.code == 200) {
                        // Throws if the response has no data or no isLast value.
                        isLast = ob.data?.isLast!!
                        val showList = ob.data?.content
                        val clist: ArrayList<LiveBroadBodyBean> = ArrayList()
                        for (s in showList!!) {
                            val live = LiveBroadBodyBean()
                            live.live = s.live
                            live.id = s.id
                            live.record = s.isRecord
                            live.appointNum = s.appointNum
                            live.banner = s.banner
                            live.lecturer = s.lecturer
                            live.title = s.title
                            live.liveStartTime = s.liveStartTime
                            clist.add(live)
                        }
                        adapter.refreshList(pullOrPush, clist)
                        // For example, after a pull pullSize is 1; a load-more asks for page 1 and
                        // a success moves pullSize to 2.
                        if (!pullOrPush) pullSize++
                    }
                }
            })
    }
}
