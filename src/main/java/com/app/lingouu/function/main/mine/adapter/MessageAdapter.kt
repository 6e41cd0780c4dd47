/*
 * Shows message rows and lets the user delete one locally or open it, which marks it read. Each
 * bind builds a fresh MessageItemBean from the ContentBean at that position, so a row reflects
 * mDatas and isShowDel as they are at bind time. Opening a row requests its detail by myMessageId.
 * Only a reply with code 200 sets isReadStatus and redraws the list.
 */
package com.app.lingouu.function.main.mine.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.MessageDetailBean
import com.app.lingouu.data.MessageListBean.DataBean.ContentBean
import com.app.lingouu.databinding.ItemMessageBinding
import com.app.lingouu.databindingbean.MessageItemBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.widget.ItemView

/**
 * @desc 消息
 */
class MessageAdapter : BaseFooterAdapter() {

    var mDatas = mutableListOf<ContentBean>()
    /**
     * Copied into every bean's showDel on bind, so a change shows only after the rows are rebound.
     */
    var isShowDel = false
    var mItemView: ItemView? = null

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.getDataBinding() as ItemMessageBinding
        val bean = MessageItemBean()
        bean.showDel = isShowDel
        // A null title, summary or push time leaves the bean's own default in place rather than
        // overwriting it.
        mDatas[position].title?.let {
            bean.mcontent = it
        }
        mDatas[position].summary?.let {
            bean.mcontent2 = it
        }

        mDatas[position].actualPushTime?.let {
            bean.timeContent = it
        }
        // Read messages (isReadStatus true) get the text_ff999999 color and unread ones get
        // text_ff333333.
        bean.showDot = mDatas[position].isReadStatus
        // 设置字体颜色
        if (bean.showDot) {
            bean.mcontent_color = mContext?.resources!!.getColor(R.color.text_ff999999)
        } else {
            bean.mcontent_color = mContext?.resources!!.getColor(R.color.text_ff333333)
        }
        binding.tvItemDelete.setOnClickListener {
            // The position is read at click time, not captured at bind, because earlier removals
            // shift the rows; the check drops clicks while the holder has no valid position.
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            mDatas.remove(mDatas[pos])
            notifyItemRemoved(pos)
            notifyItemChanged(pos)
        }
        binding.bean = bean
        binding.root.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            val item = mDatas[pos]
            ApiManagerHelper.instance.getMessageDetail(item.myMessageId, object : HttpListener<MessageDetailBean> {
                override fun success(ob: MessageDetailBean) {
                    if (ob.code == 200) {
                        item.isReadStatus = true
                        // The whole list is redrawn rather than one row, since the item may have
                        // moved while the request was pending.
                        notifyDataSetChanged()
                    }
                }
                override fun error(e: Throwable) {

                }
            })
        }
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_message
    }

    fun deleteAll() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun readAll() {
        for (index in mDatas.indices) {
            mDatas[index].isReadStatus = true
        }
        notifyDataSetChanged()
    }

    fun refreshList(list: MutableList<ContentBean>) {
        mDatas = refreshList(false, list, mDatas)
    }

    override fun refresh() {

    }
}
