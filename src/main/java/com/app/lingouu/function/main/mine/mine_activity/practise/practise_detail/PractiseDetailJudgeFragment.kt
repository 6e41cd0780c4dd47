/*
 * True/false variant of the practice fragment. It runs the base initView, labels the type, hides
 * options 3 to 5, and fills the question and the two options from optionT and optionF. Taps on
 * ll_1 and ll_2 report "T" or "F". A bean that already has a currentAnswer is shown in its
 * answered state.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.lingouu.R
import com.app.lingouu.data.QuestionListBean

class PractiseDetailJudgeFragment : PractiseDetailFragment(){
    companion object {
        fun newInstance(bean: QuestionListBean): PractiseDetailJudgeFragment {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            val fragment = PractiseDetailJudgeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // super must run first: it fills optionViewList, which onChoose needs, and wires the
        // confirm button.
        super.initView()
        requireView().findViewById<TextView>(R.id.type).text = "判断题"
        requireView().findViewById<LinearLayout>(R.id.ll_3).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_4).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_5).visibility = View.GONE
        bean?.run {
            requireView().findViewById<TextView>(R.id.titleContent).text = question
            requireView().findViewById<TextView>(R.id.option_1).text = optionT
            requireView().findViewById<TextView>(R.id.option_2).text = optionF
            // Any non-null currentAnswer counts as answered; a value other than "T" or "F" shows
            // the analysis but highlights no option.
            currentAnswer?.run {
                // Setting this text sends the next confirm press to onNext or onComplete instead
                // of grading again.
                requireView().findViewById<TextView>(R.id.confirm).text = if (totalNumber == number) "完成" else "下一题"
                showAnswerContent()
                if (currentAnswer == "T") {
                    onChoose(requireView().findViewById(R.id.choose_1))
                } else if (currentAnswer == "F") {
                    onChoose(requireView().findViewById(R.id.choose_2))
                }
            }
        }
        // The tap only highlights the option and passes bean with "T" to the callback; grading
        // later reads bean.currentAnswer, which this handler does not set.
        requireView().findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            onChoose(requireView().findViewById(R.id.choose_1))
            bean?.let { callback?.onChoose(it, "T") }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            onChoose(requireView().findViewById(R.id.choose_2))
            bean?.let { callback?.onChoose(it, "F") }
        }
    }
}
