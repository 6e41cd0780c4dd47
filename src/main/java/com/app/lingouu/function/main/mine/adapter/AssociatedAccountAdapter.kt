/*
 * Shows a fixed list of four linked-account rows: phone, WeChat, QQ and Weibo. Each row takes its
 * icon and label from the row position, and takes its bound-account text from the global
 * `SampleApplication.app.userInfor`. The `isBind` field is set while a row is matched, then read
 * to choose that row's button label from `ss`. A click passes the position and the button's
 * current label to `addButtonOnClickListener`, so the caller decides what to do from the label
 * text.
 */
package com.app.lingouu.function.main.mine.adapter

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemAssociatedAccountBinding

class AssociatedAccountAdapter : BaseAdapter() {


    /**
     * Button labels by index: 0 is bind, 1 is change, 2 is unbind.
     */
    var ss = arrayOf("绑定", "更换", "解绑")
    var addButtonOnClickListener: AddButtonOnClickListener? = null
    /**
     * Scratch flag for the row being bound: it is reset and then set inside `onBindViewHolder`, so
     * afterwards it only reflects the last row bound.
     */
    var isBind = false;


    /**
     * The count is hard-coded to match the four `when` branches below, whatever the user data
     * holds.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = holder.dataBinding as ItemAssociatedAccountBinding
        binding.content.text = "暂无关联"
        // The reset is needed because holders are recycled: without it, a row bound earlier could
        // leave the flag true and an unbound row would offer unbind.
        isBind = false
        // Rows: 0 phone, 1 WeChat, 2 QQ, 3 Weibo
        when (position) {

            0 -> {
                binding.imageView48.setBackgroundResource(R.mipmap.small_phone)
                binding.tvAaName.text = "关联手机"
                // The phone row counts as bound whenever `data` exists; the phone value itself is
                // not checked.
                if (SampleApplication.app.userInfor?.data != null) {
                    binding.content.text = "${SampleApplication.app.userInfor?.data?.phone}"
                    isBind = true
                }
            }
            1 -> {
                binding.imageView48.setBackgroundResource(R.mipmap.small_weixin)
                binding.tvAaName.text = "关联微信"
                if (SampleApplication.app.userInfor?.data?.wechatUser != null) {
                    binding.content.text = "${SampleApplication.app.userInfor!!.data.wechatUser?.nickname}"
                    isBind = true
                }
            }
            2 -> {
                binding.imageView48.setBackgroundResource(R.mipmap.small_qq)
                binding.tvAaName.text = "关联qq"
                if (SampleApplication.app.userInfor?.data?.qqUser != null) {
                    binding.content.text = "${SampleApplication.app.userInfor!!.data.qqUser?.nickname}"
                    isBind = true
                }
            }
            3 -> {
                binding.imageView48.setBackgroundResource(R.mipmap.share_weibo)
                binding.tvAaName.text = "关联微博"
                if (SampleApplication.app.userInfor?.data?.weiboUser != null) {
                    binding.content.text = "${SampleApplication.app.userInfor!!.data.weiboUser?.nickname}"
                    isBind = true
                }
            }
        }

        // The phone row always offers change and keeps its layout background. The other rows turn
        // orange and offer unbind or bind, so a bound QQ row (position 2, `isBind` true) shows
        // `ss[2]`.
        if (position == 0) {
            binding.button5.text = ss[1]
        } else {
            binding.button5.setBackgroundResource(R.color.orange_FFFC7C30)
            if (isBind) {
                binding.button5.text = ss[2]
            } else {
                binding.button5.text = ss[0]
            }
        }




        // The label is read at click time. When no listener is set, the click does nothing.
        binding.button5.setOnClickListener {
            addButtonOnClickListener?.onClick(position, binding.button5.text.toString())
        }

    }


    override fun getItemId(): Int {
        return R.layout.item_associated_account
    }


    interface AddButtonOnClickListener {
        fun onClick(position: Int, text: String)
    }

    enum class UNBINDING {
        QQ, WEIXIN, WEIBO
    }

}
