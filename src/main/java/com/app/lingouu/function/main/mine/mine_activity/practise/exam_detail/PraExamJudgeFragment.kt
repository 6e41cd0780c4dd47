/*
 * Shows a true/false question using the shared exam layout. Rows 3 to 5 are hidden, and rows 1 and
 * 2 show optionT and optionF. A stored answer is highlighted again, and a tap highlights its row
 * and reports "T" or "F" through the callback.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.app.lingouu.data.QuestionListBean

import kotlinx.android.synthetic.main.fragment_pra_exame.*

class PraExamJudgeFragment: PraExamFragment() {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // The base setup runs first, so numbering and navigation are ready before the question
        // content is filled in.
        super.initView()
        type.text = "判断题"
        ll_3.visibility = View.GONE
        ll_4.visibility = View.GONE
        ll_5.visibility = View.GONE
        bean?.let {
            titleContent.text = it.question
            option_1.text = it.optionT
            option_2.text = it.optionF
            // A currentAnswer other than "T" or "F", including null, leaves both rows
            // unhighlighted.
            when(it.currentAnswer){
                "T" ->{
                    onChoose1()
                }
                "F" ->{
                    onChoose2()
                }
            }
        }
        // The row is highlighted even when no callback or bean is present. The answer is reported
        // only when both exist.
        ll_1.setOnClickListener {
            onChoose1()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "T")
                }
            }
        }
        ll_2.setOnClickListener {
            onChoose2()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "F")
                }
            }
        }
    }
    companion object{
        fun newInstance(bean: QuestionListBean): PraExamJudgeFragment{
            val fragment = PraExamJudgeFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
