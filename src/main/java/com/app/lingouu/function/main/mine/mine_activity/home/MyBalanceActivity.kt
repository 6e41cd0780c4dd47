/*
 * Shows the study-coin balance screen, with a transparent status bar, a title, and buttons that
 * open the recharge screen or the consumption-details screen. The balance is read from the
 * application's cached user info each time the screen resumes, so it reflects any change made
 * while another screen was open.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.util.StateBarUtil

import kotlinx.android.synthetic.main.activity_my_study_currency.*

class MyBalanceActivity : BaseActivity() {
    override fun initState(savedInstanceState: Bundle?, valueBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        StateBarUtil.setStatusBarDarkTheme(this, false)
        findViewById<TextView>(R.id.center_title)!!.apply {
            visibility = View.VISIBLE
            text = "我的学习币"
        }
        recharge.setOnClickListener {
            jumpActivity(MyRechargeActivity::class.java,false)
        }
        consumption_details.setOnClickListener {
            var intent = Intent(this, BalanceDetailsActivity::class.java)
            // BalanceDetailsActivity receives an int extra "type" of 1 for the consumption view.
            intent.putExtra("type", 1)
            jumpActivity(intent,false)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the cached user info or its data is null, the balance label keeps its current text;
        // otherwise a balance of 25 shows as "¥25".
        SampleApplication.app.userInfor?.data?.apply {
            textView16.text = "¥${balance}"
        }
    }

    override fun getId(): Int {
        return R.layout.activity_my_study_currency
    }
}
