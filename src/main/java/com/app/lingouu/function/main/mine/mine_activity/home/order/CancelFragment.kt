/*
 * Lists only orders whose status is CANCELED, paged with pull-to-refresh and load-more. intRec and
 * initListener attach the RecyclerView adapter and swipe listener in onActivityCreated, and every
 * fetch goes through getMyOrder, which sends the current page number with the CANCELED filter and
 * hands the result to the adapter. num is read when the request is built and incremented right
 * after the call, and isLast from the latest response decides whether load-more still sends a
 * request. Unlike AllFragment, no cancel listener is set on the adapter.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.order

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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

class CancelFragment : BaseFragment(), BaseFooterAdapter.RefreshMoreListener {
    lateinit var myOrderAdapter1: MyOrderAdapter

    /**
     * Copied from each successful response; when true, refresh() only closes the footer.
     */
    var isLast = false

    override fun fragmentId(): Int {
        return R.layout.fragment_my_order
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        intRec();
        initListener()
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
        // Requests page 0 first, then num becomes 1 so the first load-more asks for page 1.
        getMyOrder()
        num++
    }

    private fun initListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            restartGetMyOrder()
        }
    }

    fun restartGetMyOrder() {
        // A swipe starts paging over: page 0, isLast cleared, and the adapter's rows emptied
        // before the new first page arrives.
        num = 0
        isLast = false
        myOrderAdapter1.mDatas.clear()
        getMyOrder()
        num++
    }

    private fun intRec() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(BaseSpaceItemDecoration(40))
        myOrderAdapter1 = MyOrderAdapter(0)
        myOrderAdapter1.setActivity(activity as BaseActivity)
        // Registering this fragment makes refresh() the adapter's load-more hook.
        myOrderAdapter1.setRefreshMoreListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = myOrderAdapter1
    }

    /**
     * Next page to request; after the first load and one load-more it is 2.
     */
    var num = 0
    override fun refresh() {
        if (isLast) {
            myOrderAdapter1.closeRefresh()
        } else {
            getMyOrder()
            num++
        }
    }

    fun getMyOrder() {
        var bean = MyOrderReqBean()
        // The enum constant's toString() is what is sent as the status filter.
        bean.orderStatus = MyOrderListBean.orderStatus.CANCELED.toString()
        bean.pageNum = num
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getMyOrder(bean, object : HttpListener<MyOrderListBean> {
            override fun success(ob: MyOrderListBean) {
                myOrderAdapter1.closeRefresh()
                // When data is null, the rows and isLast stay unchanged, but both loading
                // indicators are still stopped.
                if (ob.data!=null){
                    isLast = ob.data!!.isLast
                    myOrderAdapter1.refreshList(ob.data?.content!!)
                }
                // The lookup is skipped when the fragment's view no longer exists, so a late
                // response does not touch a missing layout.
                if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh)!=null){
                    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                }


            }

            // A failure stops both indicators but leaves num already advanced and the rows
            // untouched.
            override fun error(e: Throwable) {
                myOrderAdapter1.closeRefresh()
                if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh)!=null){
                    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                }
            }
        })

    }

    companion object {
        fun newInstance(type: String): CancelFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = CancelFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
