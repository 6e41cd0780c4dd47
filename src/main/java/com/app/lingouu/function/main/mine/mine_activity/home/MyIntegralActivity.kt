/*
 * Shows the user's points from the cached user info and renders a rule page fetched from the
 * server as HTML inside a web view. The rule is requested again on every resume, so it is
 * refreshed when the user comes back from the detail or web screens. The title bar's right text
 * opens the balance details screen, and the button opens a web page titled as the points mall with
 * the url field.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil

import kotlinx.android.synthetic.main.activity_my_integral.*

/**
 * 我的积分
 */
class MyIntegralActivity : BaseActivity() {

    var url: String = ""

    override fun getId(): Int {
        return R.layout.activity_my_integral
    }

    override fun initState(bundle: Bundle?, dataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        center_title.visibility = View.VISIBLE
        right_title.visibility = View.VISIBLE
        center_title.text = "我的积分"
        right_title.text = "明细"
        right_title.setOnClickListener {
            val intent = Intent(this, BalanceDetailsActivity::class.java)
            // Type 0 is the value passed to the details screen from this page.
            intent.putExtra("type", 0)
            jumpActivity(intent, false)
        }
        val userInfor = SampleApplication.getApp().getUserInfor()
        // The points text is only set when both the user info and its data are present; otherwise
        // the layout's default text stays.
        if (userInfor != null) {
            val data = userInfor.data
            if (data != null) {
                tv_integral.text = data.integral.toString()
            }
        }
        initListener()
    }

    private fun initListener() {
        button3.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", "积分商城")
            intent.putExtra("url", url)
            jumpActivity(intent, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on creation, so the rule page is reloaded after returning
        // from other screens.
        getRule()
    }

    private fun getRule() {
        ApiManagerHelper.getInstance().integralRule(object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200) {
                    addWeb(ob.data!!)
                }
            }

            // Network errors are ignored and leave the web view in its current state.
            override fun error(e: Throwable) {
            }

        })
    }

    //添加web
    @SuppressLint("SetJavaScriptEnabled")
    fun addWeb(msg: String) {
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        // The server's response is HTML markup rather than a link, so it is rendered from the
        // string with no base URL.
        webView.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null)

    }
}
