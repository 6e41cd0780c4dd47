/*
 * Shows one course's detail page. It reads the course id and sale data from the launching intent,
 * asks the view model for course details on every resume, and applies a returned bean in
 * updataInfor. The first bean builds a three-page tab pager of introduce, catalog and evaluate
 * fragments, and later beans only tell those fragments to refresh. The add_study button's label is
 * set from the selling type and decides what a tap does: join learning, or open the purchase
 * screen, whose result sets the view model's buyOk. Spike courses also run a countdown bound to
 * the buy bar, which onDestroy stops.
 */
package com.app.lingouu.function.main.homepage.course_management.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ActivityCourseManagementBinding
import com.app.lingouu.databindingbean.SpikeTimeBean
import com.app.lingouu.function.main.buying_courses.BuyingCoursesActivity
import com.app.lingouu.function.main.homepage.course_management.catalog.CourseManageMentCatalogFragment
import com.app.lingouu.function.main.homepage.course_management.evalutate.CourseManageMentEvaluateFragment
import com.app.lingouu.function.main.homepage.course_management.introduce.CourseManageMentIntroduceFragment
import com.app.lingouu.function.main.homepage.course_management.partner.CourseManagementPartnerFragment
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.AppUtil
import com.app.lingouu.util.DataUtil
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.RushToBuyUtil
import com.app.lingouu.util.ShareFUtil
import com.google.android.material.tabs.TabLayout

import java.text.ParseException
import java.util.ArrayList

/**
 * Fields mirror the launch extras so they can be forwarded to the buy and study screens. The view
 * model holds the course id, buy state and learning flags, and it also receives a reference to
 * this activity.
 */
class CourseManagementActivity : BaseActivity() {
    var courseName: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var shareUrl: String = ""
    var spikeId: String = ""

    /**
     * Stays 0.0 when the intent has no spikePrice extra. It is copied into the spike bean and
     * forwarded to the study screen.
     */
    var spikePrice = 0.0
    /**
     * Set from each detail bean. Null or empty hides the copy-link row and, for learners, the
     * include19 block.
     */
    var downloadUrl: String? = null

    /**
     * These fragments are created once in initContent and reassigned in instantiateItem. Any code
     * that touches them before the first detail is applied throws, because they are lateinit.
     */
    lateinit var courseManageMentIntroduceFragment: CourseManageMentIntroduceFragment
    lateinit var courseManageMentCatalogFragment: CourseManageMentCatalogFragment
    lateinit var courseManageMentEvaluateFragment: CourseManageMentEvaluateFragment
    lateinit var courseManagermentPartnerFragment: CourseManagementPartnerFragment
    /**
     * False until the first updataInfor builds the pager. After that, updataInfor only refreshes
     * the existing fragments.
     */
    var isCreatedFragment: Boolean = false
    /**
     * The initial pager page. It stays 0 in this class and is replaced by 1 when the user is
     * already learning.
     */
    var chooseId = 0
    /**
     * Backs the pager adapter; both the page count and the pages come from this list.
     */
    var tabFragments: ArrayList<Fragment>? = null
    lateinit var viewDataBinding: ActivityCourseManagementBinding
    lateinit var courseManageMentViewModel: CourseManageMentViewModel
    /**
     * Request code that onActivityResult matches to recognise a return from the purchase screen.
     */
    val REQUEST_BUY = 11

    /**
     * Copies the launch extras into fields and the view model before building views, because
     * initView, initSpikeTime and the listeners read them. A missing string extra leaves the
     * default empty string in place.
     */
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        viewDataBinding = binding as ActivityCourseManagementBinding
        courseManageMentViewModel = ViewModelProviders.of(this).get(CourseManageMentViewModel::class.java)
        courseManageMentViewModel.activity = this

        if (intent.getStringExtra("buyState") != null)
            courseManageMentViewModel.buyState = intent.getStringExtra("buyState")!!

        if (intent.getStringExtra("courseId") != null) {
            courseManageMentViewModel.courseId = intent.getStringExtra("courseId")!!
            println("jdoe choose course id = ${courseManageMentViewModel.courseId}")
        }
        if (intent.getStringExtra("courseName") != null) {
            courseName = intent.getStringExtra("courseName")!!
        }
        if (intent.getStringExtra("shareUrl") != null) {
            shareUrl = intent.getStringExtra("shareUrl")!!
        }
        // getDoubleExtra never returns null, so the also block always runs and spikePrice becomes
        // the extra or 0.0.
        intent.getDoubleExtra("spikePrice", 0.0)?.also {
            spikePrice = it
        }
        if (intent.getStringExtra("spikeId") != null) {
            spikeId = intent.getStringExtra("spikeId")!!
        }

        if (intent.getStringExtra("startTime") != null)
            startTime = intent.getStringExtra("startTime")!!

        if (intent.getStringExtra("endTime") != null)
            endTime = intent.getStringExtra("endTime")!!

        initView()
        // The countdown starts only when courseStatus is exactly "spike"; onDestroy checks the
        // same condition before stopping it.
        if (intent.getStringExtra("courseStatus") == "spike") initSpikeTime()
        initListener()
    }

    /**
     * Reloads the detail on every resume, including after returning from the purchase or study
     * screens, so the page reflects the latest learning state.
     */
    override fun onResume() {
        super.onResume()

        initWidget()
    }

    override fun onDestroy() {
        if (intent.getStringExtra("courseStatus") == "spike") stopSpikeTime()
        super.onDestroy()
    }

    /**
     * Disables add_study until updataInfor enables it again, so taps can't act on a label left
     * over from a previous load.
     */
    fun initWidget() {
        findViewById<Button>(R.id.add_study).isEnabled = false
        courseManageMentViewModel.getDetail(courseManageMentViewModel.courseId)
    }

    /**
     * Applies a detail bean. isLearning goes into the view model first because initOtherData and
     * the page listener read it from there.
     */
    fun updataInfor(it: SpikeCourseResBean.DataBean) {
        courseManageMentViewModel.isLearning = it.isLearning
        findViewById<Button>(R.id.add_study).isEnabled = true
        viewDataBinding.bean = it
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE

        //是否收藏
        isInitReservation(courseManageMentViewModel.courseId)

        // The first call builds the pager. Each later call refreshes the existing pages and, for
        // learners, jumps to the catalog page at index 1.
        if (isCreatedFragment) {
            courseManageMentIntroduceFragment.refreshData()
            courseManageMentCatalogFragment.refreshData()
            courseManageMentEvaluateFragment.refreshData()
            //已经在学习
            if (it.isLearning) findViewById<ViewPager>(R.id.course_management_viewpager).currentItem = 1
        } else {
            initContent(it)
            isCreatedFragment = true
        }

        // Runs on every load so the price, button labels and visibility follow the latest bean.
        initOtherData(it)
    }

    /**
     * Assumes the pager already exists, since it refreshes the lateinit catalog and evaluate
     * fragments. It switches to the catalog page and swaps the join controls for the study panel.
     */
    fun addLearningSuccess() {
        courseManageMentViewModel.isLearning = true
        findViewById<ViewPager>(R.id.course_management_viewpager).currentItem = 1
        showAlreadyStudy()
        courseManageMentCatalogFragment.refreshData()
        courseManageMentEvaluateFragment.refreshData()
    }

    /**
     * Reads the times from the intent again into locals that shadow the fields, shows the buy bar,
     * and binds a SpikeTimeBean that the countdown callbacks update. prepare shows the formatted
     * start time, onAction stores the hour, minute and second strings and clears over, and onOver
     * marks the sale as ended. The method is annotated as throwing ParseException.
     */
    @Throws(ParseException::class)
    private fun initSpikeTime() {
        var startTime = ""
        var endTime = ""
        if (intent.getStringExtra("startTime") != null) {
            startTime = intent.getStringExtra("startTime")!!
        }

        if (intent.getStringExtra("endTime") != null) {
            endTime = intent.getStringExtra("endTime")!!
        }

        println("jdoe startTime" + startTime + " endTime" + endTime)

        findViewById<View>(R.id.ic_buy_bar).visibility = View.VISIBLE

        // spikePrice is copied in before binding so the buy bar has it from the start.
        val spikeTimeBean = SpikeTimeBean()
        spikeTimeBean.spikePrice = spikePrice
        viewDataBinding.setSpikeBean(spikeTimeBean)

        RushToBuyUtil
            .intance
            .injectionTime(startTime, endTime)
            .addDigit(
                "00"
            ).addCallBack(object : RushToBuyUtil.RushCallBackListener {
                override fun prepare() {
                    spikeTimeBean.over = true
                    spikeTimeBean.showText =(
                        DataUtil.dataModelByMySelfModel(
                            startTime,
                            PublicConstant.TIMEFORMAT1
                        )
                            ).toString() + "开始"
                    // This label and the one set in onOver both start with "+ ", so neither
                    // matches a branch of the add_study click handler. A tap does nothing until
                    // initOtherData sets the label again.
                    findViewById<Button>(R.id.add_study).text = "+ 加入学习"
                }

                override fun onAction(hour: String, minu: String, sec: String) {
                    spikeTimeBean.hour = hour
                    spikeTimeBean.minut = minu
                    spikeTimeBean.sec = sec
                    spikeTimeBean.over = false
                }

                override fun onOver() {
                    spikeTimeBean.over = true
                    spikeTimeBean.showText = "抢购结束"
                    findViewById<Button>(R.id.add_study).text = "+ 抢购结束"
                }
            })

    }

    /**
     * Hides the buy bar and calls onDestory on the shared RushToBuyUtil instance that
     * initSpikeTime registered its callback with.
     */
    private fun stopSpikeTime() {
        findViewById<View>(R.id.ic_buy_bar).visibility = View.GONE
        RushToBuyUtil.intance.onDestory()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.right_title).setOnClickListener {
            // Shares the course id and name, the bound bean's intro (empty before any bean),
            // shareUrl, and a path built from the id. For example, id 42 gives "/courseDetail/42".
            ShareFUtil.shareByThird(
                this,
                IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString(),
                courseManageMentViewModel.courseId,
                courseName,
                viewDataBinding.bean?.courseIntro ?: "",
                shareUrl,
                "/courseDetail/" + courseManageMentViewModel.courseId
            )
        }
        findViewById<Button>(R.id.add_study).setOnClickListener {
            // The action depends on the exact label initOtherData wrote. "加入学习" (FREE) joins
            // learning, while "立即抢购" (CASH) and "立即兑换" (INTEGRAL) open the purchase screen. Any
            // other label is ignored.
            val text: Any = findViewById<Button>(R.id.add_study).text
            when (text) {
                "加入学习" -> {
                    courseManageMentViewModel.addLearning(courseManageMentViewModel.courseId)
                }
                "立即抢购" -> {
                    // Purchase needs a login. The screen gets startTime, courseId and spike=false,
                    // and its result comes back through onActivityResult under REQUEST_BUY.
                    if (SampleApplication.getApp().loginStatus) {
                        val intent = Intent(this, BuyingCoursesActivity::class.java)
                        intent.putExtra("startTime", startTime)
                        intent.putExtra("courseId", courseManageMentViewModel.courseId)
                        intent.putExtra("spike", false)
                        startActivityForResult(intent, REQUEST_BUY)
                    } else {
                        goLogin()
                    }
                }
                "立即兑换" -> {
                    // Same launch as the CASH branch; both pass spike as false.
                    if (SampleApplication.getApp().loginStatus) {
                        val intent = Intent(this, BuyingCoursesActivity::class.java)
                        intent.putExtra("startTime", startTime)
                        intent.putExtra("courseId", courseManageMentViewModel.courseId)
                        intent.putExtra("spike", false)
                        startActivityForResult(intent, REQUEST_BUY)
                    } else {
                        goLogin()
                    }
                }
            }
        }

        // Login is checked before the fast-click guard, so a tap without login always goes to the
        // login flow.
        findViewById<Button>(R.id.bt_start_study).setOnClickListener {
            if (!SampleApplication.getApp().loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            //            防止连续进入几次
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            startOrContinueStudy()
        }

        // Toggles the collection state through changeReservationStatus, behind the same login and
        // fast-click guards.
        findViewById<LinearLayout>(R.id.ll_want_study).setOnClickListener {
            if (!SampleApplication.getApp().loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            //            防止连续进入几次
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            changeReservationStatus(courseManageMentViewModel.courseId)
        }
        //复制链接
        findViewById<LinearLayout>(R.id.ll_download).setOnClickListener {
            // Copies an empty string when no download URL has been loaded.
            AppUtil.copyToClipboard(this, downloadUrl ?: "")
        }
        //发送评论
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // Assumes the evaluate fragment exists. The send row is shown only on page 2, and that
            // page exists only after initContent has run.
            courseManageMentEvaluateFragment.sendComment(
                findViewById<EditText>(R.id.et_comment).text.toString(),
                courseManageMentViewModel.courseId
            )
        }
    }

    /**
     * 开始学习
     */
    private fun startOrContinueStudy() {
        // The !! throws if no bean is bound or it has no stages. stages[0] throws on an empty list
        // when no saved stage exists, so this needs a loaded course with at least one stage.
        val stages: List<SpikeCourseResBean.DataBean.StagesBean> =
            viewDataBinding.bean?.stages!!
        //        1. 上次学到哪里
        val intent = Intent(this, IndividualCourseOperationsActivity::class.java)
        intent.putExtra("type", courseManageMentViewModel.buyState)
        intent.putExtra("image", viewDataBinding.bean?.bannerImgUrl)
        intent.putExtra("enterIsCourse", true)

        // Resumes at the saved stage for this course. With an empty saved stageId it starts at
        // stages[0].id.
        val myProgressById =
            SampleApplication.getApp().getMyProgressById(courseManageMentViewModel.courseId)
        val stageId: String = if (TextUtils.isEmpty(myProgressById.stageId)) {
            stages[0].id
        } else {
            myProgressById.stageId
        }

        intent.putExtra(
            "stageId",
            stageId
        )
        intent.putExtra("courseId", courseManageMentViewModel.courseId)
        intent.putExtra("spikePrice", spikePrice)
        intent.putExtra("endTime", endTime)
        intent.putExtra("startTime", startTime)
        // The shareUrl extra is filled with the bean's bannerImgUrl, the same value as the image
        // extra.
        intent.putExtra("shareUrl", viewDataBinding.bean?.bannerImgUrl)
        intent.putExtra("courseName", courseName)

        // onActivityResult sets this flag to true after a successful purchase result.
        intent.putExtra("buyOk", courseManageMentViewModel.buyOk)
        jumpActivity(intent, false)
    }

    /**
     * Fills the header text, the price and the add_study label from the bean, then decides which
     * study and download controls to show.
     */
    fun initOtherData(ob: SpikeCourseResBean.DataBean) {
        findViewById<TextView>(R.id.tv_courseName).text = ob.courseName
        findViewById<TextView>(R.id.tv_courseIntro).text = ob.courseIntro
        findViewById<TextView>(R.id.tv_courseDesc).text = ob.categoryName
        // Sums three counters. For example, learningNum 10, viewsNumber 5 and basePurchasesNumber
        // 3 show "18人在学".
        findViewById<TextView>(R.id.tv_learn_num).text = String.format("%s%s", (ob.learningNum + ob.viewsNumber + ob.basePurchasesNumber).toString(), "人在学")
        ob.courseDesc

        // Any other sellingType leaves the price text and the add_study label as they were.
        when (ob.sellingType) {
            "CASH" -> {
                // CASH shows the discount price, with the primary price as the struck-through
                // original (initView sets the strikethrough).
                findViewById<TextView>(R.id.tv_course_management_price).text =
                    "¥" + DecimalFormatUtil.format("0.##", ob.discountPrice)
                findViewById<TextView>(R.id.tv_discount_by_fragment_course).text =
                    "¥" + DecimalFormatUtil.format("0.##", ob.primaryPrice)
                findViewById<TextView>(R.id.tv_discount_by_fragment_course).visibility =
                    View.VISIBLE
                findViewById<Button>(R.id.add_study).text = "立即抢购"
            }
            "FREE" -> {
                findViewById<TextView>(R.id.tv_course_management_price).text = "免费"
                findViewById<TextView>(R.id.tv_discount_by_fragment_course).visibility = View.GONE
                findViewById<Button>(R.id.add_study).text = "加入学习"
            }
            "INTEGRAL" -> {
                // toInt drops any fraction, so a deduction of 150.7 shows as "150积分".
                findViewById<TextView>(R.id.tv_course_management_price).text =
                    ob.integralDeduction.toInt().toString() + "积分"
                findViewById<TextView>(R.id.tv_discount_by_fragment_course).text =
                    "¥" + DecimalFormatUtil.format("0.##", ob.primaryPrice)
                findViewById<TextView>(R.id.tv_discount_by_fragment_course).visibility =
                    View.VISIBLE
                findViewById<Button>(R.id.add_study).text = "立即兑换"
            }
        }


        downloadUrl = ob.downloadUrl

        // Buy state "3" always swaps in the study panel, while "2" does so only when the user is
        // learning. Other states leave add_study visible.
        if (courseManageMentViewModel.buyState == "2") {
            if (courseManageMentViewModel.isLearning)
                showAlreadyStudy()
        } else if (courseManageMentViewModel.buyState == "3") {
            showAlreadyStudy()
        }

        // The copy-link row shows only for learners who have a URL. include19 is hidden only for
        // learners without one, so a non-learner always sees include19.
        findViewById<LinearLayout>(R.id.ll_download).visibility =
            if (ob.isLearning && !downloadUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.include19).visibility =
            if (ob.isLearning && downloadUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Sets up the title bar and turns on strikethrough for the two original-price views.
     */
    private fun initView() {

        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title)
            .setBackgroundResource(R.mipmap.fenxiang_black)
        findViewById<TextView>(R.id.center_title).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.center_title).text =
            "课程管理"
        // OR keeps the view's existing paint flags while adding strikethrough.
        findViewById<TextView>(R.id.tv_snap_up_discount).paint.flags =
            findViewById<TextView>(R.id.tv_snap_up_discount).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<TextView>(R.id.tv_discount_by_fragment_course).paint.flags =
            findViewById<TextView>(R.id.tv_discount_by_fragment_course).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * 初始化内容
     */
    private fun initContent(bean: SpikeCourseResBean.DataBean) {


        // Titles are looked up by page position, and the pager asks for only as many as
        // tabFragments holds.
        val titles = arrayOf("详情", "目录", "评价", "合作商")
        tabFragments = ArrayList()

        courseManageMentIntroduceFragment = CourseManageMentIntroduceFragment.newInstance()

        // Overwrites the bean's courseName with the name from the launch intent.
        bean.courseName = courseName
        courseManageMentCatalogFragment = CourseManageMentCatalogFragment.newInstance()
        courseManageMentEvaluateFragment = CourseManageMentEvaluateFragment.newInstance()
        courseManagermentPartnerFragment = CourseManagementPartnerFragment.newInstance()
        tabFragments?.add(courseManageMentIntroduceFragment)
        tabFragments?.add(courseManageMentCatalogFragment)
        tabFragments?.add(courseManageMentEvaluateFragment)

        // The limit equals the page count (3), so every page stays attached and refreshData
        // reaches live fragments.
        findViewById<ViewPager>(R.id.course_management_viewpager).offscreenPageLimit =
            tabFragments!!.size

        val adapter: PagerAdapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                // After a restore the pager reuses the restored fragments instead of calling
                // getItem, so the fields are pointed at the pages the pager actually shows.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    when (fragment) {
                        is CourseManageMentIntroduceFragment -> courseManageMentIntroduceFragment = fragment
                        is CourseManageMentCatalogFragment -> courseManageMentCatalogFragment = fragment
                        is CourseManageMentEvaluateFragment -> courseManageMentEvaluateFragment = fragment
                    }
                    return fragment
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        // Page index 2 is the evaluate fragment, the third entry in tabFragments.
        findViewById<ViewPager>(R.id.course_management_viewpager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // On the evaluate page the send bar replaces include19. On other pages, include19
            // follows the same learner-and-URL rule as initOtherData.
            override fun onPageSelected(position: Int) {
                findViewById<View>(R.id.ll_send).visibility =
                    if (position == 2) View.VISIBLE else View.GONE
                findViewById<View>(R.id.include19).visibility =
                    if (position == 2) View.GONE else {
                        if (courseManageMentViewModel.isLearning && downloadUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        findViewById<ViewPager>(R.id.course_management_viewpager).adapter = adapter
        findViewById<TabLayout>(R.id.tabLayout2).setupWithViewPager(
            findViewById<ViewPager>(
                R.id.course_management_viewpager
            )
        )
        // chooseId is applied first, then replaced by the catalog page (1) for learners.
        findViewById<ViewPager>(R.id.course_management_viewpager).currentItem = chooseId
        if (bean.isLearning) {
            findViewById<ViewPager>(R.id.course_management_viewpager).currentItem = 1
        }
    }

    override fun getId(): Int {
        return R.layout.activity_course_management
    }

    /**
     * Shows the study panel and hides the join and collect controls. The "最近学到" text and the
     * "进入学习" label change only when saved progress for this course has a non-empty courseId.
     */
    fun showAlreadyStudy() {
        findViewById<View>(R.id.video_prepare).visibility = View.VISIBLE
        val myProgressById =
            SampleApplication.getApp().getMyProgressById(courseManageMentViewModel.courseId)
        if (!TextUtils.isEmpty(myProgressById.courseId)) {
            findViewById<TextView>(R.id.tv_start_introduce).text =
                "最近学到: ${myProgressById.sectionName}"
            findViewById<Button>(R.id.bt_start_study).text = "进入学习"
        }

        findViewById<Button>(R.id.add_study).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_want_study).visibility = View.GONE
    }

    /**
     * 是否收藏
     */
    fun isInitReservation(id: String) {
        // Queries the collection state for the id and sets the heart icon to match. On error the
        // icon is left as it is.
        ApiManagerHelper.getInstance().isItFabulous(id,
            object : HttpListener<BaseRes3Bean> {
                override fun success(ob: BaseRes3Bean) {
                    println("jdoe isInitReservation" + ob.isData)
                    if (ob.isData) {
                        findViewById<ImageView>(R.id.iv_want_study).setBackgroundResource(R.mipmap.already_collection)
                    } else {
                        findViewById<ImageView>(R.id.iv_want_study).setBackgroundResource(R.mipmap.heart1)
                    }
                }

                override fun error(e: Throwable) {}
            })
    }

    /**
     * 收藏
     */
    fun changeReservationStatus(id: String) {
        // The request's targetId comes from the view model, while the follow-up query uses the id
        // argument. The caller in this class passes the view model's courseId, so both match.
        val reservationReq = IsItCollectionReqBean()
        reservationReq.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString()
        reservationReq.targetId = courseManageMentViewModel.courseId
        ApiManagerHelper.getInstance().cancelFabulous(
            reservationReq,
            object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    // The icon is not flipped locally. Only a 200 response triggers a fresh state
                    // query, and that query updates the icon.
                    if (ob.code == 200) {
                        isInitReservation(id)
                    }
                }

                override fun error(e: Throwable) {}
            })
    }

    /**
     * Only a RESULT_OK return for REQUEST_BUY sets buyOk; the next onResume then reloads the
     * detail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BUY) {
            courseManageMentViewModel.buyOk = true
        }
    }

}
