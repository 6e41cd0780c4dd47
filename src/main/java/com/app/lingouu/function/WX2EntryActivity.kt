/*
 * Starts a WeChat sign-in. initState creates the API client and registers it with the app id, and
 * it records the bind mode from the "isBind" extra in the shared companion flag. The button then
 * sends an authorization request with the user-info scope.
 */
package com.app.lingouu.function

import android.os.Bundle
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.WXConstants
import com.app.lingouu.util.StateBarUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WX2EntryActivity : BaseActivity() {
    companion object {
        /**
         * A process-wide flag that this activity and WBAuthActivity both set from the "isBind"
         * extra. WBAuthActivity.getLoginInfor reads it to choose between binding and login.
         */
        var bind : Boolean = false
    }

    private var api: IWXAPI? = null

    override fun getId(): Int {
        return R.layout.activity_third_login
    }

    override fun initState(savedInstanceState: Bundle?, mBinding: ViewDataBinding?) {
        setLoginActivity(true)
        StateBarUtil.setStatusBarDarkTheme(this, true)
        StateBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.gray_FFEFEFEF))

        // The client must exist before the button is tapped, because login uses it with a non-null
        // assertion.
        api = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID, false)
        // 将该app注册到微信
        api!!.registerApp(WXConstants.APP_ID)
        onNewIntent(intent)
        val isBind = intent.getBooleanExtra("isBind", false)
        if (isBind){
            bind = true
        }else{
            bind = false
        }
        val button = findViewById<Button>(R.id.third_login)
        button.setOnClickListener {
            login()
        }

    }


    /**
     * The request asks for snsapi_userinfo and carries a fixed state string. The dialog shown here
     * is not closed anywhere in this class.
     */
    fun login() {
        showDialog(this);
        val req = SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_text";
        api!!.sendReq(req);
    }

}
