/*
 * Feeds a ViewPager2 with one MyVideoDetailFragment per content item in dataList, which starts
 * empty, so the pager shows no pages until a list is assigned.
 */
package com.app.lingouu.function.main.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.MyVideoDetailFragment

class MyVideoDetailAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    var dataList:List<VlogAppPageResponse.DataBean.ContentBean> = mutableListOf()

    override fun getItemCount(): Int {
        return dataList.size;
    }

    override fun createFragment(position: Int): Fragment {
        // The !! throws if newInstance returns null.
        val fragment = MyVideoDetailFragment.newInstance(dataList[position])!!
        return fragment
    }
}
