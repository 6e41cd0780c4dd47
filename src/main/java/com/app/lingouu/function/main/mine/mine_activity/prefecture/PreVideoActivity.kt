/*
 * Shows a two-tab video screen for one organization, whose id comes from the launch intent that
 * launch builds. initState sets the title, builds a PreVideoNormalFragment and a
 * PreVideoLearnFragment from that id, and serves them through a ViewPager whose page titles also
 * label the TabLayout. Reading organizationId throws if the activity was started without the
 * extra, so callers go through launch.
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

class PreVideoActivity : BaseActivity() {
    var tabFragments: ArrayList<Fragment>? = null
    var normalFragment: PreVideoNormalFragment? = null
    var learnFragment: PreVideoLearnFragment? = null
    val organizationId: String by lazy { intent.getStringExtra("organizationId")!! }

    companion object {
        fun launch(context: Context, organizationId: String) {
            val intent = Intent(context, PreVideoActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "视频学习"
        }

        // Titles are looked up by page position, so their order must match the order of the
        // fragments added to tabFragments below.
        val tabTitle: Array<String> = arrayOf("视频广场", "在学视频")
        normalFragment = PreVideoNormalFragment.newInstance(organizationId)
        learnFragment = PreVideoLearnFragment.newInstance(organizationId)
        tabFragments = ArrayList()
        tabFragments!!.add(normalFragment!!)
        tabFragments!!.add(learnFragment!!)

        // A limit of 2 with only two pages keeps both fragments alive while the user swipes
        // between tabs.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = 2
        // getItem hands back the fragments already built here instead of creating new ones, and
        // getCount follows the list size.
        findViewById<ViewPager>(R.id.vp_content).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return tabFragments!![position]
            }

            override fun getCount(): Int {
                return tabFragments!!.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitle[position]
            }
        }

        // setupWithViewPager makes one tab per adapter page and labels it from getPageTitle.
        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(findViewById<ViewPager>(R.id.vp_content))

    }

    override fun getId(): Int {
        return R.layout.activity_pre_video
    }
}
