/*
 * Lists the user's appointments with swipe-to-refresh and footer load-more, both fetched through
 * getData. A refresh requests page 0 and a load-more requests page numsize. The fields pullOrpush,
 * numsize and isLast are shared by these callbacks and the asynchronous response handlers, which
 * read them as they stand when each response arrives.
 */
package com.app.lingouu.function.main.study

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.data.AppointBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.function.main.homepage.adapter.SearchLiveBroadcastRefreshAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.BaseSpaceItemDecoration
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_my_reservation.*

class MyReservationActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickViewListener {
    override fun onClick(view: View) {

    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        center_title.visibility = View.VISIBLE
        center_title.text = "我的预约"
        initRec()
        initListener()
    }

    private fun initRec() {
        my_reservation_recycler.layoutManager = LinearLayoutManager(this)
        // Item spacing is 20 dp converted to pixels; for example, a density of 3.0 gives 60 px.
        my_reservation_recycler.addItemDecoration(BaseSpaceItemDecoration((20 * AndroidUtil.getDensity(this)).toInt()))
        adapter.itemOnclickViewListener = this
        my_reservation_recycler.adapter = adapter
        adapter.setActivity(this)
        adapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                // Once a response has reported the last page or failed, load-more only closes the
                // footer and sends no request.
                if (isLast) {
                    adapter.closeRefresh()
                    return
                }
                pullOrpush = false
                getData()
                // getData builds its request before this increment. After a refresh sets numsize
                // to 1, the first load-more asks for page 1 and the next asks for page 2.
                numsize++
            }
        })
    }

    private fun initListener() {
        my_reservation_refresh.setOnRefreshListener {
            pullOrpush = true
            getData()
        }
    }

    var pullOrpush: Boolean = false
    var numsize: Int = 0
    var isLast = false
    var adapter = SearchLiveBroadcastRefreshAdapter()
    override fun getId(): Int {
        return R.layout.activity_my_reservation
    }

    fun getData() {
        var bean = BasePageReqBean()
        if (pullOrpush) {
            // A refresh restarts at page 0 and sets numsize to 1, so the next load-more continues
            // at page 1.
            bean.pageNum = 0
            numsize = 1

        } else {
            bean.pageNum = numsize
        }
        bean.pageSize = 12
        ApiManagerHelper.getInstance().getAppoint(bean, object : HttpListener<AppointBean> {
            override fun success(ob: AppointBean) {
                System.out.println("tester ob" + Gson().toJson(ob))
                if (ob.code == 200) {
                    // A 200 response must carry data, isLast and content. The same pullOrpush flag
                    // that chose the page is passed to the adapter.
                    isLast = ob.data!!.isLast!!
                    adapter.refreshList(pullOrpush, ob.data!!.content!!)
                } else {
                    // Any other code blocks load-more until a later refresh gets a 200 response
                    // and resets isLast.
                    isLast = true
                }
                adapter.closeRefresh()
                // The refresh layout is looked up first, so isRefreshing is set only when that
                // view is found.
                if (findViewById<View?>(R.id.my_reservation_refresh) != null) {
                    my_reservation_refresh.isRefreshing = false
                }
                // The empty-state view shows when content is null or empty, which includes non-200
                // responses without data.
                if (!ob.data?.content.isNullOrEmpty()){
                    no_data.visibility= View.GONE
                }else{
                    no_data.visibility= View.VISIBLE
                }
            }

            override fun error(e: Throwable) {
                isLast = true
                adapter.closeRefresh()
                // On failure the empty-state view is hidden, and isLast blocks load-more just as
                // it does for a non-200 code.
                no_data.visibility= View.GONE
                if (findViewById<View?>(R.id.my_reservation_refresh) != null) {
                    my_reservation_refresh.isRefreshing = false
                }
            }
        })
    }
}
