/*
 * Shows a course introduction by binding the course bean from the activity-scoped
 * CourseManageMentViewModel into the layout, then adjusts the price area for the buy state.
 * onActivityCreated strikes through the original price, binds the bean, and calls initData.
 * refreshData reruns only initData, so it does not rebind the bean.
 */
package com.app.lingouu.function.main.homepage.course_management.introduce

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.databinding.FragmentCourseManagementIntroduceBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManageMentViewModel

class CourseManageMentIntroduceFragment : BaseFragment() {
    override fun fragmentId(): Int = R.layout.fragment_course_management_introduce

    lateinit var dataBinding: FragmentCourseManagementIntroduceBinding

    override fun initView(view: View?, dataBinding: ViewDataBinding?) {

    }

    var viewModel: CourseManageMentViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adds strike-through to the existing paint flags.
        view!!.findViewById<TextView>(R.id.tv_discount_by_fragment_course).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        dataBinding = getListItemBinding() as FragmentCourseManagementIntroduceBinding
        viewModel = ViewModelProviders.of(requireActivity()).get(CourseManageMentViewModel::class.java)
        // This assigns the bean once, so the layout shows whatever the view model held at this
        // moment.
        dataBinding.bean = viewModel?.bean
        initData()
    }


    fun refreshData() {
        initData()
    }

    private fun initData() {
        val buyState = viewModel?.buyState
        // Buy state "2" hides the struck-through price and shows the price text as 免费 (free). Buy
        // state "3" hides both price views. Any other value, including null, leaves the views as
        // inflated.
        when (buyState) {
            "2" -> {//免费
                view!!.findViewById<TextView>(R.id.tv_discount_by_fragment_course).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_course_management_price).text = "免费"
            }

            "3" -> {
                view!!.findViewById<TextView>(R.id.tv_discount_by_fragment_course).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_course_management_price).visibility = View.GONE
            }
        }
    }

    companion object {
        fun newInstance(): CourseManageMentIntroduceFragment {
            val fragment = CourseManageMentIntroduceFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
