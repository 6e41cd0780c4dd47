/*
 * Opened through launch, which passes the notice id, title and publish time as extras. initState
 * builds the title line, creates one read page and one unread page for the notice, and links them
 * to the tab strip. updateReadTitle later rewrites the tab text with the counts.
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

/**
 * Read receipts of one notice: a read and an unread tab (PreStatisticsFragment), whose titles
 * show the counts loaded so far.
 */
class PreStatisticsActivity : BaseActivity() {
    private val titles = arrayOf("已读", "未读")

    companion object {
        fun launch(context: Context, noticeId: String, title: String?, publishTime: String?) {
            context.startActivity(Intent(context, PreStatisticsActivity::class.java).apply {
                putExtra("noticeId", noticeId)
                putExtra("title", title)
                putExtra("publishTime", publishTime)
            })
        }
    }

    /**
     * Reuses the ranking screen's layout, which has the title, tab strip and pager ids used below.
     */
    override fun getId(): Int = R.layout.activity_pre_ranking

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        val noticeId = intent.getStringExtra("noticeId")!!
        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            // Missing extras are left out: with only a title the line is just the title, and with
            // neither extra it is empty.
            text = listOfNotNull(intent.getStringExtra("title"), intent.getStringExtra("publishTime")).joinToString(" ")
        }
        val fragments = listOf(PreStatisticsFragment.newInstance(noticeId, true), PreStatisticsFragment.newInstance(noticeId, false))
        val pager = findViewById<ViewPager>(R.id.vp_content)
        // With two pages, this keeps both pages created, so the hidden tab exists before it is
        // opened.
        pager.offscreenPageLimit = fragments.size
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment = fragments[i]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(i: Int): CharSequence = titles[i]
        }
        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(pager)
    }

    /**
     * Sets the tab titles, e.g. "已读（3)"; an empty text leaves that tab as it is.
     */
    fun updateReadTitle(read: String, unread: String) {
        val tabs = findViewById<TabLayout>(R.id.tl_tab)
        // Tab 0 is the read page and tab 1 the unread page, following the order of fragments in
        // initState.
        if (read.isNotEmpty()) tabs.getTabAt(0)?.text = read
        if (unread.isNotEmpty()) tabs.getTabAt(1)?.text = unread
    }
}
