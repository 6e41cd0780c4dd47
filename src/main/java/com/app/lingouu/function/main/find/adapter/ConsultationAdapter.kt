/*
 * Shows a paged list of dynamic posts, binding each DynamicResDataBean to its row and reporting
 * row taps by position to itemSelectedListener.
 */
package com.app.lingouu.function.main.find.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.databinding.ItemConsultationBinding

class ConsultationAdapter : BaseFooterAdapter() {
    var mDatas:MutableList<DynamicResDataBean> = ArrayList()

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        var databind = holder.dataBinding as ItemConsultationBinding;
        databind.bean = mDatas[position]
        databind.root.setOnClickListener {
            // Reports the position captured when the row was bound.
            itemSelectedListener?.onClick(position)
        }
    }

    override fun itemCount(): Int {
        return mDatas.size;
    }
    /**
     * isRefresh is handed to the base class's refreshList, whose returned list becomes mDatas.
     */
    fun refreshList(isRefresh:Boolean,list: List<DynamicResDataBean>) {
        this.mDatas = super.refreshList(isRefresh, list, mDatas)
    }

    override fun getItemId(): Int {
        return R.layout.item_consultation;
    }

    override fun refresh() {

    }
}
