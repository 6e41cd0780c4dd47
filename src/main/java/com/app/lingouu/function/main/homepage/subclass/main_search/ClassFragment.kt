/*
 * Lists course results for the keyword in the activity's shared SearchViewModel, one page at a
 * time. The first page loads when the list is set up. A pull-down reloads from page 0, and the
 * adapter's load-more calls refresh() for the next page until a response reports the last one.
 * Both paths go through getData(), which picks the page from pullOrPush and, on the response,
 * closes the indicators and hands the mapped courses to the adapter.
 */
package com.app.lingouu.function.main.homepage.subclass.main_search

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.SearchResultBean
import com.app.lingouu.function.main.homepage.adapter.SearchClassRefreshAdapter
import com.app.lingouu.function.main.homepage.subclass.search_result.SearchViewModel
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_search_class.*

class ClassFragment : BaseFragment(), BaseFooterAdapter.RefreshMoreListener {

    // Shared with the host activity through its ViewModel store; getData() reads its searchValue
    // as the keywords.
    var viewModel: SearchViewModel? = null

    lateinit var adapter: SearchClassRefreshAdapter
    // true reloads from page 0 and false asks for the next page; it is read again when the
    // response arrives.
    var pullOrPush: Boolean = true
    // Next page a load-more asks for. A reload sets it to 1, so the first load-more asks for page
    // 1 and leaves it at 2.
    var pullSize = 0
    // Set by each successful response; a pull-down reload ignores it and can clear it.
    var isLast = false
    override fun refresh() {
        if (isLast) {
            adapter.closeRefresh()
            return
        }
        pullOrPush = false
        // Pull-to-refresh stays off while a page is loading, so a reload cannot overlap an append.
        // The response callbacks turn it back on.
        refresh.isEnabled = false
        // getData() already advances pullSize to the next page
        getData()
    }

    override fun fragmentId(): Int = R.layout.fragment_search_class

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before initRec(), whose first request reads the keyword from this ViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        initRec()
        initListener()
    }

    private fun initListener() {
        refresh.setOnRefreshListener {
            pullOrPush = true
            getData()
        }
    }

    fun getData() {
        var bean: SearchReqBean = SearchReqBean()
        // With no ViewModel or no value yet, the keywords are empty.
        var value: String = viewModel?.searchValue?.value ?: ""
        bean.keywords = value
        if (pullOrPush) {
            bean.pageNum = 0
            pullSize = 1
        } else {
            // Post-increment: asks for the current pullSize and advances it at once.
            bean.pageNum = pullSize++
        }
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        bean.searchType = SearchReqBean.SearchType.COURSE.toString()
        ApiManagerHelper.getInstance().search(bean, object : HttpListener<SearchResultBean> {
            override fun success(ob: SearchResultBean) {
                println("jsmith search ${Gson().toJson(ob)}")
                refresh?.isRefreshing = false
                refresh?.isEnabled = true
                adapter.closeRefresh()
                // Only code 200 updates the list and isLast. On any other code only the indicators
                // are closed; a network error also rolls back the page of a failed load-more.
                if (ob.code == 200) {
                    ob.data?.courseList?.content?.let { initData(it) }
                    isLast = ob.data?.courseList?.isLast!!
                }
            }

            override fun error(e: Throwable) {
                if (!pullOrPush) pullSize--
                refresh?.isRefreshing = false
                refresh?.isEnabled = true
                adapter.closeRefresh()
            }
        })
    }

    private fun initRec() {
        var mLinearLayoutManager = LinearLayoutManager(activity)
        search_recyclerview.layoutManager = mLinearLayoutManager
        // Created before the first getData(), since both callbacks use this lateinit adapter.
        adapter = SearchClassRefreshAdapter()
        adapter.type = 1
        adapter.setActivity(activity as BaseActivity?)
        search_recyclerview.adapter = adapter
        // Lets the adapter's load-more reach refresh().
        adapter.setRefreshMoreListener(this)
        // pullOrPush starts as true, so the first load asks for page 0.
        getData()
    }

    // Maps each hit one to one into a CourseDataBean, with startTime going into time.
    fun initData(content: List<SearchResultBean.DataBean.CourseListBean.ContentBean>) {
        var mNameList = ArrayList<CourseDataBean>()
        for (i in 0 until content.size) {
            var bean = CourseDataBean()
            bean.bannerImgUrl = content.get(i).bannerImgUrl
            bean.courseName = content.get(i).courseName
            bean.courseType = content.get(i).courseType
            bean.discountPrice = content.get(i).discountPrice
            bean.primaryPrice = content.get(i).primaryPrice
            bean.id = content.get(i).id
            bean.teacherHospital = content.get(i).teacherHospital
            bean.teacherName = content.get(i).teacherName
            bean.viewsNumber = content.get(i).viewsNumber
            bean.time = content.get(i).startTime
            bean.sellingType = content.get(i).sellingType
            bean.integralDeduction = content.get(i).integralDeduction
            bean.learningNum = content.get(i).learningNum
            bean.basePurchasesNumber = content.get(i).basePurchasesNumber
            mNameList.add(bean)

        }
        this.adapter.refreshList(pullOrPush, mNameList)
        // Re-enables pull-to-refresh after the list is updated.
        refresh?.isEnabled = true
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    companion object {

        /**
         * Puts type into the arguments under the key type.
         */
        fun newInstance(type: String): ClassFragment {
            val fragment = ClassFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
