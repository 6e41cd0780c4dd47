/*
 * Lists the user's question-and-answer entries on top of BaseFooterAdapter, binding each
 * ContentBean to a data-binding row. Tapping a row opens FindShowQuestionAndAnswerActivity with
 * the entry's questionId as "id". Tapping the dot reports the entry's answerId and position to
 * dotListener. delete(i) removes a row from mDatas and notifies the RecyclerView.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Intent
import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.MyAnswerCommentBean
import com.app.lingouu.databinding.ItemMyHomePageQAndABinding
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity

import java.util.ArrayList

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class MyhomePageQuestionAndAnswerAdatper : BaseFooterAdapter() {
    var mDatas: MutableList<MyAnswerCommentBean.DataBean.ContentBean> = ArrayList()
    var dotListener: DotListener? = null
    fun refreshData(list: List<MyAnswerCommentBean.DataBean.ContentBean>) {
        // The list that refreshList returns replaces mDatas, so the backing list may be a new
        // object after each refresh.
        mDatas = super.refreshList(false, list, mDatas)
    }

    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val binding: ItemMyHomePageQAndABinding = holder.dataBinding as ItemMyHomePageQAndABinding
        binding.bean = mDatas[i]
        binding.root.setOnClickListener {
            val intent = Intent(activity, FindShowQuestionAndAnswerActivity::class.java)
            // The position is read at tap time because rows may have moved since binding. -1, or
            // an index beyond the list, ends the handler before any lookup.
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            intent.putExtra("id", mDatas[pos].questionId)
            activity?.jumpActivity(intent, false)
        }
        binding.dot.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            // Sends the dot view, the answerId and the current position. This adapter does not
            // remove anything itself until delete is called.
            dotListener?.delete(binding.dot, mDatas[pos].answerId, pos)
        }
    }

    override fun getItemId(): Int {
        return R.layout.item_my_home_page_q_and_a
    }

    override fun itemCount(): Int {
        return mDatas.size
    }


    override fun refresh() {
    }

    interface DotListener {
        fun delete(view: View?, answerId: String?, position: Int?)
    }

    fun delete(i: Int) {
        // For example, from four items, delete(0) leaves three and the former rows 1 to 3 become 0
        // to 2. An out-of-range i makes removeAt throw.
        mDatas.removeAt(i)                 //这里我们先把数据移除集合，注意，Adapter暂时还没有收到通知，因此要继续下面的步骤
        notifyItemRemoved(i)  //通知Observable
        notifyItemChanged(i)

    }

}
