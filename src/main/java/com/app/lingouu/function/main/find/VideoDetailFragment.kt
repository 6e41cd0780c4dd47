/*
 * Shows one vlog entry: it reads the content bean passed in its arguments, fills the counters,
 * title, author and topic views, prepares a looping video player, and wires actions that require
 * login (share, comments, like, report, follow). On resume it refreshes the like icon, starts
 * playback or first fetches a play URL when the bean has none, and rechecks follow state; on pause
 * it pauses the player. Network callbacks write results back into the bean (markNum, playUrl,
 * isSubscribed) before redrawing, so later redraws and later resumes reuse them.
 * reservationTarget, getVideoPlayInfo and checkFollowState skip the redraw when the fragment's
 * view is already gone.
 */
package com.app.lingouu.function.main.find

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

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
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyVideoDetailActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.NormalPopDialog
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.VlogReportDialog
import com.app.lingouu.widget.LikeLayout
import com.app.lingouu.widget.LingoGSYVideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoDetailFragment : Fragment() {
    /**
     * Assigned in onActivityCreated and read by onResume and the click handlers, so nothing may
     * touch it before onActivityCreated has run.
     */
    lateinit var bean: VlogAppPageResponse.DataBean.ContentBean


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_video_detail, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The arguments must hold a "bean" entry, as newInstance stores it; if the entry is
        // missing, the cast to a non-null type throws.
        bean = arguments?.getSerializable("bean") as VlogAppPageResponse.DataBean.ContentBean
        requireView().findViewById<TextView>(R.id.tv_stars).text = bean.markNum.toString()
        requireView().findViewById<TextView>(R.id.tv_message).text = bean.commentNum.toString()
        requireView().findViewById<TextView>(R.id.tv_title).text = bean.title
        requireView().findViewById<TextView>(R.id.tv_name).text = bean.nickname
        requireView().findViewById<TextView>(R.id.tv_topic).apply {
            text = "#" + bean.topic
            // The "#" prefix is always set, but the view is hidden when topic is null or empty, so
            // an empty topic never shows up as a bare "#".
            visibility = if (bean.topic.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        Glide.with(requireContext())
            .load(bean.avatar)
            .centerCrop()
            .transform(CircleCrop())
            .into(requireView().findViewById<ImageView>(R.id.image))
        requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView).apply{
            // playUrl may still be null or empty here; onResume then fetches a URL through
            // getVideoPlayInfo and sets the player up again.
            setUpLazy(bean.playUrl, false, null, null, "");

            // The start and back buttons are hidden, and the progress and volume drawables are
            // cleared below. Playback starts from onResume, and looping replays the clip when it
            // ends.
            this.startButton.visibility = View.GONE
            backButton.visibility = View.GONE
            //设置循环
            isLooping = true;
            setDialogProgressBar(null)
            setBottomProgressBarDrawable(null)
            setBottomShowProgressBarDrawable(null, null)
            setDialogVolumeProgressBar(null)
        }

        // Player option: clear the DNS cache
        val urlOption = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
        val list: MutableList<VideoOptionModel?> = mutableListOf()
        list.add(urlOption)
        // The list is set on the shared manager instance, not on this player alone.
        GSYVideoManager.instance().optionModelList = list

        // When logged out, every guarded action only opens the login screen and stops there;
        // sharing passes the id, the title twice, the banner and the path "/video/" + id.
        requireView().findViewById<TextView>(R.id.tv_relay).setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.startActivity(Intent(activity, LoginAccountActivity::class.java))
            } else {
                ShareFUtil.shareByThird(
                    requireActivity() as BaseActivity, "VLOG",
                    bean.id, bean.title, bean.title, bean.banner, "/video/" + bean.id
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tv_message).setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.startActivity(Intent(activity, LoginAccountActivity::class.java))
            } else {
                // The detail screen takes a MyVlogPageResponse bean, so the fields are copied
                // across one by one; nickname, userId, playUrl and isSubscribed are not part of
                // the copy.
                MyVideoDetailActivity.gotoMyVideoDetailActivity(requireActivity() as BaseActivity,MyVlogPageResponse.DataBean.ContentBean().apply {
                    avatar = bean.avatar
                    banner = bean.banner
                    commentNum = bean.commentNum
                    createTime = bean.createTime
                    forwardNum = bean.forwardNum
                    id = bean.id
                    markNum = bean.markNum
                    playNum = bean.playNum
                    isRecommend = bean.isRecommend
                    recommendNum = bean.recommendNum
                    src = bean.src
                    title = bean.title
                    topic = bean.topic
                    topicId = bean.topicId
                })
            }
        }

        // Tapping the star count and the like gesture on likeLayout both go through
        // cancelFabulous, which then reads the new mark state back from the server.
        requireView().findViewById<TextView>(R.id.tv_stars).setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.startActivity(Intent(activity, LoginAccountActivity::class.java))
            }else{
                cancelFabulous(bean)
            }
        }

        // Toggles playback: a pause when the shared manager reports playing, otherwise a resume.
        requireView().findViewById<LikeLayout>(R.id.likeLayout).setOnPauseListener {
                if (requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView).gsyVideoManager.isPlaying) {
                    requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView)?.onVideoPause()
                } else {
                    requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView)?.onVideoResume(false)
                }
        }

        requireView().findViewById<LikeLayout>(R.id.likeLayout).setOnLikeListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.startActivity(Intent(activity, LoginAccountActivity::class.java))
            }else{
                cancelFabulous(bean)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_more).setOnClickListener {
            if (!SampleApplication.app.loginStatus) {

                context?.startActivity(Intent(context, LoginAccountActivity::class.java))
                // Leaves only this click lambda, so no report dialog opens for a logged-out user.
                return@setOnClickListener
            }
            VlogReportDialog(requireContext()).apply {
                setCallback(object : VlogReportDialog.Callback {
                    override fun onConfirm(reason: String) {
                        // The report sends this vlog's id with the reason text the dialog returns.
                        report(this@VideoDetailFragment.bean.id, reason)
                    }
                })

            }.show()
        }

        requireView().findViewById<ImageView>(R.id.image).setOnClickListener {
            // Passes the whole content bean to the user home screen.
            UserHomeActivity.gotoUserHomeActivity(requireContext(),bean)
        }

        requireView().findViewById<TextView>(R.id.tv_follow).apply {
            // This is only the first label; checkFollowState rewrites it from the server on each
            // resume.
            text = if (bean.isSubscribed) "已关注" else "立即关注"
            setOnClickListener {
                // Unfollowing asks for confirmation in a dialog first, while following is sent at
                // once; in both cases the bean and label change only after a successful response.
                if (bean.isSubscribed) {
                    NormalPopDialog(context).apply {
                        setTitle("确认不再关注?")
                        setCallback(object : NormalPopDialog.Callback {
                            override fun onConfirm() {
                                ApiManagerHelper.getInstance()
                                    .unSubscribeUser(
                                        this@VideoDetailFragment.bean.userId,
                                        object : HttpListener<BaseRes2Bean> {
                                            override fun success(ob: BaseRes2Bean) {
                                                this@VideoDetailFragment.bean.isSubscribed = false
                                                text = "立即关注"
                                                ToastUtils.showShortToast(context, "取消关注成功")
                                            }

                                            // On failure the bean and label stay as they were, so
                                            // the UI still shows the old state.
                                            override fun error(e: Throwable) {
                                                ToastUtils.showShortToast(context, "网络错误")
                                            }
                                        })

                            }
                        })
                    }.show()
                } else {
                    ApiManagerHelper.getInstance()
                        .subscribeUser(
                            bean.userId,
                            object : HttpListener<BaseRes2Bean> {
                                override fun success(ob: BaseRes2Bean) {
                                    ToastUtils.showShortToast(context, "关注成功")
                                    this@VideoDetailFragment.bean.isSubscribed = true
                                    text = "已关注"
                                }

                                override fun error(e: Throwable) {
                                    ToastUtils.showShortToast(context, "网络错误")
                                }
                            })

                }
            }
        }
    }

    override fun onResume() {
        // The three requests run asynchronously, so their callbacks can arrive in any order. The
        // false flag refreshes only the star icon and leaves markNum as it is.
        reservationTarget(bean,false)
        // Example: a bean with an empty playUrl goes through getVideoPlayInfo, which stores the
        // first returned URL; the next resume then skips the fetch and starts at once.
        if (bean.playUrl.isNullOrEmpty()){
            getVideoPlayInfo(bean)
        }else{
            requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView).startPlayLogic()
        }
        checkFollowState()
        super.onResume()
    }

    override fun onPause() {
        // Pauses playback whenever the fragment leaves the resumed state; the resume branch above
        // starts it again.
        requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView).onVideoPause()
        super.onPause()
    }

    /**
     * Asks the server whether this vlog is marked and sets the star icon from ob.isData. With
     * isClick true, markNum moves one step toward the returned state: 10 becomes 11 when the
     * answer is true and 9 when it is false. The bean parameter is the same object as the field at
     * every call in this class, so the change persists.
     */
    fun reservationTarget(bean: VlogAppPageResponse.DataBean.ContentBean,isClick : Boolean){
        ApiManagerHelper.getInstance()
            .reservationTarget(bean.id,object :HttpListener<BaseRes3Bean>{
                @SuppressLint("UseCompatLoadingForDrawables")
                override fun success(ob: BaseRes3Bean) {
                   // Returns when the view is destroyed, because requireView would throw for a
                   // response that comes back after the page is gone.
                   if (this@VideoDetailFragment.view == null) return
                   requireView().findViewById<TextView>(R.id.tv_stars).apply {
                       // This padding is in pixels, not dp.
                       compoundDrawablePadding =5
                       if (ob.isData){
                           setCompoundDrawablesWithIntrinsicBounds(null,context.getDrawable(R.mipmap.ic_video_detail_stars_selected), null, null);
                           if (isClick){
                               bean.markNum++
                           }
                       }else{
                           setCompoundDrawablesWithIntrinsicBounds(null,context.getDrawable(R.mipmap.ic_video_detail_stars), null, null);
                           if (isClick){
                               bean.markNum--
                           }
                       }
                   }
                    // Runs for both branches, so a call with isClick false just writes the
                    // unchanged count again.
                    requireView().findViewById<TextView>(R.id.tv_stars).text = bean.markNum.toString()
                }

                override fun error(e: Throwable) {
                    // Errors are only printed; the icon and count keep their previous state.
                    println("网络错误")
                }
            })
    }

    fun cancelFabulous(bean: VlogAppPageResponse.DataBean.ContentBean){
        val instance = ApiManagerHelper.getInstance()
        // Sends the target id with the VLOG type. Only a response code of exactly 200 triggers the
        // refresh with isClick true; any other code changes nothing on screen.
        instance.cancelFabulous(
            IsItCollectionReqBean().apply {
                targetId = bean.id
                reservationType = IsItCollectionReqBean.COLLECTIONTYPE.VLOG.toString()
            },object :HttpListener<BaseResBean>{
                override fun success(ob: BaseResBean) {
                    if (ob.code==200){
                        reservationTarget(bean,true)
                    }
                }
                override fun error(e: Throwable) {
                    println("网络错误")
                }

            }
        )
    }

    fun getVideoPlayInfo(bean: VlogAppPageResponse.DataBean.ContentBean){
        ApiManagerHelper.getInstance()
            .getVideoPlayInfo(bean.id,object :HttpListener<GetPlayInfoResponse>{
                override fun success(ob: GetPlayInfoResponse) {
                    // Only the first entry of playInfoList is used; an empty list leaves the
                    // player without a URL, and nothing is retried.
                    if (ob.data.playInfoList.isNotEmpty()){
                        // The URL is stored before the view check, so it is kept even when the
                        // view is gone and the next onResume can play at once.
                        bean.playUrl =  ob.data.playInfoList[0].playURL
                        if (this@VideoDetailFragment.view == null) return
                        requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView).run{
                            setUpLazy(bean.playUrl, false, null, null, "");

                        }

                        requireView().findViewById<LingoGSYVideoPlayer>(R.id.videoView).startPlayLogic()
                    }
                }

                override fun error(e: Throwable) {
                    println("网络错误")
                }
            })
    }

    fun checkFollowState(){
        ApiManagerHelper.getInstance()
            .checkSubscribe(bean.userId,object:HttpListener<BaseRes3Bean>{
                override fun success(ob: BaseRes3Bean) {
                    // The subscription flag is saved before the view check, so the follow click
                    // handler uses the server value even when no redraw happens.
                    bean.isSubscribed = ob.isData
                    if (this@VideoDetailFragment.view == null) return
                    requireView().findViewById<TextView>(R.id.tv_follow).run {
                        text = if (bean.isSubscribed) "已关注" else "立即关注"
                    }
                }

                override fun error(e: Throwable) {
                    println("网络错误")
                }
            })
    }

    fun report(mId: String, mReason: String) {
        // This local request object shadows the fragment's bean field within this method.
        val bean = ReportVlogRequest()
        bean.id = mId
        bean.reason = mReason
        ApiManagerHelper.getInstance()
            .vlogReport(
                bean,
                object : HttpListener<BaseRes2Bean> {
                    override fun success(data: BaseRes2Bean) {
                        // Gives feedback only as a toast; nothing else in the fragment changes
                        // after a report.
                        ToastUtils.showShortToast(context, "举报成功")
                    }

                    override fun error(e: Throwable) {
                        ToastUtils.showShortToast(context, "举报出错")
                    }
                })
    }

    companion object {
        /**
         * The bean goes in under the same "bean" key that onActivityCreated reads back, so it must
         * be Serializable.
         */
        fun newInstance(bean : VlogAppPageResponse.DataBean.ContentBean): VideoDetailFragment? {
            val args = Bundle()
            args.putSerializable("bean",bean)
            val fragment = VideoDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    interface onItemClickListener{

        fun onClick(position: Int)
    }

}
