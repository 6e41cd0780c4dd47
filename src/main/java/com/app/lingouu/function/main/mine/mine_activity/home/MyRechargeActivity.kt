/*
 * Lets the user pick a study-coin recharge amount from a two-column grid, pay for it, and read the
 * recharge rules as HTML. The adapter reports each pick through select, which stores it in order.
 * The pay button passes that value, parsed as a Double, to PayUtil along with mHandler, and the
 * payment result later comes back to mHandler as a message.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.function.main.mine.adapter.MyRechargeAdapter
import com.app.lingouu.function.main.mine.adapter.MyRechargeAdapter.OnItemSelectListener
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PayResult
import com.app.lingouu.util.PayUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.GridSpaceItemDecoration
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.android.synthetic.main.activity_my_recharge.*

class MyRechargeActivity : BaseActivity(), OnItemSelectListener {
    // Assigned in initRecContent, which initState runs before initListener so the listener can be
    // set on it.
    lateinit var adapter: MyRechargeAdapter
    // Latest value passed to select. Empty means nothing has been picked yet, and the pay button
    // checks for that before starting payment.
    var order = ""
    override fun select(string: String) {
        order = string
        println("devlog select$string")
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        center_title!!.visibility = View.VISIBLE
        center_title!!.text = "学习币充值"
        initRec()
        initRecContent()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rules are fetched again each time the screen returns to the
        // foreground.
        getRule()
    }

    override fun getId(): Int {
        return R.layout.activity_my_recharge
    }

    private fun initRec() {
        val manager = GridLayoutManager(this, 2)
        // Spacing is 4.5 dp converted to pixels: at a density of 2.0 this is (2.0 * 4.5).toInt() =
        // 9 px.
        recharge_recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                (AndroidUtil.getDensity(this) * 4.5f).toInt()
            )
        )
        recharge_recyclerView.layoutManager = manager
    }

    private fun initRecContent() {
        adapter = MyRechargeAdapter()
        recharge_recyclerView.adapter = adapter
    }

    private fun initListener() {
        adapter.onItemSelectListener = this
        button3.setOnClickListener(View.OnClickListener {
            if (order.length == 0) {
                ToastUtils.showShortToast(this@MyRechargeActivity, "请选择金额")
                return@OnClickListener
            }
            PayUtil.payStudyCurrencyDialog(this, mHandler, order.toDouble())
        })
    }

    private fun getRule() {
        ApiManagerHelper.getInstance().balanceRule(object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                // Only a 200 code shows the rules; other codes and request errors leave the web
                // view as it was.
                if (ob.code == 200) {
                    addWeb(ob.data)
                }
            }

            override fun error(e: Throwable) {}
        })
    }

    fun addWeb(msg: String) {
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null)
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PayUtil.SDK_PAY_FLAG -> {
                    // The payment result map arrives in msg.obj, and messages with any other what
                    // value are ignored.
                    val payResult: PayResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo: String = payResult.resultStatus
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        MToast.show(this@MyRechargeActivity, "支付成功")
                        // Refreshed here before finish, and again in onDestroy, which finish leads
                        // to.
                        BaseRetrofit.getInstance().refreshUserInfor()
                        finish()
                    } else {
                        MToast.show(this@MyRechargeActivity, "支付失败")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whenever the screen is destroyed, whether a payment succeeded, failed or was never
        // started.
        BaseRetrofit.getInstance().refreshUserInfor()
    }
}
