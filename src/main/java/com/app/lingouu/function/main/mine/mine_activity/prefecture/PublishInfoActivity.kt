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

class PublishInfoActivity : BaseActivity() {
    var lastFragment: PublishInfoFragment? = null
    var readFragment: PublishInfoFragment? = null
    var tabFragments: ArrayList<Fragment>? = null

    val organizationId: String by lazy { intent.getStringExtra("organizationId") as String }

    override fun getId(): Int = R.layout.activity_publish_info


    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "通知公告"
        }

        val arrays = arrayOf("最新通知","已读通知")

        lastFragment = PublishInfoFragment.newInstance(false,organizationId)
        readFragment = PublishInfoFragment.newInstance(true,organizationId)

        tabFragments = ArrayList()
        tabFragments!!.add(lastFragment!!)
        tabFragments!!.add(readFragment!!)

        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.vp_content).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return tabFragments!![i]
            }

            override fun getCount(): Int {
                return tabFragments!!.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return arrays[position]
            }
        }

        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(findViewById<ViewPager>(R.id.vp_content))
    }

    companion object {
        /**
         * 打开通知公告页
         */
        fun launch(context: Context, organizationId: String) {
            val intent: Intent = Intent(context, PublishInfoActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }


}
