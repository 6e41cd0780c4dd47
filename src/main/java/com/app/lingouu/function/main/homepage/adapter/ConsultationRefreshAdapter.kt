/*
 * Feeds news items into a BaseFooterAdapter list, reports taps by position through the base's
 * itemSelectedListener, and updates forward, reply and like counts in place by item id.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.databinding.ItemListNewsBinding

class ConsultationRefreshAdapter : BaseFooterAdapter() {

    var mDatas: MutableList<DynamicResDataBean> = mutableListOf()

    override fun getItemId(): Int {
        return R.layout.item_list_news
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun refresh() {

    }

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val bind = holder.dataBinding as ItemListNewsBinding

        bind.bean = mDatas[position]

         bind.root.setOnClickListener {
            itemSelectedListener?.onClick(position)
         }

    }

    //转发
    fun updataShared(id:String){
        // Scans every item, so each one with a matching id gets one more forward, and the whole
        // list is redrawn once per match.
        for (i in 0 until mDatas.size){
            val value = mDatas[i]
            if (value.id == id){
                value.forwardNum = value.forwardNum + 1
                mDatas[i] = value
                notifyDataSetChanged()
            }
        }
    }

    //评论
    fun updataReplyNum(id:String,replyNum:Int){
        for (i in 0 until mDatas.size){
            val value = mDatas[i]
            if (value.id == id){
                // The reply count is replaced, not added to.
                value.replyNum = replyNum
                mDatas[i] = value
                notifyDataSetChanged()
            }
        }
    }

    //点赞
    fun updataLikeNumber(id:String,likeNumber:Int){
        for (i in 0 until mDatas.size){
            val value = mDatas[i]
            if (value.id == id){
                // likeNumber is a delta: 5 with -1 becomes 4, and 5 with 1 becomes 6.
                value.likeNumber = value.likeNumber + likeNumber
                mDatas[i] = value
                notifyDataSetChanged()
            }
        }
    }

    fun refreshList(isRefresh : Boolean,list: List<DynamicResDataBean>){
        // The base refreshList gets isRefresh, the new page and the current list, and whatever it
        // returns replaces mDatas.
        mDatas = refreshList(isRefresh,list,mDatas)
    }



}
