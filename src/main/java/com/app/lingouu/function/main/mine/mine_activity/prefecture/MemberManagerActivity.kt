/*
 * Builds a two-tab member management screen: a ViewPager linked to a TabLayout. Tab 0 is the
 * request list and tab 1 is the manager list. Both ids arrive as intent extras set by launch. They
 * are read lazily with !!, so starting the activity without either extra throws when initState
 * first uses them. The request fragment gets only organizationId, while the manager fragment also
 * gets memberId.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.google.android.material.tabs.TabLayout

class MemberManagerActivity : BaseActivity() {
    var managerFragment: MemberManagerFragment? = null
    var requestFragment: MemberRequestFragment? = null
    var tabFragments: ArrayList<Fragment>? = null
    val organizationId by lazy {
        intent?.getStringExtra("organizationId")!!
    }
    val memberId by lazy {
        intent?.getStringExtra("memberId")!!
    }

    companion object {
        fun launch(context: Context, organizationId: String, memberId: String) {
            val intent = Intent(context, MemberManagerActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            intent.putExtra("memberId", memberId)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int = R.layout.activity_member_manager

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        val centerTitle = findViewById<TextView>(R.id.center_title)
        centerTitle.visibility = View.VISIBLE
        centerTitle.text = "成员管理"
        // Titles are indexed by the same position as tabFragments, so the two orders must stay
        // aligned: request first, manager second.
        val titles = arrayOf("申请成员", "管理成员")
        managerFragment = MemberManagerFragment.newInstance(organizationId, memberId)
        requestFragment = MemberRequestFragment.newInstance(organizationId)
        tabFragments = ArrayList()
        tabFragments!!.add(requestFragment!!)
        tabFragments!!.add(managerFragment!!)
        // Only two pages exist, so a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.vp_content).adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment = tabFragments!![position]

                override fun getCount(): Int = tabFragments!!.size

                override fun getPageTitle(position: Int): CharSequence? = titles[position]
            }
        // Runs after the adapter is set, so the tabs are built from getPageTitle.
        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(findViewById(R.id.vp_content))
    }
}
