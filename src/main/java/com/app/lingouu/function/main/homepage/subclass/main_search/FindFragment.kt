/*
 * Lists discovery posts for the keyword in the activity's shared SearchViewModel, ten per page,
 * and opens a post's detail screen on tap. The refresh layout's listener sets mPageNum to 0 on
 * pull-down or one higher on load-more, then closes its indicator and calls search(). A successful
 * response clears nameList when mPageNum is 0, appends the mapped posts and notifies the adapter.
 * onClick() reads the same list by position.
 */
package com.app.lingouu.function.main.homepage.subclass.main_search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.SearchResultBean
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.homepage.adapter.FindFragmentAdapter
import com.app.lingouu.function.main.homepage.subclass.search_result.SearchViewModel
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.android.synthetic.main.fragment_search_find.*

class FindFragment : Fragment(), FindFragmentAdapter.onItemClickListener {

    // Shared with the host activity through its ViewModel store; its searchValue is the keyword.
    var viewModel: SearchViewModel? = null

    // Page the next search() asks for; error() can step it back.
    var mPageNum = 0
    var adapter: FindFragmentAdapter = FindFragmentAdapter()
    // Every loaded post in display order, changed in place by search().
    var nameList: MutableList<DynamicResDataBean> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_find, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before initRec(), whose first search() reads the keyword from it.
        viewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        initRec()
    }

    private fun initRec() {
        var mLinearLayoutManager = LinearLayoutManager(activity)
        search_find_recyclerview.layoutManager = mLinearLayoutManager
        adapter = FindFragmentAdapter()
        adapter.listener = this
        // Takes the keyword as it stands when the list is set up.
        adapter.searchField = viewModel?.searchValue?.value ?: ""
        adapter.mDatas = nameList
        search_find_recyclerview.adapter = adapter

        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                mPageNum++
                refresh.finishLoadmore()
                search()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                mPageNum = 0
                refresh.finishRefreshing()
                search()
            }
        })
        search()
    }

    fun search() {
        // Captured so error() can tell whether mPageNum has moved since this request.
        val page = mPageNum
        var bean = SearchReqBean()
        var value: String = viewModel?.searchValue?.value ?: ""
        bean.keywords = value
        bean.pageNum = mPageNum
        bean.pageSize = 10
        bean.searchType = SearchReqBean.SearchType.DISCOVER.toString()

        ApiManagerHelper.getInstance().search(bean, object : HttpListener<SearchResultBean> {
            override fun success(ob: SearchResultBean) {
                // Any other code leaves the list and page unchanged, with no message.
                if (ob.code == 200) {
                    // Uses mPageNum as it is when the response arrives: at 0 the old results are
                    // dropped first, otherwise the new ones are appended.
                    if (mPageNum == 0) {
                        if (nameList.size != 0) {
                            nameList.clear()
                        }
                    }
                    ob.data?.discoveryResponse?.dynamicList?.content?.let {
                        nameList.addAll(initDynamicData(it))
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun error(e: Throwable) {
                // Steps back only for a failed load-more whose page is still current. Page 2
                // failing while mPageNum is 2 sets it to 1, so the next load-more retries page 2;
                // after a reset to 0 it stays 0.
                if (page > 0 && mPageNum == page) {
                    mPageNum--
                }
                // Shown for every failure, page 0 included.
                ToastUtils.showShortToast(context, "网络错误")
            }
        })
    }

    companion object {

        /**
         * Puts type into the arguments under the key type.
         */
        fun newInstance(type: String): FindFragment {
            val fragment = FindFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Copies eight fields from each hit into a new DynamicResDataBean, keeping order; an empty
    // input gives an empty list.
    private fun initDynamicData(list: List<SearchResultBean.DataBean.DiscoveryResponseBean.DynamicListBean.ContentBeanX>): MutableList<DynamicResDataBean> {
        var list1 = ArrayList<DynamicResDataBean>()
        for (i in 0 until list.size) {
            var bean = DynamicResDataBean()
            bean.createTime = list.get(i).createTime
            bean.id = list.get(i).id
            bean.markNum = list.get(i).markNum
            bean.readNum = list.get(i).readNum
            bean.title = list.get(i).title
            bean.replyNum = list.get(i).replyNum
            bean.likeNumber = list.get(i).likeNumber
            bean.imgUrl = list.get(i).imgUrl
            list1.add(bean)
        }
        return list1
    }

    override fun onClick(position: Int) {
        var intent = Intent(activity, ConsultationDetailActivity::class.java)
        // position indexes nameList, which must stay in step with the adapter's rows; the detail
        // screen gets the post's id and createTime.
        intent.putExtra("id", nameList.get(position).id)
        intent.putExtra("time", nameList.get(position).createTime)
        startActivity(intent)
    }

}
