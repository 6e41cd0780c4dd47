/*
 * Shows one practice question and turns the confirm, previous, next and error buttons into calls
 * on a registered PractiseCallback. newInstance stores the QuestionListBean in the arguments, and
 * onActivityCreated reads it back before calling initView. Subclasses override initView, call
 * super first, then fill in content for their question type. The confirm button's own text holds
 * the state: "确定" grades bean.currentAnswer against bean.answer and shows the analysis. After that
 * the text becomes "完成" on the last question or "下一题" otherwise. onChoose only recolours option
 * views; recording the choice is left to the callback.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.QuestionListBean
import com.app.lingouu.util.MToast

open class PractiseDetailFragment : BaseFragment() {

    /**
     * Filled in initView with the five choose views; onChoose walks this list, so calling it
     * before initView recolours nothing.
     */
    var optionViewList = mutableListOf<View>()
    var bean: QuestionListBean? = null
    /**
     * Kotlin already generates getBean() for the property, so this function is renamed to bean()
     * on the JVM to avoid a signature clash.
     */
    @JvmName("bean") fun getBean() = bean
    /**
     * Result of the last grading, passed to onNext and onPrevious; it stays false until confirm
     * grades a matching answer.
     */
    var answerRight = false

    companion object {
        fun newInstance(bean: QuestionListBean): PractiseDetailFragment {
            val bundle = Bundle()
            // The key "bean" must match the one read back in onActivityCreated.
            bundle.putSerializable("bean", bean)
            val fragment = PractiseDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast gives null for a missing or mismatched argument, and every bean-dependent
        // step below then does nothing.
        bean = arguments?.getSerializable("bean") as? QuestionListBean
        initView()
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    open fun initView() {
        requireView().findViewById<View>(R.id.title).visibility = View.GONE
        optionViewList = listOf<View>(
            requireView().findViewById(R.id.choose_1),
            requireView().findViewById(R.id.choose_2),
            requireView().findViewById(R.id.choose_3),
            requireView().findViewById(R.id.choose_4),
            requireView().findViewById(R.id.choose_5)
        ).toMutableList()
        // The confirm button turns into "下一题" or "完成" once an answer has been submitted
        requireView().findViewById<TextView>(R.id.confirm).setOnClickListener {
            // The text update after this when runs after every branch except the early return, so
            // "下一题" and "完成" are simply rewritten with the same value.
            when (requireView().findViewById<TextView>(R.id.confirm).text) {
                "确定" -> {
                    if (bean != null) {
                        // With no answer chosen, the early return skips the text update, so the
                        // button stays "确定" and can grade again later.
                        if (bean!!.currentAnswer.isNullOrEmpty()) {
                            MToast.show(context!!, "请选择你的答案")
                            return@setOnClickListener
                        }
                        showAnswerContent()
                        // addHistory always fires before answerRight or answerError.
                        callback?.addHistory()
                        // Grading is plain string equality; for example currentAnswer "T" against
                        // answer "T" counts as right.
                        if (bean!!.currentAnswer != bean!!.answer) {
                            answerRight =false
                            callback?.answerError()
                        } else {
                            answerRight = true
                            callback?.answerRight()
                        }
                    }
                }
                "下一题" -> { callback?.onNext(answerRight) }
                "完成" -> { callback?.onComplete() }
            }
            // If bean is null, the text never leaves "确定", so every press lands in a grading
            // branch that does nothing.
            if (bean != null) {
                requireView().findViewById<TextView>(R.id.confirm).text =
                    if (bean!!.number == bean!!.totalNumber) "完成" else "下一题"
            }
        }
        requireView().findViewById<TextView>(R.id.previous).setOnClickListener {
            // Unlike next, previous is not blocked while the current answer is still unconfirmed.
            callback?.onPrevious(answerRight)
        }
        requireView().findViewById<TextView>(R.id.next).setOnClickListener {
            // Next only acts while confirm no longer reads "确定", which forces the user to grade
            // before moving on.
            when(requireView().findViewById<TextView>(R.id.next).text){
                "完成" -> {
                    if ("确定" == requireView().findViewById<TextView>(R.id.confirm).text) {
                        MToast.show(context!!, "请确定你的答案")
                    }else{
                        callback?.onComplete()
                    }
                }
                "下一题" -> {
                    if ("确定" == requireView().findViewById<TextView>(R.id.confirm).text) {
                        MToast.show(context!!, "请确定你的答案")
                    }else{
                        callback?.onNext(answerRight)
                    }
                }
            }
        }
        requireView().findViewById<TextView>(R.id.error).setOnClickListener {
            callback?.onError()
        }
        // On the first question, previous gets button_style31 and is made unclickable. This must
        // run after the setOnClickListener above, which marks the view clickable again.
        bean?.run {
            if (number == totalNumber) {
                if (number == 1) {
                    requireView().findViewById<TextView>(R.id.previous).background =
                        resources.getDrawable(R.drawable.button_style31)
                    requireView().findViewById<TextView>(R.id.next).background =
                        resources.getDrawable(R.drawable.button_style30)
                    requireView().findViewById<TextView>(R.id.previous).isClickable = false
                } else {
                    requireView().findViewById<TextView>(R.id.previous).background =
                        resources.getDrawable(R.drawable.button_style30)
                    requireView().findViewById<TextView>(R.id.next).background =
                        resources.getDrawable(R.drawable.button_style30)
                }
                requireView().findViewById<TextView>(R.id.next).text =
                    "完成"
            } else {
                if (number == 1) {
                    requireView().findViewById<TextView>(R.id.previous).background =
                        resources.getDrawable(R.drawable.button_style31)
                    requireView().findViewById<TextView>(R.id.next).background =
                        resources.getDrawable(R.drawable.button_style30)
                    requireView().findViewById<TextView>(R.id.previous).isClickable = false
                } else {
                    requireView().findViewById<TextView>(R.id.previous).background =
                        resources.getDrawable(R.drawable.button_style30)
                    requireView().findViewById<TextView>(R.id.next).background =
                        resources.getDrawable(R.drawable.button_style30)
                }
            }
            // For example, number 3 with totalNumber 10 shows "3/10"; a totalNumber of 0 shows
            // just "3".
            requireView().findViewById<TextView>(R.id.number).text = if (totalNumber==0) "$number" else "$number/$totalNumber"
        }
    }

    /**
     * Lets subclasses write view.onChoose(). The rename is needed because this extension and
     * onChoose(View) compile to the same JVM signature.
     */
    @JvmName("onChooseSelf") fun View.onChoose() = onChoose(this)
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onChoose(chooseOption: View) {
        // Only the view equal to chooseOption gets conner_5ecc9d, and all the others get
        // conner_black; a view not in the list leaves every option black.
        optionViewList.forEach {
            if (it == chooseOption) {
                it.background = resources.getDrawable(R.drawable.conner_5ecc9d)
            } else {
                it.background = resources.getDrawable(R.drawable.conner_black)
            }
        }
    }

    fun showAnswerContent(){
        requireView().findViewById<LinearLayout>(R.id.answer).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.analyze).visibility = View.VISIBLE
        bean?.run {
            requireView().findViewById<TextView>(R.id.analyzeContent).text = analyze
            requireView().findViewById<TextView>(R.id.rightAnswer).text = answer
            requireView().findViewById<TextView>(R.id.currentAnswer).text = currentAnswer
            // This uses the same equality test as the confirm branch, so the label agrees with the
            // callback that was fired.
            requireView().findViewById<TextView>(R.id.answer_state).text = if (currentAnswer == answer) "正确" else "错误"
        }
    }

    /**
     * Stays null until registerCallback; every use is a safe call, so actions before registration
     * are silently dropped.
     */
    var callback:PractiseCallback? = null
    fun registerCallback(callback: PractiseCallback){
        this.callback = callback
    }

    override fun fragmentId(): Int = R.layout.fragment_practise_detail

    /**
     * Left empty because setup happens in the no-argument initView, called from onActivityCreated.
     */
    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    interface PractiseCallback{
        fun answerRight()
        fun answerError()
        fun onNext(answerRight:Boolean)
        fun onPrevious(answerRight:Boolean)
        fun onComplete()
        fun onError()
        /**
         * Receives the bean and the raw choice; this fragment never writes currentAnswer itself.
         */
        fun onChoose(bean: QuestionListBean, choice: String)
        fun addHistory()
    }
}
