/*
 * Shows one vlog's detail screen: it plays the video whose id arrives in the launching intent and
 * shows its author, title, topic, like count and comment count. initState sets up the player and
 * click handlers, then starts two requests: videoDetail builds the shared field bean, and
 * getVideoPlayInfo fetches the stream URL. Most handlers read bean, so before videoDetail succeeds
 * they do nothing or send empty ids. Likes go cancelFabulous, then reservationTarget(true), which
 * moves markNum by one locally. Follow state is kept in bean.isSubscribed and mirrored in the
 * tv_follow label; checkFollowState overwrites both with the server's answer.
 */
package com.app.lingouu.function.main.homepage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.GetPlayInfoResponse
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.data.ReportVlogRequest
import com.app.lingouu.data.VlogAppDetailResponse
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.find.UserHomeActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyVideoDetailActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.NormalPopDialog
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.VlogReportDialog
import com.app.lingouu.widget.LingoGSYVideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import kotlinx.android.synthetic.main.item_video_detail.*

/**
 *  视频详情
 * */
class HomeVideoActivity : BaseActivity() {

    companion object {
        /**
         * Only entry point shown that sets the "id" extra; videoId depends on it being present.
         */
        fun launch(context: Context, id: String) {
            val intent = Intent(context, HomeVideoActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    // Stays null until videoDetail succeeds. It is then replaced wholesale, so a playUrl stored
    // earlier by getVideoPlayInfo is lost if the play info arrived first.
    var bean: VlogAppPageResponse.DataBean.ContentBean? = null

    // Read lazily on first use; the non-null assertion throws if the activity was started without
    // an "id" extra.
    val videoId: String by lazy {
        intent.getStringExtra("id")!!
    }

    override fun getId(): Int {
        return R.layout.item_video_detail
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        // Hides the player's own start and back buttons, loops the video, and clears the drawables
        // for gesture dialogs and the bottom progress bar.
        videoView.startButton.visibility = View.GONE
        videoView.backButton.visibility = View.GONE
        videoView.setLooping(true)
        videoView.setDialogProgressBar(null)
        videoView.bottomProgressBarDrawable = null
        videoView.setBottomShowProgressBarDrawable(null, null)
        videoView.setDialogVolumeProgressBar(null)
        // The option goes to the GSYVideoManager singleton, so it applies to every player created
        // through that manager, not just this screen.
        val option = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
        val list = ArrayList<VideoOptionModel>().apply {
            add(option)
        }
        GSYVideoManager.instance().setOptionModelList(list)

        // Share needs login. With bean still null the click does nothing; the share path is
        // "/video/" plus the vlog id.
        tv_relay.setOnClickListener {
            //分享
            if (!SampleApplication.getApp().loginStatus) {
                //未登录
                startActivity(Intent(this, LoginAccountActivity::class.java))
            } else {
                bean?.let {
                    ShareFUtil.shareByThird(
                        this,
                        "VLOG",
                        it.id,
                        it.title,
                        it.title,
                        it.banner,
                        "/video/" + it.id
                    )
                }
            }
        }
        tv_message.setOnClickListener {
            //评论
            if (!SampleApplication.getApp().loginStatus) {
                //未登录
                startActivity(Intent(this, LoginAccountActivity::class.java))
            } else {
                // Copies the fields into the type MyVideoDetailActivity takes. nickname, userId,
                // playUrl and isSubscribed are not carried over.
                bean?.let {
                    //重新构建对象
                    val data = MyVlogPageResponse.DataBean.ContentBean().apply {
                        avatar = it.avatar
                        banner = it.banner
                        commentNum = it.commentNum
                        createTime = it.createTime
                        forwardNum = it.forwardNum
                        id = it.id
                        markNum = it.markNum
                        playNum = it.playNum
                        isRecommend = it.isRecommend
                        recommendNum = it.recommendNum
                        src = it.src
                        title = it.title
                        topic = it.topic
                            topicId = it.topicId
                    }
                    MyVideoDetailActivity.gotoMyVideoDetailActivity(this, data)
                }
            }
        }
        // Star button and like gesture share one path: cancelFabulous, then a re-query of the like
        // state.
        tv_stars.setOnClickListener {
            //点赞
            if (!SampleApplication.getApp().loginStatus) {
                //未登录
                startActivity(Intent(this, LoginAccountActivity::class.java))
            } else {
                cancelFabulous()
            }
        }

        // Toggles playback from the manager's current state, so one tap pauses and the next
        // resumes.
        likeLayout.setOnPauseListener {
            if (videoView.gsyVideoManager.isPlaying) {
                videoView?.onVideoPause()
            } else {
                videoView?.onVideoResume(false)
            }
        }
        likeLayout.setOnLikeListener {
            //点赞
            if (!SampleApplication.getApp().loginStatus) {
                //未登录
                startActivity(Intent(this, LoginAccountActivity::class.java))
            } else {
                cancelFabulous()
            }
        }

        // The report uses videoId rather than bean, so it works before the detail has loaded; only
        // login is required.
        tv_more.setOnClickListener {
            //举报
            if (!SampleApplication.getApp().loginStatus) {
                //未登录
                startActivity(Intent(this, LoginAccountActivity::class.java))
                return@setOnClickListener
            }
            val vlogReportDialog = VlogReportDialog(this)
            vlogReportDialog.setCallback(object :
                VlogReportDialog.Callback {
                override fun onConfirm(str: String) {
                    report(videoId, str)
                }

            })
            vlogReportDialog.show()
        }
        image.setOnClickListener {
            bean?.let {
                UserHomeActivity.gotoUserHomeActivity(this, it);
            }
        }
        // bean is assigned only in videoDetail's success callback, which is requested at the end
        // of this method. The label therefore normally starts as the not-following text until
        // checkFollowState answers.
        var str = "立即关注"
        bean?.let {
            if (it.isSubscribed) {
                str = "已关注"
            }
        }
        tv_follow.text = str
        tv_follow.setOnClickListener {
            // Following asks for confirmation before unsubscribing, but subscribing happens
            // straight away. If bean is still null the else branch runs with an empty user id.
            if (bean != null && bean!!.isSubscribed) {
                NormalPopDialog(tv_follow.context).also { dialog ->
                    dialog.setTitle("确认不再关注?")
                    dialog.setCallback(object : NormalPopDialog.Callback {
                        override fun onConfirm() {
                            ApiManagerHelper.getInstance().unSubscribeUser(bean?.userId?:"",object :
                                HttpListener<BaseRes2Bean> {
                                override fun success(ob: BaseRes2Bean) {
                                    // The local flag and label change only after the server
                                    // confirms. On error both stay as they were.
                                    bean?.isSubscribed = false
                                    tv_follow.setText("立即关注")
                                    ToastUtils.showShortToast(dialog.context, "取消关注成功")
                                }

                                override fun error(e: Throwable) {
                                    ToastUtils.showShortToast(dialog.context, "网络错误")
                                }


                            })
                        }
                    })
                    dialog.show()
                }
            } else {
                ApiManagerHelper.getInstance()
                    .subscribeUser(bean?.userId?:"", object : HttpListener<BaseRes2Bean> {
                        // Here `it` is the clicked view from the outer click lambda, which is
                        // tv_follow; it is cast to TextView to change its text.
                        override fun success(ob: BaseRes2Bean) {
                            //关注成功
                            ToastUtils.showShortToast(it.context, "关注成功")
                            bean?.isSubscribed = true
                            (it as TextView).text = "已关注"
                        }

                        override fun error(e: Throwable) {
                            ToastUtils.showShortToast(it.context, "网络错误")
                        }

                    })
            }
        }
        // Both requests start here, and nothing orders their replies; see bean about which arrival
        // order keeps playUrl.
        videoDetail()
        getVideoPlayInfo()
    }

    // Takes only the first entry of playInfoList. A null or empty list leaves the player
    // untouched, and errors are only printed.
    private fun getVideoPlayInfo() {
        ApiManagerHelper.getInstance().getVideoPlayInfo(
            videoId,
            object : HttpListener<GetPlayInfoResponse> {
                override fun success(ob: GetPlayInfoResponse) {
                    if (ob.data.playInfoList?.isNotEmpty() == true) {
                        val playUrl = ob.data.playInfoList?.get(0)?.playURL
                        // Cached so onResume can restart without another request. This happens
                        // only if bean already exists.
                        bean?.playUrl = playUrl
                        // setUpLazy is given the URL with cache turned off, then startPlayLogic
                        // begins playback.
                        findViewById<LingoGSYVideoPlayer>(R.id.videoView)
                            .setUpLazy(playUrl, false, null, null, "")
                        findViewById<LingoGSYVideoPlayer>(R.id.videoView)
                            .startPlayLogic()
                    }
                }

                override fun error(e: Throwable) {
                    println("网络错误")
                }

            })
    }

    // On the first resume bean is usually still null, so nothing refreshes. On later returns it
    // re-reads the like state without changing the count, restarts from the cached URL or fetches
    // it again, and re-checks following. The superclass call comes last.
    override fun onResume() {
        if (bean != null) {
            reservationTarget(false)
            if (bean?.playUrl.isNullOrEmpty()) {
                getVideoPlayInfo()
            } else {
                findViewById<LingoGSYVideoPlayer>(R.id.videoView)
                    .startPlayLogic()
            }
            checkFollowState()
        }
        super.onResume()
    }

    override fun onPause() {
        // Pauses the player before the superclass handles the pause.
        findViewById<LingoGSYVideoPlayer>(R.id.videoView).onVideoPause()
        super.onPause()
    }

    /*
    * 查询点过赞的作品
    * */
    fun reservationTarget(isClick: Boolean) {
        // Asks the server whether the current user has liked this vlog. isData true means liked,
        // which selects the filled star.
        ApiManagerHelper.getInstance().reservationTarget(videoId, object : HttpListener<BaseRes3Bean> {
            // The drawable sits on top of the text; compoundDrawablePadding is in pixels.
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun success(ob: BaseRes3Bean) {
                findViewById<TextView>(R.id.tv_stars).also { view ->
                    view.compoundDrawablePadding = 5
                    ob?.let {
                        if (it.isData) {
                            view.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                view.context.getDrawable(R.mipmap.ic_video_detail_stars_selected),
                                null,
                                null
                            )
                            // Used only right after cancelFabulous succeeds: the count is adjusted
                            // from the new state, not refetched. Example: markNum 10 and now liked
                            // gives 11; markNum 10 and now not liked gives 9.
                            if (isClick) {
                                bean?.let {
                                    it.markNum++
                                }
                            }
                        } else {
                            view.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                view.context.getDrawable(R.mipmap.ic_video_detail_stars),
                                null,
                                null
                            )
                            if (isClick) {
                                bean?.let {
                                    it.markNum--
                                }
                            }
                        }
                    }
                    // Shows bean's count, which videoDetail set from the server and later clicks
                    // changed locally.
                    findViewById<TextView>(R.id.tv_stars).setText("${bean?.markNum}")
                }
            }

            override fun error(e: Throwable) {
                println("网络错误")
            }
        })
    }

    // Sends the like action for videoId with the VLOG type. Only a response code of 200 triggers
    // the state refresh; other codes and errors leave the star and count unchanged.
    fun cancelFabulous() {
        ApiManagerHelper.getInstance().cancelFabulous(IsItCollectionReqBean().apply {
            targetId = videoId
            reservationType = IsItCollectionReqBean.COLLECTIONTYPE.VLOG.toString()
        }, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    reservationTarget(true)
                }
            }

            override fun error(e: Throwable) {
                println("网络错误")
            }
        })
    }

    /**
     * 检查关注状态
     * 判断用户否已关注某个vlog的作者
     */
    private fun checkFollowState() {
        // Needs bean.userId, so it exits quietly until videoDetail has filled bean.
        if (bean == null)
            return
        ApiManagerHelper.getInstance().checkSubscribe(bean!!.userId, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                // The server's answer overrides whatever the follow click set locally, for both
                // the flag and the label.
                bean?.isSubscribed = ob.isData
                findViewById<TextView>(R.id.tv_follow).setText(if (ob.isData) "已关注" else "立即关注")
            }

            override fun error(e: Throwable) {
                println("网络错误")
            }
        })
    }

    // mReason is the text returned by VlogReportDialog. Success and failure each show a toast, and
    // the dialog does not wait for either.
    fun report(mId: String, mReason: String) {
        ApiManagerHelper.getInstance().vlogReport(ReportVlogRequest().apply {
            id = mId
            reason = mReason
        }, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                ToastUtils.showShortToast(this@HomeVideoActivity, "举报成功")
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(this@HomeVideoActivity, "举报出错")
            }
        })
    }

    // Builds bean from the detail response and fills the header views. Only after that does it
    // query like and follow state, since both read bean: reservationTarget shows bean.markNum and
    // checkFollowState needs bean.userId.
    private fun videoDetail() {
        ApiManagerHelper.getInstance().videoDetail(videoId,
            object : HttpListener<VlogAppDetailResponse> {
                @SuppressLint("SetTextI18n")
                override fun success(ob: VlogAppDetailResponse) {
                    // A fresh ContentBean replaces any earlier one, so fields not copied here,
                    // including playUrl and isSubscribed, start from that object's defaults.
                    bean = VlogAppPageResponse.DataBean.ContentBean().apply {
                        avatar = ob.data.getAvatar()
                        banner = ob.data.getBanner()
                        commentNum = ob.data.getCommentNum()
                        createTime = ob.data.getCreateTime()
                        forwardNum = ob.data.getForwardNum()
                        id = ob.data.getId()
                        markNum = ob.data.getMarkNum()
                        playNum = ob.data.getPlayNum()
                        isRecommend = ob.data.isRecommend()
                        recommendNum = ob.data.getRecommendNum()
                        src = ob.data.getSrc()
                        title = ob.data.getTitle()
                        topic = ob.data.getTopic()
                        topicId = ob.data.getTopicId()
                        nickname = ob.data.getNickname()
                        userId = ob.data.getUserId()
                    }
                    findViewById<TextView>(R.id.tv_stars).setText("${bean!!.markNum}")
                    findViewById<TextView>(R.id.tv_message).setText("${bean!!.commentNum}")
                    findViewById<TextView>(R.id.tv_title).setText(bean!!.title)
                    findViewById<TextView>(R.id.tv_name).setText(bean!!.nickname)
                    findViewById<TextView>(R.id.tv_topic).also {
                        it.setText("#" + bean!!.topic)
                        // The "#" text is always set, but the view is hidden when the topic is
                        // null or empty, so a lone "#" never shows.
                        it.visibility = if (bean!!.topic.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    // The avatar is center-cropped and then clipped to a circle.
                    Glide.with(this@HomeVideoActivity).load(bean!!.avatar).centerCrop()
                        .transform(CircleCrop()).into(findViewById<ImageView>(R.id.image))
                    reservationTarget(false)
                    checkFollowState()
                }

                // Failures are only printed, so the views keep their layout text and bean stays
                // null, which leaves the bean-dependent handlers doing nothing.
                override fun error(e: Throwable) {
                    println("网络错误")
                }

            })
    }
}
