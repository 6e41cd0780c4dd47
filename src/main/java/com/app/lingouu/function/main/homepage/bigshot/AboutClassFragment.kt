/*
 * Lists a teacher's courses in two tabs, newest and hottest, using one ViewPager and its
 * TabLayout. The teacher id arrives in the "type" argument set by newInstance and is read in
 * onActivityCreated. Then initTab gives the same id to both tab fragments and wires the pager and
 * tabs together.
 */
package com.app.lingouu.function.main.homepage.bigshot

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.function.main.homepage.bigshot.activity.HotClassFragment
import com.app.lingouu.function.main.homepage.bigshot.activity.NewClassFragment
import com.google.android.material.tabs.TabLayout

class AboutClassFragment : BaseFragment() {

    var teacherId: String = ""

    var tabFragments: ArrayList<BaseFragment> = arrayListOf()

    override fun fragmentId(): Int {
        return R.layout.fragment_about_class
    }

    override fun initView(bindView: View?, listItemBinding: ViewDataBinding?) {

    }

    companion object {

        fun newInstance(type: String): AboutClassFragment {

            val fragment = AboutClassFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertion throws if the fragment was created without the "type" argument,
        // so it should be built through newInstance.
        teacherId = arguments?.getString("type")!!
        initTab()
    }

    /**
     * This method appends to tabFragments, so it expects the list to be empty; here it runs once
     * from onActivityCreated.
     */
    fun initTab() {

        // The titles are indexed by pager position, so their order must match the order the
        // fragments are added below.
        val items: Array<String> = arrayOf("最新课程", "最热课程")
        tabFragments.add(NewClassFragment.newInstance(teacherId))
        tabFragments.add(HotClassFragment.newInstance(teacherId))
        // Setting the limit to the tab count (2) keeps both tab pages alive when the user switches
        // between them.
        requireView().findViewById<ViewPager>(R.id.about_class_recycler).offscreenPageLimit = tabFragments.size
        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = object : androidx.fragment.app.FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return tabFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return tabFragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return items[position]
            }

        }
        requireView().findViewById<ViewPager>(R.id.about_class_recycler).adapter = adapter
        adapter.notifyDataSetChanged()
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the tab labels
        // come from items.
        requireView().findViewById<TabLayout>(R.id.tabLayout4).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.about_class_recycler))
    }

    enum class TYPE {
        HOT, NEWEST
    }


}
