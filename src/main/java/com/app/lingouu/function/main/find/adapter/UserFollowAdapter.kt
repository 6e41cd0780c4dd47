/*
 * Binds a list of vlog items to follow-feed rows and runs muted inline playback in each row.
 * onBindViewHolder hands each row to ViewHolder.onBind. onBind fills text and images from mData,
 * shows either the banner or a live video, and wires clicks to the onItemClickListener callbacks,
 * sharing, marking and a comment screen. playVideo, stopVideo and releaseVideo switch a row
 * between banner and video, each as a Main-thread coroutine. onBind calls none of them, but
 * releaseVideo also runs when the view reports onVideoDestroy. Items in mData are changed in place
 * (playUrl, isMute, isMarked, markNum), so a later rebind shows the same state.
 */
package com.app.lingouu.function.main.find.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyVideoDetailActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.media.FollowIJKVideoView
import com.app.lingouu.media.VideoPlayerListener
import com.app.lingouu.util.ShareFUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper.asAnimation
import razerdp.util.animation.ScaleConfig

import tv.danmaku.ijk.media.player.IMediaPlayer

class UserFollowAdapter : RecyclerView.Adapter<UserFollowAdapter.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView first calls getItemCount, or the lateinit access
     * throws. Holders index into it by adapter position, and its items are mutated in place by
     * playback, mute and mark actions.
     */
    lateinit var mData: List<VlogAppPageResponse.DataBean.ContentBean>
    /**
     * Set from the parent in every onCreateViewHolder call. Glide loads and error toasts therefore
     * rely on at least one holder having been created first.
     */
    lateinit var context: Context
    /**
     * Every use goes through ?., so with no listener the follow, report, open and star clicks do
     * nothing.
     */
    var listener: onItemClickListener? = null
    /**
     * Sharing is skipped while this is null. The comment button dereferences it with !!, so it
     * must be set before that button can be tapped.
     */
    var activity: BaseActivity? = null

    interface onItemClickListener {
        fun onCancelFollow(targetId: String)
        fun onClick(position: Int)
        fun onReport(targetId: String)
        fun onStarClick(bean: VlogAppPageResponse.DataBean.ContentBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_follow_up, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = mData.size

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All binding lives in the inner ViewHolder, which reads mData[position] itself.
        holder.onBind(position)
    }

    /**
     * Sends the item id with the VLOG reservation type. Only a response with code 200 goes on to
     * reservationTarget, which reads back the real marked state and updates the row. Any other
     * code changes nothing, and a failed request shows a toast.
     */
    fun cancelFabulous(bean: VlogAppPageResponse.DataBean.ContentBean, viewHolder: ViewHolder) {
        ApiManagerHelper.instance.cancelFabulous(IsItCollectionReqBean().apply {
            targetId = bean.id
            reservationType = IsItCollectionReqBean.COLLECTIONTYPE.VLOG.toString()
        }, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    reservationTarget(bean, viewHolder)
                }
            }

            override fun error(e: Throwable) {
                println("网络错误")
                ToastUtils.showShortToast(context, "网络错误")
            }
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun reservationTarget(bean: VlogAppPageResponse.DataBean.ContentBean, viewHolder: ViewHolder) {
        // The server's isData decides both icon and count. For example, markNum 5 with isData true
        // becomes 6 with the selected icon, and a later false response brings it back to 5 with
        // the plain icon. The bean is updated too, so the next onBind for this item draws the same
        // state.
        ApiManagerHelper.instance.reservationTarget(bean.id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                with(viewHolder) {
                    bean.isMarked = ob.isData
                    val drawable = if (ob.isData) {
                        bean.markNum += 1
                        mark.context.getDrawable(R.mipmap.ic_video_detail_stars_selected)
                    } else {
                        bean.markNum -= 1
                        mark.context.getDrawable(R.mipmap.ic_stars_big)
                    }
                    mark.setImageDrawable(drawable)
                    starNum.text = bean.markNum.toString()
                }
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(context, "网络错误")
            }
        })
    }

    /**
     * Declared inner so it can read the adapter's mData, context, listener and activity, and call
     * its mark requests.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val ig_bannner = view.findViewById<ImageView>(R.id.ig_bannner)
        var videoView = view.findViewById<FollowIJKVideoView>(R.id.videoView)
        val mIvPlay = view.findViewById<ImageView>(R.id.iv_play)
        val starNum = view.findViewById<TextView>(R.id.textView76)
        val messageNum = view.findViewById<TextView>(R.id.textView62)
        var topic = view.findViewById<TextView>(R.id.topic)
        /**
         * This view shows the author's avatar, loaded in onBind, and its click goes to
         * onStarClick.
         */
        var star = view.findViewById<ImageView>(com.wx.goodview.R.id.image)
        var nickname = view.findViewById<TextView>(R.id.textView58)
        var time = view.findViewById<TextView>(R.id.textView59)
        var more = view.findViewById<ImageView>(R.id.more)
        var share = view.findViewById<ImageView>(R.id.share)
        var video = view.findViewById<RelativeLayout>(R.id.rl_banner)
        var voice = view.findViewById<ImageView>(R.id.ig_voice)
        var mark = view.findViewById<ImageView>(R.id.imageView92)
        var message = view.findViewById<ImageView>(R.id.imageView65)
        var fl = view.findViewById<FrameLayout>(R.id.fl)
        /**
         * Computed fresh on each read. It holds the part of fl that is visible on screen, in fl's
         * own coordinates.
         */
        val viewRect: Rect
            get() {
                val visibleRect = Rect()
                fl.getLocalVisibleRect(visibleRect)
                return visibleRect
            }

        /**
         * Each of the three actions keeps its own job. A new call cancels only a still-active job
         * of the same kind, so a play and a stop launched close together are not cancelled against
         * each other.
         */
        var playJob: Job? = null
        var releaseJob: Job? = null
        var stopJob: Job? = null

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun onBind(position: Int) {
            val bean = mData[position]
            tv_title.text = bean.title
            // The position is captured at bind time and reused by the click and by onVideoDestroy
            // below.
            video.setOnClickListener {
                listener?.onClick(position)
            }
            // A recycled holder whose player is still alive and playing keeps showing the video.
            // In every other case the banner and play icon come back.
            if (videoView.isAlive && videoView.isPlaying) {
                videoView.visibility = View.VISIBLE
                mIvPlay.visibility = View.GONE
                ig_bannner.visibility = View.GONE
            } else {
                videoView.visibility = View.GONE
                mIvPlay.visibility = View.VISIBLE
                ig_bannner.visibility = View.VISIBLE
            }
            videoView.setListener(object : VideoPlayerListener() {
                // Every prepared stream loops and starts at zero volume. This matches the isMute =
                // true that PlayInfoListener, stopVideo and releaseVideo store on the item.
                override fun onPrepared(mp: IMediaPlayer?) {
                    mp?.isLooping = true
                    mp?.setVolume(0f, 0f)
                }

                override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {

                }

                override fun onCompletion(mp: IMediaPlayer?) {
                }

                override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                    return false
                }

                override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {

                    return true
                }

                override fun onSeekComplete(mp: IMediaPlayer?) {

                }

                override fun onVideoSizeChanged(
                    mp: IMediaPlayer?,
                    width: Int,
                    height: Int,
                    sar_num: Int,
                    sar_den: Int
                ) {
                }

            })
            videoView.fragmentChangeListener = (object :
                FollowIJKVideoView.OnFragmentChangeListener {
                override fun seek(position: Long) {
                }

                override fun moveSeek(position: Long) {

                }

                // Destroying the view routes into releaseVideo for the position this holder was
                // bound to.
                override fun onVideoDestroy() {
                    releaseVideo(position)
                }

                override fun down() {

                }

                override fun isMove() {

                }

            })
            // The voice icon is drawn from the item's stored isMute, so it survives rebinds.
            voice.setImageDrawable(if (bean.isMute) voice.context.getDrawable(R.mipmap.ic_follow_voice_close) else voice.context.getDrawable(
                R.mipmap.ic_follow_voice_open
            ))

            voice.setOnClickListener {
                // A tap flips the flag, redraws the icon and applies the new state to the player,
                // all from the same value.
                bean.isMute = !bean.isMute
                voice.setImageDrawable(if (bean.isMute) voice.context.getDrawable(R.mipmap.ic_follow_voice_close) else voice.context.getDrawable(
                    R.mipmap.ic_follow_voice_open
                ))
                videoView.setMuteVolume(bean.isMute)
            }

            starNum.text = bean.markNum.toString()
            messageNum.text = bean.commentNum.toString()
            // A topic such as "abc" shows as "#abc". A null or empty topic hides the view, so the
            // lone "#" is never seen.
            topic.text = "#${bean.topic ?: ""}"
            topic.visibility = if (bean.topic.isNullOrEmpty()) View.GONE else View.VISIBLE
            nickname.text = bean.nickname ?: ""
            time.text = bean.createTime
            // The row height comes from the item. The video is sized to the item's width and
            // height and centred inside fl.
            fl.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    bean.height
                )
            videoView.layoutParams =
                FrameLayout.LayoutParams(bean.width, bean.height, Gravity.CENTER)
            Glide.with(context).load(bean.avatar).centerCrop().transform(CircleCrop()).into(star)
            Glide.with(context).load(bean.banner)
                .apply(
                    bitmapTransform(RoundedCorners(20))
                ).into(ig_bannner)
            more.setOnClickListener {
                // The popup offers three items. Two of them pass the author's userId to
                // onCancelFollow and onReport, and rl_cancel has no action of its own.
                QuickPopupBuilder.with(context)
                    .contentView(R.layout.pop_follow)
                    .config(
                        QuickPopupConfig()
                            .withShowAnimation(
                                asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM).toShow()
                            )
                            .withClick(R.id.tv_no_follow, {
                                listener?.onCancelFollow(bean.userId)
                            }, true)
                            .withClick(R.id.tv_report, {
                                listener?.onReport(bean.userId)
                            }, true)
                            .withClick(R.id.rl_cancel, null, true)
                            .blurBackground(false)
                            .outSideDismiss(true)
                    )
                    .show(more)
            }
            share.setOnClickListener {
                // Logged-out users are sent to the login screen instead. Logged-in users share
                // with type VLOG, the title as name and introduction, the banner as url and an h5
                // route of "/video/" plus the item id.
                if (!SampleApplication.app.loginStatus) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginAccountActivity::class.java
                        )
                    )
                } else {
                    activity?.let { activity ->
                        ShareFUtil.shareByThird(
                            context = activity,
                            type = "VLOG",
                            id = bean.id,
                            name = bean.title,
                            introducation = bean.title,
                            url = bean.banner,
                            h5Router = "/video/${bean.id}"
                        )
                    }
                }
            }
            star.setOnClickListener {
                listener?.onStarClick(bean)
            }
            mark.setOnClickListener {
                cancelFabulous(bean, this@ViewHolder)
            }
            // The icon comes from bean.isMarked. reservationTarget updates the icon, markNum and
            // isMarked.
            mark.setImageDrawable(if (bean.isMarked) mark.context.getDrawable(R.mipmap.ic_video_detail_stars_selected) else mark.context.getDrawable(
                R.mipmap.ic_stars_big
            ))

            message.setOnClickListener {
                // The detail screen takes a different bean type, so fields are copied one by one.
                // Fields not listed here, such as nickname, userId, playUrl and isMarked, keep
                // that type's defaults.
                activity!!.let { activity ->
                    val replyContent = MyVlogPageResponse.DataBean.ContentBean()
                    bean.let {
                        replyContent.avatar = it.avatar
                        replyContent.banner = it.banner
                        replyContent.commentNum = it.commentNum
                        replyContent.createTime = it.createTime
                        replyContent.forwardNum = it.forwardNum
                        replyContent.id = it.id
                        replyContent.markNum = it.markNum
                        replyContent.playNum = it.playNum
                        replyContent.isRecommend = it.isRecommend
                        replyContent.recommendNum = it.recommendNum
                        replyContent.src = it.src
                        replyContent.title = it.title
                        replyContent.topic = it.topic
                        replyContent.topicId = it.topicId
                    }
                    MyVideoDetailActivity.gotoMyVideoDetailActivity(
                        activity,
                        replyContent
                    )
                }
            }
        }

        /**
         * Switches the row to video at once. With no play URL it requests play info for bean.src,
         * and PlayInfoListener starts playback when the reply arrives. With a URL it starts the
         * player only if it is not already alive and playing, so repeated calls do not restart it.
         */
        fun playVideo(position: Int) {
            if (playJob?.isActive == true) {
                playJob?.cancel()
            }
            playJob = CoroutineScope(Dispatchers.Main).launch {
                videoView.visibility = View.VISIBLE
                mIvPlay.visibility = View.GONE
                ig_bannner.visibility = View.GONE
                voice.visibility = View.VISIBLE
                val bean = mData[position]
                if (bean.playUrl.isNullOrEmpty()) {
                    // No play URL yet: fetch the play info first, playback starts once it arrives
                    withContext(Dispatchers.IO) {
                        ApiManagerHelper.instance.getVideoPlayInfo(
                            bean.src,
                            PlayInfoListener(bean, position, this@ViewHolder)
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        if (!videoView.isAlive || !videoView.isPlaying) {
                            Log.d("####", "start position${position}")
                            videoView.startVideo(bean.playUrl)
                        }
                    }
                }
            }
        }

        /**
         * Restores the banner, marks the item muted, hides the voice button and video, and pauses
         * the player only if it is alive and playing.
         */
        fun stopVideo(position: Int) {
            if (stopJob?.isActive == true) {
                stopJob?.cancel()
            }
            stopJob = CoroutineScope(Dispatchers.Main).launch {
                mData[position].isMute = true
                mIvPlay.visibility = View.VISIBLE
                voice.visibility = View.GONE
                ig_bannner.visibility = View.VISIBLE
                Glide.with(context).load(mData[position].banner).apply(
                    bitmapTransform(RoundedCorners(20))
                ).into(ig_bannner)
                videoView?.let { view ->
                    view.visibility = View.GONE
                    if (view.isAlive && view.isPlaying) {
                        Log.d("####", "stop position${position}")
                        view.pause()
                    }
                }
            }
        }

        /**
         * Runs the same steps as stopVideo: mute flag, banner back, video hidden, and a pause only
         * if playing. onVideoDestroy in onBind reaches this path.
         */
        fun releaseVideo(position: Int) {
            if (releaseJob?.isActive == true) {
                releaseJob?.cancel()
            }
            releaseJob = CoroutineScope(Dispatchers.Main).launch {
                mData[position].isMute = true
                mIvPlay.visibility = View.VISIBLE
                voice.visibility = View.GONE
                ig_bannner.visibility = View.VISIBLE
                Glide.with(context).load(mData[position].banner).apply(
                    bitmapTransform(RoundedCorners(20))
                ).into(ig_bannner)
                videoView?.let { view ->
                    view.visibility = View.GONE
                    if (view.isAlive && view.isPlaying) {
                        Log.d("####", "release position${position}")
                        view.pause()
                    }
                }
            }
        }
    }
}
