package com.app.lingouu.function.main.nurse

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.app.lingouu.BuildConfig
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.databinding.FragmentNurseExampleBinding
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.register.interface_.LoginState
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

//护理案例的Fragment
class NurseExampleFragment : BaseFragment() {
    /**
     * Set to true just before the request, so the two login checks do not both send it.
     */
    var isRefreshData = false
    var handler: Handler = Handler()
    lateinit var dataBinding: FragmentNurseExampleBinding

    companion object {
        fun newInstance(type: String): NurseExampleFragment {
            val fragment = NurseExampleFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // refreshView reads this lateinit binding, so it must be assigned before any login
        // callback that calls refreshView.
        dataBinding = getListItemBinding() as FragmentNurseExampleBinding

        //立即登录
        dataBinding.tvLogin.setOnClickListener { view: View? -> isOrNotLoginAndGoMyWantActivity() }
        // Both callbacks do the same work; the isRefreshData check keeps a second request from
        // being sent.
        checkLoginState(object : LoginState {
            override fun onLoginSuccess() {
                refreshView()
                if (!isRefreshData) {
                    refreshData()
                }
            }

            override fun onAlreadyLogin() {
                refreshView()
                if (!isRefreshData) {
                    refreshData()
                }
            }
        })
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_nurse_example
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
        checkLoginState(object : LoginState {
            override fun onLoginSuccess() {
                refreshView()
                if (!isRefreshData) {
                    refreshData()
                }
            }

            override fun onAlreadyLogin() {
                refreshView()
                if (!isRefreshData) {
                    refreshData()
                }
            }
        })
    }

    private fun refreshView() {
        // When the user is logged out, the login flow is started and the no-data panel stays
        // visible.
        if (!SampleApplication.getApp().loginStatus) {
            isOrNotLoginAndGoMyWantActivity()
            dataBinding.llNoData.visibility = View.VISIBLE
        } else {
            dataBinding.llNoData.visibility = View.GONE
        }
    }

    private fun refreshData() {
        // The flag is only set when the user is logged in, so a call while logged out leaves it
        // false and a later login check can still load the page.
        if (SampleApplication.getApp().loginStatus) {
            isRefreshData = true
            // requireView is called while the request is built, so the fragment's view must exist
            // at that point.
            ApiManagerHelper.getInstance().nurseExample(object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // Only code 200 loads the page. isRefreshData stays true after a failure or
                    // error, so later login checks do not retry. A reply that arrives after the
                    // view is gone resets it, so the next view loads again.
                    if (view == null) {
                        isRefreshData = false
                        return
                    }
                    if (ob.code == 200) addWeb(ob.data)
                }

                override fun error(e: Throwable) {}
            }, requireView().findViewById<WebView>(R.id.webview).getSettings().getUserAgentString())
        }
    }

    fun addWeb(msg: String) {
        requireView().findViewById<WebView>(R.id.webview).setVisibility(View.VISIBLE)
        requireView().findViewById<WebView>(R.id.webview).getSettings().setJavaScriptEnabled(true)
        requireView().findViewById<WebView>(R.id.webview).getSettings().setDomStorageEnabled(true)
        val urlHead =
            if (BuildConfig.BUILD_TYPE == "release") "https://nurse-case.example/way?token=" else "http://nurse-case.example/way?token="
        mUrl = String.format("%s%s%s", urlHead, msg, "&ac=100166-1")
        requireView().findViewById<WebView>(R.id.webview).loadUrl(mUrl)
        requireView().findViewById<WebView>(R.id.webview).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var url = url
                // A null URL becomes an empty string so the prefix checks below can run; an empty
                // URL then reaches view.loadUrl at the end.
                if (url == null || url.length == 0) url = ""
                try {
                    // These links open in another app through ACTION_VIEW. startActivityForResult
                    // is used so that onActivityResult reloads the page on return. If starting the
                    // activity throws, false is returned and the WebView handles the link itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivityForResult(intent, requestCode)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }
                // Returning false lets the WebView load this host itself rather than go through
                // the loadUrl call below.
                if (url.contains("https://wx.tenpay.com")) {
                    return false
                }
                // This returns true even when the host is not MainActivity; in that case the link
                // does nothing.
                if ("action://close".equals(url)) {
                    val activity = activity
                    (if (activity is MainActivity) activity else null)?.selectOne(0)
                    return true
                }
                // Every other link is loaded in this same WebView, and true is returned.
                view!!.loadUrl(url)
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling makes any page with a certificate error fail to load.
                handler?.cancel()
            }

        })
    }

    /**
     * Keeps the last built page URL so it can be reloaded after another app returns.
     */
    var mUrl = ""
    /**
     * Passed to startActivityForResult; onActivityResult does not check it.
     */
    val requestCode = 11
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads mUrl for any request or result code; if addWeb has not run yet, mUrl is still
        // empty.
        requireView().findViewById<WebView>(R.id.webview).loadUrl(mUrl)
    }
}
