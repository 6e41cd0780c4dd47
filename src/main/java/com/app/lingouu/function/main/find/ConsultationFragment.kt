/*
 * Shows a paged list of items in a pull-to-refresh RecyclerView and keeps their counters in step
 * with broadcasts. onActivityCreated registers the receiver, builds the adapter over the shared
 * mData list, then loads page 0. A pull-down resets PAGE_NUMBER to 0 and a pull-up increments it,
 * and both then call getData. getData copies each returned item into a new DynamicResDataBean
 * appended to mData, clearing the list first when the request was for page 0, and then notifies
 * the adapter. The receiver registered here is unregistered in onDestroyView.
 */
package com.app.lingouu.function.main.find

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.data.DynamicSearchResultBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.function.main.homepage.adapter.ConsultationRefreshAdapterNew
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import kotlinx.android.synthetic.main.fragment_consultation.view.*

/**
 * desc   : 资讯
 */
class ConsultationFragment : BaseFragment() {


    // Zero-based page index sent as pageNum; the error callback rolls it back after a failed
    // load-more.
    var PAGE_NUMBER = 0
    lateinit var consultationadapter: ConsultationRefreshAdapterNew
    var isLast = false
    var pullOrPush = true
    // Handed to the adapter in initRec; getData clears and appends to this same instance rather
    // than reassigning it.
    var mData: MutableList<DynamicResDataBean> = mutableListOf()

    override fun fragmentId(): Int {
        return R.layout.fragment_consultation
    }

    fun search() {
        getData()
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    // initRec must run before search, because getData's success callback calls
    // notifyDataSetChanged on the lateinit adapter.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerBroadcast()
        initRec()
        initListener()
        PAGE_NUMBER = 0
        search()


    }

    private fun initRec() {
        consultationadapter = ConsultationRefreshAdapterNew()
        consultationadapter.mDatas = mData
        // Item clicks open ConsultationDetailActivity with the item's id, its image URL under
        // "shareUrl" and its creation time.
        consultationadapter.mListener = (object : ConsultationRefreshAdapterNew.onItemSelectedListener {
            override fun onClick(mDatas: DynamicResDataBean) {
                val intent = Intent(this@ConsultationFragment.getActivity(), ConsultationDetailActivity::class.java)
                intent.putExtra("id", mDatas.id)
                intent.putExtra("shareUrl", mDatas.imgUrl)
                intent.putExtra("time", mDatas.createTime)
                jumpActivity(intent, false)
            }
        })
        view!!.recyclerView.adapter = consultationadapter
        view!!.recyclerView.layoutManager = LinearLayoutManager(activity!!)
        val drawableHeader = ProgressLayout(view!!.refresh.context)
        view!!.refresh.setHeaderView(drawableHeader)

        view!!.refresh.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // The load-more indicator is dismissed at once, before the request completes;
                // PAGE_NUMBER advances first so getData asks for the next page.
                view!!.refresh.finishLoadmore()
                PAGE_NUMBER++
                search()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // Resetting to page 0 makes getData clear mData before adding the response.
                view!!.refresh.finishRefreshing()
                PAGE_NUMBER = 0
                search()
            }

        })
    }

    private fun initListener() {

    }

    fun getData() {
        // Captured so both callbacks judge by the page this request asked for, even if PAGE_NUMBER
        // changes before the response arrives, for example through a refresh during a load-more.
        val requestPage = PAGE_NUMBER
        val baseSearchReqBean =
            BaseSearchReqBean().apply {
                pageNum = PAGE_NUMBER
                pageSize = PublicConstant.HTTPDATAREQMAXSIZE
            }
        ApiManagerHelper.getInstance().getDynamic(baseSearchReqBean, object : HttpListener<DynamicSearchResultBean> {
            override fun success(ob: DynamicSearchResultBean) {
                // Any other code leaves mData and PAGE_NUMBER unchanged.
                if (ob.code == 200) {
                    // The page is the one captured when the request was sent.
                    if (requestPage == 0) {
                        // Page 0 replaces the list and later pages append; for example, pages 0
                        // and 1 returning 20 items each give 40 rows, and a refresh brings it back
                        // to 20.
                        if (mData.size != 0) {
                            mData.clear()
                        }
                    }
                    val dataMore = ob.data?.content!!
                    // Only the fields listed below are carried over into the new beans.
                    for (i in dataMore.indices) {
                        val dynamicResDataBean = DynamicResDataBean()
                        dynamicResDataBean.likeNumber = dataMore[i].likeNumber
                        dynamicResDataBean.replyNum = dataMore[i].replyNum
                        dynamicResDataBean.id = dataMore[i].id
                        dynamicResDataBean.title = dataMore[i].title
                        dynamicResDataBean.createTime = dataMore[i].createTime
                        dynamicResDataBean.markNum = dataMore[i].markNum
                        dynamicResDataBean.readNum = dataMore[i].readNum
                        dynamicResDataBean.imgUrl = dataMore[i].imgUrl
                        dynamicResDataBean.forwardNum = dataMore[i].forwardNum
                        dynamicResDataBean.summary = dataMore[i].summary
                        mData.add(dynamicResDataBean)
                    }
                    consultationadapter.notifyDataSetChanged()

                }
            }

            override fun error(e: Throwable) {
                // Undoes the increment only for a failed load-more whose page is still current;
                // for example, PAGE_NUMBER goes from 2 to 3, the request for 3 fails, and it
                // returns to 2 so the next pull-up asks for 3 again. If a refresh has reset it to
                // 0 in the meantime, it is left alone.
                if (requestPage > 0 && PAGE_NUMBER == requestPage) {
                    PAGE_NUMBER--
                }
            }
        })


    }

    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction(MainActivity.ACTION_SHARED)
        activity?.registerReceiver(receiver, filter)
    }

    // The "tag" extra picks the adapter update for the item whose id matches the "id" extra: the
    // DYNAMIC collection type updates its shared state, while "like" and "reply" pass the "num"
    // extra (default 0) to the matching counter update. Other tags are ignored.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                MainActivity.ACTION_SHARED -> {
                    val tag = intent.getStringExtra("tag")
                    val id = intent.getStringExtra("id")
                    val num = intent.getIntExtra("num", 0)
                    if (tag == IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString()) {
                        consultationadapter.updataShared(id!!);
                    } else if (tag == "like") {
                        consultationadapter.updataLikeNumber(id!!, num)
                    } else if (tag == "reply") {
                        consultationadapter.updataReplyNum(id!!, num)
                    }

                }
            }

        }
    }

    // Paired with the registration in onActivityCreated, so the receiver lives only as long as
    // this view.
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(receiver)
    }


    companion object {
        /**
         * Stores type under "type" in the arguments bundle.
         */
        fun newInstance(type: String) = ConsultationFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            arguments = bundle
        }
    }
}
