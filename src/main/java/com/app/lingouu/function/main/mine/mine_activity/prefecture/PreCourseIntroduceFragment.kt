/*
 * Shows the introduction part of a course detail page by binding the course detail bean from the
 * hosting activity's shared PreCourseViewModel to the layout. The binding and the view model are
 * fetched in onActivityCreated, once the activity exists, and one section of the layout is hidden
 * when the course is not a public source.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.databinding.FragmentPreCourseIntroduceBinding

//专区课程，章节，简介中的简介部分
class PreCourseIntroduceFragment : BaseFragment() {
    lateinit var dataBinding: FragmentPreCourseIntroduceBinding
    var viewModel: PreCourseViewModel? = null

    companion object {
        fun newInstance(): PreCourseIntroduceFragment {
            val fragment = PreCourseIntroduceFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fragmentId(): Int = R.layout.fragment_pre_course_introduce

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getListItemBinding comes from BaseFragment, and the cast expects that binding to be
        // inflated from fragment_pre_course_introduce.
        dataBinding = getListItemBinding() as FragmentPreCourseIntroduceBinding
        // Scoped to the activity, so this fragment gets the same instance whose bean the activity
        // filled, and sees whatever bean is there at this moment.
        viewModel = ViewModelProviders.of(requireActivity()).get(PreCourseViewModel::class.java)
        dataBinding.setBean(viewModel?.bean)
        // A null view model yields null rather than false here, so the section stays visible.
        if (viewModel?.isPublicSource == false) {
            view!!.findViewById<ConstraintLayout>(R.id.constraintLayout14).visibility =
                View.GONE
        }
        initData()
    }

    private fun initData() {
    }

    fun refreshData() {
        initData()
    }
}
