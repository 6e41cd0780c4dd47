/*
 * Shows the account-cancellation screen and, when the apply button is tapped, sends the
 * cancellation request with the stored token. Only a response with code 200 moves on to
 * LogOutSuccessActivity. Other codes and errors leave the user on this screen with no message.
 */
package com.app.lingouu.function.main.mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseReq6Bean
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AccountLogOutActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_account_log_out
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).text = "注销帐号"
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        // The button calls the overridden destroy, which sends the request; it does not finish the
        // activity.
        findViewById<Button>(R.id.button_apply).setOnClickListener { destroy() }
    }

    override fun destroy() {
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).destroy(SampleApplication.app.token))
            .subscribe(object : Observer<BaseReq6Bean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseReq6Bean) {
                    // Login info is not cleared here; that happens only when the user confirms on
                    // LogOutSuccessActivity.
                    if (t.code == 200) {
                        jumpActivity(
                            Intent(
                                this@AccountLogOutActivity,
                                LogOutSuccessActivity::class.java
                            ), true
                        )
                    }
                }

                override fun onError(e: Throwable) {

                }

            })
    }
}
