/*
 * Shows four course entries under a fixed title, with the back layout hidden. Each tap first
 * reports the course name through dataPush and then opens NormalWebViewActivity with the matching
 * ContentParams value and an empty string. The page opens without waiting for the report to
 * finish.
 */
package com.app.lingouu.function.main.nurse

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.content.ContentParams
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.function.main.webview.NormalWebViewActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

//Global Education国际教育
class GlobalEduActivity : BaseActivity() {
    /**
     * The views found here come from the layout returned by getId.
     */
    override fun initState (bundle: Bundle?, viewDataBinding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "国际教育"
        findViewById<LinearLayout>(R.id.back_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_ACSM).setOnClickListener {
            dataPush("ACSM")
            NormalWebViewActivity.gotoGlobalEduWebViewActivity(this@GlobalEduActivity, ContentParams.ACSM, "")
        }
        findViewById<LinearLayout>(R.id.ll_ISPN).setOnClickListener {
            dataPush("ISPN")
            NormalWebViewActivity.gotoGlobalEduWebViewActivity(this@GlobalEduActivity, ContentParams.ISPN, "")
        }
        findViewById<LinearLayout>(R.id.ll_IBCLC).setOnClickListener {
            dataPush("IBCLC")
            NormalWebViewActivity.gotoGlobalEduWebViewActivity(this@GlobalEduActivity, ContentParams.IBCLC, "")
        }
        findViewById<LinearLayout>(R.id.ll_nurse_eng).setOnClickListener {
            // Unlike the other three entries, which send Latin-letter codes, this entry reports
            // its Chinese label as the name.
            dataPush("护理英语")
            NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                this@GlobalEduActivity,
                ContentParams.NURSE_ENG,
                ""
            )
        }
    }

    /**
     * Both callbacks are empty, so a failed push is neither shown to the user nor retried.
     */
    fun dataPush(mCourseName:String) {
        ApiManagerHelper.getInstance().dataPush(mCourseName, object : HttpListener<BaseRes2Bean> {
            override fun error(e: Throwable) {
            }
            override fun success(ob : BaseRes2Bean) {
            }
        })
    }
    override fun getId(): Int {
        return R.layout.activity_global_edu;
    }
}
