/*
 * Shows one vlog entry passed in through the intent: its title, topic and time, a thumbnail over a
 * VideoView, a paged comment list, a comment box, a share button and a star button. initState
 * wires the views, then sends three independent requests: the first comment page, the play URL and
 * the star state. Playback waits for the user to tap play. The play URL and whether the thumbnail
 * is GONE together decide whether the video starts when the URL arrives or when the screen
 * resumes. mPageNum and nameList are shared by the refresh layout, comment posting and the comment
 * callback, which clears the list only when page 0 comes back.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.homePage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AddVlogCommentRequest
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.GetPlayInfoResponse
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.data.QueryVlogCommentAppPageRequest
import com.app.lingouu.data.VlogCommentAppPageResponse
import com.app.lingouu.function.main.mine.adapter.MyVideoDetailAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.ShareFUtil
import com.bumptech.glide.Glide
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lljjcoder.style.citylist.Toast.ToastUtils

class MyVideoDetailActivity : BaseActivity() {

    /**
     * Read on first use. The cast is to a non-null type, so it throws if the activity starts
     * without a "bean" extra; launch it through gotoMyVideoDetailActivity.
     */
    val bean by lazy {
        intent.getSerializableExtra("bean") as MyVlogPageResponse.DataBean.ContentBean
    }

    companion object {
        /**
         * Stores the entry under the same "bean" key that the lazy property reads.
         */
        fun gotoMyVideoDetailActivity(context: Context, bean: MyVlogPageResponse.DataBean.ContentBean) {
            val intent = Intent(context, MyVideoDetailActivity::class.java).also {
                it.putExtra("bean", bean)
            }
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_my_video_detail
    }

    lateinit var videoView: VideoView
    lateinit var iv_thumb: ImageView
    lateinit var iv_play: ImageView
    lateinit var fl: FrameLayout
    lateinit var mAdapter: MyVideoDetailAdapter
    /**
     * Page index sent with each comment request. The success callback treats 0 as a reload that
     * replaces the list; higher values append.
     */
    var mPageNum = 0
    /**
     * Given to the adapter as its data. commentSearch changes this list and then calls
     * notifyDataSetChanged.
     */
    var nameList = mutableListOf<VlogCommentAppPageResponse.DataBean.ContentBean>()

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        iv_thumb = findViewById(R.id.iv_thumb)
        iv_play = findViewById(R.id.iv_play)
        fl = findViewById(R.id.fl)
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "详情"
        }
        findViewById<TextView>(R.id.tv_title).run {
            text = bean.title
        }
        findViewById<TextView>(R.id.tv_topic).run {
            text = bean.topic
        }
        findViewById<TextView>(R.id.tv_time).run {
            text = bean.createTime
        }

        videoView = findViewById(R.id.videoView)
        // Hiding the thumbnail here does more than change the look: onResume and getVideoPlayInfo
        // both check for a GONE thumbnail to learn that the user asked for playback.
        iv_play.setOnClickListener {
            iv_thumb.visibility = View.GONE
            iv_play.visibility = View.GONE
            videoView.start()
        }
        iv_play.visibility = View.VISIBLE
        iv_thumb.visibility = View.VISIBLE
        Glide.with(this).load(bean.banner).into(iv_thumb)
        // Fits the video inside the frame and keeps its aspect ratio. With a 1080x900 frame (1.2)
        // and a 1920x1080 video (about 1.778), the video is wider, so the width is 1080 and the
        // height is 1080/1.778 = 607. A 640x480 video (1.333) in a 1080x600 frame (1.8) is bound
        // by height instead: the height is 600 and the width is 800.
        videoView.setOnPreparedListener {
            val layoutParams = videoView.layoutParams
            val videoWidth = it.videoWidth
            val videoHeight = it.videoHeight
            val radio: Float = videoWidth.toFloat() / videoHeight.toFloat()
            val relRadio = fl.width.toFloat() / fl.height.toFloat()
            if (radio > relRadio) {
                layoutParams.width = fl.width
                layoutParams.height = (fl.width.toFloat() / radio).toInt()
            } else {
                layoutParams.width = (fl.height * radio).toInt()
                layoutParams.height = fl.height
            }
            videoView.layoutParams = layoutParams
            Log.e("videoView", "videoWidth:$videoWidth, videoHeight:$videoHeight")
        }
        // Shows the overlay again, so a tap restarts playback. Because the thumbnail is no longer
        // GONE, onResume will not start the video on its own.
        videoView.setOnCompletionListener {
            iv_play.visibility = View.VISIBLE
            iv_thumb.visibility = View.VISIBLE
        }

        mAdapter = MyVideoDetailAdapter().also {
            it.mData = nameList
        }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@MyVideoDetailActivity)
            adapter = mAdapter
        }
        findViewById<TwinklingRefreshLayout>(R.id.refresh).run {
            setHeaderView(ProgressLayout(context))
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    // Moves to the next page before the request. error() steps back so the same
                    // page is tried again. The loading indicator finishes at once, without waiting
                    // for the response.
                    mPageNum++
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishLoadmore()
                    commentSearch()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    // Going back to page 0 makes the success callback clear the old comments
                    // before it adds the new ones.
                    mPageNum = 0
                    findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                    commentSearch()
                }
            })
        }
        findViewById<EditText>(R.id.et_comment).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Any of these IME actions posts the comment. Returning true consumes every editor
                // action, including the ones not listed.
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_SEND -> commentAdd()
                }
                return true
            }
        })

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            //分享
            ShareFUtil.shareByThird(
                    this@MyVideoDetailActivity,
                    "VLOG",
                    bean.id,
                    bean.title,
                    bean.title,
                    bean.banner,
                    "/video/" + bean.id
            )
        }
        // A tap always calls cancelFabulous. The icon then changes only through reservationTarget
        // re-reading the state from the server.
        findViewById<TextView>(R.id.tv_stars).setOnClickListener {
            cancelFabulous(bean)
        }
        // The three requests do not depend on each other, and their callbacks may arrive in any
        // order.
        commentSearch()
        getVideoPlayInfo()
        reservationTarget()
    }

    /**
     * Stays empty until getVideoPlayInfo gets at least one play entry, and onResume uses it as a
     * guard.
     */
    var playUrl: String? = ""
    override fun onPause() {
        super.onPause()
        if (videoView.isPlaying) {
            videoView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if a URL is known and the user had tapped play. After playback completes,
        // the thumbnail is visible again, so a finished video is not restarted.
        if (!playUrl.isNullOrEmpty() && iv_thumb.visibility == View.GONE) {
            videoView.start()

        }
    }

    /**
     * 评论列表
     */
    fun commentSearch() {
        ApiManagerHelper.getInstance().commentSearch(QueryVlogCommentAppPageRequest().also {
            it.pageSize = 10
            it.pageNum = mPageNum
            it.vlogId = bean.id
        }, object : HttpListener<VlogCommentAppPageResponse> {
            override fun success(ob: VlogCommentAppPageResponse) {
                // Page 0 replaces the list and later pages append to it. For example, after pages
                // 0 and 1 show 20 comments, a refresh clears them and then adds the 10 from the
                // new first page. An empty page adds nothing.
                if (mPageNum == 0 && nameList.size != 0) {
                    nameList.clear()
                    mAdapter.notifyDataSetChanged()
                }
                if (ob.data.content.size > 0) {
                    nameList.addAll(ob.data.content)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun error(e: Throwable) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Page 0 never goes below zero.
                if (mPageNum > 0) mPageNum--
                ToastUtils.showShortToast(this@MyVideoDetailActivity, "网络错误")
            }
        })
    }

    fun commentAdd() {
        ApiManagerHelper.getInstance().commentAdd(AddVlogCommentRequest().also {
            // The text is read when the post is sent, not when the request returns.
            it.comment = findViewById<EditText>(R.id.et_comment).text.toString()
            it.vlogId = bean.id
        }, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                // A refused comment keeps the input and shows the server's message.
                if (ob.code != 200) {
                    ToastUtils.showShortToast(this@MyVideoDetailActivity, ob.message ?: "")
                    return
                }
                findViewById<EditText>(R.id.et_comment).setText("")
                findViewById<EditText>(R.id.et_comment).clearFocus()
                hideShowKeyboard()
                ToastUtils.showShortToast(this@MyVideoDetailActivity, "发送成功")
                // Reloads from page 0 so the list is rebuilt from the first page, and a new
                // comment that lands there is shown.
                mPageNum = 0
                commentSearch()
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(this@MyVideoDetailActivity, "网络错误")
            }
        })
    }

    /**
     * 获取视频信息URL
     */
    fun getVideoPlayInfo() {
        ApiManagerHelper.getInstance().getVideoPlayInfo(bean.id, object : HttpListener<GetPlayInfoResponse> {
            override fun success(ob: GetPlayInfoResponse) {
                if (ob.data.playInfoList.isNotEmpty()) {
                    // Only the first play entry is used. An empty list leaves playUrl empty and
                    // the video without a source.
                    playUrl = ob.data.playInfoList.get(0).playURL
                    videoView.setVideoPath(playUrl)
                    // Covers the case where the user tapped play before the URL arrived; without
                    // this, nothing would start.
                    if (iv_thumb.visibility == View.GONE) {
                        videoView.start()
                    }
                }
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(this@MyVideoDetailActivity, "网络错误")
            }

        })
    }

    /**
     * 状态查询接口
     */
    fun reservationTarget() {
        ApiManagerHelper.getInstance().reservationTarget(bean.id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                val referenceTarget = findViewById<TextView>(R.id.tv_stars)
                // setCompoundDrawablePadding takes pixels, not dp.
                referenceTarget.compoundDrawablePadding = 5
                // isData picks the selected star icon over the plain one.
                if (ob.isData) {
                    referenceTarget.setCompoundDrawablesWithIntrinsicBounds(this@MyVideoDetailActivity.getDrawable(R.mipmap.ic_stars_big_selected), null, null, null)
                } else {
                    referenceTarget.setCompoundDrawablesWithIntrinsicBounds(this@MyVideoDetailActivity.getDrawable(R.mipmap.ic_stars_big), null, null, null)
                }
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(this@MyVideoDetailActivity, "网络错误")
            }
        })
    }

    fun cancelFabulous(bean: MyVlogPageResponse.DataBean.ContentBean) {
        ApiManagerHelper.getInstance().cancelFabulous(IsItCollectionReqBean().also {
            it.targetId = bean.id
            it.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.VLOG.toString()
        }, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                // Only code 200 triggers a fresh state read. Other codes leave the icon unchanged,
                // and network errors only go to standard output.
                if (ob.code == 200) {
                    reservationTarget()
                }
            }

            override fun error(e: Throwable) {
                println("网络错误")
            }
        })
    }

    /**
     * 收回键盘
     */
    fun hideShowKeyboard() {
        val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses a toggle rather than a hide call, so the result depends on whether the keyboard is
        // showing at the moment this runs.
        if (manager.isActive) {
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 2)
        }
    }
}
