package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.app.lingouu.data.QueryMyOrganizationNoticeAppListRequest
import com.app.lingouu.function.main.mine.adapter.PublishInfoAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.bumptech.glide.Glide
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class PublishInfoFragment : BaseFragment(), PublishInfoAdapter.onItemClickListener {

    lateinit var mAdapter: PublishInfoAdapter
    var mPageNum = 0
    var nameList = mutableListOf<OrganizationNoticeAppListResponse.DataBean.ContentBean>()

    val read: Boolean by lazy { arguments?.getBoolean("read") as Boolean }
    val organizationId: String by lazy { arguments?.getString("organizationId") as String }

    override fun fragmentId(): Int = R.layout.fragment_pub_info

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mAdapter = PublishInfoAdapter().apply {
            mData = nameList
            isRead = this@PublishInfoFragment.read
            listener = this@PublishInfoFragment
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }

        /***刷新控件设置*/
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).let {
            it.setHeaderView(ProgressLayout(it.context))
            it.setOnRefreshListener(object : RefreshListenerAdapter() {

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    mPageNum++
                    refreshLayout?.finishLoadmore()
                    refreshData()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    refreshData()
                }

            })
        }

        refreshData()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        val page = mPageNum
        ApiManagerHelper.getInstance().noticeMy(QueryMyOrganizationNoticeAppListRequest().apply {
            this.read = this@PublishInfoFragment.read
            this.pageNum = mPageNum
            this.pageSize = 10
            this.organizationId = this@PublishInfoFragment.organizationId
        }, object : HttpListener<OrganizationNoticeAppListResponse> {

            override fun success(ob: OrganizationNoticeAppListResponse) {
                // A load-more reply that lands after a refresh reset the page is dropped.
                if (page > mPageNum) return
                val start = nameList.size
                if (page == 0 && nameList.size != 0) nameList.clear()

                nameList.addAll(ob.data.content)

                if (page == 0) mAdapter.notifyDataSetChanged()
                else mAdapter.notifyItemRangeInserted(start, nameList.size - start)
            }

            override fun error(e: Throwable) {
                if (page > 0 && page == mPageNum) mPageNum--
                context?.let { MToast.show(it, e.toString()) }
            }
        })
    }

    override fun confirmRead(position: Int) {
        noticeRead(nameList[position].receiptId)
    }

    override fun onImageDetail(position: Int, imagePosition: Int) {
        imageDetail(nameList[position].fileList[imagePosition])
    }

    private fun imageDetail(imageUrl: String) {
        val inflate: View = LayoutInflater.from(context!!).inflate(R.layout.dialog_photo, null)
        val create: AlertDialog = AlertDialog.Builder(context!!).create()

        Glide.with(this@PublishInfoFragment).load(imageUrl).into(inflate.findViewById<View>(R.id.large_image) as ImageView)

        create.setView(inflate);
        create.window?.setBackgroundDrawableResource(android.R.color.transparent)
        create.show();

    }

    private fun noticeRead(receiptId: String) {
        ApiManagerHelper.getInstance().noticeRead(receiptId, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                mPageNum = 0
                this@PublishInfoFragment.refreshData()
            }

            override fun error(e: Throwable) {
                context?.let { MToast.show(it, e.toString()) }
            }

        })

    }

    companion object {
        /**
         * 创建Fragment
         * @param read 是否展示已读通知
         * @param organizationId 机构id
         */
        fun newInstance(read: Boolean, organizationId: String): PublishInfoFragment {
            val bundle = Bundle()
            bundle.putBoolean("read", read)
            bundle.putString("organizationId",organizationId)
            val testFragment = PublishInfoFragment()
            testFragment.arguments = bundle
            return testFragment
        }
    }

}
