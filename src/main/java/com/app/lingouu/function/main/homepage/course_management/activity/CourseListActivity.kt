/*
 * Lists the courses of one recommendation, ten items per page, with pull-to-refresh and load-more.
 * Both gestures move PAGE_NUMBER first, and refreshData() then captures its value as the requested
 * page. The callbacks compare that captured page with the current counter, and the result decides
 * whether a response is applied and whether the counter is rolled back. Response items are copied
 * into list, which the adapter was given in initState, and the adapter is notified afterwards.
 */
package com.app.lingouu.function.main.homepage.course_management.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.RecommendCourseReqBean
import com.app.lingouu.function.main.homepage.adapter.SearchClassAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import kotlinx.android.synthetic.main.activity_expert_consensus.*

class CourseListActivity : BaseActivity() {

    companion object{
        /**
         * Both extras are required: listTitle and mRecommendId dereference them with !!, so a
         * missing one throws on first read.
         */
        fun gotoCourseListActivity(context: Context, title: String, recommendId: String){
            val intent = Intent(context, CourseListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("recommendId", recommendId)
            context.startActivity(intent)
        }
    }

    // Holds every loaded page in order; success() fills it and empties it first for page 0.
    var list: MutableList<CourseDataBean> = ArrayList<CourseDataBean>()
    private lateinit var mAdapter: SearchClassAdapter
    private var PAGE_NUMBER = 0
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        // The shared layout's constraintLayout is hidden, and the centre title shows the title
        // extra, which is read here for the first time.
        constraintLayout.visibility = View.GONE
        center_title.text = listTitle
        center_title.visibility = View.VISIBLE
        mAdapter = SearchClassAdapter()
        mAdapter.run {
            activity = this@CourseListActivity
            mdatas = list
        }
        recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@CourseListActivity)
        }
        refreshView.run {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // The footer spinner is stopped at once, before the page request is sent, so
                    // it never waits for the response.
                    findViewById<TwinklingRefreshLayout>(R.id.refreshView).finishLoadmore()
                    // PAGE_NUMBER must advance before refreshData(), which reads it as the page to
                    // request.
                    PAGE_NUMBER++
                    refreshData()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    findViewById<TwinklingRefreshLayout>(R.id.refreshView).finishRefreshing()
                    // The counter is reset before the request so that refreshData() asks for page
                    // 0.
                    PAGE_NUMBER = 0
                    refreshData()
                }
            })
        }
        // The first page is loaded once when the screen is set up, with no gesture needed.
        refreshData()
    }

    val listTitle: String by lazy {
        intent.getStringExtra("title")!!
    }

    val mRecommendId: String by lazy {
        intent.getStringExtra("recommendId")!!
    }

    override fun getId(): Int {
        return R.layout.activity_expert_consensus
    }

    private fun refreshData() {
        // Captures the page at send time, because PAGE_NUMBER can change before either callback
        // runs.
        val requestedPage = PAGE_NUMBER
        ApiManagerHelper.getInstance().getRecommendList(RecommendCourseReqBean().apply {
            pageNum = requestedPage
            pageSize = 10
            recommendId = mRecommendId
        }, object : HttpListener<MyCollectionCourseBean>{
            override fun success(ob: MyCollectionCourseBean) {
                // Page 0 replaces the list and later pages append to it. An empty content list
                // adds nothing. A later page that arrives after a pull has restarted the
                // counter is dropped.
                if (requestedPage > PAGE_NUMBER) {
                    return
                }
                if (requestedPage == 0 && list.size != 0) {
                    list.clear()
                }
                // Each response item is copied field by field into a CourseDataBean, the type that
                // list holds.
                for (bean in ob.data.content) {
                    list.add(CourseDataBean().apply {
                        id = bean.id
                        bannerImgUrl = bean.bannerImgUrl
                        courseName = bean.courseName
                        courseType = bean.courseType
                        discountPrice = bean.discountPrice
                        primaryPrice = bean.primaryPrice
                        teacherHospital = bean.teacherHospital
                        viewsNumber = bean.viewsNumber
                        teacherName = bean.teacherName
                        integralDeduction = bean.integralDeduction
                        learningNum = bean.learningNum
                        basePurchasesNumber = bean.basePurchasesNumber
                        sellingType = bean.sellingType
                    })
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun error(e: Throwable) {
                // Rolls back only a failed later page that is still the newest request, so the
                // next load-more retries it. For example, if page 3 fails while PAGE_NUMBER is 3,
                // the counter drops to 2, but if a pull has reset it to 0 nothing changes. A
                // failed page 0 leaves both the list and the counter as they were.
                if (requestedPage > 0 && requestedPage == PAGE_NUMBER) {
                    PAGE_NUMBER--
                }
            }
        })
    }
}
