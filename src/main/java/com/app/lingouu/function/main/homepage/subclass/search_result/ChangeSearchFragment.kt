/*
 * Shows three search result pages in a ViewPager linked to a TabLayout. Each page is a child
 * fragment, and its title comes from the same position in tab_arr. All setup runs in
 * onActivityCreated because it looks up views with requireView.
 */
package com.app.lingouu.function.main.homepage.subclass.search_result

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.function.main.homepage.subclass.main_search.BroadCastFragment
import com.app.lingouu.function.main.homepage.subclass.main_search.ClassFragment
import com.app.lingouu.function.main.homepage.subclass.main_search.FindFragment
import com.google.android.material.tabs.TabLayout

class ChangeSearchFragment : BaseFragment() {
    lateinit var classFragment: ClassFragment
    lateinit var broadCastFragment: BroadCastFragment
    /**
     * Holds the FindFragment that fills the third tab.
     */
    lateinit var searchFindFragment: FindFragment
    /**
     * The order of this list sets each page's position, and it must match the order of tab_arr.
     */
    var tabFragments: ArrayList<Fragment>? = null

    override fun fragmentId(): Int {
        return R.layout.framgent_search_result
    }

    override fun initView(views: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTab()
        initTabContent()
    }

    private fun initTab() {

    }

    private fun initTabContent() {
        // The title at index i is passed to the fragment at index i and is also returned as the
        // title of page i.
        val tab_arr = arrayOf("课程", "直播", "发现")
        tabFragments = ArrayList()
        classFragment = ClassFragment.newInstance(tab_arr[0])
        broadCastFragment = BroadCastFragment.newInstance(tab_arr[1])
        searchFindFragment = FindFragment.newInstance(tab_arr[2])
        tabFragments!!.add(classFragment)
        tabFragments!!.add(broadCastFragment)
        tabFragments!!.add(searchFindFragment)

        // With three pages and a limit of 3, the pages on either side of any position cover every
        // page, so no tab's fragment is torn down while the user swipes.
        requireView().findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = 3
        val fragmentViewPagerAdapter = requireView().findViewById<ViewPager>(R.id.vp_view).run {
            // Uses childFragmentManager because the pages are nested inside this fragment. getItem
            // returns the instances built above instead of creating new ones.
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return tab_arr[position]
                }
            }
        }
        requireView().findViewById<ViewPager>(R.id.vp_view).adapter = fragmentViewPagerAdapter
        // setupWithViewPager creates one tab for each page and takes the tab labels from
        // getPageTitle.
        requireView().findViewById<TabLayout>(R.id.change_search_tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_view))
    }

    companion object {
        fun newInstance(type: String): ChangeSearchFragment {
            val fragment = ChangeSearchFragment();
            val args = Bundle();
            args.putString("type", type);
            fragment.arguments = args;
            return fragment
        }
    }
}
