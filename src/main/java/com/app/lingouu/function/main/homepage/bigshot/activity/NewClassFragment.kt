/*
 * Shows a teacher's newest courses as a paged list, loaded by a swipe-down refresh and by the
 * adapter's load-more callback. pull() and push() both set the shared state num, pullOrPush and
 * isLast, then call getData(). The response callback reads that same state to choose the flag it
 * hands to the adapter and to roll the page counter back after a failed load-more. The teacher id
 * has to arrive through newInstance, and the list and listeners are only wired once
 * onActivityCreated runs.
 */
package com.app.lingouu.function.main.homepage.bigshot.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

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
import kotlinx.android.synthetic.main.fragment_teacher_new_class.*

class NewClassFragment : BaseFragment() {

    companion object {
        /**
         * Stores the id under the "teacherId" argument key, which onActivityCreated reads back.
         */
        fun newInstance(teacherId : String) : NewClassFragment{
            val fragment = NewClassFragment()
            val bundle:Bundle = Bundle()
            bundle.putString("teacherId",teacherId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // isLast comes from the last successful response, and while it is true push() sends no
    // request.
    var isLast = false
    // num is the page the next request sends; it advances as soon as a request goes out, not when
    // the response arrives.
    var num = 0
    // True for a pull and false for a load-more; the callback reads it, so it always describes the
    // most recent request sent.
    var pullOrPush = false;
    var adapter: BigShotClassRefreshAdapter = BigShotClassRefreshAdapter()
    var teacherId: String = ""
    override fun fragmentId(): Int {
        return R.layout.fragment_teacher_new_class
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        new_class_rec.layoutManager = linearLayoutManager
        teacherId = arguments?.getString("teacherId").toString()
        new_class_rec.adapter = adapter
        // The cast throws if the host activity is not a BaseActivity.
        adapter.activity = activity as BaseActivity
        initListener()

        adapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                push()
            }
        })
    }

    private fun initListener() {
        srf_refresh.setOnRefreshListener { pull() }
    }

    // A pull restarts at page 0 and clears isLast so load-more works again; after getData() num is
    // 1.
    private fun pull() {
        pullOrPush = true;
        isLast = false;
        num = 0
        getData()
        num++
    }

    private fun push() {
        // On the last page only the load-more footer is closed, and nothing is requested.
        if (isLast) {
            adapter.closeRefresh()
            return
        }
        // Disables the swipe refresh while a page loads; both callbacks enable it again.
        srf_refresh.setEnabled(false)
        pullOrPush = false
        getData()
        num++
    }

     fun getData(){

        var bigShotCourseReqBean = BigShotCourseReqBean()
        bigShotCourseReqBean.pageNum = num
        bigShotCourseReqBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        bigShotCourseReqBean.teacherId = teacherId
        bigShotCourseReqBean.type = AboutClassFragment.TYPE.NEWEST.toString()
        ApiManagerHelper.getInstance().getBigShotCourse(
            bigShotCourseReqBean,
            object : HttpListener<BigShotCourseResBean> {
                override fun success(ob: BigShotCourseResBean) {
                    if (ob.code == 200) {
                        isLast = ob.data?.isLast!!
                        ob.data?.content?.let {
                            adapter.refreshList(
                                pullOrPush,
                                it
                            )
                        }
                    } else if (!pullOrPush) {
                        // A failed load-more undoes the num++ from push(), so the same page is
                        // requested again; e.g. asking for page 2 leaves num at 3, and this puts
                        // it back to 2.
                        num--
                    }
                    adapter.closeRefresh()
                    // The safe calls skip the view when the response arrives after the fragment's
                    // view is gone.
                    srf_refresh?.isRefreshing = false
                    srf_refresh?.setEnabled(true)
                }

                override fun error(e: Throwable) {
                    if (!pullOrPush) {
                        num--
                    }
                    adapter.closeRefresh()
                    srf_refresh?.isRefreshing = false
                    srf_refresh?.setEnabled(true)
                }
            })
    }
}
