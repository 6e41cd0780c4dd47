/*
 * Runs a Weibo sign-in or account binding from one button. The button starts SSO authorization,
 * and the SDK result comes back through onActivityResult to SelfWbAuthListener. A session-valid
 * token is saved and used to fetch the user's Weibo profile, which is stored in the application.
 * The shared WX2EntryActivity.bind flag, set from the "isBind" extra in initState, then decides
 * between binding the profile to the current account and logging in with the uid. A successful
 * login stores the login state and refreshes user info; codes 4001 and 4002 open phone binding
 * instead.
 */
package com.app.lingouu.function

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.constant.WBConstants
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.ChangeBindingWeiBoBean
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.data.WBUserBean
import com.app.lingouu.data.loginType
import com.app.lingouu.function.binding.phone.BindingPhoneActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.HttpListener
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.http.WBApi
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AccessTokenKeeper
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WBAuthActivity : BaseActivity() {
    companion object {
        private val TAG = "weibosdk"
    }

    /**
     * 微博认证授权回调类。
     */
    private inner class SelfWbAuthListener : WbAuthListener {
        /**
         * Runs on the UI thread because it updates the token field and the dialog. Only a
         * session-valid token is persisted and leads to the profile fetch; an invalid one just
         * closes the dialog.
         */
        override fun onSuccess(token: Oauth2AccessToken) {
            runOnUiThread {
                mAccessToken = token
                if (mAccessToken!!.isSessionValid) {
                    updateTokenView(true)
                    //授权成功，保存获取到的 AccessToken
                    AccessTokenKeeper.writeAccessToken(this@WBAuthActivity, mAccessToken)
                }
                // Closes the dialog opened in sinaLogin; loginP opens its own dialog for the login
                // request later.
                closeDialog()
            }
        }

        override fun cancel() {
            Toast.makeText(
                this@WBAuthActivity,
                R.string.weibosdk_demo_toast_auth_canceled,
                Toast.LENGTH_LONG
            ).show()
            closeDialog()
        }

        override fun onFailure(errorMessage: WbConnectErrorMessage) {
            closeDialog()
            // Shows the SDK's own error text rather than a fixed string.
            MToast.show(this@WBAuthActivity, errorMessage.errorMessage)
        }
    }

    /**
     * 用当前 Token 获取微博用户信息。
     */
    private fun updateTokenView(hasExisted: Boolean) {
        // Only a true argument triggers the profile fetch, and it needs mAccessToken to be
        // non-null at that point.
        if (hasExisted) {
            getLoginInfor(mAccessToken!!.token, mAccessToken!!.uid)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_third_login
    }

    override fun initState(savedInstanceState: Bundle?, mBinding: ViewDataBinding?) {
        setLoginActivity(true)
        StateBarUtil.setStatusBarDarkTheme(this, true)
        StateBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.gray_FFEFEFEF))
        //微博授权
        val button = findViewById<Button>(R.id.third_login)
        button.setOnClickListener {
            sinaLogin()
        }
        // The mode is stored in WX2EntryActivity's companion flag, not in this activity, because
        // getLoginInfor reads it there. A missing extra defaults to false, which means login. The
        // flag keeps its value until some activity overwrites it.
        val isBind = intent.getBooleanExtra("isBind", false)
        if (isBind){
            WX2EntryActivity.bind = true
        }else{
            WX2EntryActivity.bind = false
        }
    }



    private  fun sinaLogin() {
        // The dialog stays open while authorization runs, and every listener callback closes it.
        showDialog(this)
        WbSdk.install(
            this,
            AuthInfo(this, WBConstants.APP_KEY, WBConstants.REDIRECT_URL, WBConstants.SCOPE)
        )
        // The handler is kept in a field so onActivityResult can forward the SSO result to it;
        // without that forwarding the listener would not be called.
        mSsoHandler = SsoHandler(this)
        mSsoHandler!!.authorize(SelfWbAuthListener())

        // Reads the stored token right after authorization starts; onSuccess later replaces it
        // with the newly granted token.
        mAccessToken = AccessTokenKeeper.readAccessToken(this)
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

    }

    private var mAccessToken: Oauth2AccessToken? = null

    private var mSsoHandler: SsoHandler? = null

    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // SSO 授权回调
        mSsoHandler?.authorizeCallBack(requestCode, resultCode, data)
    }

    fun getLoginInfor(access_token: String, uid: String) {
        // The token and uid are appended as given; for example, token abc and uid 123 produce
        // ...show.json?access_token=abc&uid=123, and that full URL is passed to getSinaInfor.
        val s =
            "https://api.weibo.com/2/users/show.json?access_token=" + access_token + "&uid=" + uid
        RetrofitFactory.apply(RetrofitFactory.getService(WBApi::class.java).getSinaInfor(s))
            .subscribe(object : Observer<WBUserBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(wbUserBean: WBUserBean) {
                    // The profile is saved under the WB login type and the uid before the branch,
                    // so the binding path and the login path both have it.
                    SampleApplication.app.saveThirdUserInfor(SharedConstants.LoginType.WB, uid, wbUserBean)
                    if (WX2EntryActivity.bind) {
                        changeWeiBo(wbUserBean)
                    } else {
                        loginP(uid)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed profile fetch only shows a toast; the dialog was already closed in
                    // onSuccess.
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Copies four profile fields into the bind request; the Weibo name becomes the nickname.
     */
    fun changeWeiBo(wbUserBean: WBUserBean) {
        val bindingWeiBoBean = ChangeBindingWeiBoBean()
        bindingWeiBoBean.gender = wbUserBean.gender
        bindingWeiBoBean.location = wbUserBean.location
        bindingWeiBoBean.nickname = wbUserBean.name
        bindingWeiBoBean.profileImageUrl = wbUserBean.profile_image_url
        ApiManagerHelper.getInstance().bindWeiBo(
            bindingWeiBoBean,
            object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // Any code other than 200 counts as a failure and leaves this activity open.
                    if (ob.code != 200) {
                        MToast.show(this@WBAuthActivity, getString(R.string.binding_failed))
                        return
                    }
                    // After a successful bind, user info is refreshed, every login-flow activity
                    // is removed and this one finishes.
                    BaseRetrofit.getInstance().getUserInfor(this@WBAuthActivity)
                    SampleApplication.app.removeLoginAllActivity()
                    finish()
                    MToast.show(
                        this@WBAuthActivity,
                        getString(R.string.binding_success)
                    )
                }

                override fun error(e: Throwable) {
                    MToast.show(this@WBAuthActivity, getString(R.string.binding_failed))
                }
            })
    }

    /**
     * The Weibo uid is sent as the openid, with login point "ANDROID" and type OAUTH_WEIBO. The
     * app's third-party login status is set to WB before the request goes out.
     */
    fun loginP(openid: String) {
        showDialog(this)
        val loginRequestBean = UserRequestBean()
        loginRequestBean.openid = openid
        loginRequestBean.loginPoint = "ANDROID"
        loginRequestBean.loginType = loginType.OAUTH_WEIBO.toString()
        SampleApplication.thirdLoginstatus = SharedConstants.LoginType.WB
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).login(loginRequestBean))
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(t: Throwable) {
                    closeDialog();
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line);
                }

                override fun onComplete() {}

                override fun onNext(baseRes: BaseUserLoginResBean) {
                    closeDialog()
                    // Codes 4001 and 4002 both open BindingPhoneActivity, and 200 stores the
                    // returned data. Any other code does nothing after the dialog closes.
                    if (baseRes.code == 4001) {
                        jumpActivity(BindingPhoneActivity::class.java, true)
                    } else if (baseRes.code == 4002) {
                        jumpActivity(BindingPhoneActivity::class.java, true)
                    } else if (baseRes.code == 200) {
                        //保存登录状态并刷新用户信息
                        SampleApplication.app.changeLoginStatus(baseRes.data)
                        BaseRetrofit.getInstance().getUserInfor(this@WBAuthActivity)
                    }
                }
            })
    }

}
