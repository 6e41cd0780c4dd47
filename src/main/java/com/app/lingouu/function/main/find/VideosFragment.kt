/*
 * Shows vlog entries in a two-column staggered grid, pages them ten at a time from vLogSearch, and
 * lets a logged-in user open VideoCameraActivity from a floating button once camera, storage and
 * audio permissions are granted. Each response is filtered by isTargetTime, and then getPoint
 * loads the banners one after another to size each cell before the batch reaches nameList, the
 * list the adapter reads. Pull-to-refresh resets mPageNum to 0 and replaces the list, while
 * load-more advances it and appends. Tapping a cell opens VideoDetailActivity, and its return
 * notifies the parent FindFragment.
 */
package com.app.lingouu.function.main.find

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.QueryVlogAppPageRequest
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.find.adapter.VideoAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DateUtils
import com.app.lingouu.util.DensityUtil
import com.app.lingouu.widget.PermissionDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.marvhong.videoeditor.ui.activity.VideoCameraActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/*
* 选题列表 - 内容
* */
class VideosFragment : Fragment(), VideoAdapter.onItemClickListener {
    /**
     * Shared with VideoAdapter as mData, so changes here followed by a notify call update the
     * grid.
     */
    var nameList = mutableListOf<VlogAppPageResponse.DataBean.ContentBean>()
    lateinit var mAdapter: VideoAdapter

    //当前page
    var mPageNum = 0
    private var mRxPermissions: RxPermissions? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = VideoAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps, so cells sized by getPoint stay where they were placed as pages are appended.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        requireView().findViewById<FloatingActionButton>(R.id.floatbutton).setOnClickListener {
            // A user who is not logged in goes to the login screen; otherwise the camera opens
            // directly only when all four permissions are already granted.
            var loginStatus = SampleApplication.app!!.loginStatus
            if (!loginStatus) {
                activity?.startActivity(Intent(activity, LoginAccountActivity::class.java))
            } else {
                if(ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&  ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    &&  ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    &&  ContextCompat.checkSelfPermission(context!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                        startActivity(Intent(context, VideoCameraActivity::class.java))

                }else{
                    // The dialog explains the request and stays on screen until the result in
                    // requestPermission dismisses it.
                    dialog = context?.let { it1 -> PermissionDialog(it1, "存储,相机,录音", "用于读取或者拍摄视频，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置不授权该权限将不能添加视频相关内容，不影响您使用App") }
                    dialog!!.show()
                    requestPermission()
                }
            }

        }
        val mRefreshLayout = requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh)
        val progressLayout = ProgressLayout(mRefreshLayout.context)
        mRefreshLayout.setHeaderView(progressLayout)
//设置刷新监听
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Page 0 tells vLogSearch to clear nameList before adding the fresh results. The
                // spinner is closed right away, not when the response arrives.
                mPageNum = 0
                refreshLayout?.finishRefreshing()
                vLogSearch()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Advanced before the request; the error handler in vLogSearch steps it back if
                // the request fails.
                mPageNum++
                refreshLayout?.finishLoadmore()
                vLogSearch()
            }
        })
        vLogSearch()
    }
    private var dialog: PermissionDialog? = null

    private fun requestPermission() {
        mRxPermissions = this.activity?.let { RxPermissions(it) }
        if (Build.VERSION.SDK_INT >= 16) {
            // RxPermissions' request emits a single Boolean that is true only when every listed
            // permission is granted. The dialog is dismissed either way, and the camera opens only
            // on true.
            mRxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
            )
                .subscribe(object : Observer<Any> {

                    override fun onNext(`object`: Any) {
                        val granted = `object` as Boolean
                        dialog!!.dismiss()
                        if (granted) {
                            startActivity(Intent(context, VideoCameraActivity::class.java))
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}
                })
        }
    }

    companion object {
        /**
         * The arguments bundle is empty; nothing is read from it here.
         */
        fun newInstance(): VideosFragment {
            val fragment = VideosFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(position: Int) {
        // Only the position is sent; the detail screen's return comes back through
        // onActivityResult below.
        VideoDetailActivity.gotoVideoDetailActivityFromFragment(this,position)
    }

    /**
     * 搜索视频
     */
    fun vLogSearch() {
        // Captures the page number so the callbacks act on this request's page even if refresh or
        // load-more has changed mPageNum in the meantime.
        val requestPage = mPageNum
        ApiManagerHelper.getInstance().vLogSearch(QueryVlogAppPageRequest(mPageNum, 10),
            object : HttpListener<VlogAppPageResponse> {

                override fun success(ob: VlogAppPageResponse) {
                    // An empty response leaves nameList untouched, even on a refresh.
                    if (ob.data.content.size > 0) {
                        var addSizeContent = arrayListOf<VlogAppPageResponse.DataBean.ContentBean>().apply {
                            ob.data.content.forEach {
                                // Keeps only entries created at least three minutes ago.
                                if (isTargetTime(it.createTime)) this.add(it)
                            }
                        }
                        // Starts at index 0. getPoint calls back after every kept entry has a
                        // width and height, and it calls back at once with an empty list when all
                        // entries were filtered out.
                        getPoint(addSizeContent, 0, object : PointCallback {

                            override fun onPointComplete(list: List<VlogAppPageResponse.DataBean.ContentBean>) {
                                if (requestPage == 0) {
                                    // Cleared here, after the banners have loaded, so a refresh
                                    // keeps showing the old grid until the new one is ready.
                                    if (nameList.size != 0) nameList.clear()
                                }
                                // The count is taken once the banners are loaded, so the inserted
                                // range starts where the list ends when this page is added.
                                val oldCount = nameList.size
                                nameList.addAll(list)
                                if (requestPage == 0) {
                                    mAdapter.notifyDataSetChanged()
                                }else {
                                    // For example, with 10 existing cells and 7 new ones,
                                    // positions 10 to 16 are inserted.
                                    mAdapter.notifyItemRangeInserted(oldCount, list.size);
                                }

                            }

                        })

                    }
                }

                override fun error(e: Throwable) {
                    ToastUtils.showShortToast(context, "网络错误")
                    // Rolls back a failed load-more only if no later refresh or load-more has
                    // moved mPageNum, so the next load-more asks for the same page again; a failed
                    // page 0 stays at 0.
                    if (requestPage > 0 && mPageNum == requestPage) {
                        mPageNum--
                    }
                }

            })
    }
    fun isTargetTime(createTime: String):Boolean{
        // Both times are parsed by DateUtils.str2Date, so they are compared at whatever precision
        // that parser keeps; the difference is in milliseconds.
        val browseTime: Long = DateUtils.str2Date(createTime).time
        val currentTime: Long = DateUtils.str2Date(DateUtils.getCurDateStr(null)).time
        val diff: Long = currentTime - browseTime
        val days: Long = diff / (1000 * 60 * 60 * 24)
        val hours: Long = diff / (1000 * 60 * 60)
        val minutes: Long = diff / (1000 * 60)
        val seconds: Long = diff / 1000

        // Integer division truncates, so an entry 2 minutes 59 seconds old gives minutes = 2 and
        // is rejected, while one exactly 3 minutes old passes.
        return minutes >= 3
    }

    /**
     * 获取图片的宽高用来计算recyclerView中的Item宽高比列
     */
    fun getPoint(
        dataList: List<VlogAppPageResponse.DataBean.ContentBean>,
        count: Int,
        onPointListen: PointCallback
    ) {
        // Each index is handled only after the previous banner finishes. The recursion ends at
        // count == size and hands back the same list it was given, now with every entry sized.
        if (count == dataList.size) {
            onPointListen.onPointComplete(dataList)
            return
        }

        // Loads the banner as a Bitmap only to read its dimensions.
        Glide.with(this).asBitmap().load(dataList[count].banner)
            .into(object : SimpleTarget<Bitmap>() {
                private val point: Point = DensityUtil.getScreenSize(context)
                // Each cell is half the screen width, matching the two grid columns.
                private val layoutWidth = point.x / 2
                private val minHeight: Int = DensityUtil.dip2px(context, 100f)
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val imgW = resource.width
                    val imgH = resource.height
                    val wh = imgH / imgW.toFloat()
                    // The height keeps the image's aspect ratio at the cell width, with minHeight
                    // as a floor. On a 1080-pixel screen layoutWidth is 540, so an 800x600 image
                    // gives 540 * 0.75 = 405, while a 1000x200 image gives 108 and is raised to
                    // minHeight.
                    var he = layoutWidth * wh
                    dataList[count].width = layoutWidth
                    dataList[count].height = if (he < minHeight) minHeight else he.toInt()
                    getPoint(dataList, count + 1, onPointListen)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load still sizes the cell, at the minimum height, and moves on so
                    // that one bad banner does not stall the rest of the page.
                    dataList[count].width = layoutWidth
                    dataList[count].height = minHeight
                    getPoint(dataList, count + 1, onPointListen)
                }
            })
    }

    interface PointCallback {
        fun onPointComplete(list: List<VlogAppPageResponse.DataBean.ContentBean>)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any request code; only a parent that is a FindFragment is notified, and any
        // other parent is ignored.
        var fragmentChild = parentFragment
        if (fragmentChild is FindFragment) {
            val mBindingChild: FindFragment = fragmentChild
            mBindingChild.resumeFollowFragment()
        }



    }
}
