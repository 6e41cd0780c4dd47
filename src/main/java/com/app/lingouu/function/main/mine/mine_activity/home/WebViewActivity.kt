/*
 * Shows a web page in an in-app WebView, titled from the "title" intent extra. The page address is
 * not passed in. initState first sets up the WebView while url is still empty, then initUrl
 * fetches the address from the server and runs initWebView again to load it. The back button and
 * the back key both step back through the page history and close the screen only when there is
 * none.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import kotlinx.android.synthetic.main.activity_lunbo_webview.*

class WebViewActivity : BaseActivity() {
    private var title = ""
    var url = ""
    override fun getId(): Int {
        return R.layout.activity_lunbo_webview
    }

    fun getPageTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        // If the extra is missing, title stays empty and the header shows no text.
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title")!!
        }
        center_title.visibility = View.VISIBLE
        center_title.text = title
        initWebView()
        initUrl()
        initListener()
    }

    private fun initListener() {
        back_layout.setOnClickListener(View.OnClickListener {
            println("devlog 我点击了么 " + lunbo_web_view.canGoForward())
            // Same rule as onKeyDown: go back in page history if possible, otherwise close the
            // screen.
            if (lunbo_web_view.canGoBack()) {
                lunbo_web_view.goBack()
            } else {
                finish()
            }
        })
    }

    private fun initUrl() {
        ApiManagerHelper.getInstance().getIntegralMallUrl(object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200) {
                    url = ob.data
                    // Repeats the whole setup, replacing the WebViewClient, and loads the fetched
                    // url.
                    initWebView()
                } else {
                    // Hides the progress bar when no address was returned, the same as on a
                    // request error.
                    pb_progress.visibility = View.GONE
                }
            }

            override fun error(e: Throwable) {
                pb_progress.visibility = View.GONE
            }
        })
    }

    private fun initWebView() {
        lunbo_web_view.settings.javaScriptEnabled = true
        lunbo_web_view.settings.builtInZoomControls = true
        //如果页面中链接，如果希望点击链接继续在当前browser中响应
        lunbo_web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                // Returning true tells the WebView that the load was handled here.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pb_progress.visibility = View.GONE
            }
        }

        lunbo_web_view.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key only while there is page history; otherwise it passes the key to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && lunbo_web_view.canGoBack()) {
            lunbo_web_view.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
