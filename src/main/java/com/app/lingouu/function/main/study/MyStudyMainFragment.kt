/*
 * Shows a user's study page: the first reserved live class, a study-duration chart with totals,
 * and a paged learning-progress list shown through MyStudyAdapter. refreshAllData runs on every
 * resume and either shows the login prompt or starts the three requests; pull-to-refresh starts
 * the same three requests. The progress list is paged by numsize, which is advanced after each
 * request is sent. loadGen tags each request so that replies from a superseded refresh are
 * ignored, and isRefresh blocks a new refresh until the current generation's reply arrives.
 * Scrolling fades the study_main background.
 */
package com.app.lingouu.function.main.study

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.AppointBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.LearningProgressBean
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.StudyDurationBean
import com.app.lingouu.databinding.ActivityMyStudyMainBinding
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity
import com.app.lingouu.function.main.study.adapter.MyStudyAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.BarUtils
import com.app.lingouu.util.DataUtil
import com.app.lingouu.widget.SwipUpScrollView

import kotlinx.android.synthetic.main.activity_my_study_main.*

class MyStudyMainFragment : BaseFragment(), SwipUpScrollView.OnScrollListener {
    // Set from the last progress reply; once true, the adapter's load-more callback only closes
    // the footer.
    var isLast = false
    // Page number for the next getMyLearning call; each refresh resets it to 0.
    var numsize = 0
    // Set when the fragment first becomes visible and cleared in onPause; nothing else here reads
    // it.
    var isInitView = false
    // True while a refresh's first page is in flight; only a reply from the matching generation
    // clears it.
    var isRefresh = false
    var showOrange = true
    // Generation counter captured by each progress request; incremented on every accepted refresh.
    private var loadGen = 0

    var adapter = MyStudyAdapter()

    lateinit var dataBinding: ActivityMyStudyMainBinding

    override fun fragmentId(): Int {
        return R.layout.activity_my_study_main
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before initRec and initListener, because the reservation click reads
        // dataBinding.bean.
        dataBinding = listItemBinding as ActivityMyStudyMainBinding
        initRec()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        //获取焦点时调用
        refreshAllData()
    }

    // Only records the first time the fragment becomes visible; data loading happens in onResume.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isInitView) {
            //获取焦点
            isInitView = true

        }
    }


    // Fades the header background as the page scrolls: alpha starts at 255 and drops to 0 once the
    // offset reaches the height of linearLayout3 plus ten density units.
    override fun onScroll(y: Int) {
        val a0 = 255f

        val num = y / (linearLayout3.height + AndroidUtil.getDensity(activity) * 10)
        // With num at 0 the alpha is 255, at 0.5 it is about 127, and at 1 or more a1 is not
        // positive, so the else branch sets it to 0.
        var a1 = a0 - a0 * num
        if (a1.toInt() > 0) {
            val background = study_main.background
            background.alpha = a1.toInt()
        } else study_main.background.alpha = 0

    }
    // Also called from onResume, so returning from login or from another screen reloads
    // everything.
    fun refreshAllData()
    {
        if (SampleApplication.app.loginStatus) {
            // Logged in, the content is padded below the status bar; the logged-out branch removes
            // that padding.
            study_main.setPadding(0, BarUtils.getStatusBarHeight(activity!!), 0, 0)
            no_login.visibility = View.GONE
            srf_refresh.visibility = View.VISIBLE
            refreshMyStudy()
            getData()
            getStudyDuration()

        } else {
            study_main.setPadding(0, 0, 0, 0)
            no_login.visibility = View.VISIBLE
            srf_refresh.visibility = View.GONE
            showOrange = false
        }
    }
    // Fills the chart with one month label and one integer duration per chart entry, then writes
    // the streak, total and today figures.
    fun getStudyDuration() {

        ApiManagerHelper.getInstance()
            .studyDuration(object : HttpListener<StudyDurationBean> {
                override fun success(ob: StudyDurationBean) {
                    // The reply can arrive after the view is destroyed, so the synthetic view
                    // references below would fail without this check.
                    if (this@MyStudyMainFragment.view == null) return
                    if (ob.code == 200) {
                        ob.data?.run {
                            // Labels and durations are sized from the same list, so index i in
                            // each refers to the same day.
                            val ss: Array<String> = Array(this?.charts!!.size) {"0"}
                            val durations = IntArray(this?.charts!!.size)
                            for (i in ss.indices) {
                                val date = this.charts!![i].date
                                val mouth = DataUtil.getMouth(date, "yyyy-MM-dd")
                                ss[i] = mouth!!
                                durations[i] = this.charts!![i]?.studyDuration!!.toInt()
                            }
                            this@MyStudyMainFragment.chartView.setxLabel(ss)
                            this@MyStudyMainFragment.chartView.setData(durations)
                            this@MyStudyMainFragment.study_days.text = "${this.continueStudy}天"
                            // Values above 60 are shown in hours and others in minutes; with an
                            // integer value, 150 shows as 2小时 and 60 shows as 60分钟.
                            if(this.totalStudy!! > 60)
                            {
                                this@MyStudyMainFragment.study_hours.text = "${this.totalStudy!!/60}小时"
                            }else
                            {
                                this@MyStudyMainFragment.study_hours.text = "${this.totalStudy}分钟"
                            }
                            if(this.todayStudy!! > 60)
                                this@MyStudyMainFragment.today_study_time.text = "${this.todayStudy!!/60}小时"
                            else
                            this@MyStudyMainFragment.today_study_time.text = "${this.todayStudy}分钟"
                        }

                    }
                }

                // A failed request leaves the chart and figures as they were.
                override fun error(e: Throwable) {
                }
            })
    }
    // Starts the list over from page 0. A second call while the first page is still loading is
    // ignored.
    fun refreshMyStudy() {
        if (isRefresh) {
            return
        }
        isRefresh = true
        // Makes replies to any earlier progress request stale; they are dropped in getMyLearning.
        loadGen++
        adapter.mDatas.clear()
        isLast = false
        numsize = 0
        getMyLearning()
        // The request was already built with page 0, so this makes the next load-more ask for page
        // 1.
        numsize++

    }

    private fun initListener() {
        tv_all.setOnClickListener {
            jumpActivity(MyReservationActivity::class.java, false)
        }
        ic_reservation_class.setOnClickListener {
            // Opens the live room for the reservation card's bean; type "0" is passed through as
            // given.
            var b = Intent().putExtra("type", "0")
            b.putExtra("id", dataBinding.bean?.id)
            b.setClass(activity!!, BroadCastRoomActivity::class.java)
            jumpActivity(b, false)
        }
        study_swip.setOnScrollListener(this)
        // Pull-to-refresh; getData and getMyLearning both stop the spinner when they finish.
        srf_refresh.setOnRefreshListener {
            getData()
            refreshMyStudy()
            getStudyDuration()
        }
        login_now.setOnClickListener {
            jumpActivity(LoginAccountActivity::class.java, false)
        }
    }

    // Wires the progress list; the footer's load-more callback asks for the page in numsize and
    // then advances it.
    private fun initRec() {
        my_study_main_recycler.layoutManager = LinearLayoutManager(activity)
        my_study_main_recycler.adapter = this.adapter
        this.adapter.activity = activity as BaseActivity?
        this.adapter.refreshMoreListener = (object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                // After the last page, further load-more triggers just close the footer without a
                // request.
                if (isLast) {
                    this@MyStudyMainFragment.adapter?.closeRefresh()
                    return
                } else
                    getMyLearning()
                numsize++
            }
        })
    }
    // Requests a single item, page 0 with size 1, which is the user's first appointment, and uses
    // it for the reservation card.
    fun getData() {
        val req: BasePageReqBean = BasePageReqBean()
        req.pageSize = 1
        req.pageNum = 0
        ApiManagerHelper.getInstance()
            .getAppoint(req, object : HttpListener<AppointBean> {
                @SuppressLint("SetTextI18n")
                override fun success(ob: AppointBean) {
                    if (this@MyStudyMainFragment.view == null) return
                    if (ob.code == 200) {
                        // An empty result hides the card. A null content list does not equal 0, so
                        // it goes to the else branch, where bean is null and no status branch
                        // matches.
                        if (ob.data?.content?.size == 0) {
                            requireView().findViewById<View>(R.id.ic_reservation_class).visibility = View.GONE
                        } else {
                            val bean = ob.data?.content?.get(0)
                            dataBinding.bean = bean
                            requireView().findViewById<View>(R.id.ic_reservation_class).visibility = View.VISIBLE
                            // The card's count label and background depend on the live status:
                            // waiting shows reservations, live shows viewers, ended shows
                            // followers.
                            if (bean?.live == LiveBroadBodyBean.LiveStatus.WAIT.toString()) {
                                requireView().findViewById<View>(R.id.textView86).setBackgroundResource(R.drawable.frame_card21)
                                requireView().findViewById<TextView>(R.id.textView84).text = "${bean!!.appointNum}人预约"
                            } else if (bean?.live == LiveBroadBodyBean.LiveStatus.LIVE.toString()) {
                                requireView().findViewById<TextView>(R.id.textView84).text = "${bean!!.appointNum}人观看"
                            } else if (bean?.live == LiveBroadBodyBean.LiveStatus.END.toString()) {
                                requireView().findViewById<View>(R.id.textView86).setBackgroundResource(R.drawable.frame_card20)
                                requireView().findViewById<TextView>(R.id.textView84).text = "${bean!!.appointNum}人关注"
                            }
                        }

                    }
                    // Runs for non-200 codes too, so the spinner always stops once a reply
                    // arrives.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                }

                // On failure, the card is hidden rather than left showing stale data.
                override fun error(e: Throwable) {
                    if (this@MyStudyMainFragment.view == null) return
                    requireView().findViewById<View>(R.id.ic_reservation_class).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                }

            })
    }

    // Loads the page numbered numsize and appends it through adapter.refreshList; callers advance
    // numsize after calling.
    fun getMyLearning() {
        var req = BasePageReqBean()
        req.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        req.pageNum = numsize
        // Captured now so the reply can be checked against the generation that was current when it
        // was sent.
        val gen = loadGen

        ApiManagerHelper.getInstance()
            .getLearningProgress(req,
                object :
                    HttpListener<LearningProgressBean> {
                    override fun success(ob: LearningProgressBean) {
                        // A stale reply changes no state, including isRefresh; the newer request
                        // clears it instead.
                        if (gen != loadGen) return
                        if (ob.code == 200) {
                            this@MyStudyMainFragment.isLast = ob.data?.isLast!!
                            this@MyStudyMainFragment.adapter.refreshList(ob.data?.content!!)
                        } else {
                            // A non-200 code is treated as the end of the list, which stops
                            // further load-more requests.
                            isLast = true
                        }
                        adapter.closeRefresh()

                        // The safe-call on view means a reply after the view is destroyed skips
                        // the spinner reset without failing.
                        this@MyStudyMainFragment.view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isRefreshing = false
                        isRefresh = false
                    }

                    override fun error(e: Throwable) {
                        // Errors also end paging, so one failed page stops load-more until the
                        // next refresh.
                        if (gen != loadGen) return
                        isLast = true
                        adapter.closeRefresh()

                        this@MyStudyMainFragment.view?.findViewById<SwipeRefreshLayout>(R.id.srf_refresh)?.isRefreshing = false
                        isRefresh = false
                    }
                }
            )
    }
    override fun onPause() {
        super.onPause()
        // Cleared so the next visibility change sets isInitView again.
        isInitView = false
    }
    companion object {
        /**
         * Puts the given type into the arguments under "type"; nothing in this class reads it
         * back.
         */
        fun newInstance(type: String): MyStudyMainFragment {
            val fragment = MyStudyMainFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
