/*
 * Hosts the order screen: it sets a white status bar, shows the centred title and builds a
 * ViewPager of four order fragments linked to a TabLayout. Fragments and tab titles come from two
 * parallel collections, so the tab at each index shows ss at that index over the fragment built
 * from it.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.util.StateBarUtil
import com.google.android.material.tabs.TabLayout

class MyOrderActivity :BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_my_order
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this,Color.WHITE)

        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "我的订单"
        initTab()

    }
    fun initTab(){
        var ss = arrayOf<String>(
            "全部订单",
            "待支付",
            "已完成",
            "交易关闭"
        )
        // Order matters: position i here must match ss[i], since getItem and getPageTitle index
        // both with the same position.
        var tabFragments = ArrayList<BaseFragment>()
        // Each fragment receives its tab title under the "type" argument.
        tabFragments.add(AllFragment.newInstance(ss[0]))
        tabFragments.add(WaitingFragment.newInstance(ss[1]))
        tabFragments.add(OverFragment.newInstance(ss[2]))
        tabFragments.add(CancelFragment.newInstance(ss[3]))
        //设置Viewpager缓存，防止重新加载
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = tabFragments.size
        // The adapter returns the same prebuilt fragment instances by position, and with the
        // off-screen limit equal to the tab count all four pages are kept alive when switching
        // tabs.
        findViewById<ViewPager>(R.id.viewpager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            //决定该页面展示哪个Fragment
            override fun getItem(position: Int): Fragment {
                return tabFragments[position]
            }

            //决定有多少个条目
            override fun getCount(): Int {
                return tabFragments.size
            }

            //决定每个条目的标题
            override fun getPageTitle(position: Int): CharSequence? {
                return ss[position]
            }
        }
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values, so the tab
        // labels are the ss strings.
        findViewById<TabLayout>(R.id.order_tab).setupWithViewPager(findViewById(R.id.viewpager))
    }

}
