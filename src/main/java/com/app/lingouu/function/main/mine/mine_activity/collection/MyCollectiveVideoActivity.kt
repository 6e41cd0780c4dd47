/*
 * Shows the user's collected short videos in a two-column staggered grid, ten per page, with
 * pull-to-refresh and load-more from a TwinklingRefreshLayout. Both gestures set mPageNum and call
 * myVLogReservationSearch. Its reply runs getPoint, which sizes each item from its banner image
 * one after another; only then are the items merged into nameList, the list given to the adapter.
 * A refresh replaces nameList and a later page appends to it. A failed later page rolls mPageNum
 * back, so the same page is requested again.
 */
package com.app.lingouu.function.main.mine.mine_activity.collection

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.QueryMyVlogPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.MyCollectVideoDetailActivity
import com.app.lingouu.function.main.find.adapter.MyCollectVideoAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils

/**
 * 收藏的视频
 *
 */
class MyCollectiveVideoActivity : BaseActivity(), MyCollectVideoAdapter.onItemClickListener {
    lateinit var mAdapter: MyCollectVideoAdapter
    /**
     * Index of the page to request next; load-more increments it before asking, and refresh sets
     * it to 0.
     */
    var mPageNum = 0
    var nameList: MutableList<VlogAppPageResponse.DataBean.ContentBean> =
        mutableListOf<VlogAppPageResponse.DataBean.ContentBean>()

    override fun getId(): Int = R.layout.activity_my_collection_video


    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {

        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "收藏的短视频"
        mAdapter = MyCollectVideoAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this

        // Two vertical columns; getPoint sets each item's width to half the screen width so it
        // fits one column.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        /**
         * 关闭间隙处理
         * */
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = staggeredGridLayoutManager
        recyclerView.adapter = mAdapter
        val refresh = findViewById<TwinklingRefreshLayout>(R.id.refresh)
        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Advanced before the request is sent; the error callback rolls it back if that
                // page fails.
                mPageNum++
                refresh.finishLoadmore()
                myVLogReservationSearch()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                mPageNum = 0
                // The spinner is hidden right away, and the list only changes later, when getPoint
                // finishes.
                refresh.finishRefreshing()
                myVLogReservationSearch()
            }
        })
        myVLogReservationSearch()
    }

    fun myVLogReservationSearch() {
        // Copied so the reply acts on the page it asked for, even if a refresh or load-more
        // changes mPageNum in the meantime.
        val requestedPage = mPageNum
        ApiManagerHelper.getInstance().myVLogReservationSearch(QueryMyVlogPageRequest().apply {
            pageSize = 10
            pageNum = mPageNum
        }, object : HttpListener<VlogAppPageResponse> {
            override fun success(ob: VlogAppPageResponse) {
                // An empty page changes nothing, and mPageNum keeps its advanced value.
                if (ob.data.getContent().size > 0) {


                    // Insertion point, taken before image loading starts; it is the list size at
                    // the time the reply arrives.
                    val position = nameList.size
                    getPoint(ob.data.content, 0, object : PointCallback {
                        override fun onPointComplete(list: List<VlogAppPageResponse.DataBean.ContentBean>) {
                            // Page 0 replaces the list: if pages 0 and 1 held 20 items, a refresh
                            // clears them and adds the new 10.
                            if (requestedPage == 0 && nameList.size != 0) {
                                nameList.clear()
                            }
                            nameList.addAll(list)
                            if (requestedPage != 0) {
                                // Only the new range is reported, for example 10 items starting at
                                // position 20 when the list held 20.
                                mAdapter.notifyItemRangeInserted(position, list.size)
                            } else {
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    });
                }
            }

            override fun error(e: Throwable) {
                // Rolls back only when a later page failed and no refresh or other load-more has
                // moved mPageNum since; a failed page 2 leaves mPageNum at 1, so the next
                // load-more asks for page 2 again.
                if (requestedPage > 0 && mPageNum == requestedPage) {
                    mPageNum--
                }
                ToastUtils.showShortToast(this@MyCollectiveVideoActivity, "网络错误")
            }
        })
    }

    override fun onClick(position: Int) {
        MyCollectVideoDetailActivity.gotoVideoDetailActivity(this@MyCollectiveVideoActivity, position)
    }

     /**
      * Called once, after every item in the page has a width and height.
      */
     interface PointCallback {
         fun onPointComplete(list: List<VlogAppPageResponse.DataBean.ContentBean>)
    }
     /**
      * Loads banners one at a time: each Glide callback sizes the item at position and then
      * recurses with position + 1, and reaching list.size hands the same list, now sized, to the
      * callback.
      */
     fun getPoint(list: List<VlogAppPageResponse.DataBean.ContentBean>, position: Int, callback: PointCallback) {
        if (position == list.size) {
            callback.onPointComplete(list)
            return
        }
        Glide.with(this)
            .asBitmap()
            .load(list[position].banner)
            .into(object : SimpleTarget<Bitmap?>() {

                var point: Point = DensityUtil.getScreenSize(this@MyCollectiveVideoActivity)
                  // Half the screen width is the column width, for example 540 px on a screen 1080
                  // px wide.
                  val  layoutWidth = point.x / 2
                   val  minHeight = DensityUtil.dip2px(this@MyCollectiveVideoActivity, 100f)
                // An image that fails to load still gets a size, column width by minHeight, so the
                // chain goes on to the next item.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    list[position].width = layoutWidth
                    list[position].height = this.minHeight
                    getPoint(list, position + 1, callback)
                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                    val width = bitmap.width
                    val height = bitmap.height
                    // Scales the height by the banner's aspect ratio: an 800 by 600 banner at
                    // width 540 gives 405, and a 1000 by 200 banner gives 108, which is raised to
                    // minHeight if minHeight is larger.
                    var layoutHeight = layoutWidth * (height.toFloat() / width)
                    list[position].width = layoutWidth
                    list[position].height =
                        if ((layoutHeight < minHeight )) minHeight else layoutHeight.toInt()
                    getPoint(list, position + 1, callback)
                }
            })
    }

}
