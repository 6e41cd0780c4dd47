/*
 * Gives ViewPager2 one VideoDetailFragment page for each entry in dataList. Each page is built by
 * newInstance from the entry at that position. dataList starts empty, so there are no pages until
 * a list is assigned.
 */
package com.app.lingouu.function.main.find.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.function.main.find.VideoDetailFragment

import java.util.ArrayList

class VideoDetailAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    var dataList: List<VlogAppPageResponse.DataBean.ContentBean> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        val track = dataList[position]
        // The !! throws NullPointerException if newInstance returns null.
        return VideoDetailFragment.newInstance(track)!!
    }

    override fun getItemCount(): Int = dataList.size
}
