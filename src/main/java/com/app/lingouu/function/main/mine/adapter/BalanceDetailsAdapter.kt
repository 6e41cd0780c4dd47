/*
 * Lists balance entries on top of a footer-capable base adapter, using `mDatas` as the backing
 * list. The sign of each entry's amount decides whether it is shown in red with a minus sign or in
 * blue, and `refeshList` swaps in the list returned by the base `refreshList`.
 */
package com.app.lingouu.function.main.mine.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BalanceDetailsListBean
import com.app.lingouu.databinding.ItemBalanceDetailsBinding
import java.util.ArrayList

class BalanceDetailsAdapter : BaseFooterAdapter() {

    var mDatas : MutableList<BalanceDetailsListBean.DataBean.ContentBean> = ArrayList()

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.dataBinding as ItemBalanceDetailsBinding
        binding.bean = mDatas[position]
        // Negative amounts are shown as a minus sign followed by the negated value, so -5 shows as
        // "-" then 5. Zero falls into the else branch and shows in blue.
        if (mDatas[position].money < 0){
            binding.tvSum.text = "-" + -mDatas[position].money
            // `mContext` must be set by the base class before binding, or `!!` throws.
            binding.tvSum.setTextColor(mContext!!.resources.getColor(R.color.red_FFF13B3B))
        }else{
            binding.tvSum.text = mDatas[position].money.toString()
            binding.tvSum.setTextColor(mContext!!.resources.getColor(R.color.blue_FF3B62F1))
        }

    }

    /**
     * Whether the new rows replace or extend the list is up to the base `refreshList`. Its result
     * becomes the new `mDatas`.
     */
    fun refeshList(isRefesh : Boolean , datas : List<BalanceDetailsListBean.DataBean.ContentBean>){
        mDatas =
            refreshList(isRefresh = isRefesh, list = datas, mList = mDatas)
    }


    override fun getItemId(): Int {
        return R.layout.item_balance_details
    }
    override fun refresh() {

    }
}
