/*
 * Shows a paged feed of video posts from followed users in a RecyclerView, with pull-to-refresh,
 * load-more, a no-data placeholder and autoplay of one row. vLogSearch fetches a page of ten
 * items. getPoint then loads each banner through Glide, one after another, to size its row, and
 * only after the last one does the page reach nameList, which the adapter shares. mPageNum is the
 * shared page cursor: login, refresh, unfollow and activity results reset it to zero, load-more
 * raises it, and a failed load-more lowers it again. Playback goes through playVideo, which stops
 * the other laid-out rows, and onPause/onResume store and restore the playing row.
 */
package com.app.lingouu.function.main.find

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.QueryVlogAppPageRequest
import com.app.lingouu.data.ReportVlogRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.adapter.UserFollowAdapter
import com.app.lingouu.function.register.interface_.LoginState
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DensityUtil
import com.app.lingouu.util.LiveEventBusRequest
import com.app.lingouu.util.NormalPopDialog
import com.app.lingouu.util.VlogReportDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils

/**
 * Registers itself as the adapter's listener, so row taps, reports, unfollows and avatar clicks
 * all come back to this fragment.
 */
class UserFollowFragment : BaseFragment(), UserFollowAdapter.onItemClickListener {
    companion object {
        /**
         * The argument bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): UserFollowFragment {
            val args = Bundle()
            val fragment = UserFollowFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Zero-based page index. vLogSearch copies it when called, so a late response still knows
     * which page it answered.
     */
    var mPageNum = 0
    /**
     * Same instance the adapter renders. It is cleared and appended in place, never reassigned, so
     * mAdapter keeps seeing the current rows.
     */
    var nameList: MutableList<VlogAppPageResponse.DataBean.ContentBean> = mutableListOf()
    /**
     * onActivityCreated sets this to false after its own load, and onAlreadyLogin fetches only
     * while it is still true.
     */
    var isFirstCreated = true

    /**
     * Fragment 资源布局
     */
    override fun fragmentId() = R.layout.fragment_user_follow

    override fun initView(
        rootView: View?,
        binding: ViewDataBinding?
    ) {
        // A fresh login always reloads from page zero. An existing login reloads only while
        // isFirstCreated is true, which avoids a repeat fetch.
        checkLoginState(object : LoginState {
            override fun onLoginSuccess() {
                mPageNum = 0
                vLogSearch()
            }

            override fun onAlreadyLogin() {
                if (isFirstCreated) {
                    mPageNum = 0
                    vLogSearch()
                    isFirstCreated = false
                }
            }
        })
    }

    lateinit var mAdapter: UserFollowAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mAdapter is lateinit, so it must be assigned before any fetch result reaches
        // onPointComplete, which notifies it.
        mAdapter = UserFollowAdapter().apply {
            mData = nameList
            listener = this@UserFollowFragment
            // The cast throws if the host activity is not a BaseActivity.
            activity = this@UserFollowFragment.activity as BaseActivity
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@UserFollowFragment.context)
            adapter = mAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Runs only once scrolling settles. checkWifiIsEnable returns true, so every
                    // settle picks a row to play.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && checkWifiIsEnable()) {
                        val lastPlayPostion: Int
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        // Picks the tallest qualifying visible row. The first visible row
                        // qualifies if its rect top is at least 0, and later rows only if their
                        // top is exactly 0. With no qualifying row, the first visible position is
                        // used. Example: row 3 first, top 0, height 500, and row 4, top 0, height
                        // 600; row 4 wins.
                        var maxHeight = -1
                        var currentPosition = firstVisibleItemPosition
                        // When the range is inverted, the first visible position is used directly.
                        if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                                val holder = getHolder(recyclerView, i)
                                if (holder != null) {
                                    val viewRect = holder.viewRect
                                    if (viewRect != null) {
                                        val height = viewRect.bottom - viewRect.top
                                        if (i == firstVisibleItemPosition && viewRect.top >= 0) {
                                            if (height > maxHeight) {
                                                maxHeight = height
                                                currentPosition = i
                                            }
                                        } else if (viewRect.top == 0) {
                                            if (height > maxHeight) {
                                                maxHeight = height
                                                currentPosition = i
                                            }
                                        }
                                    }
                                }
                            }
                            lastPlayPostion = currentPosition
                        } else {
                            lastPlayPostion = firstVisibleItemPosition
                        }
                        // Only a laid-out row that has a videoView is played. Otherwise nothing
                        // starts.
                        val holder = getHolder(recyclerView, lastPlayPostion)
                        if (holder != null && holder.videoView != null) {
                            playVideo(recyclerView, lastPlayPostion)
                        }
                    }
                }
            })
        }

        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).apply {
            setHeaderView(ProgressLayout(context))
            // Both handlers close the indicator before the request is sent, so it never waits on
            // the network.
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    // Raised before fetching. vLogSearch's error handler lowers it again if it is
                    // still unchanged.
                    mPageNum++
                    refreshLayout?.finishLoadmore()
                    vLogSearch()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    // Page zero makes the response clear nameList before adding, so refresh
                    // replaces the list instead of appending to it.
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    vLogSearch()
                }
            })
        }

        // Observed with the fragment as lifecycle owner. Any posted value, true or false, hides
        // the list, shows the placeholder and empties nameList.
        LiveEventBus.get(LiveEventBusRequest.OUT_STATE.toString(), Boolean::class.java)
            .observe(this, {
                requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                    View.VISIBLE
                requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).visibility =
                    View.GONE
                // Detaches the current row views. notifyDataSetChanged then rebinds against the
                // now-empty list.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).removeAllViews()
                nameList.clear()
                mAdapter.notifyDataSetChanged()
            })

        vLogSearch()
        isFirstCreated = false
    }

    /**
     * A row tap plays that row and stops the others.
     */
    override fun onClick(position: Int) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        playVideo(recyclerView, position)
    }

    /**
     * 举报视频
     */
    override fun onReport(userId: String) {
        // The reason picked in the dialog is sent through report for the given id.
        val dialog = VlogReportDialog(requireContext())
        dialog.setCallback(object : VlogReportDialog.Callback {
            override fun onConfirm(reason: String) {
                report(userId, reason)
            }
        })
        dialog.show()
    }

    /**
     * Reloads from page zero; onActivityResult calls it.
     */
    fun resumeData() {
        mPageNum = 0
        vLogSearch()
    }

    /**
     * 取消关注
     */
    override fun onCancelFollow(userId: String) {
        // The unfollow request is sent only after the user confirms the dialog.
        val dialog = NormalPopDialog(requireContext())
        dialog.setTitle("确认不再关注?")
        dialog.setCallback(object : NormalPopDialog.Callback {
            override fun onConfirm() {
                unSubscribeUser(userId)
            }
        })
        dialog.show()
    }


    override fun onStarClick(bean: VlogAppPageResponse.DataBean.ContentBean) {
        // Started from this fragment, so the result returns to onActivityResult here, which
        // reloads the feed.
        UserHomeActivity.gotoUserHomeActivityFromFragment(this@UserFollowFragment, bean)
    }

    fun vLogSearch() {
        // Captured so the callbacks compare against the page requested, not the current mPageNum.
        val page = mPageNum
        ApiManagerHelper.getInstance()
            .vlogSubscribeSearch(
                QueryVlogAppPageRequest(page, 10, true, "", ""),
                object : HttpListener<VlogAppPageResponse> {
                    override fun success(ob: VlogAppPageResponse) {
                        // A non-200 code is dropped: no toast, the list is unchanged, and mPageNum
                        // is not lowered.
                        if (ob.code == 200) {
                            getPoint(ob.data.content, 0, object : VideosFragment.PointCallback {
                                override fun onPointComplete(data: List<VlogAppPageResponse.DataBean.ContentBean>) {
                                    // The view may be gone after the image chain finishes, and
                                    // requireView would then throw.
                                    if (view == null) return
                                    if (page == 0) {
                                        requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                            .removeAllViews()
                                        nameList.clear()
                                    }
                                    // Example: with 10 rows shown and 10 more arriving, mark is 10
                                    // and rows 10 to 19 are inserted. mark 0, which includes right
                                    // after a page-zero clear, takes a full refresh instead.
                                    val mark = nameList.size
                                    nameList.addAll(data)
                                    if (mark == 0) mAdapter.notifyDataSetChanged() else mAdapter.notifyItemRangeInserted(mark, data.size)
                                    // A later page that comes back empty keeps the list visible,
                                    // because nameList is still non-empty.
                                    if (nameList.isEmpty()) {
                                        requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).visibility =
                                            View.GONE
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                                            View.GONE
                                        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).visibility =
                                            View.VISIBLE
                                    }
                                }

                            })
                        }
                    }

                    override fun error(e: Throwable) {
                        // Lowers the page only for a failed load-more that nothing has overtaken.
                        // Example: load-more raised 2 to 3 and fails, so it goes back to 2. If a
                        // refresh reset it to 0 meanwhile, it is left alone.
                        if (page > 0 && mPageNum == page) mPageNum--
                        ToastUtils.showShortToast(context, "网络错误")
                    }

                })
    }

    /**
     * Acts only when the target row is laid out. It then stops every other index up to
     * nameList.size, and getHolder returns null for rows not on screen, so those are skipped.
     */
    private fun playVideo(recyclerView: RecyclerView, position: Int) {
        val holder: UserFollowAdapter.ViewHolder? = getHolder(recyclerView, position)
        if (holder != null) {
            val size: Int = nameList.size
            for (i in 0 until size) {
                if (i != position) {
                    getHolder(recyclerView, i)?.stopVideo(i)
                }
            }
            holder.playVideo(position)
        }
    }

    /**
     * Row whose video was playing when the fragment paused, or -1. onResume plays it again.
     */
    private var pausedPlayPosition = -1

    /**
     * Stops videos in the on-screen rows when the fragment pauses, remembering the one that was
     * playing.
     */
    override fun onPause() {
        super.onPause()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only attached children are checked. Off-screen rows have no holder to stop.
        val childCount: Int = recyclerView.childCount
        for (i in 0 until childCount) {
            val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))
            val holder = getHolder(recyclerView, position)
            // If several rows are playing, the last one found is the one remembered.
            if (holder?.videoView?.let { it.isAlive && it.isPlaying } == true) {
                pausedPlayPosition = position
            }
            holder?.stopVideo(position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Plays the stored row again and clears the marker, so a second resume does not replay it.
        if (pausedPlayPosition != -1) {
            playVideo(requireView().findViewById<RecyclerView>(R.id.recyclerView), pausedPlayPosition)
            pausedPlayPosition = -1
        }
    }

    /**
     * Returns null when there is no layout manager or the position has no laid-out view. The cast
     * throws if the row's holder is not a UserFollowAdapter.ViewHolder.
     */
    private fun getHolder(recyclerView: RecyclerView, position: Int): UserFollowAdapter.ViewHolder? {
        val manager = recyclerView.layoutManager
        return if (manager != null) {
            val child: View = manager.findViewByPosition(position) ?: return null
            val holder = recyclerView.getChildViewHolder(child)
            holder as UserFollowAdapter.ViewHolder
        } else {
            null
        }
    }

    /**
     * On success, reloads from page zero so the unfollowed user's posts drop out of the list.
     */
    private fun unSubscribeUser(id: String) {
        ApiManagerHelper.getInstance()
            .unSubscribeUser(id, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    ToastUtils.showShortToast(context, "取消关注成功")
                    // Reset before the reload so the response clears the list instead of appending
                    // to it.
                    mPageNum = 0
                    vLogSearch()
                }

                override fun error(e: Throwable) {
                    ToastUtils.showShortToast(context, "网络错误")
                }
            })
    }


    /**
     * Only toasts the outcome. The feed is not reloaded after a report.
     */
    private fun report(id: String, reason: String) {
        val request = ReportVlogRequest()
        request.id = id
        request.reason = reason
        ApiManagerHelper.getInstance()
            .vlogReport(request, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    ToastUtils.showShortToast(context, "举报成功")
                }

                override fun error(e: Throwable) {
                    // A failed report prints a line and shows a toast to the user.
                    println("举报视频出错")
                    ToastUtils.showShortToast(context, "网络错误")
                }
            })
    }


    /**
     * Sizes rows recursively, one banner at a time: each load, successful or failed, sets width
     * and height on data[index] and then moves to index + 1. When index reaches the size, the same
     * list is handed to the callback. If context is null partway, the chain stops and the callback
     * never fires, so that page is never shown.
     */
    fun getPoint(
        data: List<VlogAppPageResponse.DataBean.ContentBean>,
        index: Int,
        callback: VideosFragment.PointCallback
    ) {
        if (index == data.size) {
            callback.onPointComplete(data)
        } else {
            if (context == null) return
            Glide.with(requireContext()).asBitmap().load(data[index].banner).into(object :
                SimpleTarget<Bitmap>() {
                // Computed when the target is created: layout width is the screen width, the
                // minimum height is 100dp, and the maximum height is half the screen height.
                var point: Point = DensityUtil.getScreenSize(context)
                val layoutWidth: Int = point.x
                val minHeight: Int = DensityUtil.dip2px(context, 100f)
                val maxHeight: Int = point.y / 2
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val mResourceWidth = resource.width
                    val mResourceHeight = resource.height
                    // Height scaled to the screen width. Example: on a 1080x1920 screen, a
                    // 1920x1080 image gives 1080*0.5625 = 607.5, which is inside the limits, so
                    // the row is 1080 wide and 607 high.
                    val heightTemple = layoutWidth * (mResourceHeight.toFloat() / mResourceWidth)
                    val viewWidth: Int
                    val viewHeight: Int
                    // Too short: the height is raised to the minimum and the width grows to keep
                    // the ratio. At 3x density (minimum 300), a 1000x50 image gives 54, so the row
                    // becomes 300 high and 6000 wide.
                    if (heightTemple < minHeight) {
                        viewHeight = minHeight
                        viewWidth = (minHeight / (mResourceHeight.toFloat() / mResourceWidth)).toInt()
                        data[index].width = viewWidth
                        data[index].height = viewHeight
                    } else if (heightTemple > maxHeight) {
                        viewHeight = maxHeight
                        viewWidth = (maxHeight / (mResourceHeight.toFloat() / mResourceWidth)).toInt()
                        data[index].width = viewWidth
                        data[index].height = viewHeight
                    } else {
                        viewWidth = layoutWidth
                        viewHeight = heightTemple.toInt()
                        data[index].width = viewWidth
                        data[index].height = viewHeight
                    }
                    getPoint(data, index + 1, callback)
                }

                // A failed load gets full width and the minimum height, and the chain goes on, so
                // one bad banner does not hold back the page.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    data[index].width = layoutWidth
                    data[index].height = minHeight
                    getPoint(data, index + 1, callback)
                }
            })
        }
    }

    /**
     * 始终视为已连接 Wi-Fi
     */
    private fun checkWifiIsEnable(): Boolean {
        val manager =
            JMRTCInternalUse.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        return true
    }

    /**
     * Reloads from page zero on every returning result, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resumeData()
    }
}
