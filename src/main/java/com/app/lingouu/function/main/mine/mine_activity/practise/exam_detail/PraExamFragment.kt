/*
 * Shows one question of a practice exam and handles moving between questions. onActivityCreated
 * reads a QuestionListBean from the arguments and then calls initView. initView connects the
 * previous and next buttons to a PractiseCallback and styles them by the question's position.
 * Subclasses override initView to fill in the question and options, and they use the onChooseN
 * methods to highlight one answer row. The callback is only read when a button is tapped, so
 * registerCallback can run any time before the first tap.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.QuestionListBean

import kotlinx.android.synthetic.main.fragment_pra_exame.*

open class PraExamFragment : BaseFragment() {
    // Null when the "bean" argument is missing or is not a QuestionListBean. In that case initView
    // sets up only the click listeners.
    var bean: QuestionListBean? = null
    var callback: PractiseCallback? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast gives null on a missing or wrong-typed argument instead of throwing.
        bean = arguments?.getSerializable("bean") as? QuestionListBean
        initView()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    open fun initView(){
        //上一题
        previous.setOnClickListener {
            callback?.let {
                it.onPrevious()
            }
        }
        //下一题
        next.setOnClickListener {
            // The next button's action depends on its current text: "交卷" calls onComplete, "下一题"
            // calls onNext, and any other text does nothing. The text is read at tap time, so the
            // "交卷" label set further down takes effect.
            when(next.text){
                "交卷" ->{
                    callback?.let {
                        it.onComplete()
                    }
                }
                "下一题" ->{
                    callback?.let {
                        it.onNext()
                    }
                }
            }
        }
        bean?.let {
            // A totalNumber of 0 shows only the number, for example "3". Otherwise it shows a
            // count such as "3/10".
            number.text = if(it.totalNumber == 0){
                it.number.toString()
            }else{
                it.number.toString() + "/" + it.totalNumber.toString()
            }

            // This is checked before the last-question branch, so a question numbered 1 of 1 takes
            // this branch and sets the "交卷" text here as well.
            if(it.number == 1){
                // The first question gives previous the button_style31 drawable, while every other
                // case gives both buttons button_style30.
                previous.background = resources.getDrawable(R.drawable.button_style31)
                next.background = resources.getDrawable(R.drawable.button_style30)
                if(it.number == it.totalNumber){
                    next.text = "交卷"
                }
                // This runs after previous.setOnClickListener, which makes a view clickable again.
                // If the order were reversed, the button would stay tappable on the first
                // question.
                previous.isClickable = false
            }else if(it.number == it.totalNumber){
                previous.background = resources.getDrawable(R.drawable.button_style30)
                next.background = resources.getDrawable(R.drawable.button_style30)
                next.text = "交卷"
            }else{
                previous.background = resources.getDrawable(R.drawable.button_style30)
                next.background = resources.getDrawable(R.drawable.button_style30)
            }
        }
    }
    // Replaces any earlier callback. Only the most recently registered one receives events.
    fun registerCallback(callback: PractiseCallback){
        this.callback = callback
    }
    // onChoose receives the question and an answer code: "T"/"F" from the judge subclass, or "A"
    // to "E" from the radio subclass.
    interface PractiseCallback{
        fun onNext()
        fun onPrevious()
        fun onComplete()
        fun onChoose(bean: QuestionListBean, answer: String)
    }
    companion object{
        /**
         * Builds the base class, whose initView fills in only the numbering and the buttons, not
         * the question or options.
         */
        fun newInstance(bean: QuestionListBean): PraExamFragment{
            val fragment = PraExamFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Each onChooseN gives row N the conner_5ecc9d drawable and the other four rows conner_black,
    // so exactly one row is highlighted. Subclasses call these to restore a saved answer and to
    // respond to taps.
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onChoose1(){
        choose_1.background = resources.getDrawable(R.drawable.conner_5ecc9d)
        choose_2.background = resources.getDrawable(R.drawable.conner_black)
        choose_3.background = resources.getDrawable(R.drawable.conner_black)
        choose_4.background = resources.getDrawable(R.drawable.conner_black)
        choose_5.background = resources.getDrawable(R.drawable.conner_black)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onChoose2(){
        choose_1.background = resources.getDrawable(R.drawable.conner_black)
        choose_2.background = resources.getDrawable(R.drawable.conner_5ecc9d)
        choose_3.background = resources.getDrawable(R.drawable.conner_black)
        choose_4.background = resources.getDrawable(R.drawable.conner_black)
        choose_5.background = resources.getDrawable(R.drawable.conner_black)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onChoose3(){
        choose_1.background = resources.getDrawable(R.drawable.conner_black)
        choose_2.background = resources.getDrawable(R.drawable.conner_black)
        choose_3.background = resources.getDrawable(R.drawable.conner_5ecc9d)
        choose_4.background = resources.getDrawable(R.drawable.conner_black)
        choose_5.background = resources.getDrawable(R.drawable.conner_black)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onChoose4(){
        choose_1.background = resources.getDrawable(R.drawable.conner_black)
        choose_2.background = resources.getDrawable(R.drawable.conner_black)
        choose_3.background = resources.getDrawable(R.drawable.conner_black)
        choose_4.background = resources.getDrawable(R.drawable.conner_5ecc9d)
        choose_5.background = resources.getDrawable(R.drawable.conner_black)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onChoose5(){
        choose_1.background = resources.getDrawable(R.drawable.conner_black)
        choose_2.background = resources.getDrawable(R.drawable.conner_black)
        choose_3.background = resources.getDrawable(R.drawable.conner_black)
        choose_4.background = resources.getDrawable(R.drawable.conner_black)
        choose_5.background = resources.getDrawable(R.drawable.conner_5ecc9d)
    }
    // The layout shared by this class and both subclasses, which all bind views from
    // fragment_pra_exame.
    override fun fragmentId(): Int {
        return com.app.lingouu.R.layout.fragment_pra_exame
    }

    // Left empty. Setup happens in the no-argument initView, which onActivityCreated calls.
    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

}
