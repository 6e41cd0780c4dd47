/*
 * Collects the verification code a user types after a third-party sign-in and sends it, with that
 * sign-in's profile, to bind a phone number. On start the activity wires BindingCodeViewModel to
 * the layout binding and hands it a reference to itself. If the launching intent carries a "phone"
 * extra, it immediately asks the view model to send a code there and shows the number in the
 * prompt. The button calls bind, which builds a BindPhoneReqBean from the typed code, the intent
 * phone and the third-party data kept on SampleApplication, and passes it to the view model.
 * Destroying the activity stops the view model's resend countdown.
 */
package com.app.lingouu.function.binding.code

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.data.BindPhoneReqBean
import com.app.lingouu.data.QQUserBean
import com.app.lingouu.data.WBUserBean
import com.app.lingouu.wxapi.data.WXUserBean
import com.app.lingouu.data.loginType
import com.app.lingouu.databinding.ActivityBindingCodeBinding
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil

class BindingCodeActivity : BaseActivity() {
    private lateinit var viewModel: BindingCodeViewModel

    private lateinit var activityBindingCodeBinding: ActivityBindingCodeBinding
    override fun getId(): Int {
        return R.layout.activity_binding_code
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        setLoginActivity(true)
        //状态栏颜色
        StateBarUtil.setStatusBarColor(this@BindingCodeActivity, -0x1)
        // The cast assumes the base class inflated the layout from getId with data binding; any
        // other binding type throws ClassCastException here.
        activityBindingCodeBinding = binding as ActivityBindingCodeBinding
        viewModel = ViewModelProviders.of(this).get(BindingCodeViewModel::class.java)
        activityBindingCodeBinding.viewModel = viewModel
        // This must come before sendCode below, which shows its progress dialog through this
        // reference; the bind callbacks also dereference it with !!.
        viewModel!!.activity = this

        if (intent.getStringExtra("phone") != null) {
            viewModel.sendCode(intent.getStringExtra("phone")!!)
            viewModel.phone.set(intent.getStringExtra("phone"))
            viewModel.phoneString.set(
                getString(R.string.code_already_send_to) + intent.getStringExtra(
                    "phone"
                )
            )
        }
        initListener()
    }

    private fun initListener() {
        findViewById<Button>(R.id.button2).setOnClickListener { bind() }
    }

    /**
     * An empty code only shows a toast; otherwise one request is sent, and its third-party section
     * depends on which login type SampleApplication.thirdLoginstatus holds.
     */
    fun bind() {
        var code = findViewById<EditText>(R.id.editText3).text.toString()
        if (TextUtils.isEmpty(code)) {
            MToast.show(this, this.getString(R.string.please_enter_code))
        } else {

            var bindPhoneReqBean = BindPhoneReqBean()
            if (intent.getStringExtra("phone") != null) {
                bindPhoneReqBean.phone = intent.getStringExtra("phone")
            }
            bindPhoneReqBean.version = "2.0.6"
            bindPhoneReqBean.code = code
            // Only the QQ, WB and WX values are handled; for any other value none of loginType,
            // openid, mac or the profile objects is set here, and the request carries just phone,
            // version and code.
            if (SampleApplication.thirdLoginstatus == SharedConstants.LoginType.QQ) {
                bindPhoneReqBean.loginType = loginType.OAUTH_QQ.toString()
                bindPhoneReqBean.openid =
                    SampleApplication.app.getThirdOpenId(SharedConstants.LoginType.QQ)
                bindPhoneReqBean.mac = SampleApplication.app.getMacAddress()
                // The stored profile may be missing, so each field read from it is null-safe and
                // becomes null instead of throwing.
                var qqUserBean =
                    SampleApplication.app.getThirdUserInfor<QQUserBean>(
                        SharedConstants.LoginType.QQ,
                        QQUserBean::class.java
                    )
                var qqInfoBean = BindPhoneReqBean.QqInfoBean()
                qqInfoBean.setGender(qqUserBean?.gender)
                qqInfoBean.setNickname(qqUserBean?.nickname)
                // The openid is set both at the top level of the request and inside the profile
                // object; the Weibo and WeChat branches do the same.
                qqInfoBean.setOpenid(
                    SampleApplication.app.getThirdOpenId(SharedConstants.LoginType.QQ)
                )
                bindPhoneReqBean.qqInfo = qqInfoBean
            } else if (SampleApplication.thirdLoginstatus == SharedConstants.LoginType.WB) {
                bindPhoneReqBean.loginType = loginType.OAUTH_WEIBO.toString()
                bindPhoneReqBean.openid =
                    SampleApplication.app.getThirdOpenId(SharedConstants.LoginType.WB)
                bindPhoneReqBean.mac =
                    SampleApplication.app.getMacAddress()
                var wbUserBean =
                    SampleApplication.app.getThirdUserInfor<WBUserBean>(
                        SharedConstants.LoginType.WB,
                        WBUserBean::class.java
                    )
                var weiboInfoBean = BindPhoneReqBean.WeiboInfoBean()
                weiboInfoBean.setGender(wbUserBean?.gender)
                // Weibo's nickname is taken from the profile's name field.
                weiboInfoBean.setNickname(wbUserBean?.name)
                weiboInfoBean.setOpenid(
                    SampleApplication.app.getThirdOpenId(
                        SharedConstants.LoginType.WB
                    )
                )
                weiboInfoBean.profileImageUrl = wbUserBean?.profile_image_url
                weiboInfoBean.location = wbUserBean?.location
                bindPhoneReqBean.weiboInfo = weiboInfoBean
                println("tester uid " + SampleApplication.app.getThirdOpenId(SharedConstants.LoginType.WB))
            } else if (SampleApplication.thirdLoginstatus == SharedConstants.LoginType.WX) {
                bindPhoneReqBean.loginType = loginType.OAUTH_WEIXIN.toString()
                bindPhoneReqBean.openid =
                    SampleApplication.app.getThirdOpenId(SharedConstants.LoginType.WX)
                bindPhoneReqBean.mac = SampleApplication.app.getMacAddress()
                var wechatUserBean =
                    SampleApplication.app.getThirdUserInfor<WXUserBean>(
                        SharedConstants.LoginType.WX,
                        WXUserBean::class.java
                    )
                var wechatInfoBean = BindPhoneReqBean.WechatInfoBean()
                wechatInfoBean.setCity(wechatUserBean?.city)
                wechatInfoBean.setCountry(wechatUserBean?.country)
                wechatInfoBean.setHeadImgUrl(wechatUserBean?.headimgurl)
                wechatInfoBean.setNickname(wechatUserBean?.nickname)
                wechatInfoBean.setOpenid(
                    SampleApplication.app.getThirdOpenId(
                        SharedConstants.LoginType.WX
                    )
                )
                wechatInfoBean.setProvince(wechatUserBean?.province)
                // With a null user bean, sex goes in as null like the other profile fields.
                wechatInfoBean.setSex(wechatUserBean?.sex?.toString())
                wechatInfoBean.setUnionid(wechatUserBean?.unionid)
                bindPhoneReqBean.wechatInfo = wechatInfoBean
            }
            // The request is posted asynchronously; success or failure is handled in the view
            // model's callbacks, not returned here.
            viewModel.bind(bindPhoneReqBean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending countdown ticks from the view model's handler so the runnable stops
        // re-posting itself once the activity is gone.
        viewModel.stopDelay()
    }
}
