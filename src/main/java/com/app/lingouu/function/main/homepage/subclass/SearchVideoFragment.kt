/*
 * Shows a two-column grid of vlog search results for a title and topic id passed in through the
 * fragment arguments, ten per page. onActivityCreated binds the adapter to nameList, wires refresh
 * to reset mPageNum to 0 and load-more to increment it, and then runs the first vLogSearch. A
 * response for page 0 replaces the list and any later page appends to it. Tapping an item opens a
 * detail screen with that position and the same title and topic id.
 */
package com.app.lingouu.function.main.homepage.subclass

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.QueryVlogAppPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.VideoDetailActivity
import com.app.lingouu.function.main.homepage.adapter.SearchVideoAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils

class SearchVideoFragment : BaseFragment(), SearchVideoAdapter.onItemClickListener {
    lateinit var mAdapter: SearchVideoAdapter
    var mPageNum = 0
    var nameList: MutableList<VlogAppPageResponse.DataBean.ContentBean> = arrayListOf()
    /**
     * Read lazily on first use; a missing bundle or key gives an empty string, and that is still
     * sent in the request.
     */
    val title by lazy { arguments?.getString("title") ?: "" }
    val topicId by lazy { arguments?.getString("topicId") ?: "" }
    override fun fragmentId(): Int {
        return R.layout.fragment_trends
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    companion object{
        fun newInstance(title:String,topicId:String):SearchVideoFragment = SearchVideoFragment().apply {
            arguments = Bundle().apply {
                putString("title",title)
                putString("topicId",topicId)
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = SearchVideoAdapter().apply {
            // The adapter holds this same list instance, so the clear and addAll calls in
            // vLogSearch reach the screen through notifyDataSetChanged alone.
            mData = nameList
            listener = this@SearchVideoFragment
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = GridLayoutManager(this@SearchVideoFragment.context, 2)
            adapter = mAdapter
        }
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).run {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    // The page moves forward before the request is made, and the loading indicator
                    // is closed at once rather than when the response arrives.
                    mPageNum += 1
                    refreshLayout?.finishLoadmore()
                    vLogSearch()
                }
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    vLogSearch()
                }
            })
        }
        vLogSearch()
    }
    fun vLogSearch(){
        // Asks for page mPageNum with a page size of 10; for example, a refresh followed by two
        // load-mores has requested pages 0, 1 and 2.
        val req1 = QueryVlogAppPageRequest(mPageNum,10,title,topicId)
        ApiManagerHelper.instance.vLogSearch(req1,object : HttpListener<VlogAppPageResponse>{
            override fun success(ob: VlogAppPageResponse) {
                // Only page 0 clears the list; a later page with empty content leaves the list as
                // it was.
                if (mPageNum == 0 ) nameList.clear()
                if(ob.data.content.size>0){
                    nameList.addAll(ob.data.content)
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(context, "网络错误")
            }
        })
    }
    override fun onClick(position: Int) {
        VideoDetailActivity.gotoVideoDetailActivity(requireContext(), position, title, topicId)
    }
}
