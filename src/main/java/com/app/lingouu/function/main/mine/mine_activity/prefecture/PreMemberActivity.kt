/*
 * Hosts the organization member list under a fixed title, choosing which fragment to show from the
 * admin flag passed through launch.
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
import com.app.lingouu.base.BaseFragment

class PreMemberActivity : BaseActivity() {

    companion object {
        fun launch(context: Context, isAdmin: Boolean, organizationId: String) {
            val intent = Intent(context, PreMemberActivity::class.java)
            intent.putExtra("admin", isAdmin)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }


    private val admin by lazy { intent.getBooleanExtra("admin", false) }
    /**
     * The cast to String throws if the organizationId extra is missing.
     */
    val organizationId by lazy { intent?.getStringExtra("organizationId") as String }

    override fun getId() = R.layout.activity_pre_member_manager

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {

        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "专区成员"
        }

        // Admins get MemberManagerFragment with an empty second argument, and everyone else gets
        // MemberRequestFragment.
        val fragment: BaseFragment = if (admin){
            MemberManagerFragment.newInstance(organizationId,"")
        }else {
            MemberRequestFragment.newInstance(organizationId)
        }
        // Adds the chosen fragment into the R.id.fragment container each time initState runs.
        supportFragmentManager.beginTransaction().add(R.id.fragment, fragment).commit()
    }
}
