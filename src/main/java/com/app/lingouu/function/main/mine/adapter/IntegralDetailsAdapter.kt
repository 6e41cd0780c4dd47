/*
 * Binds a paged list of points records, setting each row's bean and a signed amount. refeshList
 * passes new pages to the inherited refreshList helper and keeps the list it returns as mDatas,
 * which itemCount() and onMyBindViewHolder read.
 */
package com.app.lingouu.function.main.mine.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.IntegralDetailsListBean
import com.app.lingouu.databinding.ItemIntergelDetailsBinding

class IntegralDetailsAdapter : BaseFooterAdapter() {

    var mDatas: MutableList<IntegralDetailsListBean.DataBean.ContentBean> = mutableListOf()

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val itemIntergelDetailsBinding = holder.dataBinding as ItemIntergelDetailsBinding
        itemIntergelDetailsBinding.bean = mDatas[position]

        // Only the exact string "OUT" counts as a deduction. For example, number 20 shows "-20"
        // for OUT and "+20" for any other integralType.
        if (mDatas[position].integralType == "OUT") {
            itemIntergelDetailsBinding.tvSum.text = "-" + mDatas[position].number
            // mContext!! throws if no context is set at the time a row binds.
            itemIntergelDetailsBinding.tvSum.setTextColor(mContext!!.resources.getColor(R.color.red_FFF13B3B))
        } else {
            itemIntergelDetailsBinding.tvSum.text = "+" + mDatas[position].number
            itemIntergelDetailsBinding.tvSum.setTextColor(mContext!!.resources.getColor(R.color.red_FFF13B3B))
        }

    }

    override fun refresh() {

    }

    override fun getItemId(): Int {
        return R.layout.item_intergel_details
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    fun refeshList(isRefresh: Boolean, list: List<IntegralDetailsListBean.DataBean.ContentBean>) {
        // isRefresh is passed straight through. mDatas is then reassigned to the returned list, so
        // an earlier reference to mDatas may not be the list the adapter reads.
        val datas = refreshList(isRefresh, list, mDatas)
        mDatas = datas
    }
}
