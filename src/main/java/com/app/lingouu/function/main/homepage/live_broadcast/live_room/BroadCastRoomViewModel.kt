/*
 * Drives a live-broadcast room through fixed steps before any video plays. The steps are: fetch
 * purchase status and room details, then pass the login, whitelist, password and sign-up checks,
 * then request a live or replay stream URL and hand it to the activity. Each check is skipped when
 * the room does not require it or when a per-room flag saved in the app's LIVE third-party store
 * says the user already passed it. The flags live in a LiveBean map keyed by the activity's
 * liveId, so the activity must be set before any call. endSignUp clears that entry, so every check
 * runs again on the next visit.
 */
package com.app.lingouu.function.main.homepage.live_broadcast.live_room

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.lingouu.SampleApplication
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BroadCastDetailBean
import com.app.lingouu.data.CheckWhiteListRequest
import com.app.lingouu.data.LiveBean
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.PreCheckWhiteListRequest
import com.app.lingouu.data.SendSmsCodeRequest
import com.app.lingouu.data.SignUpRequest
import com.app.lingouu.data.SubClassGetPlayBean
import com.app.lingouu.data.UriBean
import com.app.lingouu.function.main.webview.NormalWebViewActivity
import com.app.lingouu.function.register.interface_.LoginState
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PasswordDialog
import com.app.lingouu.util.SignInDialog
import com.app.lingouu.util.WhiteListDialog
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Network callbacks and dialogs reach the screen through the nullable activity reference, so most
 * UI effects silently do nothing once it is null.
 */
class BroadCastRoomViewModel : ViewModel() {
    var activity: BroadCastRoomActivity? = null
    var chatRoomId: Long = 0
    var charRoomWatchNum = 0
    /**
     * Receives the room detail response from getDataDetail via postValue, so observers are
     * notified on the main thread even though the callback thread is not fixed.
     */
    var broadBean = MutableLiveData<BroadCastDetailBean>()
    /**
     * Holds the id returned by the sign-up request; it is also copied into the room's stored entry
     * so endSignUp can read it later.
     */
    var signUpId: String? = ""
    /**
     * Cached copy of the stored per-room state, reloaded in startProcess and endSignUp; every gate
     * reads and writes the entry for activity.liveId.
     */
    var liveBean: LiveBean? = null
    var signInDialog: SignInDialog? = null
    var whiteListDialog: WhiteListDialog? = null
    var passwordDialog: PasswordDialog? = null
    /**
     * Set from checkLiveSource in getData; getLive only requests a live stream for paid rooms when
     * this is true.
     */
    var isLiveBuy = false
    /**
     * Gives Java callers a liveBuy() accessor so it does not clash with the property's generated
     * getter.
     */
    @JvmName("liveBuy") fun isLiveBuy() = isLiveBuy
    /**
     * Requests the live stream URLs for an id and passes the whole response to the activity;
     * failures are ignored, so nothing plays.
     */
    fun getLiveUrl(videoId: String) {
        ApiManagerHelper.getInstance().getLiveUrlById(
            videoId,
            object : HttpListener<UriBean> {
                override fun success(ob: UriBean) {
                    activity?.pullVideoUrl(ob)
                }

                override fun error(e: Throwable) {}
            }
        )
    }

    /**
     * Fetches playback info for a recorded session and repackages it as a UriBean so the activity
     * can use the same pullVideoUrl path as a live stream.
     */
    fun getHuiFangUrl(videoId: String) {
        ApiManagerHelper.getInstance().getPlayInforByLive(
            videoId,
            object : HttpListener<SubClassGetPlayBean> {
                override fun success(ob: SubClassGetPlayBean) {
                    if (ob.code == 200) {
                        // Only the first play info entry is used; an empty or missing list leaves
                        // the player untouched without any message.
                        if (ob.data != null && ob.data.playInfoList != null && ob.data.playInfoList.isNotEmpty()) {
                            // The recording has a single stream, used for every quality level
                            val bean = UriBean()
                            val odUrl = ob.data.playInfoList[0].playURL
                            val hd = ob.data.playInfoList[0].playURL
                            val ld = ob.data.playInfoList[0].playURL
                            val sd = ob.data.playInfoList[0].playURL
                            val ud = ob.data.playInfoList[0].playURL
                            bean.data.odUrl = odUrl
                            bean.data.hdUrl = hd
                            bean.data.ldUrl = ld
                            bean.data.sdUrl = sd
                            bean.data.udUrl = ud
                            activity?.pullVideoUrl(bean)
                        }
                    } else {
                        MToast.show(activity!!, ob.message)
                    }
                }

                override fun error(e: Throwable) {}
            }
        )
    }

    /**
     * Loads the room detail and publishes it through broadBean; on failure only a toast is shown.
     */
    fun getDataDetail(id: String) {
        ApiManagerHelper.getInstance().getLiveDetailById(
            id,
            object : HttpListener<BroadCastDetailBean> {
                @SuppressLint("CheckResult")
                override fun success(ob: BroadCastDetailBean) {
                    broadBean.postValue(ob)
                }

                override fun error(e: Throwable) {
                    ToastUtils.showShortToast(activity, "获取直播详情失败")
                }
            }
        )
    }

    /**
     * Entry point of the check chain, run with the detail response; it prepares local state and
     * then continues only through the login callback.
     */
    fun startProcess(ob: BroadCastDetailBean) {
        // Make sure a locally stored entry exists for this live room
        runBlocking {
            // runBlocking waits for this child coroutine to finish, so liveBean is loaded, or
            // created and saved, before checkLoginState runs and the gates read it.
            launch(Dispatchers.Default) {
                liveBean = SampleApplication.getApp()
                    .getThirdUserInfor(SharedConstants.LoginType.LIVE, LiveBean::class.java)
                // First visit to any room: create the map with an empty Data entry for this room
                // and persist it.
                if (liveBean == null) {
                    liveBean = LiveBean().apply {
                        list = hashMapOf()
                        list!![activity?.liveId] = LiveBean.Data()
                    }
                    SampleApplication.getApp().saveThirdUserInfor(SharedConstants.LoginType.LIVE, "", liveBean)
                }
                // Covers a stored bean that exists but has no entry for the current room, for
                // example after visiting a different room; a fresh Data entry is added and saved.
                if (liveBean?.list == null || liveBean?.list?.isEmpty() == true || liveBean?.list?.containsKey(activity?.liveId) == false) {
                    liveBean?.list?.set(activity?.liveId, LiveBean.Data())
                    SampleApplication.getApp().saveThirdUserInfor(SharedConstants.LoginType.LIVE, "", liveBean)
                }
            }
        }

        // Both a fresh login and an existing session lead to the same whitelist step.
        activity?.checkLoginState(object : LoginState {
            override fun onLoginSuccess() {
                checkWhiteList(ob)
            }

            override fun onAlreadyLogin() {
                checkWhiteList(ob)
            }
        })
    }

    /**
     * Third gate: a password dialog is shown only if the room has a non-empty password and this
     * room's isPasswordFlag is still false; otherwise it goes straight to signUp.
     */
    internal fun checkPassword(bean: BroadCastDetailBean) {
        if (bean?.data?.password.isNullOrEmpty().not() && liveBean?.list?.get(activity?.liveId)?.isPasswordFlag!!.not()) {
            CoroutineScope(Dispatchers.Main).launch {
                passwordDialog = PasswordDialog(activity!!).apply {
                    callback = (object : PasswordDialog.Callback {
                        override fun onConfirm(psw: String) {
                            // A correct password is remembered in the stored entry, so later
                            // visits skip the dialog; a wrong one closes the room instead of
                            // letting the user retry.
                            if (psw == bean?.data?.password) {
                                passwordDialog?.dismiss()
                                liveBean?.list?.get(activity?.liveId)?.isPasswordFlag = true
                                SampleApplication.getApp().saveThirdUserInfor(SharedConstants.LoginType.LIVE, "", liveBean)
                                signUp(bean)
                            } else {
                                ToastUtils.showShortToast(context, "密码输入错误")
                                activity?.finish()
                            }
                        }

                        override fun onFinish() {
                            activity?.finish()
                        }
                    })
                }
                passwordDialog?.show()
            }
        } else {
            signUp(bean)
        }
    }

    /**
     * Decides whether there is anything to watch: WAIT gives false, LIVE gives true, and END gives
     * true only when a recordVideoId exists. For example, END with an empty recordVideoId returns
     * false.
     */
    fun isLiveOrRecord(ob: BroadCastDetailBean): Boolean {
        if (ob.data.live == LiveBroadBodyBean.LiveStatus.WAIT.toString()) {
            return false
        }
        if (ob.data.live == LiveBroadBodyBean.LiveStatus.LIVE.toString()) {
            return true
        }
        if (ob.data.live == LiveBroadBodyBean.LiveStatus.END.toString()) {
            // An ended broadcast counts as watchable only through its recording.
            if (ob.data?.recordVideoId.isNullOrEmpty().not()) {
                return true
            }
        }
        return false
    }

    /**
     * Fourth gate: shows the sign-in dialog when needed, then routes to a third-party web page or
     * to getLive.
     */
    fun signUp(ob: BroadCastDetailBean) {
        val isCan = isLiveOrRecord(ob)
        // The dialog appears only if there is something to watch, the room requires sign-up, and
        // this room's stored isSignUp is false. Otherwise the same routing as the else branch runs
        // directly.
        if (isCan && ob.data?.isSignUp!! && liveBean?.list?.get(activity?.liveId)?.isSignUp!!.not()) {
            CoroutineScope(Dispatchers.Main).launch {
                signInDialog = SignInDialog(activity!!).apply {
                    callback = (object : SignInDialog.Callback {
                        override fun onConfirm(request: SignUpRequest) {
                            ApiManagerHelper.getInstance()
                                .signUp(request.apply { liveId = activity?.liveId }, object : HttpListener<BaseRes2Bean> {
                                    override fun success(mOb: BaseRes2Bean) {
                                        // A null or empty server id is stored as an empty string;
                                        // endSignUp later sends an empty string in the same case.
                                        signUpId = if (mOb.data.isNullOrEmpty()) "" else mOb.data
                                        signInDialog?.dismiss()
                                        liveBean?.list?.get(activity?.liveId)?.signUpId = signUpId
                                        liveBean?.list?.get(activity?.liveId)?.isSignUp = true
                                        SampleApplication.getApp().saveThirdUserInfor(SharedConstants.LoginType.LIVE, "", liveBean)
                                        // A live room with a thirdPartUrl is handed to a web view
                                        // and this activity closes; recordings, and live rooms
                                        // without that URL, play in-app.
                                        if (ob.data.live == "LIVE") {
                                            if (ob.data.thirdPartUrl.isNullOrEmpty()) {
                                                getLive(ob)
                                            } else {
                                                NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                                                    activity!!,
                                                    "",
                                                    ob.data.thirdPartUrl
                                                )
                                                activity?.finish()
                                            }
                                        } else {
                                            getLive(ob)
                                        }
                                    }

                                    override fun error(e: Throwable) {
                                        ToastUtils.showShortToast(activity, "签到失败")
                                        activity?.finish()
                                    }
                                })
                        }

                        override fun onFinish() {
                            activity?.finish()
                        }
                    })
                }
                signInDialog?.show()
            }
        } else {
            // Same routing as after a successful sign-up, used when no sign-up dialog is needed.
            if (ob.data.live == "LIVE") {
                if (ob.data.thirdPartUrl.isNullOrEmpty()) {
                    getLive(ob)
                } else {
                    NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                        activity!!,
                        "",
                        ob.data.thirdPartUrl
                    )
                    activity?.finish()
                }
            } else {
                getLive(ob)
            }
        }
    }

    /**
     * Second gate, run after login: phone-based whitelist verification, then checkPassword.
     */
    fun checkWhiteList(ob: BroadCastDetailBean) {
        // The dialog is shown only when the room is whitelist-only and this room's stored
        // isWhiteListFlag is false.
        if (ob?.data?.isWhiteList!! && liveBean?.list?.get(activity?.liveId)?.isWhiteListFlag!!.not()) {
            CoroutineScope(Dispatchers.Main).launch {
                whiteListDialog = WhiteListDialog(activity!!).apply {
                    callback = (object : WhiteListDialog.Callback {
                        override fun getVerity(bean: SendSmsCodeRequest) {
                            ApiManagerHelper.getInstance().preCheckWhiteList(
                                PreCheckWhiteListRequest().apply {
                                    liveId = activity?.liveId
                                    phone = bean.phone
                                },
                                object : HttpListener<BaseRes3Bean> {
                                    override fun success(mOb: BaseRes3Bean) {
                                        // The SMS code is requested only after the server confirms
                                        // the phone is on this room's whitelist; startDelay is
                                        // triggered before sending.
                                        if (mOb.isData) {
                                            whiteListDialog?.startDelay()
                                            ApiManagerHelper.getInstance().sendSmsCode(
                                                bean,
                                                object : HttpListener<BaseRes2Bean> {
                                                    override fun success(ob: BaseRes2Bean) {
                                                        // Writes the data field of the SMS response into the
                                                        // dialog's verification field.
                                                        whiteListDialog?.editText_verity?.setText(ob.data.toString())
                                                    }

                                                    override fun error(e: Throwable) {
                                                        ToastUtils.showShortToast(activity, "获取验证码失败")
                                                    }
                                                }
                                            )
                                        } else {
                                            ToastUtils.showShortToast(activity, "该手机号不在白名单内")
                                        }
                                    }

                                    override fun error(e: Throwable) {
                                        ToastUtils.showShortToast(activity, e.toString())
                                        activity?.finish()
                                    }
                                }
                            )
                        }

                        override fun onConfirm(bean: CheckWhiteListRequest) {
                            ApiManagerHelper.getInstance()
                                .checkWhiteList(bean.apply { liveId = activity?.liveId }, object : HttpListener<BaseRes3Bean> {
                                    override fun success(mOb: BaseRes3Bean) {
                                        // Passing verification stores isWhiteListFlag for this
                                        // room and moves on to the password gate. A negative
                                        // answer keeps the dialog open, while a network error
                                        // closes the room.
                                        if (mOb.isData) {
                                            whiteListDialog?.dismiss()
                                            liveBean?.list?.get(activity?.liveId)?.isWhiteListFlag = true
                                            SampleApplication.getApp().saveThirdUserInfor(SharedConstants.LoginType.LIVE, "", liveBean)
                                            checkPassword(ob)
                                        } else {
                                            ToastUtils.showShortToast(activity, "白名单验证失败")
                                        }
                                    }

                                    override fun error(e: Throwable) {
                                        ToastUtils.showShortToast(activity, "白名单验证失败")
                                        activity?.finish()
                                    }
                                })
                        }

                        override fun onFinish() {
                            activity?.finish()
                        }
                    })
                }
                whiteListDialog?.show()
            }
        } else {
            checkPassword(ob)
        }
    }

    /**
     * Chooses the stream source. Without a recordVideoId, the live stream for activity.liveId is
     * requested, but only when the room is FREE or bought. With a recordVideoId, the replay URL is
     * requested.
     */
    fun getLive(ob: BroadCastDetailBean) {
        ob.data?.let {
            if (it.recordVideoId.isNullOrEmpty()) {
                // A paid live room that was not bought loads no stream at all.
                if (ob.data.sellingType == "FREE" || isLiveBuy) {
                    getLiveUrl(activity?.liveId!!)
                }
            } else {
                getHuiFangUrl(it.recordVideoId!!)
            }
        }
    }

    /**
     * Purchase status is fetched first, and the detail request is made only in its success
     * callback, so isLiveBuy is set before the detail reaches observers. If the status request
     * fails, no detail is loaded.
     */
    fun getData(id: String) {
        ApiManagerHelper.getInstance().checkLiveSource(activity?.liveId!!, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                // isData from checkLiveSource means the current user has bought this room.
                isLiveBuy = ob.isData
                getDataDetail(id)
            }

            override fun error(e: Throwable) {}
        })
    }

    /**
     * Dismisses any of the three dialogs that may be showing; dialogs never created are skipped by
     * the safe calls.
     */
    fun onDestroy() {
        passwordDialog?.dismiss()
        signInDialog?.dismiss()
        whiteListDialog?.dismiss()
    }

    /**
     * Reloads the stored state, then ends the sign-up using this room's stored signUpId.
     */
    fun endSignUp() {
        liveBean = SampleApplication.getApp().getThirdUserInfor(SharedConstants.LoginType.LIVE, LiveBean::class.java)
        // A null or empty stored id is sent as an empty string.
        ApiManagerHelper.getInstance().endSignUp(liveBean?.list?.get(activity?.liveId)?.signUpId.takeIf { !it.isNullOrEmpty() } ?: "", object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                // On success the room's entry is replaced with a blank Data, clearing the
                // whitelist, password and sign-up flags, so the next entry goes through every gate
                // again. If nothing was stored, a new LiveBean and map are created first.
                SampleApplication.getApp().saveThirdUserInfor(SharedConstants.LoginType.LIVE, "", (liveBean ?: LiveBean()).apply {
                    if (list == null) list = hashMapOf()
                    list!![activity?.liveId] = LiveBean.Data()
                })
                ToastUtils.showShortToast(activity, "签退成功")
                activity?.finish()
            }

            override fun error(e: Throwable) {
                ToastUtils.showShortToast(activity, "签退失败")
            }
        })
    }
}
