/*
 * Shows a paged list of courses for one category id and reloads it when the user changes sort
 * order, pulls to refresh or scrolls for more. Sort and page state lives in this fragment;
 * search() hands it, with the keyword from the activity-shared SearchViewModel, to
 * VideoCourseViewModel. That view model calls back into initData, which converts each result and
 * adds it to mDatas. The RecyclerView adapter holds that same list. initRec must run before
 * initListener and search, because both clear or fill mDatas and notify searchClassRefreshAdapter.
 */
package com.app.lingouu.function.main.video_course.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.function.main.homepage.adapter.SearchClassRefreshNewAdapter
import com.app.lingouu.function.main.homepage.subclass.search_result.SearchViewModel
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemBDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class VideoCourseFragment : BaseFragment() {
    /**
     * These flags choose the request order in VideoCourseViewModel: isTimeSelected picks DESC or
     * ASC, and isHotSelected picks LATEST or HOTTEST.
     */
    var isHotSelected = false
    var isTimeSelected = false
    /**
     * Zero-based page index. The view model reads it when each request is built, so it must be set
     * before search() is called.
     */
    var mPageNum = 0
    var searchViewModel: SearchViewModel? = null
    lateinit var viewMode: VideoCourseViewModel
    /**
     * Read once from the arguments set by newInstance. It becomes an empty string when the
     * fragment was created without them.
     */
    val categoryId: String by lazy {
        arguments?.getString("categoryId") ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity so the search keyword typed in the host is visible here; the
        // course view model below is scoped to this fragment.
        searchViewModel = ViewModelProviders.of(requireActivity())[SearchViewModel::class.java]
        viewMode = ViewModelProviders.of(this)[VideoCourseViewModel::class.java]
        // Back-reference through which the view model's network callbacks deliver results to
        // initData.
        viewMode!!.activity = this
        initRec()
        initListener()
        // Reset to false because onSortTimeCLick toggles it, so the first load runs with
        // isTimeSelected true, isHotSelected true and a down arrow, which the view model sends as
        // DESC and LATEST.
        isTimeSelected = false
        mPageNum = 0
        onSortTimeCLick()
        search()
    }

    companion object {
        fun newInstance(categoryId: String): VideoCourseFragment {
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            val fragment = VideoCourseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Passed to getCourse, where true selects the category listing and false the recommendation
     * list.
     */
    var category = true
    private fun initListener() {
        requireView().findViewById<View>(R.id.ll_sort_hot).setOnClickListener {
            onSortHotClick()
            // Empties the visible list at once, so the old order does not stay on screen while the
            // new first page loads.
            mDatas!!.clear()
            searchClassRefreshAdapter.notifyDataSetChanged()
            mPageNum = 0
            search()
        }
        requireView().findViewById<View>(R.id.ll_sort_time).setOnClickListener {
            onSortTimeCLick()
            mDatas!!.clear()
            searchClassRefreshAdapter.notifyDataSetChanged()
            mPageNum = 0
            search()
        }
    }

    /**
     * Highlights the time button and forces isHotSelected to true. Each tap flips the time
     * direction, for example true (DESC, down arrow) to false (ASC, up arrow).
     */
    fun onSortTimeCLick() {
        requireView().findViewById<View>(R.id.ll_sort_hot).background = null
        requireView().findViewById<View>(R.id.image_hot).background = null
        isHotSelected = true
        requireView().findViewById<View>(R.id.ll_sort_time).background =
            resources.getDrawable(R.drawable.button_style23)
        isTimeSelected = !isTimeSelected
        refreshSortTime(isTimeSelected)
    }

    /**
     * Mirror of onSortTimeCLick: forces isTimeSelected to true (DESC) and flips isHotSelected, so
     * a first tap after the initial load gives HOTTEST.
     */
    fun onSortHotClick() {
        requireView().findViewById<View>(R.id.ll_sort_time).background = null
        requireView().findViewById<View>(R.id.image_time).background = null
        isTimeSelected = true
        requireView().findViewById<View>(R.id.ll_sort_hot).background =
            resources.getDrawable(R.drawable.button_style23)
        isHotSelected = !isHotSelected
        refreshSortHot(isHotSelected)
    }

    /**
     * Returns both flags to true, which means DESC and LATEST, and clears both highlights;
     * pull-to-refresh calls it before reloading page 0.
     */
    fun onResetClick() {
        requireView().findViewById<View>(R.id.ll_sort_time).background = null
        isTimeSelected = true
        refreshSortTime(true)
        requireView().findViewById<View>(R.id.ll_sort_hot).background = null
        requireView().findViewById<View>(R.id.image_hot).background = null
        isHotSelected = true
    }

    /**
     * A true value shows the down arrow, which matches the DESC sort the view model sends for a
     * true time flag.
     */
    fun refreshSortTime(isPositive: Boolean) {
        requireView().findViewById<View>(R.id.image_time).background = if (isPositive) resources.getDrawable(R.mipmap.ic_selector_down) else resources.getDrawable(
            R.mipmap.ic_selector_up
        )
    }

    fun refreshSortHot(isPositive: Boolean) {
        requireView().findViewById<View>(R.id.image_hot).background = if (isPositive) resources.getDrawable(R.mipmap.ic_selector_down) else resources.getDrawable(
            R.mipmap.ic_selector_up
        )
    }

    var searchClassRefreshAdapter = SearchClassRefreshNewAdapter()
    /**
     * The adapter is given this exact list in initRec, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    var mDatas: MutableList<CourseDataBean> = ArrayList()

    private fun initRec() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.popular_class_recycler)
        val mLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = mLayoutManager
        searchClassRefreshAdapter.mdatas = mDatas!!
        recyclerView.adapter = searchClassRefreshAdapter
        // Converts 15 dp to pixels for the gap between rows.
        recyclerView.addItemDecoration(BaseSpaceItemBDecoration((15 * AndroidUtil.getDensity(activity) ).toInt()))

        val refreshLayout = requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh)
        refreshLayout.setHeaderView(ProgressLayout(refreshLayout.context))
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Advances the page before searching and ends the load-more animation right away,
            // without waiting for the response.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) { //加载更多
                mPageNum++
                requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore()
                search()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) { //刷新
                // Pull-to-refresh drops the current sort choice and reloads the first page in the
                // default order.
                onResetClick()
                mPageNum = 0
                requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                search()
            }
        })
    }

    fun search() {
        // A missing keyword is sent as an empty string.
        var key = searchViewModel?.searchValue?.value
        if (key == null) {
            key = ""
        }
        viewMode!!.getCourse(categoryId, key, category, isTimeSelected, isHotSelected)
    }


    fun initData(it: List<MyCollectionCourseBean.DataBean.ContentBean>) {
        // Page 0 replaces the list and later pages append to it, so a refresh or a sort change
        // never mixes old rows with new ones.
        if (mPageNum == 0) {
            if (mDatas!!.size != 0) {
                mDatas!!.clear()
            }
        }
        var data: MutableList<CourseDataBean> = ArrayList()
        for (i in it.indices) {
            val bean = CourseDataBean()
            bean.bannerImgUrl = it[i].bannerImgUrl
            bean.courseName = it[i].courseName
            bean.courseType = it[i].courseType
            bean.discountPrice = it[i].discountPrice
            bean.primaryPrice = it[i].primaryPrice
            bean.id = it[i].id
            bean.teacherHospital = it[i].teacherHospital
            bean.teacherName = it[i].teacherName
            bean.viewsNumber = it[i].viewsNumber
            bean.learningNum = it[i].learningNum
            bean.sellingType = it[i].sellingType
            // The result's startTime is shown through the bean's time field.
            bean.time = it[i].startTime
            bean.integralDeduction = it[i].integralDeduction
            bean.basePurchasesNumber = it[i].basePurchasesNumber
            data.add(bean)
        }
        mDatas!!.addAll(data)
        searchClassRefreshAdapter!!.notifyDataSetChanged()
    }

    override fun initView(contentView: View?, createViewBinding: ViewDataBinding?) {

    }

    override fun fragmentId(): Int {
        return R.layout.activity_popular_class
    }
}
