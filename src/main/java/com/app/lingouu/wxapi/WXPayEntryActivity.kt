/*
 * Receives the WeChat Pay result, closes the shared LoginDialog and posts the outcome on the
 * default EventBus as an EventBusBody whose fromActivity is TAG and whose name encodes the result.
 * onCreate registers the app, shows the dialog and passes the launching intent to handleIntent;
 * onNewIntent does the same for later intents, and both lead to onResp, which finishes the
 * activity.
 */
package com.app.lingouu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.app.lingouu.constant.WXConstants
import com.app.lingouu.data.EventBusBody
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.util.LoginDialog
import com.app.lingouu.util.MToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onResp(resp: BaseResp?) {
        LoginDialog.instance().closeDialog()
        var eventBusBody = EventBusBody()
        eventBusBody.fromActivity = TAG
        // Sets name from the result: 0 gives "0" along with a success toast and a user-info
        // refresh, -2 gives "1", and every other code gives "2", including a null resp, whose
        // errCode reads as null and falls to else.
        when (resp?.errCode) {
            0 -> {
                MToast.show(this, "微信支付成功")
                eventBusBody.name = "0"
                EventBus.getDefault().post(eventBusBody)
                BaseRetrofit.instance.refreshUserInfor()
                finish()
            }
            -2 -> {
                eventBusBody.name = "1"
                EventBus.getDefault().post(eventBusBody)
                finish()
            }
            -4 -> {
                eventBusBody.name = "2"
                EventBus.getDefault().post(eventBusBody)
                finish()
            }
            -5 -> {
                eventBusBody.name = "2"
                EventBus.getDefault().post(eventBusBody)
                finish()
            }
            else -> {
                eventBusBody.name = "2"
                EventBus.getDefault().post(eventBusBody)
                finish()
            }
        }
        if (resp != null) {
            System.out.println("ming 错误码" + resp.errCode)
        }
        finish()
    }

    companion object{
        /**
         * Written into fromActivity on every posted event to mark it as coming from this activity.
         */
        val TAG = "WXPayEntryActivity"
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID, false)
        api!!.registerApp(WXConstants.APP_ID)
        // The dialog opens first: handleIntent may answer onResp, which closes it, at once.
        LoginDialog.instance().showDialog(this)
        api!!.handleIntent(this.intent, this)
        System.out.println("ming laqilaileme ")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current and sends the new intent back through onResp; unlike onCreate,
        // it does not show the dialog first.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }
}
