/*
 * Shows one paged list of the user's orders with pull-to-refresh, load-more and cancelling.
 * onActivityCreated wires the RecyclerView, adapter and swipe listener, while initView and refresh
 * fetch pages through getMyOrder, whose success callback feeds the adapter and records isLast. The
 * page counter num is read when a request is built and advanced right after the call, so each
 * request uses the value num had at call time. A swipe resets num, isLast and the adapter's rows
 * before fetching page 0 again, and a cancel removes the row at the reported position only when
 * the server answers code 200.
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
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.MyOrderListBean
import com.app.lingouu.data.MyOrderReqBean
import com.app.lingouu.function.main.mine.adapter.MyOrderAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.BaseSpaceItemDecoration

class AllFragment : BaseFragment(), BaseFooterAdapter.RefreshMoreListener {
    lateinit var myOrderAdapter1 : MyOrderAdapter
    /**
     * Set from each successful page response; while true, refresh() closes the footer instead of
     * requesting more.
     */
    var isLast = false
    override fun fragmentId(): Int {
        return R.layout.fragment_my_order
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        intRec()
        initListener()
    }
    override fun initView(view: View?, binding: ViewDataBinding?) {

        // Requests page 0, since num starts at 0, then moves num to 1 so the first load-more asks
        // for page 1; the response callbacks use myOrderAdapter1, which intRec assigns.
        getMyOrder()
        num++
    }

    companion object {
        fun newInstance(type: String): AllFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = AllFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun intRec() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            BaseSpaceItemDecoration(
                40
            )
        )
        // Registering this fragment as the adapter's listener makes refresh() the load-more hook.
        myOrderAdapter1 = MyOrderAdapter(0)
        myOrderAdapter1.setActivity(activity as BaseActivity)
        myOrderAdapter1.setRefreshMoreListener(this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = myOrderAdapter1
        // Cancel taps report the order id and the row position; the position is used later to
        // delete that row.
        myOrderAdapter1.onCancelSelectorListener = (object : MyOrderAdapter.OnCancelSelectorListener {
            override fun onCancel(id: String, pos: Int) {
                cancelOrder(id, pos)
            }

        })
    }
    private fun cancelOrder(orderId: String, pos: Int) {
        ApiManagerHelper.getInstance().cancelOrderId(orderId, object : HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {
                // Only code 200 removes the row; any other code leaves the list unchanged and
                // shows the server's message, and only while the fragment still has an activity.
                if (ob.code == 200) {
                    myOrderAdapter1.delete(pos)
                } else {
                    activity?.let { MToast.show(it, ob.message) }
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }
    private fun initListener() {
          requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
              restartGetMyOrder()
        }
    }
    fun restartGetMyOrder() {
        // Resets paging so the reload starts at page 0 and an earlier isLast=true no longer blocks
        // load-more; clearing mDatas first means the reloaded pages start from an empty list.
        num = 0
        isLast = false
        myOrderAdapter1.mDatas.clear()
        getMyOrder()
        num++
    }

    /**
     * Next page number to request; each getMyOrder call is followed by num++, so after the initial
     * load and two load-mores it is 3.
     */
    var num = 0
    override fun refresh() {
        // Once the server has flagged the last page, no request is sent and closeRefresh only ends
        // the footer's loading state.
        if (isLast){
            myOrderAdapter1.closeRefresh()
        }else{
            getMyOrder()
            num++
        }
    }


    fun getMyOrder() {

        var bean = MyOrderReqBean()
        bean.pageNum = num
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        // No status filter is set here, unlike CancelFragment, which passes CANCELED.
        bean.orderStatus = null
        ApiManagerHelper.getInstance().getMyOrder(bean, object :
            HttpListener<MyOrderListBean> {
            override fun success(ob: MyOrderListBean) {
                myOrderAdapter1.closeRefresh()
                // A null data field leaves isLast and the rows unchanged, but the loading
                // indicators are still stopped below.
                if (ob.data!=null){
                    isLast = ob.data!!.isLast
                    myOrderAdapter1.refreshList(ob.data?.content!!)

                }

                // view is null once the fragment's layout is gone, so the swipe spinner is only
                // reset while the layout exists.
                if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh)!=null){
                    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                }

            }

            override fun error(e: Throwable) {
                // A failure only stops both loading indicators; num, isLast and the rows stay as
                // they were.
                myOrderAdapter1.closeRefresh()
                if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh)!=null){
                    view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.isRefreshing = false
                }
            }

        })

    }
}
