/*
 * Shows a fixed set of question-and-answer rows with no data bound; tapping any row calls the
 * shared item listener without a position.
 */
package com.app.lingouu.function.main.find.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemQuestionAndAnswerBinding

class QuestionsAndAnswersAdapter : BaseAdapter() {
    private var type = -1

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val dateBinding = holder.dataBinding as ItemQuestionAndAnswerBinding
        dateBinding.root.setOnClickListener { itemOnclickListener?.onClick() }

    }

    fun setTypeId(type: Int) {
        this.type = type
    }

    /**
     * The row count is fixed at 10, whatever type is set.
     */
    override fun getItemCount(): Int {
        return 10
    }

    override fun getItemId(): Int {
        return R.layout.item_question_and_answer
    }
}
