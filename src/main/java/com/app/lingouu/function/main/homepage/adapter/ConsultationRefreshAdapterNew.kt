/*
 * Binds news items to the item_list_news layout, the same row ConsultationRefreshAdapter uses, but
 * as a standalone RecyclerView adapter with no footer base class. Taps hand the bean to mListener,
 * and the counter methods find items by id, edit them in place and redraw everything.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.databinding.ItemListNewsBinding

class ConsultationRefreshAdapterNew() : RecyclerView.Adapter<ConsultationRefreshAdapterNew.AdapterViewHolder>() {
    /**
     * Only valid after onCreateViewHolder has run, since it is lateinit and filled from the parent
     * view.
     */
    lateinit var context: Context
    var mDatas: MutableList<DynamicResDataBean> = mutableListOf()

    var mListener : onItemSelectedListener? = null

    //转发
    fun updataShared(id:String){
        // Loops over the full list, so every item with a duplicate id is bumped by one.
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
    fun updataReplyNum(id:String, replyNum:Int){
        for (i in 0 until mDatas.size){
            val value = mDatas[i]
            if (value.id == id){
                // The caller supplies the new total; nothing is summed here.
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
                // A negative likeNumber lowers the count: 7 with -1 gives 6.
                value.likeNumber = value.likeNumber + likeNumber
                mDatas[i] = value
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ItemListNewsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_list_news, parent, false
        )
        return AdapterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        return holder.bind(mDatas[position])
    }

    inner class AdapterViewHolder(private val binding: ItemListNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The bean, the click handler and the immediate rebinding are all redone on every bind
         * because holders are reused.
         */
        fun bind(data: DynamicResDataBean) {
            binding.apply {
                binding.bean=data
                binding.root.setOnClickListener {
                    mListener?.onClick(data)
                }
                executePendingBindings()
            }
        }
    }
    /**
     * Receives the bean of the tapped row; when mListener is null, taps do nothing.
     */
    interface onItemSelectedListener{
        fun onClick(data: DynamicResDataBean)
    }
}
