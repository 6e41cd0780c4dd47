/*
 * Shows a paged list of a teacher's hot courses. A swipe refresh calls pull, which restarts at
 * page 0. The adapter footer's load-more callback calls push, which asks for the next page unless
 * the server marked the last page. getData sends one request per call and its callbacks close both
 * loading indicators. num holds the next page: it is advanced right after each request is built
 * and rolled back on error.
 */
package com.app.lingouu.function.main.homepage.bigshot.activity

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
import com.app.lingouu.data.BigShotCourseReqBean
import com.app.lingouu.data.BigShotCourseResBean
import com.app.lingouu.function.main.homepage.adapter.BigShotClassRefreshAdapter
import com.app.lingouu.function.main.homepage.bigshot.AboutClassFragment
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class HotClassFragment : BaseFragment() {

    /**
     * Page number for the next request, starting at 0.
     */
    var num = 0
    var teacherId = ""
    /**
     * Passed to adapter.refreshList to tell a pull refresh (true) from a load-more (false).
     */
    var pullOrPush = false
    /**
     * Set from each successful response. While true, push only closes the footer.
     */
    var isLast = false

    var adapter : BigShotClassRefreshAdapter = BigShotClassRefreshAdapter()

    companion object {
        // The teacher id travels in the arguments bundle and is read back in initView.
        fun newInstance(teacherId:String): HotClassFragment {
            val fragment = HotClassFragment()
            val bundle = Bundle()
            bundle.putString("teacherId",teacherId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_teacher_hot_class
    }

    override fun initView(view: View?, dataBinding: ViewDataBinding?) {
        val manager = LinearLayoutManager(activity)
        teacherId = arguments?.getString("teacherId").toString()
        requireView().findViewById<RecyclerView>(R.id.hot_class_rec).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.hot_class_rec).adapter = adapter
        adapter.activity = activity as BaseActivity?
        initListener()
        // The footer's load-more event is routed to push.
        adapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener{
            override fun refresh() {
                push()
            }

        })
    }

    private fun initListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setOnRefreshListener {
            pull()
        }
    }
    //下拉刷新
    private fun pull() {
        // getData reads num when it builds the request, so pull sends page 0 and the increment
        // below leaves num at 1 for the next push.
        pullOrPush = true
        isLast = false
        num = 0
        getData()
        num++
    }
    //上拉加载
    private fun push() {
        // Once isLast is set, no further request is made.
        if (isLast){
            adapter.closeRefresh()
            return
        }else{
           // Swipe refresh is disabled during load-more. The getData callbacks re-enable it once
           // the request has completed.
           requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isEnabled = false
        }
        pullOrPush = false
        getData()
        // For example, with num at 2 this sends page 2 and leaves num at 3.
        num++
    }

    fun getData(){
        val bean = BigShotCourseReqBean()
        bean.type = AboutClassFragment.TYPE.HOT.toString()
        bean.pageNum = num
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        bean.teacherId = teacherId
        ApiManagerHelper.getInstance().getBigShotCourse(bean,object :HttpListener<BigShotCourseResBean>{
            override fun success(ob: BigShotCourseResBean) {
                if(ob.code == 200){
                    // If the response has no data, the previous isLast value is kept.
                    isLast = ob.data?.isLast ?: isLast
                    if(ob.data!=null){
                        if (ob.data!!.content!=null){
                            // The list changes only on code 200 with non-null data and content.
                            adapter.refreshList(pullOrPush,ob.data!!.content!!)
                        }
                    }
                }
                // This runs for any success response, including non-200 codes, so the loading
                // state always ends.
                adapter.closeRefresh()
                // The view may already be gone when the callback arrives, so these calls are
                // null-safe.
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isRefreshing = false
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled = true
            }
            override fun error(e: Throwable) {
                // Undoes the increment made after the request, so the failed page is asked for
                // again. For example, a push that sent page 2 and left num at 3 drops it back to
                // 2.
                num--
                adapter.closeRefresh()
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isRefreshing = false
                view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isEnabled = true
            }

        })
    }
}
