/*
 * Shows one category's live broadcasts as a paged list, with pull-to-refresh on top and load-more
 * at the bottom. A swipe sets pullOrPush to true and fetches page 0. The load-more path, refresh,
 * sets it to false and fetches page pullSize. Both paths go through getData, whose reply converts
 * server items into LiveBroadBodyBean rows and hands them to the adapter together with pullOrPush.
 * initRec and initListener look up views, so they run from onActivityCreated once the view exists.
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

class LeftLiveFragment : BaseFragment() ,BaseFooterAdapter.ItemOnclickListener,
    BaseFooterAdapter.RefreshMoreListener{
    override fun fragmentId(): Int {
        return R.layout.framgent_live_detail
    }
    companion object{
        /**
         * Only cateId is read back, in onActivityCreated; this class never reads the type
         * argument.
         */
        fun newInstance(type:String,cateId:String):LeftLiveFragment{
            val fragment = LeftLiveFragment()
            val bu = Bundle()
            bu.putString("type",type)
            bu.putString("cateId",cateId)
            fragment.arguments = bu
            return fragment
        }
    }
    /**
     * Copied from the last successful reply; once it is true, refresh closes the footer without
     * sending a request.
     */
    var isLast:Boolean = false
    /**
     * Index of the next page that load-more will request. A pull sets it to 1. refresh bumps it
     * only after getData has copied the old value into the request, e.g. 1 → request page 1 → 2.
     */
    var pullSize:Int = 0
    var cateId:String = ""
    /**
     * Replaced in initRec by the instance that is attached to the RecyclerView and wired to this
     * fragment's callbacks.
     */
    var adapter: SearchLiveBroadcastRefreshAdapter = SearchLiveBroadcastRefreshAdapter()
    var pullOrPush = true
    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    // Loads the next page unless the last page has already been reached
    override fun refresh() {
        if(isLast){
            adapter.closeRefresh()
            return
        }
        // Swipe refresh is disabled during load-more; getData's reply callbacks turn it back on.
        pullOrPush = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setEnabled(false)
        getData()
        pullSize++
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRec()
        initListener()

        val bundle = requireArguments()
        // toString() on a missing value gives the text "null" rather than a null id.
        cateId = bundle.getString("cateId").toString()
    }

    private fun initListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setOnRefreshListener{
            pullOrPush = true
            getData()
        }
    }

    fun getData(){
        val req = QueryLiveReqBean()
        req.categoryId = cateId
        if(pullOrPush){
            req.pageNum = 0
            pullSize = 1
        }else req.pageNum = pullSize
        req.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getRecentLiveList(req,object:HttpListener<QueryLiveListResBean>{
            override fun success(ob: QueryLiveListResBean) {
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.setRefreshing(false)
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled = true
                adapter.closeRefresh()
                if(ob.code == 200){
                    // The !! throws if the reply lacks data or the flag; a non-200 code leaves
                    // isLast and the list untouched.
                    isLast = ob.data?.isLast!!
                    val content = ob.data?.content!!

                    val list= mutableListOf<LiveBroadBodyBean>()
                    for(i in content.indices){
                        val bean = LiveBroadBodyBean()
                        val temp = content[i]
                        bean.live = temp.live
                        bean.record = temp.isRecord
                        bean.appointNum = temp.appointNum
                        bean.id = temp.id
                        bean.banner = temp.banner
                        bean.lecturer = temp.lecturer
                        bean.title = temp.title
                        bean.liveStartTime = temp.liveStartTime
                        list.add(bean)
                    }
                    // pullOrPush tells the adapter whether these rows are a fresh first page or an
                    // appended one.
                    adapter.refreshList(pullOrPush,list)
                }
            }

            override fun error(e: Throwable) {
                // Rolls back a failed load-more so the same page is tried again: requesting page 2
                // left pullSize at 3, which becomes 2 again. A failed pull changes nothing.
                if(!pullOrPush && pullSize == req.pageNum + 1) pullSize = req.pageNum
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.setRefreshing(false)
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled = true
                adapter.closeRefresh()
            }
        })
    }

    override fun onClick() {

    }

    private fun initRec() {
        val manager = LinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(R.id.live_recycler).layoutManager = manager
        // Item spacing is 15 dp converted to pixels, e.g. 30 px at density 2.0.
        requireView().findViewById<RecyclerView>(R.id.live_recycler).addItemDecoration(
            BaseSpaceItemBDecoration(
                (15 * AndroidUtil.getDensity(activity)).toInt()
            )
        )
        adapter = SearchLiveBroadcastRefreshAdapter()
        // This fragment is both the click listener and the load-more listener; its onClick does
        // nothing.
        adapter.addItemOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.live_recycler).adapter = adapter
        adapter.setActivity(activity as BaseActivity?)
        adapter.setRefreshMoreListener(this)
    }
}
