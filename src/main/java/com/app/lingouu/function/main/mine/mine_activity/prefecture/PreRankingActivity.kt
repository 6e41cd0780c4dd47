/*
 * Shows a today ranking and an overall ranking as two tabs over a ViewPager. launch puts the
 * organization and member identifiers into the intent. initState builds one PreRankingFragment per
 * period from them, hands both to a FragmentPagerAdapter and links the TabLayout, which takes its
 * labels from that adapter.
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

class PreRankingActivity : BaseActivity() {

    /**
     * Read lazily on first use in initState; the !! throws if the activity was started without
     * this extra, which launch always supplies.
     */
    val organizationId: String by lazy { intent.getStringExtra("organizationId")!! }
    val memberId: String by lazy { intent.getStringExtra("memberId")!! }

    var todayFragment : PreRankingFragment? = null
    var totalFragment : PreRankingFragment? = null
    var tabFragments : ArrayList<Fragment>? = null

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?){
        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "排名查看"
        }

        // Titles and tabFragments are matched by index, so tab 0 is today and tab 1 is total; a
        // new page needs an entry in both.
        val titles = arrayOf("今日排名", "整体排名")
        todayFragment = PreRankingFragment.newInstance(PreRankingFragment.TYPE_TODAY,organizationId,memberId)
        totalFragment = PreRankingFragment.newInstance(PreRankingFragment.TYPE_TOTAL,organizationId,memberId)
        tabFragments = arrayListOf<Fragment>()
        tabFragments!!.add(todayFragment!!)
        tabFragments!!.add(totalFragment!!)
        // With two pages, this keeps both fragments attached while the other is shown.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = titles.size

        findViewById<ViewPager>(R.id.vp_content).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return tabFragments!![i]
            }

            override fun getCount(): Int {
                return tabFragments!!.size
            }

            override fun getPageTitle(i: Int): CharSequence {
                return titles[i]
            }
        }

        // Runs after the adapter is set, because the tabs are built from the adapter's page
        // titles.
        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(findViewById(R.id.vp_content))
    }

    override fun getId(): Int = R.layout.activity_pre_ranking

    companion object {
        fun launch(context: Context, organizationId: String, memberId: String) {
            context.startActivity(Intent(context, PreRankingActivity::class.java).apply {
                putExtra("organizationId",organizationId)
                putExtra("memberId",memberId)
            })
        }
    }
}
