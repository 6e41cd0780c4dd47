/*
 * Takes the password as the last step of registration or password reset and sends it to UserApi.
 * toInteresting validates the text and builds a RegisterReqBean holding the password, a
 * registration point taken from SampleApplication.thirdLoginstatus, and the code and phone extras.
 * register then branches on the "type" extra. Type 1 calls register and, on code 200, stores the
 * login and opens MyEditActivity. Type 0 calls modifyPassword and, on code 200, logs in with the
 * same phone and password through login. Each request shows a dialog that onNext or onError
 * closes, and onError toasts drop_line.
 */
package com.app.lingouu.function.register.psd

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.RegisterReqBean
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.data.loginType
import com.app.lingouu.databinding.ActivityRegisterPsdBinding
import com.app.lingouu.function.main.mine.mine_activity.home.MyEditActivity
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast
import com.app.lingouu.util.RegularUtil
import com.app.lingouu.util.StateBarUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * @Description: 输入密码
 */
class EnterPsdActivity : BaseActivity() {
    lateinit var activityRegisterPsdBinding: ActivityRegisterPsdBinding
    var viewModel: EnterPsdViewModel? = null

    override fun initState(savedInstanceState: Bundle?, dataBind: ViewDataBinding?) {
        setLoginActivity(true)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        activityRegisterPsdBinding = dataBind as ActivityRegisterPsdBinding
        viewModel =
            ViewModelProviders.of(this).get(EnterPsdViewModel::class.java)
        activityRegisterPsdBinding.setViewModel(viewModel)
        intent.getIntExtra("type", 1)
        // Mode 0 is the reset path. Only the button label changes, and the same listener handles
        // both modes.
        if (intent.getIntExtra("type", 1) == 0) {
            findViewById<Button>(R.id.r_and_l_next).text = "重新登陆"
        }


        findViewById<Button>(R.id.r_and_l_next).setOnClickListener {
            toInteresting()
        }
        findViewById<ImageView>(R.id.tv_del).setOnClickListener {
            findViewById<EditText>(R.id.et_psd).setText("")
        }


    }

    private fun toInteresting() {
        val editText: EditText = findViewById<EditText>(R.id.et_psd)
        val psd = editText.text.toString()
        // Empty text gives please_enter_password, and text failing RegularUtil.checkPsd gives
        // psd_length. Either case returns before any request is built.
        if (TextUtils.isEmpty(psd)) {
            MToast.show(this, getString(R.string.please_enter_password))
            return
        }
        if (!RegularUtil.checkPsd(psd)) {
            MToast.show(this,  getString(R.string.psd_length))
            return
        }
        val register = RegisterReqBean()
        // The same text fills both pwd and password, and forgetCount later logs in with the
        // password field.
        register.pwd = psd
        register.password = psd
        // QQ, WB and WX map to QQ, WEIBO and WECHAT. Any other value gives PHONE, including the -1
        // that registerCount stores after a successful registration.
        if (SampleApplication.thirdLoginstatus == SharedConstants.LoginType.QQ)
            register.registerPoint = RegisterReqBean.REGISTERREQBEAN.QQ.toString()
        else if (SampleApplication.thirdLoginstatus == SharedConstants.LoginType.WB)
            register.registerPoint = RegisterReqBean.REGISTERREQBEAN.WEIBO.toString()
        else if (SampleApplication.thirdLoginstatus == SharedConstants.LoginType.WX)
            register.registerPoint = RegisterReqBean.REGISTERREQBEAN.WECHAT.toString()
        else register.registerPoint = RegisterReqBean.REGISTERREQBEAN.PHONE.toString()
        // Code and phone are copied only when their extras exist; otherwise those fields keep
        // their initial values.
        if (intent.getStringExtra("code") != null) register.code = intent.getStringExtra("code")
        if (intent.getStringExtra("phone") != null) register.phone = intent.getStringExtra("phone")
        register(register, intent.getIntExtra("type", 1))
    }

    fun register(register: RegisterReqBean, type: Int) {
        // A type other than 1 or 0 matches no branch, so nothing is sent and no dialog is shown.
        when (type) {
            1 -> {
                registerCount(register)
            }
            0 -> {
                forgetCount(register)
            }
        }
    }

    fun forgetCount(registerReqBean: RegisterReqBean) {
        showDialog(this)
        RetrofitFactory.apply(
            RetrofitFactory.getService(UserApi::class.java).modifyPassword(registerReqBean)
        )
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onError(e: Throwable) {
                    closeDialog()
                    MToast.show(
                        SampleApplication.app.applicationContext,
                        R.string.drop_line
                    )
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseUserLoginResBean) {
                    closeDialog()
                    // Code 500 toasts the server message. Any code other than 200 and 500 only
                    // closes the dialog, with no message.
                    when (t.code) {
                        200 -> {
                            // Requires the phone extra, since the !! on phone throws if
                            // toInteresting found none. The password is always set by
                            // toInteresting.
                            login(registerReqBean.phone!!,registerReqBean.password!!)
                        }
                        500 -> {
                            MToast.show(this@EnterPsdActivity,t.message)
                        }
                    }
                }
            })
    }

    fun registerCount(registerReqBean: RegisterReqBean) {
        showDialog(this)
        RetrofitFactory.apply(
            RetrofitFactory.getService(UserApi::class.java).register(registerReqBean)
        )
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onError(e: Throwable) {
                    closeDialog()
                    MToast.show(
                        SampleApplication.app.applicationContext,
                        R.string.drop_line
                    )
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseUserLoginResBean) {
                    closeDialog()
                    // Any code other than 200 toasts the server message.
                    when (t.code) {
                        200 -> {
                            // Stores the returned login data first, then opens MyEditActivity with
                            // type 0 and isRegister set. It then resets thirdLoginstatus to -1, so
                            // a later registration defaults to PHONE.
                            SampleApplication.app.changeLoginStatus(t.data)
                            val intent = Intent(this@EnterPsdActivity, MyEditActivity::class.java)
                            intent.putExtra("type", 0)
                            intent.putExtra("isRegister", true)
                            jumpActivity(intent, false)
                            SampleApplication.thirdLoginstatus = -1
                        }
                        else -> {
                            MToast.show(this@EnterPsdActivity,t.message)
                        }
                    }
                }
            })
    }

    /**
     * Logs in with the given account and password, using the fixed loginPoint "ANDROID", the
     * password login type, version "2.0.6" and the app's MAC address.
     */
    fun login(account: String, psd: String) {
        showDialog(this)
        var userRequestBean = UserRequestBean()
        userRequestBean.loginPoint = "ANDROID"
        userRequestBean.loginType = loginType.PASSWORD.toString()
        userRequestBean.account = account
        userRequestBean.pwd = psd
        userRequestBean.version = "2.0.6"
        userRequestBean.mac = SampleApplication.app.macAddress
        RetrofitFactory.apply(
            RetrofitFactory.getService(UserApi::class.java).login(userRequestBean)
        ).subscribe(object : Observer<BaseUserLoginResBean> {
            override fun onError(e: Throwable) {
                closeDialog()
                MToast.show(
                    SampleApplication.app.applicationContext,
                    R.string.drop_line
                )
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseUserLoginResBean) {
                closeDialog()
                when (t.code) {
                    200 -> {
                        // The login status is stored before getUserInfor is called with this
                        // activity.
                        SampleApplication.app.changeLoginStatus(t.data)
                        BaseRetrofit.instance.getUserInfor(this@EnterPsdActivity)
                        return
                    }
                    else -> {
                        MToast.show(this@EnterPsdActivity,t.message)
                        return
                    }
                }
            }

        })
    }

    /**
     * Returns activity_register_psd, whose generated binding class is the
     * ActivityRegisterPsdBinding that initState casts dataBind to.
     */
    override fun getId(): Int {
        return R.layout.activity_register_psd
    }


}
