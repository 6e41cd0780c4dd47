/*
 * Finishes the WeChat login, account-binding and share callbacks that the WeChat SDK delivers to
 * this activity. onCreate registers the app and passes the launching intent to handleIntent, which
 * calls back onResp. A successful authorization code then moves through checkWXLogin,
 * checkEffective, refreshToken when needed, and the two-argument getUserInfor, with each request
 * starting the next from its onNext. The flow then branches on the static WX2EntryActivity.bind
 * flag: changeWeChat attaches the WeChat profile to the current account, while loginP logs in with
 * the openid and the no-argument getUserInfor loads the app profile and navigates. The refresh
 * token kept in wxRefreshToken is the only state shared between the requests.
 */
package com.app.lingouu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.constant.WXConstants
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.ChangeBindingWeChatBean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.data.loginType
import com.app.lingouu.function.WX2EntryActivity
import com.app.lingouu.function.binding.phone.BindingPhoneActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.http.WXApi
import com.app.lingouu.util.LoginDialog
import com.app.lingouu.util.MToast
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.wxapi.data.AccessTokenBean
import com.app.lingouu.wxapi.data.WXUserBean
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Created and registered in onCreate; onNewIntent dereferences it with !!, so it relies on
     * onCreate having run first.
     */
    private var api: IWXAPI? = null
    /**
     * Set by checkWXLogin from the token response and read only by refreshToken when
     * checkEffective rejects the access token; it stays empty until the first exchange succeeds.
     */
    private var wxRefreshToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID, false)
        api!!.registerApp(WXConstants.APP_ID)
        // Sends the launch intent down the same path as later intents, so the first callback also
        // reaches onResp.
        onNewIntent(this.intent)
        LoginDialog.instance().closeDialog()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current with the newest callback; handleIntent then parses it
        // and calls onReq or onResp on this handler.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // Only errCode 0 continues; the listed negative codes and any other code close the
        // activity without a message.
        when (baseResp.errCode) {
            -4 -> finish()
            -5 -> finish()
            -2 -> finish()
            0 -> {
                // An empty transaction marks the login authorization response, whose one-time code
                // starts the token exchange; share responses carry a transaction and take the else
                // branch.
                if (TextUtils.isEmpty(baseResp.transaction)) {
                    var resp = baseResp as SendAuth.Resp
                    var code = resp.code
                    checkWXLogin(code)
                } else {
                    when (baseResp.type) {//当用户分享成功时，会返回type=2
                        // Types 2 and 5 both report the share to ShareFUtil before closing.
                        2 -> {
                            ShareFUtil.uploadTimes()
                            finish()
                        }
                        5 -> {
                            ShareFUtil.uploadTimes()
                            finish()
                        }
                    }
                }
            }
            else -> finish()
        }
    }

    /**
     * Asks the sns/auth endpoint whether the access token is still valid for this openid; errcode
     * 0 goes straight to fetching the profile, and any other errcode retries through refreshToken
     * with the token saved by checkWXLogin.
     */
    private fun checkEffective(access_token: String, openid: String) {
        val url =
            "https://api.weixin.qq.com/sns/auth?access_token=" + access_token + "&openid=" + openid
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getWxAuth(url))
            .subscribe(object :
                Observer<AccessTokenBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: AccessTokenBean) {
                    if (t.errcode == 0) {
                        getUserInfor(access_token, openid)
                    } else {
                        refreshToken(wxRefreshToken)
                    }
                }

                // A network or parse failure shows the drop_line toast and ends the flow; the
                // other WeChat requests handle errors the same way.
                override fun onError(e: Throwable) {
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                    finish()
                }
            })
    }

    /**
     * Trades the saved refresh token for a new access token; errcode 40030 ends the flow, and any
     * other result is used as-is to fetch the profile with the returned access_token and openid.
     */
    private fun refreshToken(refresh_token: String) {
        var url =
            "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + WXConstants.APP_ID + "&grant_type=refresh_token&refresh_token=" + refresh_token
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getRefreshToken(url))
            .subscribe(object :
                Observer<AccessTokenBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: AccessTokenBean) {
                    if (t.errcode == 40030) {
                        finish()
                    } else {
                        getUserInfor(t.access_token, t.openid)
                    }
                }

                override fun onError(e: Throwable) {
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                    finish()
                }

            })
    }

    /**
     * Start of the login chain: trades the authorization code for an access token, openid and
     * refresh token, using the app id and secret from WXConstants.
     */
    private fun checkWXLogin(code: String) {
        var url =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WXConstants.APP_ID + "&secret=" + WXConstants.SECRET + "&code=" + code + "&grant_type=authorization_code"
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getAccessToken(url))
            .subscribe(object :
                Observer<AccessTokenBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: AccessTokenBean) {
                    // On errcode 40029 the flow stops; otherwise the refresh token is stored
                    // before checkEffective runs, because refreshToken reads it from the field
                    // rather than from this response.
                    if (t.errcode == 40029) {
                        finish()
                    } else {
                        wxRefreshToken = t.refresh_token
                        checkEffective(t.access_token, t.openid)
                    }
                }

                override fun onError(e: Throwable) {
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                    finish()
                }
            })
    }

    /**
     * Fetches the WeChat profile for the openid and stores it through saveThirdUserInfor under the
     * WX login type, then chooses between binding and login.
     */
    private fun getUserInfor(access_token: String, openid: String) {
        var url =
            "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getWXUserInfo(url))
            .subscribe(object : Observer<WXUserBean> {
                override fun onNext(t: WXUserBean) {
                    SampleApplication.app.saveThirdUserInfor(SharedConstants.LoginType.WX, openid, t)
                    if (t.errcode == 40029) {
                        finish()
                    } else {
                        // bind picks binding over login; it stays set until jumpActivity clears it
                        // with finishSelf true.
                        if (WX2EntryActivity.bind) {
                            changeWeChat(t)
                        } else {
                            loginP(openid)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    MToast.show(
                        SampleApplication.app.applicationContext,
                        R.string.drop_line
                    )
                    finish()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Copies the WeChat profile into the bind request field by field; sex is sent in its
     * toString() form.
     */
    fun changeWeChat(wxUserBean: WXUserBean) {
        var changeWeChatBean = ChangeBindingWeChatBean()
        changeWeChatBean.city = wxUserBean.city
        changeWeChatBean.country = wxUserBean.country
        changeWeChatBean.headImgUrl = wxUserBean.headimgurl
        changeWeChatBean.sex = wxUserBean.sex.toString()
        changeWeChatBean.openid = wxUserBean.openid
        changeWeChatBean.province = wxUserBean.province
        changeWeChatBean.unionid = wxUserBean.unionid
        changeWeChatBean.nickname = wxUserBean.nickname
        ApiManagerHelper.instance.bindWeChat(changeWeChatBean, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                // Any code other than 200 counts as a failed binding, even though the HTTP call
                // itself succeeded.
                if (ob.code != 200) {
                    MToast.show(this@WXEntryActivity, getString(R.string.binding_failed))
                    finish()
                    return
                }
                // On success the app profile is reloaded through the no-argument getUserInfor, the
                // login screens are closed and this activity finishes.
                getUserInfor()
                SampleApplication.app.removeLoginAllActivity()
                finish()
                MToast.show(this@WXEntryActivity, getString(R.string.binding_success))

            }

            override fun error(e: Throwable) {
                MToast.show(this@WXEntryActivity, getString(R.string.binding_failed))
                finish()
            }
        })
    }

    /**
     * Logs in to the app's own server as an ANDROID OAUTH_WEIXIN login keyed by the openid, and
     * records WX as thirdLoginstatus before sending the request.
     */
    fun loginP(openid: String) {
        var loginBean = UserRequestBean()
        loginBean.openid = openid
        loginBean.loginPoint = "ANDROID"
        loginBean.loginType = loginType.OAUTH_WEIXIN.toString()
        SampleApplication.thirdLoginstatus = SharedConstants.LoginType.WX
        var gson: Gson = Gson()
        System.out.println("ming 微信登陆infor" + gson.toJson(loginBean))
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).login(loginBean))
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseUserLoginResBean) {
                    // Both phone-binding codes open BindingPhoneActivity through jumpActivity,
                    // which also finishes this activity and clears bind.
                    if (t.code == 4001) {//去绑定手机
                        jumpActivity(BindingPhoneActivity::class.java, true)
                        SampleApplication.app.removeLoginAllActivity()
                    } else if (t.code == 4002) {//绑定手机
                        jumpActivity(BindingPhoneActivity::class.java, true)
                        SampleApplication.app.removeLoginAllActivity()
                    } else if (t.code == 200) {//微信登录成功
                        // Code 200 stores the returned login data first, then loads the app
                        // profile, which handles navigation.
                        SampleApplication.app.changeLoginStatus(t.data)
                        getUserInfor()

                    }
                }

                override fun onError(e: Throwable) {
                    LoginDialog.instance().closeDialog()
                    MToast.show(SampleApplication.app.applicationContext,R.string.drop_line)
                    finish()
                }
            })
    }

    /**
     * Loads the app's own user profile, not the WeChat one, with the dialog showing; on code 200
     * it saves the profile and, after a one-second delay, opens MainActivity when userStatus is
     * false or just finishes when it is true, clearing the login screens in both cases.
     */
    fun getUserInfor() {
        LoginDialog.instance().showDialog(this)
        ApiManagerHelper.instance.getUserInfor(object : HttpListener<OwnInfor> {
            override fun success(t: OwnInfor) {
                if (t.code == 200) {
                    SampleApplication.app.saveUserInfor(t)
                    LoginDialog.instance().closeDialog()
                    // The posted block runs 1000 ms later on the Looper of the thread that creates
                    // this Handler.
                    Handler().postDelayed({
                        if (!SampleApplication.app.userStatus) {
                            jumpActivity(MainActivity::class.java, true)
                            SampleApplication.app.removeLoginAllActivity()
                        }else{
                            finish()
                            SampleApplication.app.removeLoginAllActivity()
                        }
                    }, 1000)
                } else {
                    // A non-200 profile reply shows the server's message, closes the dialog and
                    // ends the flow.
                    MToast.show(this@WXEntryActivity, t.message)
                    LoginDialog.instance().closeDialog()
                    finish()
                }
            }

            override fun error(e: Throwable) {
                LoginDialog.instance().closeDialog()
                finish()
            }
        })
    }

    /**
     * Opens tClass, removes WX2EntryActivity from the app's activity tracking by its simple class
     * name, and, when finishSelf is true, finishes this activity and resets the bind flag.
     */
    fun <T> jumpActivity(tClass: Class<T>, finishSelf: Boolean) {
        var intent = Intent(this, tClass)
        startActivity(intent)
        SampleApplication.app.removeActivity(WX2EntryActivity::class.java.simpleName)
        if (finishSelf) {
            finish()
            // With bind cleared, the next WeChat callback takes the login path unless another
            // screen sets the flag again.
            WX2EntryActivity.bind = false
        }
    }
}
