/*
 * Lists question-and-answer search results with footer paging from BaseFooterAdapter. Row taps
 * report the position through itemSelectedListener. The footer's refresh is forwarded to
 * refreshMoreListener. refreshList closes the refresh indicator and merges a new page at the front
 * or the end. It then notifies only the affected range.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.AskAndQuestionDataBean
import com.app.lingouu.databinding.ItemSearchQuestionAndAnswerBinding

class SearchQuestionsAndAnswersRefreshAdapter: BaseFooterAdapter() {

    private var type = -1

    var mDatas:MutableList<AskAndQuestionDataBean> = mutableListOf()

    override fun refresh() {
        refreshMoreListener?.refresh()
    }

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val bind  = holder.dataBinding as ItemSearchQuestionAndAnswerBinding
        bind.bean = mDatas[position]
        bind.root.setOnClickListener {
            itemSelectedListener?.onClick(position)
        }
    }

    override fun itemCount(): Int = mDatas.size

    override fun getItemId(): Int =R.layout.item_search_question_and_answer


    /**
     * The merge builds a new list: a refresh puts the new items first, and a load-more puts them
     * last. mDatas.clear() runs only after the old items were copied, so none are lost. Example:
     * with 10 existing and 3 new, a refresh notifies inserts at 0 for 3; a load-more notifies
     * inserts at 10 for 3.
     */
    fun refreshList(isRefresh: Boolean, list: MutableList<AskAndQuestionDataBean>){
        closeRefresh()
        val tempList = mutableListOf<AskAndQuestionDataBean>()
        if (isRefresh){
            tempList.addAll(list)
            tempList.addAll(mDatas)
            mDatas.clear()
            mDatas = tempList
            notifyItemRangeInserted(0,list.size)
            notifyItemRangeChanged(0,list.size)
        }else{
            tempList.addAll(mDatas)
            tempList.addAll(list)
            mDatas.clear()
            mDatas = tempList
            notifyItemRangeInserted(mDatas.size - list.size, list.size)
            notifyItemRangeChanged(mDatas.size - list.size, list.size)
        }
    }

    fun setTypeId(typeId:Int){
        this.type = typeId
    }
}
