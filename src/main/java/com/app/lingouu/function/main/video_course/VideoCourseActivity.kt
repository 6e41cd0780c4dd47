/*
 * Builds the video course screen: a title bar, a search box that only leads into the search
 * screen, and one tab per course category. initState styles the bars, wires the search taps and
 * then requests the category list. On a 200 response, initContent prepends an all-courses entry
 * with an empty id, creates one VideoCourseFragment per entry and binds them to the ViewPager and
 * TabLayout.
 */
package com.app.lingouu.function.main.video_course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.homepage.subclass.SearchActivity
import com.app.lingouu.function.main.video_course.bean.CourseCategoryListResponse
import com.app.lingouu.function.main.video_course.fragment.VideoCourseFragment
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.BarUtils
import com.app.lingouu.util.StateBarUtil
import com.google.android.material.tabs.TabLayout

class VideoCourseActivity : BaseActivity() {

    /**
     * Stays null until the category list arrives, then holds fragments in category order so that
     * tab index and fragment index match.
     */
    var tabFragments: ArrayList<Fragment>? = null

    override fun getId(): Int {
        return R.layout.activity_video_course
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        findViewById<LinearLayout>(R.id.ll_video).setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "视频课程"
        findViewById<EditText>(R.id.find_search).hint = "输入感兴趣的课程名或老师"
        // Blocking descendant focus stops the search field from taking focus for editing here;
        // taps are handled by the click listeners from initListener instead.
        findViewById<LinearLayout>(R.id.ll_search).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        initListener()
        getCourseList()
    }

    private fun getCourseList() {
        ApiManagerHelper.getInstance().courseList(object :
            HttpListener<CourseCategoryListResponse> {
            override fun success(ob: CourseCategoryListResponse) {
                // Any other code, like a network error, leaves the screen without tabs.
                if (ob.code == 200) {
                    initContent(ob.data)
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }

    private fun initContent(list: MutableList<CourseCategoryListResponse.DataBean>) {
        tabFragments = ArrayList()
        // Index 0 becomes an all-courses tab with an empty id, so three categories from the server
        // give four pages, and getPageTitle reads from this same modified list.
        list.add(0, CourseCategoryListResponse.DataBean().also { it.setName("全部");it.id = "" })
        for (bean in list){
            tabFragments!!.add(VideoCourseFragment.newInstance(bean.id))
        }

        // Keeps up to three pages on each side of the current one alive, so their views are not
        // destroyed while swiping.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.vp_content).adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return list[position].name
                }
            }
        findViewById<TabLayout>(R.id.tl_tab).setupWithViewPager(findViewById<ViewPager>(R.id.vp_content))
    }

    private fun initListener() {
        // The container and the field both open the search screen with the video-course search
        // type.
        findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            SearchActivity.gotoSearchActivity(this, ContentParams.SEARCH_TYPE_VIDEO_COURSE)
        }
        findViewById<EditText>(R.id.find_search).setOnClickListener {
            SearchActivity.gotoSearchActivity(this, ContentParams.SEARCH_TYPE_VIDEO_COURSE)
        }
    }
}
