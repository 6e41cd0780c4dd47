/*
 * Binds each invited-friend DataBean in datas straight into the item_my_friend layout through data
 * binding. The row count follows datas.size, so callers must notify the adapter after they replace
 * or change datas.
 */
package com.app.lingouu.function.main.mine.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.InviteListBean.DataBean
import com.app.lingouu.databinding.ItemMyFriendBinding

/**
 * 邀请好友的列表
 */
class MyFriendInvitationAdapter : BaseAdapter() {
    var datas: MutableList<DataBean> = ArrayList()
    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.getDataBinding() as ItemMyFriendBinding
        binding.bean = datas[position]
    }

    override fun getItemId(): Int {
        return R.layout.item_my_friend
    }
}
