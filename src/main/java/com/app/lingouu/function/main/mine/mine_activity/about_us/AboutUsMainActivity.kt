/*
 * Works as a menu screen for the about pages. The about, user-agreement and privacy rows each open
 * AboutCurrencyActivity with a "title_name" extra. The common-problem row opens
 * CommonProblemActivity, and the contact row opens a web view for ContentParams.contactus. The
 * header and version label are fixed text set in initState.
 */
package com.app.lingouu.function.main.mine.mine_activity.about_us

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.webview.NormalWebViewActivity
import com.app.lingouu.util.StateBarUtil

class AboutUsMainActivity : BaseActivity() {

    override fun getId(): Int {
        return R.layout.activity_about_us_main
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title)!!.text = "关于我们"
        findViewById<TextView>(R.id.textView67).text = "灵谷优护：2.0.6"
        findViewById<ConstraintLayout>(R.id.about_us).setOnClickListener {
            val intent = Intent(this, AboutCurrencyActivity::class.java)
            // Each of these title strings must equal a branch label in
            // AboutCurrencyActivity.onResume exactly, or that screen shows only a title and no
            // page.
            intent.putExtra("title_name", "关于我们")
            jumpActivity(intent, false)
        }
        findViewById<ConstraintLayout>(R.id.user_agreement).setOnClickListener {
            val intent = Intent(this, AboutCurrencyActivity::class.java)
            intent.putExtra("title_name", "用户协议")
            jumpActivity(intent, false)
        }
        findViewById<ConstraintLayout>(R.id.common_problem).setOnClickListener {
            jumpActivity(CommonProblemActivity::class.java, false)
        }
        findViewById<ConstraintLayout>(R.id.privacy_agreement).setOnClickListener {
            val intent = Intent(this, AboutCurrencyActivity::class.java)
            intent.putExtra("title_name", "隐私协议")
            jumpActivity(intent, false)
        }
        findViewById<ConstraintLayout>(R.id.contact_us).setOnClickListener {
            NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                this, ContentParams.contactus,
                ""
            )
        }
    }

    /**
     * Builds a tel: URI from the number, so "123" becomes tel:123. It then starts the dial action,
     * which hands that number to the dialer.
     */
    fun callPhone(phoneNum: String) {
        //ACTION_DIAL只打开拨号界面，不直接拨打
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNum")
        startActivity(intent)
    }

}
