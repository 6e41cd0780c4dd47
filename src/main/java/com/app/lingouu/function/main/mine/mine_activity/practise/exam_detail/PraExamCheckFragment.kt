/*
 * Shows one multiple-choice question from bean, with up to five options. Rows C to E are hidden
 * when their text is empty. A previously saved answer is restored into chooseList and its letters
 * are highlighted. Each row tap updates chooseList through handleChooseList, and onChoose then
 * reports the joined letters through callback. chooseList is the only state shared by restoring,
 * toggling and reporting. Its order is the order in which letters were chosen, not alphabetical
 * order.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.app.lingouu.R
import com.app.lingouu.data.QuestionListBean

class PraExamCheckFragment : PraExamFragment() {
    //存储选中的选项
    var chooseList: MutableList<String> = arrayListOf()

    companion object {
        fun newInstance(bean: QuestionListBean): PraExamCheckFragment {
            val args = Bundle()
            args.putSerializable("bean", bean)
            val fragment = PraExamCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(R.id.type).text = "多选题"
        bean?.let {
            requireView().findViewById<TextView>(R.id.titleContent).text = it.question
            requireView().findViewById<TextView>(R.id.option_1).text = it.optionA
            requireView().findViewById<TextView>(R.id.option_2).text = it.optionB
            requireView().findViewById<TextView>(R.id.option_3).text = it.optionC
            requireView().findViewById<TextView>(R.id.option_4).text = it.optionD
            requireView().findViewById<TextView>(R.id.option_5).text = it.optionE

            // Rows A and B always stay visible. Only C, D and E are hidden when their option is
            // null or empty.
            requireView().findViewById<LinearLayout>(R.id.ll_3).isGone = it.optionC.isNullOrEmpty()
            requireView().findViewById<LinearLayout>(R.id.ll_4).isGone = it.optionD.isNullOrEmpty()
            requireView().findViewById<LinearLayout>(R.id.ll_5).isGone = it.optionE.isNullOrEmpty()
            //回显之前的答案
            it.currentAnswer?.split("")?.forEach { char ->
                when (char) {
                    "A" -> requireView().findViewById<TextView>(R.id.choose_1).background =
                        requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                    "B" -> requireView().findViewById<TextView>(R.id.choose_2).background =
                        requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                    "C" -> requireView().findViewById<TextView>(R.id.choose_3).background =
                        requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                    "D" -> requireView().findViewById<TextView>(R.id.choose_4).background =
                        requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                    "E" -> requireView().findViewById<TextView>(R.id.choose_5).background =
                        requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                }
                // split("") also yields empty strings at both ends; for example, "AC" gives ["",
                // "A", "C", ""]. Checking against A to E drops the empty entries, and the contains
                // check keeps a repeated letter from being added twice.
                if (char in listOf("A", "B", "C", "D", "E") && !chooseList.contains(char)) chooseList.add(char)
            }
        }

        // Each row maps to a fixed letter and badge view. handleChooseList must run before
        // onChoose so the reported answer includes this tap.
        requireView().findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            val chooseView = requireView().findViewById<TextView>(R.id.choose_1)
            handleChooseList("A",chooseView)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            val chooseView = requireView().findViewById<TextView>(R.id.choose_2)
            handleChooseList("B",chooseView)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_3).setOnClickListener {
            val chooseView = requireView().findViewById<TextView>(R.id.choose_3)
            handleChooseList("C",chooseView)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_4).setOnClickListener {
            val chooseView = requireView().findViewById<TextView>(R.id.choose_4)
            handleChooseList("D",chooseView)
            onChoose()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_5).setOnClickListener {
            val chooseView = requireView().findViewById<TextView>(R.id.choose_5)
            handleChooseList("E",chooseView)
            onChoose()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleChooseList(letter:String,view: View) {
        // The action depends on how many letters are already chosen. With none, the tapped letter
        // is added. With one, tapping that same letter is ignored, so a selection never drops to
        // zero. With two or more, a tap toggles the letter. Example: with [A, C], tapping A turns
        // its badge black and leaves [C]; tapping C after that does nothing.
        when (chooseList.size) {
            0 -> {
                view.background = requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                chooseList.add(letter)
            }
            1 -> {
                if (chooseList.contains(letter)) {
                    //不处理，不允许取消
                } else {
                    view.background = requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                    chooseList.add(letter)
                }
            }
            else -> {
                if (chooseList.contains(letter)) {
                    view.background = requireContext().resources.getDrawable(R.drawable.conner_black)
                    chooseList.remove(letter)
                } else {
                    view.background =
                        requireContext().resources.getDrawable(R.drawable.conner_5ecc9d)
                    chooseList.add(letter)
                }
            }
        }
    }

    /**
     * Nothing is reported if callback or bean is null. Otherwise the letters are joined in
     * chooseList order, so [C, A] is sent as "CA".
     */
    private fun onChoose() {
        callback?.let { ca ->
            bean?.let { quest ->
                //处理选中选项字母，将答案拼接成一串
                val stringBuffer = StringBuffer()
                chooseList.indices.forEach {
                    stringBuffer.append(chooseList[it])
                }
                ca.onChoose(quest, stringBuffer.toString())
            }
        }
    }
}
