/*
 * Signs a user in, or binds QQ to the current account, through the Tencent QQ SDK. A button tap
 * creates the Tencent instance and starts authorization; baseUiListener reads openid and token
 * from the result, sets them on the instance and requests the profile, which userInfoListener
 * parses into QQUserBean and saves. The static WX2EntryActivity.bind flag, set from the isBind
 * extra in initState, then picks changeQQ or loginP. openId is state shared between these steps,
 * and onActivityResult must forward SDK results for the listeners to fire.
 */
package com.app.lingouu.function

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.QQConstants
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.ChangeBindingQQBean
import com.app.lingouu.data.QQUserBean
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.data.loginType
import com.app.lingouu.function.binding.phone.BindingPhoneActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.HttpListener
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class QQAuthActivity : BaseActivity() {
    private var mTencent: Tencent? = null
    /**
     * Empty until baseUiListener.onComplete fills it; userInfoListener, changeQQ and loginP all
     * read it afterwards.
     */
    var openId = ""
    override fun getId(): Int {
        return R.layout.activity_third_login
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        isLoginActivity = true
        StateBarUtil.setStatusBarDarkTheme(this, true)
        StateBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.gray_FFEFEFEF))
        val thirdLogin = findViewById<Button>(R.id.third_login)
        thirdLogin.setOnClickListener({ login() })
        // Defaults to false when the extra is absent; it is kept in a static flag rather than on
        // this activity, so the last value written by any screen wins.
        val isBind = intent.getBooleanExtra("isBind", false)
        WX2EntryActivity.bind = isBind
    }


    private fun login() {
        // The progress dialog opened here is closed by whichever baseUiListener callback fires.
        showDialog(this)
        //应用的APPID
        mTencent = Tencent.createInstance(QQConstants.APP_ID, applicationContext)
        // Authorization starts only when the instance has no valid session; the requested scope is
        // all.
        if (!mTencent!!.isSessionValid()) {
            mTencent?.login(this, "all", baseUiListener)
        }
    }

    //回调（接受授权）
    var baseUiListener: IUiListener = object : IUiListener {
        override fun onComplete(msg: Any?) {
            closeDialog()
            val json = msg.toString()
            //获取openid
            val jsonObject = JSONObject(json)
            openId = jsonObject.getString("openid")
            // The openid and token go onto the instance before qqToken is read, so UserInfo gets
            // the credentials of this login.
            mTencent?.openId = openId
            val token = jsonObject.getString("access_token")
            val expires = jsonObject.getString("expires_in")
            //设置token
            mTencent?.setAccessToken(token, expires)
            //登录成功后获取用户信息
            val qqToken = mTencent?.qqToken
            val info = UserInfo(this@QQAuthActivity, qqToken)
            info.getUserInfo(userInfoListener)
        }

        override fun onError(detail: UiError?) {
            closeDialog()
        }

        override fun onCancel() {
            closeDialog()
        }
    }

    // 拿到用户信息 转为实体类
    var userInfoListener: IUiListener = object : IUiListener {
        override fun onComplete(arg0: Any?) {
            val qqUserBean = Gson().fromJson(arg0.toString(), QQUserBean::class.java)
            // Saved before branching, so both the bind path and the login path have the profile
            // stored.
            SampleApplication.app.saveThirdUserInfor(SharedConstants.LoginType.QQ, openId, qqUserBean)
            if (WX2EntryActivity.bind) {
                changeQQ(qqUserBean)
            } else {
                loginP(openId)
            }
        }

        override fun onCancel() {}
        override fun onError(arg0: UiError?) {
            MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
        }
    }

    //绑定QQ
    fun changeQQ(qqUserBean: QQUserBean) {
        val bindingQQBean = ChangeBindingQQBean()
        bindingQQBean.gender = qqUserBean.gender
        bindingQQBean.openid = openId
        bindingQQBean.nickname = qqUserBean.nickname
        ApiManagerHelper.getInstance().bindQQ(bindingQQBean, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                // Any code other than 200 counts as failure and leaves the activity open.
                if (ob.code != 200) {
                    MToast.show(this@QQAuthActivity, getString(R.string.binding_failed))
                    return
                }
                // On success the user info is reloaded, the login activities are closed and this
                // one finishes before the toast is shown.
                BaseRetrofit.getInstance().getUserInfor(this@QQAuthActivity)
                SampleApplication.app.removeLoginAllActivity()
                finish()
                MToast.show(this@QQAuthActivity, getString(R.string.binding_success))
            }

            override fun error(e: Throwable) {
                MToast.show(this@QQAuthActivity, getString(R.string.binding_failed))
            }
        })
    }

    //用openid登录
    fun loginP(openid: String) {
        showDialog(this)
        val userRequestBean = UserRequestBean()
        userRequestBean.openid = openid
        userRequestBean.loginPoint = "ANDROID"
        userRequestBean.loginType = loginType.OAUTH_QQ.toString()
        // Records QQ as the third-party login type before the request is sent.
        SampleApplication.thirdLoginstatus = SharedConstants.LoginType.QQ
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).login(userRequestBean)).subscribe(object : Observer<BaseUserLoginResBean> {
            override fun onError(e: Throwable) {
                closeDialog()
                MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
            }

            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseUserLoginResBean) {
                closeDialog()
                // Codes 4001 and 4002 both lead to the phone binding screen; any code other than
                // these and 200 only closes the dialog.
                if (t.code == 4001) {
                    jumpActivity(BindingPhoneActivity::class.java, true)
                } else if (t.code == 4002) {
                    jumpActivity(BindingPhoneActivity::class.java, true)
                } else if (t.code == 200) {
                    // Stores the returned login data first, then fetches the user's info.
                    SampleApplication.app.changeLoginStatus(t.data)
                    BaseRetrofit.getInstance().getUserInfor(this@QQAuthActivity)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every result to the SDK so it can call baseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener)
        // For this request and result code pair the data is also handed to handleResultData with
        // the same listener.
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, baseUiListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
