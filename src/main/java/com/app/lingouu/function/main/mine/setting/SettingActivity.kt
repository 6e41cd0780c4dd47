/*
 * Runs the settings screen: title and status bar, sign-out, password and interest editing, cache
 * clearing, three preference switches, and account cancellation. initState binds the layout and
 * gets SettingViewModel, which receives each switch change by index; saveToNet is then called on
 * every onPause. onResume refreshes the parts that can change while the screen is in the
 * background: whether the signed-in-only entries are visible, and the cache size shown.
 */
package com.app.lingouu.function.main.mine.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.QQConstants
import com.app.lingouu.databinding.ActivitySettingBinding
import com.app.lingouu.databindingbean.CacheManagebean
import com.app.lingouu.function.main.mine.mine_activity.ChargePsdActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyEditActivity
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.CacheHandleUtil
import com.app.lingouu.util.LiveEventBusRequest
import com.app.lingouu.util.StateBarUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import android.widget.Switch

/**
 * 设置
 *
 */
class SettingActivity : BaseActivity() {

    private lateinit var viewModel: SettingViewModel
    lateinit var databind: ActivitySettingBinding
    override fun getId(): Int {
        return R.layout.activity_setting
    }

    /**
     * The title text shown in the centre of the toolbar.
     */
    var tga = "设置"
    /**
     * Holds the cache size bound to the layout; onResume recomputes it and binds it again.
     */
    var cachebean = CacheManagebean()

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = tga

        // The cast expects BaseActivity to have inflated the getId layout with data binding; the
        // bean gets the flow setting stored by the application.
        databind = binding as ActivitySettingBinding
        viewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)
        viewModel.activity = this
        var myFlowSetting = SampleApplication.app.getMyFlowSetting()
        databind.bean = myFlowSetting
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.logout).setOnClickListener {
            System.out.println("chenqi removeLoginInfor setting")
            // Ignores taps once the activity is already finishing, so the sign-out steps do not
            // run twice.
            if (isFinishing) {
                return@setOnClickListener
            }
            // Same steps as LogOutSuccessActivity: clear the login, log out of Tencent, then
            // broadcast OUT_STATE true before finishing.
            SampleApplication.app.removeLoginInfor()
            val tencent =
                Tencent.createInstance(QQConstants.APP_ID, applicationContext)
            tencent.logout(this)
            LiveEventBus.get<Boolean>(LiveEventBusRequest.OUT_STATE.toString()).post(true)
            finish()
        }
        findViewById<ConstraintLayout>(R.id.modify_psd).setOnClickListener {
            this.isOrNotLoginAndGoMyWantActivity(
                ChargePsdActivity::class.java,
                false
            )
        }
        findViewById<ConstraintLayout>(R.id.modify_interest).setOnClickListener {
            this.isOrNotLoginAndGoMyWantActivity(
                MyEditActivity::class.java,
                false
            )
        }
        findViewById<ConstraintLayout>(R.id.cache_clear).setOnClickListener {
            // The dialog opens only when isFastClick returns false.
            if (!AndroidClickCheckUtil.isFastClick())
                showClearCacheDialog()
        }

        // Each switch passes a fixed index to saveSetting (0 for switch_auto, 1 for switch_look, 2
        // for switch_download) along with its new checked state; the separate saveToNet call
        // happens in onPause.
        findViewById<Switch>(R.id.switch_auto)
            .setOnCheckedChangeListener { p0, p1 -> viewModel.saveSetting(0, p1) }

        findViewById<Switch>(R.id.switch_look)
            .setOnCheckedChangeListener { p0, p1 -> viewModel.saveSetting(1, p1) }

        findViewById<Switch>(R.id.switch_download)
            .setOnCheckedChangeListener { p0, p1 -> viewModel.saveSetting(2, p1) }
        //申请注销
        findViewById<ConstraintLayout>(R.id.account_logout).setOnClickListener {
            // This screen finishes after starting cancellation, so going back from that screen
            // does not return here.
            jumpActivity(Intent(this@SettingActivity, AccountLogOutActivity::class.java), false)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        //判断是否登录，未登录不显示
        if (SampleApplication.app.loginStatus) {
            findViewById<TextView>(R.id.logout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.account_logout).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.logout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.account_logout).visibility = View.GONE
        }

        // Recomputed on every resume so the size reflects cache cleared or added elsewhere.
        cachebean.cache = CacheHandleUtil.getTotalCacheSize(this)
        databind.cache = cachebean
    }

    private fun showClearCacheDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.tips))
        builder.setMessage(getString(R.string.clear_cache_tip))
        // The sure label is on the negative button; tapping it dismisses the dialog, clears all
        // cache, and then stores the recomputed size in cachebean.
        builder.setNegativeButton(
            getString(R.string.sure)
        ) { dialog: DialogInterface, i: Int ->
            dialog.dismiss()
            CacheHandleUtil.clearAllCache(
                this
            )
            cachebean.cache = CacheHandleUtil.getTotalCacheSize(this)
        }
        builder.setPositiveButton(
            getString(R.string.cancel)
        ) { dialog: DialogInterface, i: Int -> dialog.dismiss() }
        builder.create().show()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including after finish, so whatever saveSetting gathered is handed
        // to saveToNet each time the screen loses the foreground.
        viewModel.saveToNet()
    }
}
