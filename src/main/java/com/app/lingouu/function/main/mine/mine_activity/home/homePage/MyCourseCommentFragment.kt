/*
 * Shows a paged list of course comments with pull-to-refresh, footer-driven loading of more pages,
 * and deletion through a confirmation popup. getMyCourseBeanDynamic requests page num2, and each
 * caller increments num2 right after issuing the request. A refresh bumps reqGen so that replies
 * to earlier requests are dropped. After each reply, changeData switches between the list and the
 * empty view, and the total count goes to coursecommentlistener. initView runs initData before
 * initListener, so the adapter exists before the refresh handler can use it.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.homePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.MyCourseBeanDynamicBean
import com.app.lingouu.databinding.WaterDropBinding
import com.app.lingouu.databindingbean.MyHomePageSizeBean
import com.app.lingouu.function.main.mine.adapter.MyhomePageCourseDynamicsAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import kotlinx.android.synthetic.main.fragment_my_infor.*

/**
 * Description  课程动态
 */
class MyCourseCommentFragment : BaseFragment(), MyhomePageCourseDynamicsAdapter.OnDeleterListener {
    private lateinit var myhomePageCourseDynamicsAdapter: MyhomePageCourseDynamicsAdapter
    // Page number for the next request. It starts at 0, is reset to 0 on refresh, and becomes 1
    // once the first page has been requested.
    var num2: Int = 0
    var myhomepagesizebean: MyHomePageSizeBean? = null
    // Taken from the server's isLast flag, or forced true on a non-200 reply. While it is true,
    // the footer's load-more only closes itself.
    var isLast: Boolean = false
    // Generation counter. Each request captures the current value, and its callbacks return early
    // if a refresh has changed it since.
    private var reqGen: Int = 0
    var coursecommentlistener: CourseCommentListener? = null

    override fun initView(view: View?, binding: ViewDataBinding?) {
        initData()

        initListener()
    }

    private fun initListener() {
        course_comment_refresj.setOnRefreshListener {
            // Clearing the data and bumping the generation first means a load-more reply still in
            // flight cannot append to the fresh list.
            myhomePageCourseDynamicsAdapter.mDatas.clear()
            reqGen++
            num2 = 0
            getMyCourseBeanDynamic()
            num2++
        }
    }

    private fun initData() {
        val manager = LinearLayoutManager(activity)
        recyclerView.setLayoutManager(manager)
        myhomePageCourseDynamicsAdapter = MyhomePageCourseDynamicsAdapter()
        recyclerView.setAdapter(myhomePageCourseDynamicsAdapter)
        myhomePageCourseDynamicsAdapter.onDeleterListener = this
        myhomePageCourseDynamicsAdapter.setActivity(activity as BaseActivity)
        myhomePageCourseDynamicsAdapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                if (isLast) {
                    myhomePageCourseDynamicsAdapter.closeRefresh()
                    return
                }
                // Pull-to-refresh is blocked while a page is being requested.
                // getMyCourseBeanDynamic turns it back on as soon as the request is queued.
                course_comment_refresj.isEnabled = false
                getMyCourseBeanDynamic()
                // The bean has already copied num2, so this increment only affects the next
                // request.
                num2++
            }

        })
    }

    companion object {
        /**
         * Creates the fragment and stores type in its arguments under the key "type".
         */
        fun newInstance(type: String): MyCourseCommentFragment {
            val fragment = MyCourseCommentFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_my_infor
    }

    // Adapter callback: s is the comment id passed to the delete call, and integer is the list
    // position removed on success.
    override fun deleteById(view: View?, s: String?, integer: Int?) {
        Pupwindow(view, s, integer)
    }

    fun getMyCourseBeanDynamic() {
        var bean = BasePageReqBean()
        bean.pageNum = num2
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        // Captured so the callbacks can tell whether a newer refresh has superseded this request.
        val gen = reqGen
        ApiManagerHelper.getInstance().getMyCouresDynamic(bean, object : HttpListener<MyCourseBeanDynamicBean> {
            override fun success(ob: MyCourseBeanDynamicBean) {
                // Ignores stale replies and replies that arrive after the fragment's view is gone,
                // since the synthetic view lookups below need that view.
                if (gen != reqGen || view == null) return
                // Despite its name, this is true on success (code 200).
                var isNoMore: Boolean = ob.code == 200
                if (isNoMore) {
                    isLast = ob.data?.isLast!!
                    myhomePageCourseDynamicsAdapter.refreshData(ob.data?.content!!)
                    // Reports the server's totalElements, not the number of rows loaded so far.
                    if (coursecommentlistener != null) coursecommentlistener!!.onUpdate(ob.data!!.totalElements)
                } else {
                    isLast = true
                }
                myhomePageCourseDynamicsAdapter.closeRefresh()
                changeData()
                course_comment_refresj.isRefreshing = false
            }

            override fun error(e: Throwable) {
                if (gen != reqGen || view == null) return
                changeData()
                myhomePageCourseDynamicsAdapter.closeRefresh()
                course_comment_refresj.isRefreshing = false

            }

        })
        // Runs synchronously after the request is queued, before any callback.
        course_comment_refresj.isEnabled = true

    }

    fun changeData() {
        // Skips view updates once the host activity is gone or finishing.
        if (activity == null || activity!!.isFinishing) return
        if (myhomePageCourseDynamicsAdapter.itemCount == 0) {
            recyclerView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            no_data.visibility = View.GONE
        }
    }

    //删除确认的popupwindow
    private fun Pupwindow(view: View?, s: String?, integer: Int?) {
        //PopupWindow的视图
        val binding: WaterDropBinding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.water_drop, null, false) as WaterDropBinding
        //生成PopupWindow
        val window = PopupWindow(binding.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

        //获取外部view的坐标位置
        val iss = IntArray(2)
        view?.getLocationOnScreen(iss)
        binding.content.text = getString(R.string.is_or_not_delete)
        // Tapping the popup confirms the deletion: it calls the delete request with the id and
        // position, then closes the popup.
        binding.root.setOnClickListener {
            deleteAnswerCommentById(s!!, integer!!)
            window.dismiss()
        }

        //点击窗口外部时窗口消失
        window.isOutsideTouchable = true
        //设置自定义动画
        window.setAnimationStyle(R.style.popup2Animation)
        //在外部view下方显示
        window.showAsDropDown(view)
    }

    // Removes row p from the adapter only on code 200. Any other code or a failure leaves the list
    // unchanged.
    fun deleteAnswerCommentById(s: String, p: Int) {
        ApiManagerHelper.getInstance().deleteMyCourseComment(s, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    myhomePageCourseDynamicsAdapter.delete(p)
                }

            }

            override fun error(e: Throwable) {

            }

        })
    }

    // Stores the size bean passed in by the caller.
    fun getBean(bean: MyHomePageSizeBean) {
        this.myhomepagesizebean = bean
    }

    // Implemented by the host to receive the total comment count after each successful page load.
    interface CourseCommentListener {
        fun onUpdate(size: Int)
    }
}
