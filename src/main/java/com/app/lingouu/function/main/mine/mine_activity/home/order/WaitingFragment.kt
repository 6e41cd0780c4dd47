/*
 * Lists orders with WAITING status page by page and lets the user cancel one. initView loads the
 * first page, a swipe restarts at page 0 through restartGetMyOrder, and the adapter asks for later
 * pages through refresh. The shared field num is the next page to request and advances inside
 * getMyOrder itself. The shared field isLast, taken from each reply, stops further load-more
 * requests. A cancel picked in the adapter is sent to the server, and the row is removed only when
 * the reply code is 200.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.order

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.MyOrderListBean
import com.app.lingouu.data.MyOrderReqBean
import com.app.lingouu.function.main.mine.adapter.MyOrderAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.BaseSpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_my_order.*

class WaitingFragment : BaseFragment(), BaseFooterAdapter.RefreshMoreListener {
    lateinit var myOrderAdapter1: MyOrderAdapter
    // Next page to request. getMyOrder post-increments it, so the first call sends page 0 and
    // leaves num at 1.
    var num = 0
    override fun fragmentId(): Int {
        return R.layout.fragment_my_order
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        intRec()
        initListener()
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
        getMyOrder()
    }

    private fun initListener() {
        refresh.setOnRefreshListener { restartGetMyOrder() }
    }

    // Clearing the rows and resetting num and isLast lets page 0 refill an empty list and makes
    // load-more possible again.
    fun restartGetMyOrder() {
        myOrderAdapter1.mDatas.clear()
        num = 0
        isLast = false
        getMyOrder()
    }

    private fun intRec() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(BaseSpaceItemDecoration(40))
        myOrderAdapter1 = MyOrderAdapter(0)
        myOrderAdapter1.activity = activity as BaseActivity
        myOrderAdapter1.refreshMoreListener = this
        recyclerView.adapter = myOrderAdapter1
        // The adapter passes the order id and the row position, so a successful cancel can remove
        // exactly that row.
        myOrderAdapter1.onCancelSelectorListener = object : MyOrderAdapter.OnCancelSelectorListener {
            override fun onCancel(id: String, pos: Int) {
                cancelOrder(id, pos)
            }
        }
    }

    // pos is the position at the time the cancel was chosen and is used as given once the reply
    // arrives.
    private fun cancelOrder(id: String, pos: Int) {
        ApiManagerHelper.getInstance().cancelOrderId(id, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200) {
                    myOrderAdapter1.delete(pos)
                } else {
                    // On any code other than 200, the server's message is shown and the row stays,
                    // but only while the fragment is still attached to an activity.
                    activity?.let { MToast.show(it, ob.message) }
                }
            }

            override fun error(e: Throwable) {}
        })
    }

    var isLast = false

    fun getMyOrder() {
        val myOrderReqBean = MyOrderReqBean()
        myOrderReqBean.orderStatus = MyOrderListBean.orderStatus.WAITING.toString()
        // Using the value and then incrementing means callers need no separate num++, unlike the
        // paid-orders list.
        myOrderReqBean.pageNum = num++
        myOrderReqBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getMyOrder(myOrderReqBean, object : HttpListener<MyOrderListBean> {
            override fun success(ob: MyOrderListBean) {
                myOrderAdapter1.closeRefresh()
                if (ob.data != null) {
                    isLast = ob.data!!.isLast
                    myOrderAdapter1.refreshList(ob.data!!.content!!)
                }
                // The reply is asynchronous, so the synthetic view may already be null when it
                // arrives.
                if (refresh != null) {
                    refresh.isRefreshing = false
                }
            }

            override fun error(e: Throwable) {
                myOrderAdapter1.closeRefresh()
                if (refresh != null) {
                    refresh.isRefreshing = false
                }
            }
        })
    }

    // Once the server has marked the last page, this only closes the footer and sends no request.
    override fun refresh() {
        if (isLast) {
            myOrderAdapter1.closeRefresh()
            return
        }
        getMyOrder()
    }

    companion object {
        fun newInstance(type: String): WaitingFragment {
            val myAccountFragment = WaitingFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            myAccountFragment.arguments = bundle
            return myAccountFragment
        }
    }
}
