/*
 * Builds a home screen whose top padding matches the status bar height, whose search entry opens
 * SearchActivity in history mode, and whose ViewPager holds one recommendation page linked to a
 * TabLayout. onActivityCreated runs the setup in a fixed order, and both helpers use requireView,
 * so they need the fragment's view to exist. The field select records the page the user last
 * selected. initStartTab makes that page current again each time it builds the pager. handle401
 * clears stored login info once per 401 state and broadcasts MainActivity.ACTION_UPDATEUI.
 */
package com.app.lingouu.function.main.homepage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.homepage.selectedrecommendation.SelectedRecommendationFragment
import com.app.lingouu.function.main.homepage.subclass.SearchActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.util.BarUtils
import com.google.android.material.tabs.TabLayout

class HomePageFragment :BaseFragment(){
    //判断fragment中ViewPager滑动到了哪个位置。记录下来
    var select:Int=0
    /**
     * Filled only by initStartTab, before the pager adapter is attached, so the adapter's !! reads
     * always find a list.
     */
    var tabFragments:ArrayList<Fragment>?=null
    /**
     * Becomes true once onActivityCreated has finished the first view setup.
     */
    var isRefresh:Boolean=false
    val ss:ArrayList<String> = arrayListOf()
    override fun initView(view: View?, binding: ViewDataBinding?) {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The top padding equals the status bar height so the layout starts below the bar;
        // activity!! throws if the fragment is detached.
        requireView().findViewById<RelativeLayout>(R.id.home_page_main).setPadding(
            0,
            BarUtils.getStatusBarHeight(activity!!), 0, 0
        )
        // Runs after the view exists, because initFragmentView and initStartTab both use
        // requireView, which throws without a view.
        initFragmentView()
        isRefresh=true
        //置顶tab
        initStartTab()
    }


    override fun fragmentId(): Int = R.layout.fragment_home_page
    companion object {
        /**
         * The given type is stored in the arguments bundle under the key "type".
         */
        fun newInstance(type: String): HomePageFragment {
            val fragment = HomePageFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onResume() {
        super.onResume()
        if (isAdded) {

        }
    }

    private fun initFragmentView(){
        val inputAll=requireView().findViewById<View>(R.id.include16)

        inputAll.setOnClickListener {
            SearchActivity.gotoSearchActivity(context!!, ContentParams.SEARCH_TYPE_HISTORY)
        }
    }


    /**
     * The is401 flag is set before logout, so repeated 401 responses clear login info and
     * broadcast ACTION_UPDATEUI only once until the flag is reset.
     */
    private fun handle401(){
        if (!ApiManagerHelper.is401()) {
            ApiManagerHelper.set401(true)
            SampleApplication.app.removeLoginInfor()
            val intent = Intent()
            intent.action = MainActivity.ACTION_UPDATEUI
            SampleApplication.app.sendBroadcast(intent)
        }

    }

    fun initStartTab(){
        val titles = arrayListOf("优优精选")


        tabFragments=ArrayList()
        // The titles list and tabFragments must keep the same order and length, because
        // getPageTitle reads titles by the same position that getItem reads fragments.
        tabFragments!!.add(SelectedRecommendationFragment.newInstance(titles.get(0)))


        val viewPager=requireView().findViewById<ViewPager>(R.id.vp_view)
        if(viewPager!=null){
            viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the selected position so the final line of initStartTab can restore it
                    // when the pager is built again.
                    select=position
                }

            })
            // Uses childFragmentManager so the page fragments are nested inside this fragment
            // rather than the activity.
            viewPager.adapter=object :FragmentStatePagerAdapter(childFragmentManager){
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles.get(position)
                }

            }

            // The limit equals the page count, so every page stays alive; with the single tab here
            // it is 1.
            requireView().findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit=tabFragments!!.size
            if(requireView().findViewById<TabLayout>(R.id.homepage_tab)!=null){
                requireView().findViewById<TabLayout>(R.id.homepage_tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_view))
            }
            // On the first build select is 0, so the first tab shows.
            requireView().findViewById<ViewPager>(R.id.vp_view).currentItem=select
        }






    }


}
