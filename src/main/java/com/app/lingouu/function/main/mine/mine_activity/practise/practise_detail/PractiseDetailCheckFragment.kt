/*
 * Shows a multiple-choice question with up to five options and lets the user select several of
 * them. Rows C to E are hidden when their option text is null or empty, while rows A and B always
 * stay visible. Each tap updates chooseList and that row's marker background, then passes the
 * selected letters, joined in tap order, to the callback as the answer. When the question already
 * has a currentAnswer, the confirm button and answer content are shown and the saved letters'
 * markers are highlighted.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.lingouu.R
import com.app.lingouu.data.QuestionListBean

class PractiseDetailCheckFragment : PractiseDetailFragment() {

    /**
     * Letters selected in this fragment instance, in tap order. It starts empty each time the
     * fragment is created, even when the question has a saved answer.
     */
    var chooseList: MutableList<String> = mutableListOf()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        super.initView()

        // The labels for the question text and the five options are set before the visibility
        // checks below, which hide only the rows C to E.
        requireView().findViewById<TextView>(R.id.type).text = "多选题"

        this.bean?.let { bean ->
            requireView().findViewById<TextView>(R.id.titleContent).text = bean.question
            requireView().findViewById<TextView>(R.id.option_1).text = bean.optionA
            requireView().findViewById<TextView>(R.id.option_2).text = bean.optionB
            requireView().findViewById<TextView>(R.id.option_3).text = bean.optionC
            requireView().findViewById<TextView>(R.id.option_4).text = bean.optionD
            requireView().findViewById<TextView>(R.id.option_5).text = bean.optionE

            if (bean.optionC.isNullOrEmpty().not()) {
                requireView().findViewById<LinearLayout>(R.id.ll_3).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_3).visibility = View.GONE
            }

            if (bean.optionD.isNullOrEmpty().not()) {
                requireView().findViewById<LinearLayout>(R.id.ll_4).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_4).visibility = View.GONE
            }

            if (bean.optionE.isNullOrEmpty().not()) {
                requireView().findViewById<LinearLayout>(R.id.ll_5).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_5).visibility = View.GONE
            }

            bean.currentAnswer?.let { answer ->
                requireView().findViewById<TextView>(R.id.confirm).text = "下一题"
                requireView().findViewById<TextView>(R.id.confirm).text =
                    if (bean.totalNumber == bean.number) "完成" else "下一题"
                showAnswerContent()
                // Splitting on "" yields each character plus empty strings at both ends, and the
                // empty strings match no branch. For example, "AC" highlights choose_1 and
                // choose_3.
                answer.split("").forEach {
                    when (it) {
                        "A" -> {
                            requireView().findViewById<TextView>(R.id.choose_1).background =
                                resources.getDrawable(R.drawable.conner_5ecc9d)
                        }
                        "B" -> {
                            requireView().findViewById<TextView>(R.id.choose_2).background =
                                resources.getDrawable(R.drawable.conner_5ecc9d)
                        }
                        "C" -> {
                            requireView().findViewById<TextView>(R.id.choose_3).background =
                                resources.getDrawable(R.drawable.conner_5ecc9d)
                        }
                        "D" -> {
                            requireView().findViewById<TextView>(R.id.choose_4).background =
                                resources.getDrawable(R.drawable.conner_5ecc9d)
                        }
                        "E" -> {
                            requireView().findViewById<TextView>(R.id.choose_5).background =
                                resources.getDrawable(R.drawable.conner_5ecc9d)
                        }
                    }
                }
            }
        }

        // Each row passes its own letter and marker view, then reports the whole current
        // selection, not just the tapped letter.
        requireView().findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            val view = requireView().findViewById<TextView>(R.id.choose_1)
            handleChooseList("A", view)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            val view = requireView().findViewById<TextView>(R.id.choose_2)
            handleChooseList("B", view)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_3).setOnClickListener {
            val view = requireView().findViewById<TextView>(R.id.choose_3)
            handleChooseList("C", view)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_4).setOnClickListener {
            val view = requireView().findViewById<TextView>(R.id.choose_4)
            handleChooseList("D", view)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_5).setOnClickListener {
            val view = requireView().findViewById<TextView>(R.id.choose_5)
            handleChooseList("E", view)
            onChoose()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleChooseList(option: String, view: View) {
        // The branch depends on how many letters are already selected, so a tap can add a letter,
        // remove one, or be ignored.
        when (chooseList.size) {
            0 -> {
                view.background = resources.getDrawable(R.drawable.conner_5ecc9d)
                chooseList.add(option)
            }
            // With one letter selected, tapping that same letter is ignored. Once something is
            // picked, at least one letter stays selected.
            1 -> {
                if (chooseList.contains(option).not()) {
                    view.background = resources.getDrawable(R.drawable.conner_5ecc9d)
                    chooseList.add(option)
                }
            }
            else -> {
                // With two or more letters a tap toggles. Example: ["A","C"] plus a tap on C gives
                // ["A"] with C's marker reset to conner_black; a tap on B instead gives
                // ["A","C","B"].
                if (chooseList.contains(option)) {
                    view.background = resources.getDrawable(R.drawable.conner_black)
                    chooseList.remove(option)
                } else {
                    view.background = resources.getDrawable(R.drawable.conner_5ecc9d)
                    chooseList.add(option)
                }
            }
        }
    }

    private fun onChoose() {
        callback?.let { cb ->
            bean?.let {
                // Letters are joined in the order they were tapped, not sorted. Tapping C then A
                // sends "CA".
                val sb = StringBuffer()
                for (i in 0 until chooseList.size) {
                    sb.append(chooseList[i])
                }
                val answer = sb.toString()
                cb.onChoose(it, answer)
            }
        }
    }

    companion object {
        /**
         * The question is passed as a serializable argument under "bean", so a recreated fragment
         * gets it back from its arguments.
         */
        fun newInstance(bean: QuestionListBean): PractiseDetailCheckFragment {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            return PractiseDetailCheckFragment().apply {
                arguments = bundle
            }
        }
    }
}
