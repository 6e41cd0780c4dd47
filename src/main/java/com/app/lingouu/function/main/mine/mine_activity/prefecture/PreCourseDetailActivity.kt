/*
 * Shows one course's detail screen. initState reads the course id and public-course flag from the
 * launching Intent into an activity-scoped PreCourseViewModel, stores this activity in it, and
 * asks it for the course detail. updateView fills the header from a detail bean and then builds a
 * three-page pager of introduction, catalog and evaluation fragments under a tab bar. Each resume
 * reads the saved study progress for the course to label the start button, and that button opens
 * PreCourseVideoActivity with the same progress. The comment box under the pager shows only on the
 * evaluations page and passes its text to evaluateFragment.sendComment, which calls clearComment
 * back after a successful post.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.CourseDetailWapResponse
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.ShareFUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class PreCourseDetailActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_pre_course_detail
    }

    /**
     * Stays null until initContent fills it. The adapter's getItem and getCount unwrap it with !!,
     * so the adapter is attached only after the list is built.
     */
    var tabFragments: ArrayList<Fragment>? = null
    lateinit var viewModel: PreCourseViewModel
    /**
     * initContent first sets this to a new instance. instantiateItem may then replace it with the
     * instance the pager really shows. The send button always posts through whichever instance is
     * stored last.
     */
    lateinit var evaluateFragment: PreCourseEvaluateFragment
    lateinit var introduceFragment: PreCourseIntroduceFragment
    lateinit var catalogFragment: PreCourseCatalogFragment

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        // Scoped to the activity, so the fragments that ask ViewModelProviders with
        // requireActivity() get this same instance and read the course id from it.
        viewModel = ViewModelProviders.of(this).get(PreCourseViewModel::class.java)
        viewModel.activity = this
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).setBackgroundResource(R.mipmap.fenxiang_black)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "课程管理"
        findViewById<View>(R.id.video_prepare).visibility = View.VISIBLE
        // A missing extra or a null intent gives false.
        viewModel.isPublicSource = intent?.getBooleanExtra("publicSource",false)?:false
        // The click listeners read the course id only when clicked, so they can be set before
        // courseId is assigned on the next line.
        initListener()
        // Must be set before getDetail. A missing extra leaves an empty id.
        viewModel.courseId = intent?.getStringExtra("id") ?: ""
        viewModel.getDetail(viewModel.getCourseId())
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so coming back from the video screen updates the label. A progress
        // record with an empty course id means nothing is saved for this course.
        val myOrganizationProgressById =
            SampleApplication.app.getMyOrganizationProgressById(viewModel.getCourseId())
        if (!TextUtils.isEmpty(myOrganizationProgressById.getCourseId())) {
            findViewById<TextView>(R.id.tv_start_introduce).text = "最近学到: ${myOrganizationProgressById.getSectionName()}"
            findViewById<Button>(R.id.bt_start_study).setText("进入学习")
        } else {
            findViewById<TextView>(R.id.tv_start_introduce).text = "未开始学习"
            findViewById<Button>(R.id.bt_start_study).setText("开始学习")
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateView(ob: CourseDetailWapResponse.DataBean) {
        // Glide loads the banner asynchronously, so the image can appear after the text fields.
        Glide.with(this).load(ob.getBanner()).into(findViewById<ImageView>(R.id.imageView70))
        findViewById<TextView>(R.id.tv_courseName).text = ob.getName()
        findViewById<TextView>(R.id.tv_courseIntro).text = ob.getSummary()
        findViewById<TextView>(R.id.tv_courseDesc).text = ob.getCategoryName() //所属分类
        findViewById<TextView>(R.id.tv_course_management_price).text = "${ob.getScore()}学分"
        // Each call to updateView builds a fresh set of fragments and a fresh adapter.
        initContent()
    }

    /**
     * 碎片viewpage+fragment初始化
     */
    private fun initContent() {
        val tabTitles = arrayOf("详情", "目录", "评价")
        tabFragments = ArrayList<Fragment>()
        introduceFragment = PreCourseIntroduceFragment.newInstance()
        catalogFragment = PreCourseCatalogFragment.newInstance()
        evaluateFragment = PreCourseEvaluateFragment.newInstance()
        tabFragments!!.add(introduceFragment)
        tabFragments!!.add(catalogFragment)
        tabFragments!!.add(evaluateFragment)
        //ViewPager滑动页面
        findViewById<ViewPager>(R.id.course_management_viewpager).offscreenPageLimit = tabFragments!!.size
        val manager = supportFragmentManager
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(manager) {
            override fun getItem(i: Int): Fragment {
                // This returns the prebuilt instances; instantiateItem below keeps the send
                // button pointed at the evaluations page the pager actually shows.
                return tabFragments!![i]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position)
                // Index 2 matches the "评价" title. The type check keeps any other fragment out of
                // evaluateFragment.
                if (position == 2 && fragment is PreCourseEvaluateFragment) {
                    evaluateFragment = fragment
                }
                return fragment
            }

            override fun getCount(): Int {
                return tabFragments!!.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitles[position]
            }
        }
        findViewById<ViewPager>(R.id.course_management_viewpager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {
            }

            override fun onPageSelected(i: Int) {
                // onPageSelected does not fire for the first page shown, so ll_send keeps the
                // visibility set in the layout until the user changes page.
                findViewById<View>(R.id.ll_send).visibility = if ((i == 2)) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        findViewById<ViewPager>(R.id.course_management_viewpager).adapter = adapter
        //TabLayout 顶部滑动栏填充
        findViewById<TabLayout>(R.id.tabLayout2).setupWithViewPager(findViewById<ViewPager>(R.id.course_management_viewpager))
        //发送评价
        findViewById<View>(R.id.tv_send).setOnClickListener(View.OnClickListener { v: View? ->
            evaluateFragment.sendComment(
                findViewById<EditText>(
                    R.id.et_comment
                ).text.toString()
            )
        })
    }

    /**
     * 提交评论回复后清楚回复内容
     */
    fun clearComment() {
        // Called by PreCourseEvaluateFragment only after the server accepts a comment, so the text
        // survives a failed send.
        findViewById<EditText>(R.id.et_comment).setText("")
    }

    private fun initListener() {
        //分享
        findViewById<TextView>(R.id.right_title).setOnClickListener(View.OnClickListener { v: View? ->
            ShareFUtil.shareByThird(
                this@PreCourseDetailActivity,
                IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString(),
                viewModel.getCourseId(),
                viewModel.getBean()?.getName()?:"",
                viewModel.getBean()?.getDesc()?:"",
                viewModel.getBean()?.getBanner()?:"",
                "/courseDetail/" + viewModel.getCourseId()
            )
        })
        // Login is checked before the fast-click filter, so a logged-out tap always leads to the
        // login screen.
        findViewById<Button>(R.id.bt_start_study).setOnClickListener(View.OnClickListener { v: View? ->
            if (!SampleApplication.app.loginStatus) {
                goLogin()
                return@OnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) return@OnClickListener
            startOrContinueStudy()
        })
    }

    /**
     * 开始或继续学习
     */
    private fun startOrContinueStudy() {
        // Uses the same progress lookup as onResume. With no saved progress, the extras carry
        // whatever the empty record returns.
        val myOrganizationProgressById = SampleApplication.app.getMyOrganizationProgressById(viewModel.getCourseId())

        val intent = Intent(this, PreCourseVideoActivity::class.java)
        intent.putExtra("courseId", viewModel.getCourseId())
        intent.putExtra("courseSectionName", myOrganizationProgressById.getSectionName())
        intent.putExtra("stageId", myOrganizationProgressById.getStageId())
        intent.putExtra("enterIsCourse", true) //入口是否是课程
        intent.putExtra("choosePos", myOrganizationProgressById.getPosition()) //兼容多点播放
        jumpActivity(intent, false)
    }

    companion object {
        //publicSource是否是公共课
        fun launch(context: Context, id: String, publicSource: Boolean) {
            // The extras use the keys "id" and "publicSource" that initState reads back.
            val intent = Intent(context, PreCourseDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("publicSource", publicSource)
            context.startActivity(intent)
        }
    }
}
