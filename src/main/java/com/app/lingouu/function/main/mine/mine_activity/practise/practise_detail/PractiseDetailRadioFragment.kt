/*
 * Shows one single-choice question from the bean in the fragment arguments. It fills the title and
 * up to five options, and hides rows C to E when their text is empty. If the bean already holds an
 * answer, it redraws the answered state. Each option row, when tapped, marks its choice view and
 * reports the bean and the option letter to the registered callback.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.lingouu.R
import com.app.lingouu.data.QuestionListBean

class PractiseDetailRadioFragment : PractiseDetailFragment() {
    companion object {
        /**
         * The bean is stored as a Serializable under the key "bean". Because it lives in the
         * fragment arguments, the system keeps it across fragment recreation.
         */
        fun newInstance(bean: QuestionListBean): PractiseDetailRadioFragment {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            val fragment = PractiseDetailRadioFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // The parent's setup runs first, so the views filled below already exist in their base
        // state.
        super.initView()

        requireView().findViewById<TextView>(R.id.type).text = "选择题"
        // When no bean is available, none of the text is filled. The click listeners are still
        // attached, but they report nothing because the same lookup returns null.
        getBean()?.let {
            requireView().findViewById<TextView>(R.id.titleContent).text = it.question
            requireView().findViewById<TextView>(R.id.option_1).text = it.optionA
            requireView().findViewById<TextView>(R.id.option_2).text = it.optionB
            requireView().findViewById<TextView>(R.id.option_3).text = it.optionC
            requireView().findViewById<TextView>(R.id.option_4).text = it.optionD
            requireView().findViewById<TextView>(R.id.option_5).text = it.optionE

            // Rows A and B are always shown. A question with only optionA and optionB shows
            // exactly two rows, because C, D and E are each null or empty.
            requireView().findViewById<LinearLayout>(R.id.ll_3).visibility =
                if (it.optionC.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_4).visibility =
                if (it.optionD.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_5).visibility =
                if (it.optionE.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A non-null currentAnswer means the question was answered before this view was built.
            // The confirm label marks the last question when number equals totalNumber, for
            // example 5 of 5.
            it.currentAnswer?.let { c ->
                requireView().findViewById<TextView>(R.id.confirm).text =
                    if (it.totalNumber == it.number) "完成" else "下一题"

                showAnswerContent()
                // Any value other than A to E matches no branch, so no choice view is marked.
                when (c) {
                    "A" -> {
                        requireView().findViewById<TextView>(R.id.choose_1).onChoose()
                    }
                    "B" -> {
                        requireView().findViewById<TextView>(R.id.choose_2).onChoose()
                    }
                    "C" -> {
                        requireView().findViewById<TextView>(R.id.choose_3).onChoose()
                    }
                    "D" -> {
                        requireView().findViewById<TextView>(R.id.choose_4).onChoose()
                    }
                    "E" -> {
                        requireView().findViewById<TextView>(R.id.choose_5).onChoose()
                    }
                }
            }
        }

        // Every row marks its view before reporting. With no callback registered, only the marking
        // happens.
        requireView().findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            requireView().findViewById<TextView>(R.id.choose_1).onChoose()
            callback?.let {b ->
                getBean()?.let {
                    b.onChoose(it, "A")
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            requireView().findViewById<TextView>(R.id.choose_2).onChoose()
            callback?.let {b ->
                getBean()?.let {
                    b.onChoose(it, "B")
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_3).setOnClickListener {
            requireView().findViewById<TextView>(R.id.choose_3).onChoose()
            callback?.let {b ->
                getBean()?.let {
                    b.onChoose(it, "C")
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_4).setOnClickListener {
            requireView().findViewById<TextView>(R.id.choose_4).onChoose()
            callback?.let {b ->
                getBean()?.let {
                    b.onChoose(it, "D")
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_5).setOnClickListener {
            requireView().findViewById<TextView>(R.id.choose_5).onChoose()
            callback?.let {b ->
                getBean()?.let {
                    b.onChoose(it, "E")
                }
            }
        }
    }
}
