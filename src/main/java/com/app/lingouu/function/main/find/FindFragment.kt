/*
 * Hosts two tabs, a follow list and a video list, in a ViewPager linked to a TabLayout.
 * initContent reuses any UserFollowFragment already in childFragmentManager before creating a new
 * one, and keeps it in followFragment so resumeFollowFragment reaches the instance the pager
 * shows. The pager opens on the video tab, and the search button opens SearchActivity in video
 * search mode.
 */
package com.app.lingouu.function.main.find

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.homepage.subclass.SearchActivity
import com.app.lingouu.util.BarUtils
import kotlinx.android.synthetic.main.fragment_find.*

class FindFragment : BaseFragment() {


    var followFragment: UserFollowFragment? = null
    var tabFragments: ArrayList<Fragment>? = null
    override fun fragmentId(): Int {
        return R.layout.fragment_find

    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Top padding equal to the status bar height keeps the content below the status bar.
        find_main.setPadding(0, BarUtils.getStatusBarHeight(activity!!),0,0)
        initContent()

    }

    private fun initContent() {
        // Titles are looked up by position, so their order must match tabFragments.
        val strTitles = arrayOf("关注", "看点视频")
        followFragment = childFragmentManager.fragments.filterIsInstance<UserFollowFragment>().firstOrNull()
            ?: UserFollowFragment.newInstance()
        tabFragments = ArrayList();
        tabFragments!!.add(followFragment!!)
        tabFragments!!.add(VideosFragment.newInstance())

        // With only two pages, a limit of 2 keeps both alive while swiping.
        vp_content.setOffscreenPageLimit(2)

        // FragmentPagerAdapter calls getItem only when childFragmentManager has no fragment for
        // that position yet; otherwise it reattaches the existing one, which is why followFragment
        // is looked up there first.
        vp_content.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence? {
                return strTitles[position]
            }

            override fun getCount(): Int {
                return tabFragments!!.size
            }

            override fun getItem(position: Int): Fragment {
                return tabFragments!![position]
            }
        }
        // Position 1 is the video tab; false skips the scroll animation.
        vp_content.setCurrentItem(1, false)
        tl_tab.setupWithViewPager(vp_content)

        search.setOnClickListener(View.OnClickListener {
            SearchActivity.gotoSearchActivity(context!!, ContentParams.SEARCH_TYPE_VIDEO)
        })

    }

    // Does nothing until initContent has set followFragment.
    fun resumeFollowFragment(){
        followFragment?.let { it.resumeData() }
    }

    companion object {
        fun newInstance(type: String) = FindFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            arguments = bundle
        }
    }

}
