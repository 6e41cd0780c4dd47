/*
 * Shows a course's stage catalog in a RecyclerView, filling a CataLogAdapter from the
 * CourseManageMentViewModel it shares with the host activity. onActivityCreated fetches the view
 * model and then calls initRec, so the fragment's view has to exist before the list is wired.
 * refreshData runs the same wiring again, which copies newer view model values into the adapter.
 * onResume only asks the adapter to redraw; it does not read the view model again.
 */
package com.app.lingouu.function.main.homepage.course_management.catalog

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.function.main.homepage.adapter.CataLogAdapter
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManageMentViewModel

class CourseManageMentCatalogFragment : BaseFragment() {
    override fun fragmentId(): Int = R.layout.fragment_course_management_catalog

    override fun initView(view: View?, dataBinding: ViewDataBinding?) {

    }

    var viewModel: CourseManageMentViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity() gives this fragment the same view model instance as the
        // activity and its sibling tabs, so data loaded there can be read here.
        viewModel = ViewModelProviders.of(requireActivity()).get(CourseManageMentViewModel::class.java)
        initRec()
    }

    /**
     * The adapter is created once per fragment and reused by every initRec call, so a refresh
     * replaces its fields rather than the adapter itself.
     */
    var adapter = CataLogAdapter()

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    fun refreshData() {
        initRec()
    }

    private fun initRec() {
        val manager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).layoutManager = manager
        adapter.setActivity(activity as BaseActivity?)
        view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).adapter = adapter
        // When a value is missing the adapter gets a default: an empty stage list, an empty course
        // id, buy state "0", an empty share url, and not learning.
        adapter.stages = viewModel?.bean?.stages ?: arrayListOf()
        adapter.courseId = viewModel?.courseId ?: ""
        adapter.type = viewModel?.buyState ?: "0"
        adapter.shareUrl = viewModel?.bean?.bannerImgUrl ?: ""
        adapter.isLearning = viewModel?.isLearning ?: false
        adapter.buyOk = viewModel?.buyOk!!
        view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).itemAnimator = DefaultItemAnimator()
        // When the adapter reports an item opened at a position, the list scrolls smoothly to that
        // position so the opened item comes into view.
        adapter.onItemOpenListener = (object : CataLogAdapter.OnItemOpenListener {
            override fun onOpen(position: Int) {
                view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).smoothScrollToPosition(position)
            }
        })
    }

    companion object {
        fun newInstance(): CourseManageMentCatalogFragment {
            val fragment = CourseManageMentCatalogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
