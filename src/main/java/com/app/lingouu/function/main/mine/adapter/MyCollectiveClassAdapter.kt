/*
 * Binds collected-course rows from mDatas. It shows button7 only for courses with video and
 * prefixes the category name with "#". Row clicks pass the position captured at bind time to
 * itemSelectedListener from the base class. refreshList hands isRefresh, the new page and the
 * current list to the base refreshList and keeps the list it returns.
 */
package com.app.lingouu.function.main.mine.adapter

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.MyCollectionCourseBean.DataBean.ContentBean
import com.app.lingouu.databinding.ItemClassBinding

/**
 * @desc 我的收藏-内容收藏
 */
class MyCollectiveClassAdapter : BaseFooterAdapter() {

    var mDatas = mutableListOf<ContentBean>()

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.getDataBinding() as ItemClassBinding
        binding.bean = mDatas[position]
        if (mDatas[position].isHasVideo) {
            binding.button7.visibility = View.VISIBLE
        } else {
            binding.button7.visibility = View.GONE
        }
        binding.textView81.text = "#" + mDatas[position].categoryName
        binding.root.setOnClickListener {
            itemSelectedListener?.onClick(position)
        }
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_class
    }

    fun refreshList(isRefresh: Boolean, list: MutableList<ContentBean>) {
        mDatas = refreshList(isRefresh, list, mDatas)
    }

    override fun refresh() {

    }
}
