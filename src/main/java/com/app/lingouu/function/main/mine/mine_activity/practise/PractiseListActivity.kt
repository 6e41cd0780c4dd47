/*
 * Shows two tabs for one organization: a practice list and a practice history, both built from the
 * organizationId extra that launch puts on the intent. initState creates both fragments, stores
 * them in tabFragments and then sets a FragmentPagerAdapter over that list. It then links the
 * TabLayout so the tab labels come from titleList. tabFragments and titleList are indexed by the
 * same position, so they must keep the same length and order.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise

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

class PractiseListActivity : BaseActivity() {

    /**
     * launch always sets this extra. Without it the cast fails on first access, which happens in
     * initState.
     */
    val organizationId: String by lazy { intent.getStringExtra("organizationId") as String }
    var tabFragments: ArrayList<Fragment>? = null
    var practiseFragment: PractiseFragment? = null
    var practiseHistoryFragment: PractiseHistoryFragment? = null

    companion object {
        fun launch(context: Context, organizationId: String) {
            val intent = Intent(context, PractiseListActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }

    override fun initState(savedInstanceState: Bundle?, viewDataBinding: ViewDataBinding?) {
        val centerTitle = findViewById<TextView>(R.id.center_title)
        centerTitle.visibility = View.VISIBLE
        centerTitle.text = "练习题"
        val titleList = arrayOf("练习题", "练习记录")

        practiseFragment = PractiseFragment.newInstance(organizationId)
        practiseHistoryFragment = PractiseHistoryFragment.newInstance(organizationId)

        tabFragments = ArrayList()
        tabFragments!!.add(practiseFragment!!)
        tabFragments!!.add(practiseHistoryFragment!!)

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = 2//预加载个数
        findViewById<ViewPager>(R.id.vp_content).adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titleList[position]
                }
            }
        // This must run after the adapter is set, because the tabs are built from the adapter's
        // count and getPageTitle.
        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(findViewById<ViewPager>(R.id.vp_content))
    }

    /**
     * This layout must contain center_title, vp_content and tl_tab, since initState looks each of
     * them up.
     */
    override fun getId(): Int {
        return R.layout.activity_practise_list
    }
}
