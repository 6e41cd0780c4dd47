/*
 * Builds a category recommendation page with three stacked sections (one recent live broadcast,
 * recommended lecturers and the category's courses) inside the ll_content container.
 * onActivityCreated reads categoryId and name from the arguments, creates
 * SelectedRecommendationNoLunboViewModel and requests data. initDataToView copies a
 * ClassificationBean.DataBean into three long-lived adapters, then calls initContent, which throws
 * away and re-inflates every section view around those same adapters. Swipe-to-refresh repeats the
 * default request, and the course section's filter popup requests the same category with another
 * CATEGROYCOURSETYPE value.
 */
package com.app.lingouu.function.main.homepage.selectedrecommendation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BigShotBean
import com.app.lingouu.data.CateGroyReqBean
import com.app.lingouu.data.ClassificationBean
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.databinding.FragmentSelectedRecommendationBinding
import com.app.lingouu.databinding.ItemMainDetail2Binding
import com.app.lingouu.databinding.ScreenTypeBinding
import com.app.lingouu.function.main.homepage.adapter.BigshotAdapter
import com.app.lingouu.function.main.homepage.adapter.SearchClassAdapter
import com.app.lingouu.function.main.homepage.adapter.SearchLiveBroadCastAdapter
import com.app.lingouu.function.main.homepage.live_broad_cast_detail.RecentLiveBroadcastDetailMergeActivity
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemRDecoration

/**
 * Section views are rebuilt on every data load, but the adapters and the popup field live as long
 * as the fragment, so their contents carry over between rebuilds.
 */
class SelectedRecommendationNoLunboFragment : BaseFragment() {

    lateinit var dataBinding: FragmentSelectedRecommendationBinding
    /**
     * Handed this fragment through its fragment field right after creation, before any request is
     * made.
     */
    lateinit var viewModel: SelectedRecommendationNoLunboViewModel


    companion object {
        /**
         * Use this factory so that categoryId and name are in the arguments bundle when
         * onActivityCreated reads them.
         */
        fun newInstance(type: String, name: String): SelectedRecommendationNoLunboFragment {
            val fragment = SelectedRecommendationNoLunboFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", type)
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Replaced with a new PopupWindow each time initRec4 runs, so it only exists once the course
     * section has been built.
     */
    var window: PopupWindow? = null//筛选
    /**
     * The three adapters are created once and reattached to each freshly inflated RecyclerView, so
     * data set in initDataToView survives the section rebuild.
     */
    var broadcastAdapter =
        SearchLiveBroadCastAdapter()//直播集合
    var searchclassadapter = SearchClassAdapter()//课程集合

    var bigshotadapter = BigshotAdapter()//讲师集合

    /**
     * A missing argument turns into the text "null", because toString is called on the nullable
     * result of getString.
     */
    private var categoryId: String = "" //传递自父Fragment的id
    private var typename: String = ""//传递自父Fragment的名称

    /**
     * Indexed together with name by section number: 0 is live, 1 is lecturers, 2 is courses. The
     * size of name sets how many sections initContent builds.
     */
    var ress: Array<Int> =
        arrayOf(R.mipmap.small_tv, R.mipmap.big_rot, R.mipmap.class_book)
    var name: Array<String> =
        arrayOf("近期直播", "讲师推荐", "外科知识")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These must be read before initData, because every getData call sends categoryId.
        categoryId = arguments?.getString("categoryId").toString()
        typename = arguments?.getString("name").toString()
        dataBinding = getListItemBinding() as FragmentSelectedRecommendationBinding
        viewModel =
            ViewModelProviders.of(this).get(SelectedRecommendationNoLunboViewModel::class.java)
        viewModel.fragment = this
        // The view model has to exist before this call, and initListener needs the view that
        // requireView returns.
        initData()
        initListener()

    }

    fun initContent() {
        // When the layout has no ll_content, no sections are built at all.
        if (requireView().findViewById<LinearLayout>(R.id.ll_content) != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
            // Loops over name.size, which is 3, so initView receives 0, 1 and 2 in order.
            for (i in 0 until name.size) {
                requireView().findViewById<LinearLayout>(R.id.ll_content).addView(initView(i))
            }
        }
    }

    private fun initListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.dataRefresh)
            .setOnRefreshListener {
                initData()
            }
    }

    /**
     * Also sets the shared no_data view. It is shown only when all three adapters are empty, which
     * gives the same result on each of the three calls in one pass.
     */
    fun initView(i: Int): View {
        if (broadcastAdapter.mdatas.size == 0
            && bigshotadapter.mDatas.size == 0
            && searchclassadapter.getMdatas().size == 0
        ) {
            requireView().findViewById<View>(R.id.no_data).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.no_data).visibility = View.GONE
        }
        // Any index outside 0 to 2 gets an empty View, so adding a fourth entry to name needs a
        // matching branch here.
        return when (i) {
            0 -> {
                initRec1(0)
            }
            1 -> {
                initRec3(1)
            }
            2 -> {
                initRec4(2)
            }
            else -> {
                View(activity)
            }
        }
    }

    /**
     * BaseFragment hook left empty; all setup happens in onActivityCreated.
     */
    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun fragmentId(): Int {
        return R.layout.fragment_selected_recommendation
    }


    /**
     * Runs at start and on every swipe refresh, always with DEFAULT, so a refresh drops any
     * ordering chosen in the filter popup.
     */
    fun initData() {

        viewModel.getData(
            categoryId,
            CateGroyReqBean.CATEGROYCOURSETYPE.DEFAULT.toString(),
            true
        )
    }

    fun initDataToView(it: ClassificationBean.DataBean) {

        // A null list leaves the previous contents of an adapter untouched, while an empty list
        // clears it. The same holds for the live and teacher lists below.
        it.courseList?.let {

            initCourse(it)
        }

        //近期直播
        it.liveBroadcastList?.let {
            var tmp = mutableListOf<LiveBroadBodyBean>()
            // Only the last broadcast is kept, so the live section shows one item at most. For
            // example, a list of 4 puts item index 3 into tmp.
            if (it.size != 0) {
                val bean = it[it.size - 1] //获取最后一个直播
                tmp.add(
                    LiveBroadBodyBean().apply {
                        liveStartTime = bean.liveStartTime
                        // Recorded broadcasts are marked with the RECORD status text instead of
                        // their own live value.
                        live = if (bean.isRecord) LiveBroadBodyBean.LiveStatus.RECORD.toString() else bean.live
                        title = bean.title
                        lecturer = bean.lecturer
                        banner = bean.banner     //直播Banner
                        id = bean.id
                        appointNum = bean.appointNum   //直播预约人数
                    }
                )
            }
            broadcastAdapter.mdatas = tmp
            broadcastAdapter.isMain = true
            broadcastAdapter.notifyDataSetChanged()
        }

        //讲师推荐
        val bigShotList = mutableListOf<BigShotBean>()
        // The teacher list is copied field by field into BigShotBean, one for one and in the same
        // order.
        it.teacherList?.let {
            for (i in 0 until it.size) {
                val teacherListBean = it[i]
                val tmp = BigShotBean()
                tmp.avatar = teacherListBean.avatar
                tmp.hospital = teacherListBean.hospital
                tmp.id = teacherListBean.id
                tmp.realName = teacherListBean.realName
                tmp.teacherId = teacherListBean.teacherId
                tmp.recommend = teacherListBean.recommend
                bigShotList.add(tmp)
            }
            bigshotadapter.mDatas = bigShotList
            bigshotadapter.notifyDataSetChanged()
        }

        // Must come after the adapters are filled, because the no_data check and each section's
        // visibility read the adapter sizes.
        initContent()
    }

    fun initCourse(list: List<ClassificationBean.DataBean.CourseListBean>) {
        // Clears the adapter's existing list in place instead of assigning a new one.
        if (list.isEmpty()) {
            searchclassadapter.getMdatas().clear()
            searchclassadapter.notifyDataSetChanged()
        } else {


            val boadatas = mutableListOf<CourseDataBean>()
            for (i in 0 until list.size) {

                val tmp = CourseDataBean()
                val courseData = list[i]
                tmp.bannerImgUrl = courseData.bannerImgUrl
                tmp.courseName = courseData.courseName
                tmp.courseType = courseData.courseType
                tmp.discountPrice = courseData.discountPrice
                tmp.primaryPrice = courseData.primaryPrice
                tmp.id = courseData.id
                tmp.teacherHospital = courseData.teacherHospital
                tmp.teacherName = courseData.teacherName
                tmp.viewsNumber = courseData.viewsNumber
                tmp.learningNum = courseData.learningNum
                boadatas.add(tmp)
            }
            // Replaces the list rather than appending to it, so courses from an earlier request or
            // filter do not pile up.
            searchclassadapter.mdatas = boadatas

            searchclassadapter.notifyDataSetChanged()
        }
    }

    private fun initRec1(i: Int): View {

        // Inflated with no parent and attachToRoot false; initContent attaches the root to
        // ll_content afterwards.
        var dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                activity?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater,
                R.layout.item_main_detail2,
                null,
                false
            ) as ItemMainDetail2Binding
        val result = dataBinding.root

        var linearLayoutManager = LinearLayoutManager(activity)
        var marginLayoutParams: ViewGroup.MarginLayoutParams =
            dataBinding.mainItem.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The value from AndroidUtil.getDensity is truncated before multiplying. For example, 2.75
        // becomes 2, giving a 30 px end margin.
        marginLayoutParams.marginEnd = AndroidUtil.getDensity(activity).toInt() * 15

        result.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager =
            linearLayoutManager
        dataBinding.mainItem.ivTitle.setImageResource(ress[i])
        dataBinding.mainItem.textView94.setText(name[i])
        // Once hidden, the list stays hidden until the next rebuild, even if the adapter fills in
        // later.
        if (broadcastAdapter.mdatas.size == 0) {
            dataBinding.mainItem.rvShowContent.visibility = View.GONE
        }
        broadcastAdapter.setActivity(activity as BaseActivity?)

        result.findViewById<RecyclerView>(R.id.rv_show_content).adapter =
            broadcastAdapter


        result.findViewById<LinearLayout>(R.id.tv_all).setOnClickListener {
            // The detail screen receives the same category under the extra key cateId. activity!!
            // throws if the fragment is detached when the click happens.
            jumpActivity(Intent(activity!!, RecentLiveBroadcastDetailMergeActivity::class.java).apply {
                putExtra("cateId",categoryId)
            }, false)
        }



        return result

    }


    private fun initRec3(i: Int): View {
        var dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                activity?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater,
                R.layout.item_main_detail2,
                null,
                false
            ) as ItemMainDetail2Binding
        val result = dataBinding.root
        // The lecturer section's frame is tagged "three"; nothing in this file reads the tag.
        dataBinding.flBody.setTag("three")
        dataBinding.mainItem.ivTitle.setImageResource(ress[i])
        dataBinding.mainItem.textView94.setText(name[i])
        // The lecturer section has no "all" entry and no arrow.
        dataBinding.mainItem.tvAll.visibility = View.GONE
        dataBinding.mainItem.imMore.visibility = View.GONE

        // Lecturers scroll sideways, spaced by 5 times the truncated density value.
        var linearLayoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL, false)
        result.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager =
            linearLayoutManager


        // This is safe to add on every build because each call inflates a new RecyclerView, so the
        // decorations do not stack.
        result.findViewById<RecyclerView>(R.id.rv_show_content).addItemDecoration(
            BaseSpaceItemRDecoration(
                AndroidUtil.getDensity(activity).toInt() * 5
            )
        )
        bigshotadapter.setActivity(activity as BaseActivity?)
        bigshotadapter.type = "0"

        if (bigshotadapter.mDatas.size == 0) {
            dataBinding.mainItem.rvShowContent.visibility = View.GONE
        }
        result.findViewById<RecyclerView>(R.id.rv_show_content).adapter =
            bigshotadapter

        return result
    }

    private fun initRec4(i: Int): View {
        var dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                activity?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater,
                R.layout.item_main_detail2,
                null,
                false
            ) as ItemMainDetail2Binding
        val result = dataBinding.root
        dataBinding.mainItem.ivTitle.setImageResource(ress[i])
        // Uses the category name passed into the fragment instead of name[2], so the title reads
        // as that category followed by "courses".
        dataBinding.mainItem.textView94.text = typename + "课程"

        var linearLayoutManager = LinearLayoutManager(activity)
        var marginLayoutParams: ViewGroup.MarginLayoutParams =
            dataBinding.mainItem.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = 0
        marginLayoutParams.topMargin = 0

        result.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager =
            linearLayoutManager
        searchclassadapter.setActivity(activity as BaseActivity?)
        result.findViewById<RecyclerView>(R.id.rv_show_content).adapter =
            searchclassadapter

        if (searchclassadapter.getMdatas().size == 0) {
            dataBinding.mainItem.rvShowContent.visibility = View.GONE
        }

        // a click opens the filter popup when it is closed and closes it when it is open
        var boo = 0


        // Must run before the click listener below, which dereferences window with !!.
        Pupwindow()
        dataBinding.mainItem.All.text = "筛选"
        dataBinding.mainItem.imMore.setBackgroundResource(R.mipmap.pull_down)

        // The tv_all area is reused as the filter button here, instead of opening a detail screen
        // as in the live section.
        dataBinding.mainItem.tvAll.setOnClickListener { view: View? ->
            if (searchclassadapter.getMdatas().size
                == 0
            ) {
                // With no courses, the filter does nothing and the popup is never opened.
                return@setOnClickListener
            }
            if (!window!!.isShowing) {
                if (!window!!.isShowing) {
                    val location = IntArray(2)
                    dataBinding.mainItem.All.getLocationOnScreen(location)
                    window?.animationStyle = R.style.popup2Animation
                    // The popup drops down anchored to the "筛选" label.
                    window?.showAsDropDown(dataBinding.mainItem.All)
                }
            } else {
                if (window!!.isShowing) {
                    window?.dismiss()
                }
            }
            boo++
        }


        return result

    }


    /**
     * 关闭刷新
     */
    fun closeRequest() {
        // This skips the reset when the fragment has no view or the layout has no dataRefresh view.
        view?.findViewById<SwipeRefreshLayout>(R.id.dataRefresh)?.isRefreshing = false

    }

    /**
     * 筛选
     *
     */
    private fun Pupwindow() {
        // Builds the filter popup. Each of the three options reloads this category with its own
        // CATEGROYCOURSETYPE and false as the third argument, then closes the popup.
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            R.layout.screen_type,
            null,
            false
        ) as ScreenTypeBinding
        // The value -2 is the Android wrap-content size for both width and height. The final true
        // makes the popup focusable.
        window = PopupWindow(viewBinding.root, -2, -2, true)
        // BEST_SELLER ordering.
        viewBinding.goodGood.setOnClickListener {
            viewModel.getData(
                categoryId,
                CateGroyReqBean.CATEGROYCOURSETYPE.BEST_SELLER.toString(),
                false
            )

            window?.dismiss()
        }
        // POP_VALUE ordering.
        viewBinding.goodHot.setOnClickListener {
            viewModel.getData(
                categoryId,
                CateGroyReqBean.CATEGROYCOURSETYPE.POP_VALUE.toString(),
                false
            )
            window?.dismiss()
        }
        // PRAISE ordering.
        viewBinding.goodJob.setOnClickListener {
            viewModel.getData(
                categoryId,
                CateGroyReqBean.CATEGROYCOURSETYPE.PRAISE.toString(),
                false
            )
            window?.dismiss()
        }

        // A tap anywhere on the popup's background also closes it without making a request.
        viewBinding.root.setOnClickListener { view: View? -> window?.dismiss() }
        // Touches outside the popup can dismiss it as well.
        window?.isOutsideTouchable = true
    }

}
