/*
 * Binds each order row from mDatas. The status picks the status label and whether the pay controls
 * show, and the order type picks the price text, image, title and whether textView55 shows. The
 * click handlers re-read the row's adapter position at tap time and check it against mDatas before
 * use. They then open payment, login, course or live screens, or pass a cancel to
 * onCancelSelectorListener. The host fills the list through refreshList and removes a cancelled
 * row with delete, using the position that onCancel reports.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Intent
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.MyOrderListBean
import com.app.lingouu.databinding.ItemOrderBinding
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.buying_courses.BuyingCoursesActivity
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity
import com.app.lingouu.util.AndroidClickCheckUtil
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.math.RoundingMode

class MyOrderAdapter(type: Int) : BaseFooterAdapter() {
    /**
     * Holds the constructor argument. It is 0 only until init runs.
     */
    var type:Int = 0
    init {
        this.type=type
    }
    /**
     * The one list read by binding, click handlers and itemCount. refreshList swaps in a new list
     * and delete removes from it, so every handler indexes the current list.
     */
    var mDatas: MutableList<MyOrderListBean.DataBean.ContentBean> = ArrayList()
    var onCancelSelectorListener : OnCancelSelectorListener? = null


    /**
     * Status labels by index: 0 for WAITING, 1 for PAID, 2 for CANCELED. This is not the order of
     * the when branches below.
     */
    val ss=arrayOf("待支付","已完成","交易关闭")
    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val binding: ItemOrderBinding = holder.getDataBinding() as ItemOrderBinding
        binding.bean= mDatas.get(position)

        // orderStatus is a string, matched against each enum constant's toString(). Any other
        // value leaves payLayout and tvPayType as the recycled row last set them.
        when(mDatas.get(position).orderStatus){
            MyOrderListBean.orderStatus.WAITING.toString()->{
                binding.payLayout.visibility=View.VISIBLE
                binding.tvPayType.text= ss.get(0)
            }

            MyOrderListBean.orderStatus.CANCELED.toString()->{
                binding.payLayout.visibility=View.GONE
                binding.tvPayType.text= ss.get(2)
            }

            MyOrderListBean.orderStatus.PAID.toString()->{
                binding.payLayout.visibility=View.GONE
                binding.tvPayType.text= ss.get(1)
            }

        }


        when (mDatas[position].orderType) {
            "COURSE" -> {

                // A points-paid course shows only the points count. Otherwise the price is rounded
                // HALF_UP to two decimals, and the points are appended only when they are
                // non-zero. For example, price 12.5 with integral 100 gives "¥12.50+100积分", and
                // with integral 0 gives "¥12.50".
                if (mDatas[position].paidType=="INTEGRAL"){
                    binding.textView57.text= String.format("%s%s",mDatas[position].integral.toString(),"积分")

                }else{
                    binding.textView57.text= String.format("%s%s%s","¥",
                        BigDecimal(mDatas[position].price).setScale(2, RoundingMode.HALF_UP).toString(),
                        if (mDatas[position].integral!=0){"+"+mDatas[position].integral+"积分"}else{""})
                }
                Glide.with(mContext!!).load(mDatas[position].bannerImgUrl).into(binding.imageView43)
                binding.textView53.text=mDatas[position].courseName
                binding.textView55.visibility = View.VISIBLE
            }

            "LIVE" -> {
                // Same price rules as COURSE, but the price comes from livePrice. The image and
                // title come from banner and title.
                if (mDatas[position].paidType=="INTEGRAL"){
                    binding.textView57.text= String.format("%s%s",mDatas[position].integral.toString(),"积分")

                }else{
                    binding.textView57.text= String.format("%s%s%s","¥",
                        BigDecimal(mDatas[position].livePrice).setScale(2, RoundingMode.HALF_UP).toString(),
                        if (mDatas[position].integral!=0){"+"+mDatas[position].integral+"积分"}else{""})
                }
                Glide.with(mContext!!).load(mDatas[position].banner).into(binding.imageView43)
                binding.textView53.text=mDatas[position].title
                binding.textView55.visibility = View.GONE

            }
            "BALANCE" -> {

                // A recharge row shows only the price, with no points part. The icon and title are
                // fixed and do not come from the bean.
                binding.textView57.text= String.format("%s%s","¥",  BigDecimal(mDatas[position].price).setScale(2, RoundingMode.HALF_UP).toString())
                Glide.with(mContext!!).load(R.mipmap.ic_charge).into(binding.imageView43)
                binding.textView53.text="学习币充值"
                binding.textView55.visibility = View.GONE
            }

        }




        //立即支付
        binding.immediatePayment.setOnClickListener {
            // Logged-out users go to login before the fast-click check is reached.
            if (!SampleApplication.app.loginStatus) {
                activity?.jumpActivity(LoginAccountActivity::class.java, false)
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            //课程
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            val intent = Intent(activity, BuyingCoursesActivity::class.java)
            // Only courseId is passed, whatever the row's order type.
            intent.putExtra("courseId", mDatas[pos].courseId)
            activity?.jumpActivity(intent, false)
        }
        //取消订单
        binding.cancellationOfOrder.setOnClickListener {
            // With no listener set, the cancel tap does nothing. The listener gets the row's
            // current position, which delete expects.
            if (this.onCancelSelectorListener != null) {
                val pos = holder.adapterPosition
                if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
                val orderId = mDatas[pos].orderId
                this.onCancelSelectorListener!!.onCancel(orderId, pos)
            }
        }
        // Row tap: COURSE opens course management and passes bannerImgUrl as shareUrl. LIVE opens
        // the live room by liveId through mContext. Any other type, BALANCE included, does
        // nothing.
        binding.root.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            when (mDatas[pos].orderType) {
                "COURSE" -> {
                    val intent = Intent(activity!!, CourseManagementActivity::class.java)
                    intent.putExtra("courseName", mDatas[pos].courseName)
                    intent.putExtra("courseId", mDatas[pos].courseId)
                    intent.putExtra("shareUrl", mDatas[pos].bannerImgUrl)
                    activity?.jumpActivity(intent, false)
                }
                "LIVE" -> {
                    mContext?.let {
                        val intent = Intent(mContext, BroadCastRoomActivity::class.java)
                        intent.putExtra("id", mDatas[pos].liveId)
                        it.startActivity(intent)
                    }
                }
            }

        }


    }

    /**
     * Returns the row layout resource, not an id for an item.
     */
    override fun getItemId(): Int {
        return R.layout.item_order
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    /**
     * Does nothing. Data changes only through refreshList and delete.
     */
    override fun refresh() {

    }
    /**
     * position must lie within mDatas, or removeAt throws. It is meant to get the position passed
     * to onCancel.
     */
    fun delete(position: Int) {
        mDatas.removeAt(position)
        notifyItemRemoved(position)
        notifyItemChanged(position)
    }

    fun refreshList(list: List<MyOrderListBean.DataBean.ContentBean>) {
       // The base merges list with the current mDatas (false is passed through), and its result
       // becomes mDatas.
       mDatas = super.refreshList(false,list,mDatas);

    }
    interface OnCancelSelectorListener {
        /**
         * Called with the order id and the row position at the time of the tap.
         */
        fun onCancel(orderId: String, position: Int)
    }



}
