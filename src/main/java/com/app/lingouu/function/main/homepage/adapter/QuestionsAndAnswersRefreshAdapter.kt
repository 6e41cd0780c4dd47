/*
 * Binds question rows to item_question_and_answer in a list whose footer and paging are handled by
 * BaseFooterAdapter, formatting each creation time and reporting taps by position to
 * itemSelectedListener. Pull-to-refresh is handed on to refreshMoreListener, and refreshList
 * merges each new page into mDatas through the base class. The updata methods patch forward,
 * answer and like counts in place for each row whose id matches, redrawing the whole list after
 * each match.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.QuestionDetailBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.databinding.ItemQuestionAndAnswerBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DataUtil
import com.app.lingouu.util.MToast

class QuestionsAndAnswersRefreshAdapter : BaseFooterAdapter() {

    /**
     * Row data; refreshList replaces this reference with whatever list the base class returns.
     */
    var mDatas: MutableList<QuestionListResBean.DataBean.ContentBean> = ArrayList()

    //重新刷新
    override fun refresh() {
        // 刷新数据
        refreshMoreListener?.refresh()
    }

    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        var dataBinding = holder.dataBinding
        dataBinding as ItemQuestionAndAnswerBinding
        val bean = mDatas[i]
        dataBinding.textView24.text = DataUtil.getCheckAfterTime(bean.createTime)
        dataBinding.bean = mDatas[i]

        dataBinding.root.setOnClickListener {
            itemSelectedListener?.onClick(i)
        }

    }

    /**
     * Fetches the question detail and reports pos to itemSelectedListener only when the reply code
     * is 200; other codes and network errors show a toast.
     */
    fun getData(id: String, pos: Int) {

        ApiManagerHelper.getInstance().getQuestionDetail(id, object : HttpListener<QuestionDetailBean> {
            override fun success(ob: QuestionDetailBean) {
                if (ob.code == 200) {
                    itemSelectedListener?.onClick(pos)

                } else
                    MToast.show(activity!!, ob.message)
            }

            override fun error(e: Throwable) {
                MToast.show(activity!!, e.message ?: e.toString())
            }
        })

    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_question_and_answer
    }


    fun updataShared(id: String) {
        for (i in mDatas.indices) {
            val bean = mDatas[i]
            if (bean.id == id) {
                bean.forwardNum += 1
                mDatas[i] = bean
                notifyDataSetChanged()
            }

        }
    }


    fun updataReplyNum(id: String, num: Int) {

        // A num of -1 leaves the stored answer count unchanged.
        if (num == -1)
            return

        for (i in mDatas.indices) {
            val bean = mDatas[i]
            if (bean.id == id) {
                bean.answerNum = num
                mDatas[i] = bean
                notifyDataSetChanged()
            }

        }

    }

    fun updataLikeNumber(id: String, num: Int) {

        for (i in mDatas.indices) {
            val bean = mDatas[i]
            if (bean.id == id) {
                // num is added rather than stored, so a like count of 5 with num -1 becomes 4.
                bean.likeNum += num
                mDatas[i] = bean
                notifyDataSetChanged()
            }
        }
    }


    fun refreshList(isRefresh: Boolean, order: List<QuestionListResBean.DataBean.ContentBean>) {
        mDatas = super.refreshList(isRefresh, order, mDatas)
    }


}
