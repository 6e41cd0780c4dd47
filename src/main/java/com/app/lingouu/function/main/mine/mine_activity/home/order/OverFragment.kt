/*
 * Lists orders with PAID status page by page, with swipe-to-refresh and a footer that loads more.
 * initView loads the first page, a swipe restarts at page 0 through restartGetMyOrder, and the
 * adapter asks for later pages through refresh. The shared fields num and isLast are the next page
 * to request and whether the server has reported the last page.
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
import com.app.lingouu.data.MyOrderListBean
import com.app.lingouu.data.MyOrderReqBean
import com.app.lingouu.function.main.mine.adapter.MyOrderAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.widget.BaseSpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_my_order.*

class OverFragment : BaseFragment(), BaseFooterAdapter.RefreshMoreListener {
    lateinit var myOrderAdapter1: MyOrderAdapter
    // Next page to request, starting at 0; each caller bumps it right after getMyOrder builds its
    // request, so after initView it is 1 and after one load-more it is 2.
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
        this.num++
    }

    private fun intRec() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(BaseSpaceItemDecoration(40))
        myOrderAdapter1 = MyOrderAdapter(0)
        myOrderAdapter1.activity = activity as BaseActivity
        // Registering this fragment is what routes the adapter's load-more requests to refresh().
        myOrderAdapter1.refreshMoreListener = this
        recyclerView.adapter = myOrderAdapter1
    }

    private fun initListener() {
        refresh.setOnRefreshListener { restartGetMyOrder() }
    }

    // Clearing the rows and resetting num and isLast means page 0 fills an empty list and
    // load-more works again even after the end was reached.
    fun restartGetMyOrder() {
        myOrderAdapter1.mDatas.clear()
        num = 0
        isLast = false
        getMyOrder()
        this.num++
    }

    fun getMyOrder() {
        val myOrderReqBean = MyOrderReqBean()
        myOrderReqBean.orderStatus = MyOrderListBean.orderStatus.PAID.toString()
        // num is read here before the caller increments it, so the first request asks for page 0.
        myOrderReqBean.pageNum = num
        myOrderReqBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getMyOrder(myOrderReqBean, object : HttpListener<MyOrderListBean> {
            override fun success(ob: MyOrderListBean) {
                // The reply arrives asynchronously, and the synthetic view reference can be null
                // by then if the fragment's view is gone.
                if (refresh != null) {
                    refresh.isRefreshing = false
                }
                myOrderAdapter1.closeRefresh()
                // With no data, the rows and isLast are left as they were.
                if (ob.data != null) {
                    isLast = ob.data!!.isLast
                    myOrderAdapter1.refreshList(ob.data!!.content!!)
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

    var isLast = false

    // When the server has already reported the last page, this only closes the footer and sends no
    // request.
    override fun refresh() {
        if (isLast) {
            myOrderAdapter1.closeRefresh()
            return
        }
        getMyOrder()
        this.num++
    }

    companion object {
        fun newInstance(type: String): OverFragment {
            val myAccountFragment = OverFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            myAccountFragment.arguments = bundle
            return myAccountFragment
        }
    }
}
