/*
 * Shows one vlog item in a fragment: it reads a serialized content bean from its arguments, fills
 * the title, counts, avatar and a looping video player, and wires the share, comment, like, pause
 * and report actions. Each time it resumes, it asks the server whether the item is liked and
 * either starts playback or first fetches a play URL. A like tap goes through cancelFabulous,
 * which on success calls reservationTarget to redraw the star and adjust the local count. The bean
 * field is shared state that these callbacks mutate (markNum, playUrl), so it must be set in
 * onActivityCreated before onResume uses it.
 */
package com.app.lingouu.function.main.find

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.VlogReportDialog
import com.bumptech.glide.Glide
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.android.synthetic.main.item_video_detail.*

class MyVideoDetailFragment : Fragment() {

    // Assigned only in onActivityCreated, which runs before onResume, so reading it earlier throws
    // an uninitialized-property exception.
    lateinit var bean: VlogAppPageResponse.DataBean.ContentBean

    companion object {
        /**
         * Stores the bean under the "bean" key that onActivityCreated reads back; the return type
         * is nullable, but this always returns a fragment.
         */
        fun newInstance(bean: VlogAppPageResponse.DataBean.ContentBean): MyVideoDetailFragment? {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            val fragment = MyVideoDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface onItemClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_video_detail, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment was not built through newInstance, the arguments or the "bean" entry are
        // missing and this non-null cast throws.
        bean = arguments?.getSerializable("bean") as VlogAppPageResponse.DataBean.ContentBean
        tv_stars.text = bean.markNum.toString()
        tv_message.text = bean.commentNum.toString()
        tv_title.text = bean.title
        tv_name.text = bean.nickname
        Glide.with(context!!)
            .load(bean.avatar)
            .into(image)
        tv_follow.visibility = View.GONE

        // playUrl may be empty here; onResume then fetches a URL and sets the player up again.
        videoView.setUpLazy(bean.playUrl, false, null, null, "")
        //设置播放按钮
        videoView.startButton.visibility = View.GONE
        //设置返回按键功能
        videoView.backButton.visibility = View.GONE
        //循环播放
        videoView.isLooping = true
        //设置滑动进度条
        videoView.setDialogProgressBar(null)
        //设置播放进度条
        videoView.bottomProgressBarDrawable = null
        //buffing 进度条
        videoView.setBottomShowProgressBarDrawable(null, null)
        //声音进度条
        videoView.dialogVolumeProgressBar = null

        // Shares with the title passed twice, the banner as the image, and a "/video/<id>" path
        // built from the item id.
        tv_relay.setOnClickListener {
            ShareFUtil.shareByThird(
                activity as BaseActivity, "VLOG",
                bean.id, bean.title, bean.title, bean.banner, "/video/" + bean.id
            )
        }



        // The local bean shadows the field, so this.bean is the source; only the listed fields are
        // copied, and others such as playUrl and nickname are not carried over.
        tv_message.setOnClickListener {
            val bean = MyVlogPageResponse.DataBean.ContentBean()
            bean.avatar = this.bean.avatar
            bean.banner = this.bean.banner
            bean.commentNum = this.bean.commentNum
            bean.createTime = this.bean.createTime
            bean.forwardNum = this.bean.forwardNum
            bean.id = this.bean.id
            bean.markNum = this.bean.markNum
            bean.playNum = this.bean.playNum
            bean.isRecommend = this.bean.isRecommend
            bean.recommendNum = this.bean.recommendNum
            bean.src = this.bean.src
            bean.title = this.bean.title
            bean.topic = this.bean.topic
            bean.topicId = this.bean.topicId
            MyVideoDetailActivity.gotoMyVideoDetailActivity(activity as BaseActivity, bean)
        }

        // Tapping the star count uses the same like request as the like gesture on likeLayout.
        tv_stars.setOnClickListener { cancelFabulous(bean) }


        // toggles playback between pause and resume
        likeLayout.setOnPauseListener {
            // The player manager's playing state decides the toggle, so a tap pauses running video
            // and resumes paused video.
            if (videoView.gsyVideoManager.isPlaying) {
                videoView?.onVideoPause()
            } else {
                videoView?.onVideoResume(false)
            }

        }

        //点赞
        likeLayout.setOnLikeListener {
            cancelFabulous(bean)
        }

        tv_more.setOnClickListener {

            // Logged-out users are sent to the login screen and never see the report dialog.
            if (!SampleApplication.app.loginStatus) {
                val intent = context?.let { it ->
                    Intent(it, LoginAccountActivity::class.java)
                }
                if (intent != null) {
                    context?.startActivity(intent)
                }
                return@setOnClickListener

            } else {
                val dialog = VlogReportDialog(context!!)
                dialog.setCallback(object : VlogReportDialog.Callback {
                    override fun onConfirm(mReason: String) {
                        // Reports the item currently bound to this fragment, using the reason
                        // chosen in the dialog.
                        report(bean.id, mReason)
                    }
                })
                dialog.show()
            }


        }


    }


    override fun onResume() {
        // With isClick false, only the star icon and the displayed count are refreshed; markNum is
        // not changed.
        reservationTarget(bean, false)
        // An empty URL is first fetched; getVideoPlayInfo then sets up and starts the player in
        // its callback.
        if (bean.playUrl.isNullOrEmpty()) {
            getVideoPlayInfo(bean)
        } else {
            videoView.startPlayLogic()
        }
        super.onResume()

    }

    override fun onPause() {
        // Pauses when the fragment leaves the foreground, so the looping video does not keep
        // playing behind other pages.
        videoView.onVideoPause()
        super.onPause()
    }

    // Asks the server whether this item is liked and draws the selected or plain star from
    // ob.isData. When isClick is true the local count follows the new state: with markNum 10, a
    // true reply gives 11 and a false reply gives 9. Network errors are only printed.
    fun reservationTarget(
        bean: VlogAppPageResponse.DataBean.ContentBean,
        isClick: Boolean
    ) {
        ApiManagerHelper.instance.reservationTarget(bean.id, object :
            HttpListener<BaseRes3Bean> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: BaseRes3Bean) {
                // The reply can arrive after the view is destroyed; the synthetic view lookups
                // would then fail, so it returns early.
                if (view == null) return
                tv_stars.compoundDrawablePadding = 5
                if (ob.isData) {
                    tv_stars.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        tv_stars.context.getDrawable(R.mipmap.ic_video_detail_stars_selected),
                        null,
                        null
                    )
                    if (isClick) {
                        bean.markNum += 1
                    }
                } else {
                    tv_stars.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        tv_stars.context.getDrawable(R.mipmap.ic_video_detail_stars),
                        null,
                        null
                    )
                    if (isClick) {
                        bean.markNum -= 1
                    }
                }
                tv_stars.text = bean.markNum.toString()

            }

            override fun error(e: Throwable) {
                println("网络错误")
            }

        }

        )
    }

    // Sends a like request with the item id and the VLOG reservation type. Only on code 200 does
    // it call reservationTarget with isClick true to read the new state and move the count by one.
    // Other codes and errors leave the UI unchanged.
    fun cancelFabulous(bean: VlogAppPageResponse.DataBean.ContentBean) {

        ApiManagerHelper.instance.cancelFabulous(
            IsItCollectionReqBean().apply {
                targetId = bean.id
                reservationType = IsItCollectionReqBean.COLLECTIONTYPE.VLOG.toString()
            },
            object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {

                    ob.run {
                        if (code == 200) {
                            reservationTarget(bean, true)

                        }
                    }
                }

                override fun error(e: Throwable) {
                    println("网络错误")

                }

            }
        )
    }


    // Fetches play info for the item and plays the first entry, storing its URL in the bean so
    // later resumes skip this request.
    fun getVideoPlayInfo(bean: VlogAppPageResponse.DataBean.ContentBean) {
        ApiManagerHelper.instance.getVideoPlayInfo(
            bean.id,
            object : HttpListener<GetPlayInfoResponse> {
                override fun success(ob: GetPlayInfoResponse) {
                    if (view == null) return
                    // An empty list leaves the player without a source, and no message is shown.
                    if (ob.data.playInfoList.isNotEmpty()) {
                        bean.playUrl = ob.data.playInfoList[0].playURL
                        videoView.setUpLazy(bean.playUrl, false, null, null, "")
                        videoView.startPlayLogic()
                    }
                }

                override fun error(e: Throwable) {
                    println("网络错误")
                    // Unlike the other error callbacks in this fragment, this one also shows a
                    // toast, and only if the fragment is still attached.
                    context?.let { ToastUtils.showShortToast(it, "网络错误") }
                }

            }
        )
    }

    // Sends the item id and reason in one request and shows a toast for success or failure;
    // nothing in the UI changes.
    fun report(mId: String, mReason: String) {
        ApiManagerHelper.instance.vlogReport(
            ReportVlogRequest().apply {
                this.id = mId
                this.reason = mReason
            },
            object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    ToastUtils.showShortToast(context, "举报成功")
                }

                override fun error(e: Throwable) {
                    ToastUtils.showShortToast(context, "举报出错")
                }

            }
        )
    }

}
