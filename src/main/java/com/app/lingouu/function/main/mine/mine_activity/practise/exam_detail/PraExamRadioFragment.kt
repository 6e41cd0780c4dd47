/*
 * Shows a multiple-choice question with up to five options, A to E, in the shared exam layout.
 * initView runs the base navigation setup and fills the title and option texts. It hides rows 3 to
 * 5 when their options are blank and highlights a stored answer. Each row's tap highlights that
 * row and passes its letter, together with the question, to PractiseCallback.onChoose.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.app.lingouu.data.QuestionListBean

import kotlinx.android.synthetic.main.fragment_pra_exame.*

class PraExamRadioFragment : PraExamFragment() {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        super.initView()
        type.text = "选择题"
        bean?.let {
            titleContent.text = it.question
            option_1.text = it.optionA
            option_2.text = it.optionB
            option_3.text = it.optionC
            option_4.text = it.optionD
            option_5.text = it.optionE
            // Each of rows 3 to 5 is checked on its own, so gaps are possible. For example, if
            // optionC is null and optionD is "x", row 3 is hidden while row 4 is shown.
            ll_3.visibility = if(it.optionC.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
            ll_4.visibility = if(it.optionD.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
            ll_5.visibility = if(it.optionE.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
            // The letters map to rows in order, "A" to row 1 through "E" to row 5. Any other value
            // leaves every row unhighlighted.
            when(it.currentAnswer){
                "A" ->{
                    onChoose1()
                }
                "B" ->{
                    onChoose2()
                }
                "C" ->{
                    onChoose3()
                }
                "D" ->{
                    onChoose4()
                }
                "E" ->{
                    onChoose5()
                }
            }
        }
        // Listeners are also attached to rows that may be hidden. A view with visibility GONE
        // receives no taps, so those rows cannot report an answer.
        ll_1.setOnClickListener {
            onChoose1()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "A")
                }
            }
        }
        ll_2.setOnClickListener {
            onChoose2()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "B")
                }
            }
        }
        ll_3.setOnClickListener {
            onChoose3()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "C")
                }
            }
        }
        ll_4.setOnClickListener {
            onChoose4()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "D")
                }
            }
        }
        ll_5.setOnClickListener {
            onChoose5()
            callback?.let {
                bean?.let { data ->
                    it.onChoose(data, "E")
                }
            }
        }
    }
    companion object{
        fun newInstance(bean: QuestionListBean): PraExamRadioFragment{
            val fragment = PraExamRadioFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
