/*
 * Hosts two tabs over a ViewPager, each a fragment built for the category id taken from the
 * launching intent. The fragments list and the title array ss are indexed in parallel, so position
 * 0 is the LeftLiveFragment and position 1 is the RightLiveFragment.
 */
package com.app.lingouu.function.main.homepage.live_broad_cast_detail

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.google.android.material.tabs.TabLayout

class RecentLiveBroadcastDetailActivity : BaseActivity() {
    var ss = arrayOf("近期直播", "往期直播")
    var fragments= mutableListOf<Fragment>()
    var cateId:String = ""
    override fun getId(): Int {
        return R.layout.activity_recent_live_broadcast_detail
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        // Without the extra, cateId stays an empty string and is still passed to both fragments.
        if(intent.getStringExtra("cateId") != null)
            cateId = intent.getStringExtra("cateId")!!
        initTab()
    }

    private fun initTab() {
        fragments.add(LeftLiveFragment.newInstance("left",cateId))
        fragments.add(RightLiveFragment.newInstance("right",cateId))
        findViewById<ViewPager>(R.id.live_viewpager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return ss[position]
                }
            }
        // setupWithViewPager builds the tabs from getPageTitle, so the tab labels come from ss.
        findViewById<TabLayout>(R.id.tl_live_tab).setupWithViewPager(findViewById(R.id.live_viewpager))
    }
}
