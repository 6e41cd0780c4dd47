/*
 * Shows one applicant's details and sends an approve or reject decision for that applicant to the
 * server. Callers start it through launch, which stores the bean under the "bean" extra; the lazy
 * property reads it back, and initState copies its fields into the layout. Both buttons feed
 * memberVerify, which builds the request from the same bean. The screen closes when the server
 * call succeeds and stays open with a toast when it fails.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationEnterAppListResponse
import com.app.lingouu.data.VerifyOrganizationMemberEnterRequest
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

/**
 * 成员审核页面
 */
class MemberCheckActivity : BaseActivity() {
    /**
     * Read lazily with a safe cast, so a missing extra or one of another type gives null rather
     * than throwing.
     */
    private val bean by lazy {
        intent.getSerializableExtra(
            "bean"
        ) as? OrganizationEnterAppListResponse.DataBean.ContentBean
    }

    companion object {
        fun launch(context: Context, bean: OrganizationEnterAppListResponse.DataBean.ContentBean) {
            val intent = Intent(context, MemberCheckActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int = R.layout.activity_member_check

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        val centerTitle = findViewById<TextView>(R.id.center_title)
        centerTitle.visibility = View.VISIBLE
        centerTitle.text = "成员审核"
        // When bean is null, no detail field is filled but both buttons are still wired below.
        bean?.apply {
            findViewById<TextView>(R.id.tv_name).text = realName
            findViewById<TextView>(R.id.tv_phone).text = phone
            findViewById<TextView>(R.id.tv_number).text = jobNum
            findViewById<TextView>(R.id.tv_sex).text = sex
            findViewById<TextView>(R.id.tv_ward).text = ward
            findViewById<TextView>(R.id.tv_energy).text = level
            findViewById<TextView>(R.id.tv_job).text = position
            findViewById<TextView>(R.id.tv_position).text = jobTitle
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            memberVerify(true)
        }
        findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            memberVerify(false)
        }
    }

    /**
     * Shared by both buttons: true approves and false rejects. The id comes from bean?.id, so a
     * null bean sends a request whose id is null.
     */
    private fun memberVerify(verify: Boolean) {
        ApiManagerHelper.getInstance().memberVerify(
            VerifyOrganizationMemberEnterRequest().also {
                it.verify = verify
                it.id = bean?.id
            },
            object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // Closing only on success leaves the screen open after an error, so the user
                    // can tap again.
                    finish()
                }

                override fun error(e: Throwable) {
                    MToast.show(this@MemberCheckActivity, e.toString())
                }

            }
        )
    }
}
