/*
 * Lists and posts comments for the course whose id comes from the activity-scoped
 * PreCourseViewModel. Comments load page by page. startFromScratch restarts at page 0 with
 * isFirstRefresh set, and refresh (the adapter's load-more callback) asks for the next page with
 * it cleared. Both go through getData, which sends num as the page and lets the caller advance it.
 * isCommmentLast, taken from each successful response, makes later load-more calls only close the
 * indicator. sendComment posts a new comment and, on success, clears the activity's input and
 * reloads from page 0.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.AddCommentRequest
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.CourseCommentWapPageResponse
import com.app.lingouu.data.QueryCourseCommentWapPageRequest
import com.app.lingouu.databinding.PreFragmentCourseEvaluateBinding
import com.app.lingouu.function.main.mine.adapter.PreEvaluateAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lljjcoder.style.citylist.Toast.ToastUtils

/**
 * 课程评价碎片
 */
class PreCourseEvaluateFragment : BaseFragment(), BaseFooterAdapter.RefreshMoreListener {
    override fun fragmentId(): Int {
        return R.layout.pre_fragment_course_evaluate
    }

    private val coursemanagementevaluateadapter = PreEvaluateAdapter()
    /**
     * The next page to request, starting at 0.
     */
    private var num = 0
    private var isCommmentLast = false
    /**
     * Passed to refreshList so the adapter can tell a restart from a following page.
     */
    private var isFirstRefresh = false
    private lateinit var dataBinding: PreFragmentCourseEvaluateBinding
    var courseViewModel: PreCourseViewModel? = null

    override fun refresh() {
        // Once the last page has arrived, no request is sent and only the load-more indicator is
        // closed.
        if (isCommmentLast) {
            coursemanagementevaluateadapter.closeRefresh()
            return
        }
        isFirstRefresh = false
        getData()
        // For example, after a restart num is 1, so this loads page 1 and leaves num at 2.
        num++
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding = listItemBinding as PreFragmentCourseEvaluateBinding
        courseViewModel = ViewModelProviders.of(requireActivity()).get(PreCourseViewModel::class.java)
        initListener()
    }

    override fun initView(contentView: View?, binding: ViewDataBinding?) {
        initEvaluate()
    }

    private fun initListener() {
        // A pull-down always restarts from page 0, even after the last page was reached.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            startFromScratch()
        }
    }

    fun startFromScratch() {
        isFirstRefresh = true
        isCommmentLast = false
        num = 0
        getData()
        // From a restart: page 0 is requested and num becomes 1.
        num++
    }

    private fun initEvaluate() {
        requireView().findViewById<TextView>(R.id.tv_no_data).text = "暂无评价"
        initRec()
    }

    private fun initRec() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.cm_i_recycler).layoutManager = linearLayoutManager

        requireView().findViewById<RecyclerView>(R.id.cm_i_recycler).adapter = coursemanagementevaluateadapter
        //设置课程ID.

        coursemanagementevaluateadapter.courseId = courseViewModel?.getCourseId() ?: ""
        //设置上拉加载更多监听
        coursemanagementevaluateadapter.setRefreshMoreListener(this)
    }

    //刷新评论
    fun getData() {
        // The callers advance num right after this call, so it is page + 1 while this page loads.
        val page = num
        ApiManagerHelper.getInstance().organizationCourseCommentSearch(
                QueryCourseCommentWapPageRequest().apply {
                    setCourseId(courseViewModel?.getCourseId())
                    setPageNum(page)
                    setPageSize(PublicConstant.HTTPDATAREQMAXSIZE)
                },
                object : HttpListener<CourseCommentWapPageResponse> {
                    override fun success(ob: CourseCommentWapPageResponse) {
                        // Only code 200 changes the list and isCommmentLast. Any other code still
                        // stops the spinners below.
                        if (ob.code == 200) {
                            ob.getData()?.getContent()?.let {
                                coursemanagementevaluateadapter
                                        .refreshList(isFirstRefresh, it)
                            }
                            isCommmentLast = ob.getData().isLast()
                        }
                        coursemanagementevaluateadapter.closeRefresh()
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh) != null)
                            view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                        // The response arrives asynchronously, so view may already be gone. The ?.
                        // calls then skip these updates.
                        view?.findViewById<View>(R.id.no_data)?.visibility = if (coursemanagementevaluateadapter.itemCount > 1) View.GONE else View.VISIBLE
                    }

                    // A failure stops the spinners and leaves the list as it was. The page counter
                    // goes back to the failed page, unless another request has moved it since.
                    override fun error(e: Throwable) {
                        // Example: page 3 was requested and num moved to 4, so a failure sets num
                        // back to 3 for the next load-more. If a restart has set num to 1 in the
                        // meantime, num is left alone.
                        if (num == page + 1) num--
                        coursemanagementevaluateadapter.closeRefresh()
                        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh) != null)
                            view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                    }
                }
        )

    }

    fun refreshData() {
        // Redraws the current rows without sending a request.
        coursemanagementevaluateadapter.notifyDataSetChanged()
    }

    /**
     * 提交评论
     */
    fun sendComment(mComment: String) {
        ApiManagerHelper.getInstance().organizationCourseCommentAdd(AddCommentRequest().apply {
            setContent(mComment)
            setCourseId(courseViewModel?.getCourseId())
        }, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200)
                    (activity as? PreCourseDetailActivity)?.clearComment()
                // The server message is shown whatever the code is.
                ToastUtils.showShortToast(context, ob.getMessage() ?: "")
                //发送成功刷新
                if (ob.code == 200)
                    // Reloads from page 0 so the new comment appears in the list.
                    startFromScratch()
            }

            override fun error(e: Throwable) {
                // The raw exception text is what the user sees.
                ToastUtils.showShortToast(context, e.toString())
            }
        })
    }

    companion object {
        fun newInstance(): PreCourseEvaluateFragment {
            val fragment = PreCourseEvaluateFragment()
            // The arguments bundle is empty; the course id comes from the shared view model
            // instead.
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
