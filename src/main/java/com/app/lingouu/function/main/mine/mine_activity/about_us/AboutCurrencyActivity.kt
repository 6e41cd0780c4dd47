/*
 * Shows one HTML page in a WebView and picks where that HTML comes from by the "title_name" intent
 * extra, which is also shown as the header text. initState reads the title, and onResume branches
 * on it. Three titles fetch HTML from the server through ApiManagerHelper, and the question-detail
 * title takes it from the "questionBody" extra. Every branch ends in addWeb.
 */
package com.app.lingouu.function.main.mine.mine_activity.about_us

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil

class AboutCurrencyActivity : BaseActivity() {

    override fun getId(): Int {
        return R.layout.activity_about_currency
    }

    /**
     * Stays empty when no title extra is passed, and then no branch in onResume matches, so the
     * WebView is never shown.
     */
    var name: String = ""
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title)!!.visibility = View.VISIBLE
        // The null check keeps name at its empty default when the extra is missing, so the title
        // TextView never gets null.
        if(intent.getStringExtra("title_name")!=null){
            name= intent.getStringExtra("title_name")!!
        }
        findViewById<TextView>(R.id.center_title)!!.text=name
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen requests and reloads the page
        // again.
        when(name){
            "关于我们"->{
                ApiManagerHelper.getInstance().aboutUs(object : HttpListener<BaseRes2Bean> {
                    override fun success(o: BaseRes2Bean) {
                        // Only code 200 loads the page; other codes, and failures reaching the
                        // empty error callback, leave the WebView hidden.
                        if (o.code == 200) {
                            addWeb(o.data!!)
                        }
                    }

                    override fun error(e: Throwable) {

                    }
                })
            }
            "用户协议"->{
                ApiManagerHelper.getInstance().userAgreement(object : HttpListener<BaseRes2Bean> {
                    override fun success(o: BaseRes2Bean) {
                        if (o.code == 200) {
                            addWeb(o.data!!)
                        }
                    }

                    override fun error(e: Throwable) {

                    }
                })
            }
            "隐私协议"->{
                ApiManagerHelper.getInstance().secret(object : HttpListener<BaseRes2Bean> {
                    override fun success(o: BaseRes2Bean) {
                        if (o.code == 200) {
                            addWeb(o.data!!)
                        }
                    }

                    override fun error(e: Throwable) {

                    }
                })
            }
            "问题详情"->{
                // CommonProblemActivity fills this extra with the tapped problem's description.
                if(intent.getStringExtra("questionBody")!=null){
                    // Only this branch also shows the content view.
                    findViewById<TextView>(R.id.content).visibility=View.VISIBLE
                    addWeb(intent.getStringExtra("questionBody")!!)
                }

            }
        }
    }

    /**
     * Shows the WebView with JavaScript on and loads msg as an HTML string in UTF-8, with no base
     * URL and no history URL.
     */
    fun addWeb(msg:String){
        findViewById<WebView>(R.id.webview).visibility=View.VISIBLE
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(
            null,
            msg,
            "text/html",
            "utf-8",
            null
        )
    }
}
