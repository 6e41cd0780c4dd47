/*
 * Shows the user's membership in one organization and lets them open the member screen or leave
 * the organization. The organization id and the admin flag arrive through the intent built by
 * launch and are read lazily. initState sets the title, wires both clicks, and then requests the
 * member info, whose fields fill three text views. Leaving calls organizationQuite and closes the
 * screen on any reply that reaches success.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.MemberInfoResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PreManagerActivity : BaseActivity() {

    companion object {
        fun launch(context: Context, organizationId: String, isAdmin: Boolean) {
            val intent = Intent(context, PreManagerActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            intent.putExtra("admin", isAdmin)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is read on first use, after the activity has received it, and each value
     * is computed once per instance.
     */
    private val organizationId by lazy { intent.getStringExtra("organizationId") }
    private val admin by lazy { intent.getBooleanExtra("admin", false) }

    override fun getId() = R.layout.activity_pre_manager

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {

        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "专区管理"
        }

        findViewById<ConstraintLayout>(R.id.cl_pre).setOnClickListener {
            // The admin flag is passed on, and it decides which fragment the member screen shows.
            PreMemberActivity.launch(this@PreManagerActivity, admin, organizationId!!)
        }

        findViewById<Button>(R.id.bt_quite).setOnClickListener {
            organizationQuite()
        }

        myOrganizationInfo(organizationId!!)
    }

    private fun organizationQuite() {
        ApiManagerHelper.getInstance().organizationQuite(organizationId!!, object : HttpListener<BaseRes2Bean> {
            // Any response reaching success closes the screen whatever its code; only its message
            // is shown.
            override fun success(ob: BaseRes2Bean) {
                MToast.show(this@PreManagerActivity, ob.message)
                finish()
            }

            override fun error(e: Throwable) {
                MToast.show(this@PreManagerActivity, e.toString())
            }
        })
    }

    private fun myOrganizationInfo(s: String) {
        ApiManagerHelper.getInstance().myOrganizationInfo(s, object : HttpListener<MemberInfoResponse> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: MemberInfoResponse) {

                // Null data leaves the views as they were.
                ob.data?.let {
                    // The position field fills tv_hospital and the ward fills textView, while the
                    // role text comes from the intent's admin flag, not from the response.
                    findViewById<TextView>(R.id.tv_hospital).text = it.position
                    findViewById<TextView>(R.id.textView).text = it.ward
                    findViewById<TextView>(R.id.tv_position).text = if (admin) "管理员" else "普通成员"
                }
            }

            override fun error(e: Throwable) {
                // A failed request only shows the error and keeps the screen open with the views
                // unchanged.
                MToast.show(this@PreManagerActivity, e.toString())
            }
        })
    }
}
