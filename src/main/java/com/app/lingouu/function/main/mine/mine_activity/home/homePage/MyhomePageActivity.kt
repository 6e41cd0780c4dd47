/*
 * Shows the user's profile page: a header bound to the cached user data and a ViewPager with two
 * tabs, the user's videos and course comments. Each tab title holds a count kept in a shared
 * titles array. MyVideoFragment updates its count through the videoNum LiveData, and
 * MyCourseCommentFragment through its listener. After each update the pager adapter is notified so
 * the TabLayout re-reads the titles. Typing in the introduction field sends the full profile, with
 * the new remark, to the server.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.homePage

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.UpdataMyInforBean
import com.app.lingouu.databinding.ActivityMyHomepageBinding
import com.app.lingouu.databindingbean.MyHomePageSizeBean
import com.app.lingouu.function.main.mine.mine_activity.home.MyEditActivity
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.util.StateBarUtil
import com.google.android.material.tabs.TabLayout

class MyhomePageActivity : BaseActivity() {
    lateinit var databind: ActivityMyHomepageBinding
    var bean = MyHomePageSizeBean()
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        // The binding is kept for onResume, which rebinds the user data on every return.
        databind = binding as ActivityMyHomepageBinding
        //设置全屏   StateBar 不遮盖View
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }

        //状态栏白色字体
        StateBarUtil.setStatusBarDarkTheme(this, false)
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).text = getString(R.string.edit)
        initTab()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_head_main).setOnClickListener {
            jumpActivity(MyEditActivity::class.java, false)
        }

        findViewById<TextView>(R.id.right_title).setOnClickListener {
            jumpActivity(MyEditActivity::class.java, false)
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // Every change to the introduction, keystroke by keystroke, calls saveInfor and so sends
        // one request per edit.
        findViewById<EditText>(R.id.tv_introduction).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                saveInfor(editable.toString())
            }
        })
    }

    /**
     * Written by MyVideoFragment with its row count and observed in initTab. It is created with
     * the activity, so it exists before either side uses it.
     */
    var videoNum = MutableLiveData<Int>()
    fun initTab() {
        // getPageTitle reads this array directly, so changing an element and notifying the adapter
        // is enough to relabel a tab. The video tab starts at 0 until the first load posts a
        // count.
        val titles = arrayOf("视频动态(0)", "课程动态(${bean.dynamicSize})")
        val tabFragments: MutableList<BaseFragment> = ArrayList()
        val myVideoFragment = MyVideoFragment.newInstance()

        tabFragments.add(myVideoFragment)
        videoNum.observe(this@MyhomePageActivity, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                titles[0] = "视频动态($t)"
                // setupWithViewPager listens to the adapter, so this notification makes the
                // TabLayout rebuild its tabs from the current titles.
                findViewById<ViewPager>(R.id.vp_my_viewpager).adapter?.notifyDataSetChanged()
            }
        })
        // The course tab gets its first title and the same MyHomePageSizeBean the activity uses
        // for dynamicSize.
        MyCourseCommentFragment.newInstance(titles[1]).run {
            getBean(bean)
            tabFragments.add(this)
            coursecommentlistener = (object : MyCourseCommentFragment.CourseCommentListener {
                override fun onUpdate(courseSize: Int) {
                    titles[1]="课程动态($courseSize)"
                    findViewById<ViewPager>(R.id.vp_my_viewpager).adapter?.notifyDataSetChanged()
                }
            })
        }

        // With the limit equal to the tab count, the pager keeps every tab's fragment alive, so
        // both can keep reporting counts while off screen.
        findViewById<ViewPager>(R.id.vp_my_viewpager).offscreenPageLimit = tabFragments.size
        findViewById<ViewPager>(R.id.vp_my_viewpager).apply {
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments[position]
                }

                override fun getCount(): Int {
                    return tabFragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }

        }
        // This runs after the adapter is set, so the tabs are built from its page titles.
        findViewById<TabLayout>(R.id.my_home_tab).setupWithViewPager(findViewById(R.id.vp_my_viewpager))
    }

    override fun getId(): Int {
        return R.layout.activity_my_homepage
    }

    override fun onResume() {
        super.onResume()
        // The header is rebound on every resume, including after returning from MyEditActivity,
        // which is opened from the avatar or the edit title. If no cached user data exists, the
        // old binding stays.
        SampleApplication.getApp()?.userInfor?.data?.let {
            databind.bean = it
        }
    }

    /**
     * Builds the update from every cached profile field and replaces only remark. It always sends
     * firstLogin as false. Nothing is sent when the app, userInfor or its data is null.
     */
    private fun saveInfor(remark: String) {
        SampleApplication.getApp()?.userInfor?.let { it ->
            it.data?.let {
                val myInforBean = UpdataMyInforBean().apply {
                    appUserId = it.id
                    department = it.department
                    hospital = it.hospital
                    location = it.location
                    sex = it.sex
                    this.remark = remark
                    realm = it.realm
                    nickname = it.nickname
                    fileImg = it.avatar
                    firstLogin = false
                }

                BaseRetrofit.getInstance().refreshUserInfor(myInforBean)
            }
        }
    }
}
