/*
 * Confirms that the cancellation request succeeded. Its single button finishes the screen and runs
 * the same local sign-out steps as the logout entry in SettingActivity.
 */
package com.app.lingouu.function.main.mine.setting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.QQConstants
import com.app.lingouu.util.LiveEventBusRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent

class LogOutSuccessActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_log_out_success
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).text = "提交成功"
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<Button>(R.id.sure).setOnClickListener {
            finish()
            // Clears the stored login, signs out of the Tencent SDK session, and posts true on the
            // OUT_STATE channel so other listeners can react to the sign-out.
            SampleApplication.app.removeLoginInfor()
            val tencent =
                Tencent.createInstance(QQConstants.APP_ID, applicationContext)
            tencent.logout(this)
            LiveEventBus.get<Boolean>(LiveEventBusRequest.OUT_STATE.toString()).post(true)
            finish()
        }
    }
}
