/*
 * Shows a course's evaluation list page by page and lets the user add or edit their own
 * evaluation, read and page through replies to one evaluation, post replies and toggle a like.
 * onActivityCreated wires the view models and click handlers, initView requests the course detail
 * and attaches the recycler, and updataComment binds a detail bean and restarts list paging
 * through startFromScratch and getData. The adapter's load-more callback (refresh) requests each
 * following page until the server reports the last one, and then checkMyComment decides whether
 * the user's own evaluation block is shown. The main list shares the num, isCommmentLast and
 * isFirstRefresh fields, while the reply popup shares numC and isCommentReply.
 */
package com.app.lingouu.function.main.homepage.course_management.evalutate

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.AddCourseCommentReplyReqBean
import com.app.lingouu.data.AddCourseCommentRequest
import com.app.lingouu.data.BaseReqBean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.EvaluateListBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.FragmentCourseManagementEvaluateBinding
import com.app.lingouu.databinding.PupwindowReturnBinding
import com.app.lingouu.function.main.find.adapter.PopWindowCourseCommentReplyAdapter
import com.app.lingouu.function.main.homepage.adapter.CourseManagementEvaluateAdapter
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManageMentViewModel
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.EvaluateUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PopDialog
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.wx.goodview.GoodView

/**
 * Acts as the list adapter's item listener, where onClick opens the reply popup for that
 * evaluation, and as its footer listener, where refresh loads the next page.
 */
class CourseManageMentEvaluateFragment : BaseFragment(), CourseManagementEvaluateAdapter.CourseManageMentEvaluateListener, BaseFooterAdapter.RefreshMoreListener {

    /**
     * Fragment-scoped view model that gets a back reference to this fragment in onActivityCreated.
     */
    lateinit var viewModel: CourseManageMentEvaluateViewModel

    /**
     * Latest course detail given to updataComment; the edit handler in initListener dereferences
     * it with !!, so it must be set before that button is tapped.
     */
    private var dataBean: SpikeCourseResBean.DataBean? = null
    private lateinit var dataBinding: FragmentCourseManagementEvaluateBinding

    /**
     * Activity-scoped view model shared with the host, supplying the course bean id, courseId,
     * buyState and isLearning.
     */
    var courseViewModel: CourseManageMentViewModel? = null
    private val coursemanagementevaluateadapter: CourseManagementEvaluateAdapter = CourseManagementEvaluateAdapter()
    /**
     * Set from every successful page response; once true, refresh() stops requesting pages and
     * only closes the footer.
     */
    private var isCommmentLast = false//评论是否为最后一页
    /**
     * Page index for the next list request; it is incremented right after each request is
     * dispatched, so while page 0 is in flight it already reads 1.
     */
    private var num = 0
    /**
     * Passed to refreshList: true only for the request started by startFromScratch, false for
     * every load-more page.
     */
    private var isFirstRefresh: Boolean = false
    /**
     * Id of the logged-in user's own evaluation as found by checkMyComment; stays empty until a
     * match is found and is what the edit dialog receives.
     */
    private var commentId = ""
    /**
     * Page index for the reply list in the popup, advanced the same way as num.
     */
    var numC = 0
    /**
     * True when reply paging must stop: the last page arrived, the server answered with a non-200
     * code, or the request failed.
     */
    var isCommentReply: Boolean = false

    companion object {
        fun newInstance(): CourseManageMentEvaluateFragment = CourseManageMentEvaluateFragment().apply {
            arguments = Bundle().apply {}
        }
    }

    /**
     * Runs the setup that needs both view models: the binding comes from the base class, and
     * initListener relies on requireView(), so the view must already exist here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding = this.getListItemBinding() as FragmentCourseManagementEvaluateBinding
        //获取ViewModel
        viewModel = ViewModelProviders.of(this).get(CourseManageMentEvaluateViewModel::class.java)
        // Scoped to requireActivity(), so this returns the same instance the host activity uses.
        courseViewModel = ViewModelProviders.of(requireActivity()).get(CourseManageMentViewModel::class.java)
        dataBinding.viewModel = viewModel
        viewModel.fragment = this
        initListener()
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
        // Falls back to an empty id when the shared course bean is missing.
        viewModel.getDetail(courseViewModel?.bean?.id ?: "")
        initEvaluate()
    }

    /**
     * Binds the detail and the user's own comment to the layout, then reloads the evaluation list
     * from page 0.
     */
    fun updataComment(bean: SpikeCourseResBean.DataBean) {
        this.dataBean = bean
        dataBinding.bean = dataBean
        if (dataBean != null)
            dataBinding.content = dataBean!!.comment.myComment
        //刷新数据
        startFromScratch()
    }

    /**
     * Registers three handlers, and each one ends by requesting the course detail again: the edit
     * button passes commentId and the existing comment, the add area passes the course id and an
     * empty MyCommentBean, and the swipe gesture reloads the detail rather than the list directly.
     */
    private fun initListener() {
        requireView().findViewById<TextView>(com.app.lingouu.R.id.textView109).setOnClickListener {
            EvaluateUtil.showDialog(activity!! as BaseActivity, commentId, this.dataBean!!.comment.myComment, "edit",
                object : EvaluateUtil.ModifyListener {
                    override fun success() {
                        viewModel.getDetail(courseViewModel?.bean?.id ?: "")
                    }
                })
        }
        requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation).setOnClickListener {
            EvaluateUtil.showDialog(activity!! as BaseActivity, courseViewModel?.bean?.id
                ?: "", SpikeCourseResBean.DataBean.CommentBean.MyCommentBean(), "add", object : EvaluateUtil.ModifyListener {
                override fun success() {
                    viewModel.getDetail(courseViewModel?.bean?.id ?: "")
                }
            })
        }
        requireView().findViewById<SwipeRefreshLayout>(com.app.lingouu.R.id.refresh).setOnRefreshListener { viewModel.getDetail(courseViewModel?.bean?.id ?: "") }
    }

    /**
     * Resets paging and fetches page 0; for example num=0 sends pageNum 0 and then becomes 1, so
     * the next refresh() asks for page 1.
     */
    fun startFromScratch() {
        isFirstRefresh = true
        isCommmentLast = false
        num = 0
        getData()
        num++
    }

    /**
     * Every buyState branch hides both own-evaluation views and attaches the recycler, and "2" and
     * "3" also set showBody. A null buyState counts as "0", and a value outside "0" to "3" skips
     * initRec, so no adapter is attached.
     */
    private fun initEvaluate() {
        requireView().findViewById<TextView>(com.app.lingouu.R.id.tv_no_data).setText("暂无评价")
        when (courseViewModel?.buyState ?: "0") {
            "0" -> {
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation).visibility = View.GONE
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation).visibility = View.GONE
                initRec()
            }
            "1" -> {
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation).visibility = View.GONE
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation).visibility = View.GONE
                initRec()
            }
            "2" -> {
                viewModel.showBody.set(true)
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation).visibility = View.GONE
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation).visibility = View.GONE
                initRec()
            }
            "3" -> {
                viewModel.showBody.set(true)
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation).visibility = View.GONE
                requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation).visibility = View.GONE
                initRec()
            }
        }
    }

    /**
     * Also gives the adapter the course id and registers this fragment for load-more and item
     * clicks.
     */
    private fun initRec() {
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(com.app.lingouu.R.id.cm_i_recycler).layoutManager = manager
        requireView().findViewById<RecyclerView>(com.app.lingouu.R.id.cm_i_recycler).adapter = coursemanagementevaluateadapter
        coursemanagementevaluateadapter.courseId=courseViewModel?.courseId?:""
        coursemanagementevaluateadapter.setRefreshMoreListener(this)
        coursemanagementevaluateadapter.coursemanagementevaluatelistener = this
    }

    /**
     * Requests page num of the course's evaluations. On code 200 the content goes to refreshList
     * and isLast is stored; when it is the last page, checkMyComment scans the adapter's whole
     * accumulated list. Both the success and error paths close the footer and the swipe spinner,
     * using view?. in case the view is gone by then.
     */
    fun getData() {
        val bean = BaseReqBean()
        bean.courseId =courseViewModel?.courseId?:""
        bean.pageNum = num
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getLookEvaluateListById(bean, object : HttpListener<EvaluateListBean> {
            override fun success(ob: EvaluateListBean) {
                if (ob.code == 200) {
                    ob.data?.content?.let {
                        coursemanagementevaluateadapter.refreshList(isFirstRefresh, it)
                    }
                    isCommmentLast = ob.data.isLast
                    if (isCommmentLast) {
                        checkMyComment(coursemanagementevaluateadapter.mdatas)
                    }
                }
                coursemanagementevaluateadapter.closeRefresh()
                view?.findViewById<SwipeRefreshLayout>(com.app.lingouu.R.id.refresh)?.isRefreshing = false
            }

            override fun error(e: Throwable) {
                // Rolls back the increment made after dispatch: a request for page 2 leaves num at
                // 3, and on failure num returns to 2 so the next refresh retries page 2. If
                // startFromScratch reset num in the meantime, the check fails and num is left
                // alone.
                if (num == bean.pageNum + 1) {
                    num = bean.pageNum
                }
                coursemanagementevaluateadapter.closeRefresh()
                view?.findViewById<SwipeRefreshLayout>(com.app.lingouu.R.id.refresh)?.isRefreshing = false
            }
        })
    }

    /**
     * Sets showBody from whether the adapter holds any evaluation, then walks a cascade in which
     * logged-out users, buyState "0" or "1", and users who are not learning all get both
     * own-evaluation views hidden.
     */
    fun checkMyComment(ob: List<EvaluateListBean.DataBean.ContentBean>) {
        if (coursemanagementevaluateadapter.mdatas.size == 0) {
            viewModel.showBody.set(false)
        } else {
            viewModel.showBody.set(true)
        }
        if (!SampleApplication.getApp().getLoginStatus()) {
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation)?.visibility = View.GONE
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation)?.visibility = View.GONE
            return
        } else if (SampleApplication.getApp().getLoginStatus() && (courseViewModel?.buyState == "0" || courseViewModel?.buyState == "1")) {
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation)?.visibility = View.GONE
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation)?.visibility = View.GONE
            return
        } else if (!courseViewModel?.isLearning!!) {
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation)?.visibility = View.GONE
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation)?.visibility = View.GONE
            return
        } else {
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation)?.visibility = View.GONE
            requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation)?.visibility = View.GONE
            // The first evaluation whose nickname equals the user's nickname shows the edit block
            // and records its id; if none matches, both views stay hidden.
            for (i in ob.indices) {
                if (SampleApplication.getApp().getUserInfor()?.data?.nickname == ob[i].nickname) {
                    requireView().findViewById<View>(com.app.lingouu.R.id.item_my_active_evaluation)?.visibility = View.GONE
                    requireView().findViewById<View>(com.app.lingouu.R.id.item_my_evaluation)?.visibility = View.VISIBLE
                    commentId = ob[i].id
                    return
                }
            }
        }

    }

    override fun fragmentId(): Int {
        return R.layout.fragment_course_management_evaluate
    }

    /**
     * Called by the adapter when an evaluation is tapped.
     */
    override fun onClick(id: String, bean: EvaluateListBean.DataBean.ContentBean) {
        showReturn(id, bean)
    }

    /**
     * Load-more for the main list: after the last page it only closes the footer; otherwise it
     * appends page num and then advances it.
     */
    override fun refresh() {
        if (isCommmentLast) {
            coursemanagementevaluateadapter.closeRefresh()
            return
        }
        isFirstRefresh = false
        getData()
        num++
    }

    /**
     * Builds the reply popup for one evaluation: reply count, like toggle, paged reply list, input
     * and send button, and the dialog is not dismissed by outside touches. Its height is fixed at
     * 617 density-scaled pixels, so at density 3 it is 1851 px.
     */
    fun showReturn(id: String, bean: EvaluateListBean.DataBean.ContentBean) {
        // Reply paging state is shared by all popups, so it is reset here; otherwise a previous
        // popup's last-page flag would block loading.
        numC = 0
        isCommentReply = false
        val databind: PupwindowReturnBinding = DataBindingUtil.inflate(activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.pupwindow_return, null, false)
        val inflate: View = databind.root
        databind.bean = bean
        val dialog = PopDialog(activity!!, inflate, true, true)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        val linearLayoutManager = LinearLayoutManager(activity)
        inflate.findViewById<RecyclerView>(R.id.pop_recycler).layoutManager = linearLayoutManager
        val adapter = PopWindowCourseCommentReplyAdapter()
        inflate.findViewById<TextView>(R.id.tv_call_back_size).setText(bean.replyNumber.toString() + "条回复")
        inflate.findViewById<RecyclerView>(R.id.pop_recycler).adapter = adapter
        // Liking requires login, and rapid repeat taps are dropped by isFastClick.
        databind.include5.llQaAssis.setOnClickListener {
            if (!SampleApplication.getApp().getLoginStatus()) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) return@setOnClickListener
            changeUpVoteStatus(id, databind, bean)
        }
        // Sets the initial like icon from the server before any tap.
        checkIsUpvoteStatus(databind.include5.qaAssis, id)

        // Fetches reply page numC and then advances it, until isCommentReply marks the end, after
        // which it only closes the footer.
        adapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                if (!isCommentReply) {
                    getCourseCommentReply(id, adapter)
                    numC++
                } else {
                    adapter.closeRefresh()
                }
            }
        })
        // Gaining focus while logged out opens login and clears focus, so the user cannot type a
        // reply.
        databind.etReplyComment.setOnFocusChangeListener { view, b ->
            if (b && !SampleApplication.getApp().getLoginStatus()) {
                goLogin()
                view.clearFocus()
            }
        }
        inflate.findViewById<RecyclerView>(R.id.pop_recycler).itemAnimator = DefaultItemAnimator()
        inflate.findViewById<TextView>(R.id.send_message).setOnClickListener {
            if (!SampleApplication.getApp().getLoginStatus()) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) return@setOnClickListener
            // Passes the EditText itself so it can be cleared once the reply is accepted.
            addCourseCommentReply(inflate.findViewById(R.id.et_reply_comment), inflate.findViewById<EditText>(R.id.et_reply_comment).text.toString(), id, adapter)
        }
        inflate.findViewById<ImageView>(R.id.close_question_pop).setOnClickListener { dialog.dismiss() }
        dialog.show()
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val params = dialog.window?.attributes
        params?.height = (617 * AndroidUtil.getDensity(activity)).toInt() //設置高度
        dialog.window?.attributes = params
    }

    /**
     * Toggles the like through changeUpvote and then reads the status back: true means the comment
     * is now liked, so it shows "+1", raises likeNumber and sets the liked icon, while false shows
     * "-1" and lowers it. A failure in either call leaves the view unchanged.
     */
    fun changeUpVoteStatus(id: String, databind: PupwindowReturnBinding, bean: EvaluateListBean.DataBean.ContentBean) {
        val reqBean: IsItCollectionReqBean = IsItCollectionReqBean()
        reqBean.targetId = id
        // Marks the target as course type for the upvote endpoint.
        reqBean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString()
        ApiManagerHelper.getInstance().changeUpvote(reqBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData) {
                                val view = GoodView(databind.root.context)
                                view.setText("+1")
                                view.show(databind.include5.qaAssis)
                                bean.likeNumber = bean.likeNumber + 1
                                databind.include5.qaAssistNum.setText(bean.likeNumber.toString())
                            } else {
                                val view = GoodView(databind.root.context)
                                view.setText("-1")
                                view.show(databind.include5.qaAssis)
                                bean.likeNumber = bean.likeNumber - 1
                                databind.include5.qaAssistNum.setText(bean.likeNumber.toString())
                            }
                            if (ob.isData) {
                                databind.include5.qaAssis.setBackgroundResource(R.mipmap.already_thumb_up)
                            } else {
                                databind.include5.qaAssis.setBackgroundResource(R.mipmap.assist)
                            }
                        }

                        override fun error(e: Throwable) {

                        }
                    })
                }
            }

            override fun error(e: Throwable) {

            }
        })

    }

    /**
     * Only sets the icon to liked or not liked from the server status, without touching the count.
     */
    fun checkIsUpvoteStatus(showView: View, id: String) {
        ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.assist)
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }

    /**
     * Redraws the current list without fetching anything.
     */
    public fun refreshData() {
        coursemanagementevaluateadapter.notifyDataSetChanged()
    }

    /**
     * 评论回复
     */
    fun addCourseCommentReply(view: EditText, comment: String, id: String, adapter: PopWindowCourseCommentReplyAdapter) {
        val bean = AddCourseCommentReplyReqBean()
        bean.comment = comment
        bean.commentId = id
        bean.courseId =courseViewModel?.courseId?:""
        ApiManagerHelper.getInstance().addCourseCommentReply(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    refreshCommentReply(id, adapter)
                    view.setText("")
                } else {
                    MToast.show(activity!!, ob.message)
                }
            }

            override fun error(e: Throwable) {
                MToast.show(activity!!, getString(R.string.send_fail))
            }
        })
    }


    /**
     * Drops the replies already held by the adapter, fetches page 0 and leaves numC at 1 for the
     * next load-more.
     */
    fun refreshCommentReply(s: String, adapter: PopWindowCourseCommentReplyAdapter) {
        isCommentReply = false
        numC = 0
        adapter.mdatas.clear()
        getCourseCommentReply(s, adapter)
        numC++
    }

    /**
     * Uses the same list endpoint as getData with parentId set to the evaluation id. The response
     * sets isCommentReply: isLast on code 200, and true on any other code or on error, which stops
     * further pages. Unlike getData, numC is not rolled back after a failure.
     */
    fun getCourseCommentReply(s: String, adapter: PopWindowCourseCommentReplyAdapter) {
        val bean = BaseReqBean()
        bean.courseId =courseViewModel?.courseId?:""
        bean.pageNum = numC
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        bean.parentId = s
        ApiManagerHelper.getInstance().getLookEvaluateListById(bean, object : HttpListener<EvaluateListBean> {
            override fun success(ob: EvaluateListBean) {
                adapter.closeRefresh()
                isCommentReply = if (ob.code == 200) {
                    if (ob.data.content != null) {
                        adapter.refreshList(false, ob.data.content)
                    }
                    ob.data.isLast
                } else {
                    true
                }
            }

            override fun error(e: Throwable) {
                adapter.closeRefresh()
                isCommentReply = true
            }
        })


    }

    /**
     * Posts a new top-level evaluation; on code 200 it shows a success message and reloads the
     * list from page 0, otherwise it shows the server message, and a request error shows the
     * exception text.
     */
    fun sendComment(mComment: String, mCourseId: String) {
        ApiManagerHelper.getInstance().addCourseCommentAdd(AddCourseCommentRequest().apply {
            this.comment = mComment
            this.courseId = mCourseId
        }, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    MToast.show(activity!!, getString(R.string.send_success))
                    startFromScratch()
                } else {
                    MToast.show(activity!!, ob.message)
                }
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(context, e.toString())
            }
        })
    }
}
