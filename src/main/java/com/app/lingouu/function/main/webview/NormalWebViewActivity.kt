/*
 * Shows a web page inside this activity's WebView. A caller starts it through the companion helper
 * with a type and a URL, then initState chooses the final address and addWeb sets up the WebView
 * and loads it. A known type replaces the passed URL with a fixed address, and any other type
 * keeps the URL from the intent. The contactus type also shows a title bar under a white status
 * bar. The WebView is removed and destroyed in onDestroy.
 */
package com.app.lingouu.function.main.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.content.ContentParams
import com.app.lingouu.util.StateBarUtil

import kotlinx.android.synthetic.main.activity_base_webview.*

class NormalWebViewActivity : BaseActivity() {

    override fun getId(): Int {
        return R.layout.activity_base_webview
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        // This starts as the caller's URL. Only the branches below overwrite it, so an unmatched
        // or null type loads this value.
        var url = intent.getStringExtra("url")
        val tipType = intent?.getStringExtra("type")
        if (tipType == ContentParams.ACSM) {
            url = " http://acsm.edu-partner.example/wap/"
        } else if (tipType == ContentParams.ISPN) {
            url = "http://rn.edu-partner.example/nwap/gjhs/"
        } else if (tipType == ContentParams.IBCLC) {
            url = "http://ibclc.edu-partner.example/wap/"
        } else if (tipType == ContentParams.NURSE_ENG) {
            url = "http://one-to-one.edu-partner.example/"
        } else if (tipType == ContentParams.SEARCH_INFORMATION) {
            url = "http://www.gov.cn/fuwu/bmfw/wjwhszyzgcx/"
        } else if (tipType == ContentParams.CERTIFICATE_INFORMATION) {
            url = "http://www.cpta.com.cn/certCheck.html"
        } else if (tipType == ContentParams.CREDIT_INQUIRY) {
            url = "http://icme.haoyisheng.com/login/login.jsp"
        } else if (tipType == ContentParams.MEDICAL_COMPUTING) {
            url = "https://api.app-backend.example/calculator/index.html"
        }else if (tipType == ContentParams.MORE) {
            url = "https://jinshuju.net/f/kN6eXI"
        }else if (tipType == ContentParams.contactus){
            // Only this type shows the title bar and sets the centre title text. Every other type
            // leaves the layout's default visibility.
            StateBarUtil.setStatusBarColor(this, Color.WHITE)
            center_title!!.visibility = View.VISIBLE
            center_title!!.text = "客服"
            title_lay.visibility = View.VISIBLE
            url = ContentParams.contactus_URL
        }
        addWeb(url!!)

    }


    // Makes the WebView visible, enables JavaScript and DOM storage, and starts the load. It then
    // sets viewport and zoom options and installs a client that keeps navigation inside this view.
    fun addWeb(url: String) {
        webview.visibility = View.VISIBLE
        webview.settings.javaScriptEnabled = true//允许使用js
        webview.settings.domStorageEnabled = true
        webview.loadUrl(url)

        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.setSupportZoom(true)
        webview.settings.builtInZoomControls = true
        webview.settings.useWideViewPort = true
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                //在当前WebView中加载链接
                view!!.loadUrl(url!!)
                // Loading the link here and returning true keeps clicked links in this WebView
                // instead of handing them to another app.
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling stops the page load on any certificate error instead of continuing
                // with it.
                handler?.cancel()
            }


        }
    }

    override fun onDestroy() {
        // Child views are removed before destroy, and super runs last, after the WebView is torn
        // down.
        if (webview != null) {
            webview.removeAllViews()
            webview.destroy()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Both extras are always set, and initState reads them back by these same "url" and "type"
         * keys.
         */
        fun gotoGlobalEduWebViewActivity(context: Context, type: String, url: String) {
            val intent = Intent(context, NormalWebViewActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
