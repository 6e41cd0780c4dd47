/*
 * Builds the home page's recommendation feed by adding views one after another into ll_content: a
 * banner carousel, a grid of shortcut entries, one module per recommendation bean, and a news
 * list. onActivityCreated reads the arguments, gets the fragment-scoped view model, gives it a
 * reference to this fragment, and starts the load. Pull-to-refresh starts the same load again, and
 * closeRequest empties ll_content. Each module builder inflates item_main_detail and gets its
 * adapter from initViewData, which chooses the adapter by layout type and records the module id in
 * mutableMap for the "all" click handlers. A Handler-posted Runnable moves the carousel forward
 * every 3 s; touch and lifecycle callbacks start and stop it.
 */
package com.app.lingouu.function.main.homepage.selectedrecommendation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.content.ContentParams
import com.app.lingouu.data.BigShotBean
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.MainWheelPlantingBean
import com.app.lingouu.data.RecommendBean
import com.app.lingouu.databinding.FragmentSelectedRecommendationBinding
import com.app.lingouu.databinding.ItemDynamicDetailBinding
import com.app.lingouu.databinding.ItemMainDetailBinding
import com.app.lingouu.databinding.LunboBinding
import com.app.lingouu.function.main.expert.ExpertConsensusActivity
import com.app.lingouu.function.main.find.ConsultationActivity
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.homepage.adapter.BigshotAdapter
import com.app.lingouu.function.main.homepage.adapter.ConsultationRefreshAdapterMain
import com.app.lingouu.function.main.homepage.adapter.FreeClassAdapter
import com.app.lingouu.function.main.homepage.adapter.ItemTimeTabAdapter
import com.app.lingouu.function.main.homepage.adapter.LunboAdapter
import com.app.lingouu.function.main.homepage.adapter.NestClassAdapter
import com.app.lingouu.function.main.homepage.adapter.SearchClassAdapter
import com.app.lingouu.function.main.homepage.adapter.SearchLiveBroadcastMergeAdapter
import com.app.lingouu.function.main.homepage.adapter.TimelimitedSecondkillAdapter
import com.app.lingouu.function.main.homepage.course_management.activity.CourseListActivity
import com.app.lingouu.function.main.homepage.live_broad_cast_detail.RecentLiveBroadcastDetailMergeActivity
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsActivity
import com.app.lingouu.function.main.medication.MedicationAssistantActivity
import com.app.lingouu.function.main.video_course.VideoCourseActivity
import com.app.lingouu.function.main.webview.NormalWebViewActivity
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.DataUtil
import com.app.lingouu.widget.BaseSpaceItemRDecoration
import com.app.lingouu.widget.GridSpaceItemDecoration3
import com.app.lingouu.widget.SwipUpScrollView
import com.marvhong.videoeditor.utils.UIUtils
import kotlinx.android.synthetic.main.fragment_selected_recommendation.*

class SelectedRecommendationFragment : BaseFragment(), SwipUpScrollView.OnScrollListener, View.OnClickListener {
    // Binding of the most recently inflated carousel; initLunboRec replaces it on every call, so
    // only the newest carousel is reachable through it.
    var lunDataBinding: LunboBinding? = null
    // Set in onActivityCreated from the base class's binding; reading it earlier throws because it
    // is lateinit.
    lateinit var databinding: FragmentSelectedRecommendationBinding

    // Assigned in onActivityCreated before initData runs, so the load and the refresh listener
    // always find it set.
    lateinit var viewModel: SelectedRecommendationViewModel
    lateinit var linearLayoutManager: LinearLayoutManager
    // Stays null until initLunboRec runs; r and the carousel scroll listener dereference it with
    // !!, so neither may run before a carousel exists.
    var lunboLinear: LinearLayoutManager? = null

    // Carousel list that r scrolls; each initLunboRec call points it at the new carousel, so
    // auto-advance drives only the latest one.
    lateinit var lunboRecyclerview: RecyclerView

    // Indicator dots, rebuilt by initPointer; its size is the modulus that maps an adapter
    // position to a dot, and it is left empty when there are one or no banners.
    var imageViews: MutableList<ImageView> = ArrayList()

    //广告栏适配器
    var lunboAdapter = LunboAdapter()
    // Maps each module id to itself; initViewData fills it and the "all" handlers of initRec4/5/6
    // read it with !!. closeRequest does not clear it, so ids stay across refreshes.
    var mutableMap: MutableMap<String, String> = mutableMapOf()

    override fun fragmentId(): Int {
        return R.layout.fragment_selected_recommendation
    }

    private var type: String = ""

    companion object {
        /**
         * Stores type in the arguments bundle under "type", which onActivityCreated reads back;
         * arguments are restored by the framework when the fragment is recreated.
         */
        fun newInstance(type: String): SelectedRecommendationFragment {
            val fragment = SelectedRecommendationFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Order matters: the binding and view model must exist, and viewModel.fragment must be set,
    // before initData starts the request and initListener registers refresh.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the argument is missing, toString() on the null String gives the text "null", not
        // an empty string.
        type = arguments?.getString("type").toString()
        // Cast to this screen's binding class; any other binding type from the base class throws
        // here.
        databinding = getListItemBinding() as FragmentSelectedRecommendationBinding
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(SelectedRecommendationViewModel::class.java)
        viewModel.fragment = this
        //设置监听器
        initData()
        initListener()
    }

    /**
     * 这是啊数据
     */
    private fun initData() {
        // Same call that pull-to-refresh makes, so the first load and a refresh go through one
        // path.
        viewModel.getCullingHomeInfor()
    }

    // Created with the fragment, so it is bound to the Looper of the thread that constructs the
    // fragment; r is posted and removed only through it.
    var mHandler = Handler()
    // Auto-advance step: finds the first fully visible banner and smooth-scrolls to the next one,
    // then reposts itself after 3000 ms, so once posted it loops until stopDelay removes it.
    // Example: position 500 fully visible → scroll to 501. During a scroll no item is fully
    // visible (-1), so that step is skipped but the loop goes on.
    var r = object : Runnable {
        override fun run() {
            val it = lunboLinear!!.findFirstCompletelyVisibleItemPosition()
            if (it != -1) {
                lunboRecyclerview.smoothScrollToPosition(it + 1)
            }
            mHandler.postDelayed(this, 3000)
        }
    }

    // Does nothing; all views here are built in onActivityCreated and the init* builders.
    override fun initView(view: View?, listItemBinding: ViewDataBinding?) {
    }

    // Shows cos_tab_view once the scroll reaches fl_body's height. Example: fl_body 600 px gives
    // hidden at scrollY 599 and visible at 600; scrolling back below hides it again.
    override fun onScroll(scrollY: Int) {
        //滑过主体高度后显示顶部标签栏
        if (scrollY >= fl_body.height) {
            cos_tab_view.visibility = View.VISIBLE
        } else {
            cos_tab_view.visibility = View.GONE
        }
    }

    /**
     * 下拉刷新监听
     */

    private fun initListener() {
        // The indicator set by the refresh gesture is cleared in initViewData (once per module)
        // and in closeRequest.
        dataRefresh.setOnRefreshListener { viewModel.getCullingHomeInfor() }
    }

    /**
     * it 是每一个模块进行实例布局啊
     */
    fun initViewAdd(index: Int, it: RecommendBean.DataBean.RecommendListBean) {
        // Views are appended in call order, so the page order is the order of the calls into this
        // fragment.
        ll_content.addView(
            when (index) {
                0 -> initRec1(it,false)
                1 -> initRec2(it,false)
                2 -> initRec3(it,false)
                3 -> initRec4(it,false)
                4 -> initRec5(it,false)
                5 -> if( it.children.isEmpty()) initRec6(it,false) else initRec7(it)
                else -> View(activity)
            }
        )
    }

    /**
     * * 动态数据
     */
    fun initDynamicView(dynamicList: List<DynamicResDataBean>) {
        // activity is null when the fragment is detached; the cast of null to LayoutInflater then
        // throws, so this and every builder below need an attached fragment.
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemDynamicDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_dynamic_detail, null, false
        )
        val root = binding.root
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        // Spacing is getDensity truncated to Int, then ×5. Example: density 2.75 → 2 × 5 = 10 px.
        root.findViewById<RecyclerView>(R.id.rv_show_content).addItemDecoration(
            BaseSpaceItemRDecoration(
                AndroidUtil.getDensity(activity).toInt() * 5

            )
        )
        val adapter = ConsultationRefreshAdapterMain()
        // Copied into a new mutable list, so later changes to dynamicList do not reach the
        // adapter.
        adapter.mDatas = dynamicList.toMutableList()
        if (adapter.mDatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
        }

        adapter.mListener =
            object : ConsultationRefreshAdapterMain.onItemSelectedListener {
                override fun onClick(bean: DynamicResDataBean) {
                    val intent = Intent(activity, ConsultationDetailActivity::class.java).apply {
                        this.putExtra("id", bean.id)
                        this.putExtra("shareUrl", bean.imgUrl)
                        this.putExtra("time", bean.createTime)
                    }
                    jumpActivity(intent, false)
                }
            }
        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter

        binding.mainItem.tvAll.setOnClickListener {
            // context!! throws if the click arrives after the fragment detached.
            ConsultationActivity.gotoConsultationActivity(context!!)
        }

        ll_content.addView(root)
    }

    /**
     * 员内分类
     */
    private fun initFreeCourse(
        list: List<RecommendBean.DataBean.RecommendListBean.CourseListBean>,
        bean: RecommendBean.DataBean.RecommendListBean
    ): FreeClassAdapter {
        val mutableListOf = ArrayList<CourseDataBean>()
        val adapter = FreeClassAdapter()
        // The bound is min(list.size, 4); an empty list gives no iterations and an adapter with no
        // data.
        for (i in 0 until if (list.size < 4) list.size else 4) {
            // The list starts empty and grows by one each pass, so index i always names the item
            // just added.
            mutableListOf.add(CourseDataBean())
            mutableListOf[i]?.bannerImgUrl = list[i].getBannerImgUrl()
            mutableListOf[i]?.courseName = list[i].getCourseName()
            mutableListOf[i]?.courseType = list[i].getCourseType()
            mutableListOf[i]?.discountPrice = list[i].getDiscountPrice()
            mutableListOf[i]?.primaryPrice = list[i].getPrimaryPrice()
            mutableListOf[i]?.id = list[i].getId()
            mutableListOf[i]?.teacherHospital = list[i].getTeacherHospital()
            mutableListOf[i]?.teacherName = list[i].getTeacherName()
            mutableListOf[i]?.viewsNumber = list[i].getViewsNumber()
            mutableListOf[i]?.isTagAvailable = bean.isTagAvailable()
            mutableListOf[i]?.tagImgUrl = bean.getTagImgUrl()
            mutableListOf[i]?.tagName = bean.getTagName()
            mutableListOf[i]?.learningNum = list[i].getLearningNum()
            mutableListOf[i]?.sellingType = list[i].getSellingType()
            mutableListOf[i]?.integralDeduction = list[i].getIntegralDeduction()
            mutableListOf[i]?.basePurchasesNumber = list[i].getBasePurchasesNumber()
        }
        adapter.mDatas = mutableListOf
        return adapter
    }

    /**
     * 最新课程
     */
    private fun initTheNewest(
        list: List<RecommendBean.DataBean.RecommendListBean.CourseListBean>,
        bean: RecommendBean.DataBean.RecommendListBean
    ): NestClassAdapter {
        val mutableListOf = ArrayList<CourseDataBean>()
        val adapter = NestClassAdapter()
        for (i in 0 until if (list.size < 4) list.size else 4) {
            mutableListOf.add(CourseDataBean())
            mutableListOf[i]?.bannerImgUrl = list[i].getBannerImgUrl()
            mutableListOf[i]?.courseName = list[i].getCourseName()
            mutableListOf[i]?.courseType = list[i].getCourseType()
            mutableListOf[i]?.discountPrice = list[i].getDiscountPrice()
            mutableListOf[i]?.primaryPrice = list[i].getPrimaryPrice()
            mutableListOf[i]?.id = list[i].getId()
            mutableListOf[i]?.teacherHospital = list[i].getTeacherHospital()
            mutableListOf[i]?.teacherName = list[i].getTeacherName()
            mutableListOf[i]?.viewsNumber = list[i].getViewsNumber()
            mutableListOf[i]?.isTagAvailable = bean.isTagAvailable()
            mutableListOf[i]?.tagImgUrl = bean.getTagImgUrl()
            mutableListOf[i]?.tagName = bean.getTagName()
            mutableListOf[i]?.learningNum = list[i].getLearningNum()
            mutableListOf[i]?.basePurchasesNumber = list[i].getBasePurchasesNumber()
            mutableListOf[i]?.integralDeduction = list[i].getIntegralDeduction()
        }
        adapter.mDatas = mutableListOf
        return adapter
    }

    /**
     * 最热课程
     */
    private fun initHotClass(
        list: List<RecommendBean.DataBean.RecommendListBean.CourseListBean>,
        bean: RecommendBean.DataBean.RecommendListBean
    ): SearchClassAdapter {
        val mutableListOf = ArrayList<CourseDataBean>()
        val adapter = SearchClassAdapter()
        for (i in 0 until if (list.size > 4) 4 else list.size) {
            mutableListOf.add(CourseDataBean())
            mutableListOf[i]?.bannerImgUrl = list[i].getBannerImgUrl()
            mutableListOf[i]?.courseName = list[i].getCourseName()
            mutableListOf[i]?.courseType = list[i].getCourseType()
            mutableListOf[i]?.discountPrice = list[i].getDiscountPrice()
            mutableListOf[i]?.primaryPrice = list[i].getPrimaryPrice()
            mutableListOf[i]?.id = list[i].getId()
            mutableListOf[i]?.teacherHospital = list[i].getTeacherHospital()
            mutableListOf[i]?.teacherName = list[i].getTeacherName()
            mutableListOf[i]?.viewsNumber = list[i].getViewsNumber()
            mutableListOf[i]?.isTagAvailable = bean.isTagAvailable()
            mutableListOf[i]?.tagImgUrl = bean.getTagImgUrl()
            mutableListOf[i]?.tagName = bean.getTagName()
            mutableListOf[i]?.learningNum = list[i].getLearningNum()
            mutableListOf[i]?.isMain = true
            mutableListOf[i]?.sellingType = list[i].getSellingType()
            mutableListOf[i]?.basePurchasesNumber = list[i].getBasePurchasesNumber()
            mutableListOf[i]?.integralDeduction = list[i].getIntegralDeduction()
        }
        adapter.mdatas = mutableListOf
        return adapter
    }

    /**
     * 初始化红星
     */
    private fun initBigShot(list: List<RecommendBean.DataBean.RecommendListBean.MogulListBean>): BigshotAdapter {
        val adapter = BigshotAdapter()
        val mutableListOf = ArrayList<BigShotBean>()
        for (i in 0 until if (list.size < 4) list.size else 4) {
            mutableListOf.add(BigShotBean())
            mutableListOf[i].avatar = list[i].getAvatar()
            mutableListOf[i].hospital = list[i].getHospital()
            mutableListOf[i].id = list[i].getId()
            mutableListOf[i].realName = list[i].getRealName()
            mutableListOf[i].teacherId = list[i].getTeacherId()
            mutableListOf[i].banner = list[i].getBanner()
            mutableListOf[i].recommend = list[i].getRecommend()
        }
        adapter.mDatas = mutableListOf
        return adapter
    }

    /**
     * 直播模块数据
     */
    private fun initLiveData(list: List<RecommendBean.DataBean.RecommendListBean.LiveListBean>): SearchLiveBroadcastMergeAdapter {
        val mutableListOf = ArrayList<LiveBroadBodyBean>()
        val adapter = SearchLiveBroadcastMergeAdapter()
        if (list.size != 0) {
            for (i in 0 until list.size) {
                val model = LiveBroadBodyBean()
                model?.liveStartTime = list[i].getLiveStartTime()
                //如果是回播，直接附录
                model?.live =
                    if (list[i].isRecord) LiveBroadBodyBean.LiveStatus.RECORD.toString() else list[i].live
                // For a record entry the status was replaced above by LiveStatus.RECORD's string;
                // other entries keep their own live value.
                model?.title = list[i].getTitle()
                model?.lecturer = list[i].getLecturer()
                model?.appointNum = list[i].getAppointNum()
                model?.banner = list[i].getBanner()
                model?.id = list[i].getId()
                // The organizer label always has the prefix; a null or empty organization gives
                // just "主办：".
                model?.host =
                    "主办：${if (list[i].getOrganization().isNullOrEmpty()) "" else list[i].getOrganization()}"
                model?.recordVideoId = list[i].getRecordVideoId()
                mutableListOf.add(model)
            }
        }
        adapter.mdatas = mutableListOf
        return adapter
    }

    /**
     * 限时秒杀
     */
    private fun initSpik(list: List<RecommendBean.DataBean.RecommendListBean.SpikeListBean>): ItemTimeTabAdapter {
        val adapter = ItemTimeTabAdapter()
        val mutableListOf = ArrayList<String>()
        for (i in 0 until list.size) {
            if (!(DataUtil.checkOverTheCurrentTime(
                    list[i].endTime,
                    PublicConstant.TIMEFORMAT1
                ))
            ) {
                mutableListOf.add(list[i].startTime)
            }
        }
        adapter.mDatas = mutableListOf
        return adapter
    }

    // Uses the same predicate as initSpik, so element n here is the spike behind tab n; both lists
    // are fixed when the module is built.
    private fun activeSpikes(list: List<RecommendBean.DataBean.RecommendListBean.SpikeListBean>): List<RecommendBean.DataBean.RecommendListBean.SpikeListBean> {
        return list.filter { !DataUtil.checkOverTheCurrentTime(it.endTime, PublicConstant.TIMEFORMAT1) }
    }

    /**
     * 每个模块的viewModel 赋值
     */
    fun initViewData(bean: RecommendBean.DataBean.RecommendListBean): Any? {
        // Runs for each module, so the indicator stops when the first module is built, not after
        // the whole page.
        dataRefresh.isRefreshing = false
        //添加模块的item
        when {
            //最新直播
            bean.getRecommendLayoutType() == RecommendBean.MainStyleId.NEWEST_LIVE.toString() -> {
                bean.apply {
                    // Stores id → id; the "all" handlers later look the id up here with !!.
                    mutableMap[this.getId()] = this.getId()
                }
                bean.getLiveList().run {
                    return initLiveData(this)
                }
            }

            bean.getRecommendLayoutType() == RecommendBean.MainStyleId.SPIKE.toString() -> {
                bean.apply {
                    mutableMap[this.getId()] = this.getId()
                }
                bean.getSpikeList().run {
                    return initSpik(this)
                }
            }

            bean.getRecommendLayoutType() == RecommendBean.MainStyleId.MOGUL.toString() -> {
                bean.apply {
                    mutableMap[this.getId()] = this.getId()
                }
                bean.getMogulList().run {
                    return initBigShot(this)
                }
            }
            bean.getRecommendLayoutType() == RecommendBean.MainStyleId.HOT.toString() -> {
                bean.apply {
                    mutableMap[this.getId()] = this.getId()
                }
                bean.getCourseList().run {
                    return initHotClass(this, bean)
                }
            }
            bean.getRecommendLayoutType() == RecommendBean.MainStyleId.THE_NEWEST.toString() -> {
                bean.apply {
                    mutableMap[this.getId()] = this.getId()
                }
                bean.getCourseList().run {
                    return initTheNewest(this, bean)
                }
            }
            bean.getRecommendLayoutType() == RecommendBean.MainStyleId.FREE.toString() -> {
                bean.apply {
                    mutableMap[this.getId()] = this.getId()
                }
                bean.getCourseList().run {
                    return initFreeCourse(this, bean)
                }
            }
            else ->
                return null
        }
    }


    // Live module: vertical list with 15×density end margin, "all" opens
    // RecentLiveBroadcastDetailMergeActivity. With isChild it restyles the title as a sub-heading
    // (no icon, black 14sp text, small bar drawable on the left), as the other builders do.
    private fun initRec1(bean: RecommendBean.DataBean.RecommendListBean,isChild:Boolean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.flBody.tag = "one"
        val manager = LinearLayoutManager(activity)
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.mainItem.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Changes the existing layoutParams object in place; the margin applies at the view's next
        // layout.
        layoutParams.marginEnd = AndroidUtil.getDensity(activity).toInt() * 15
        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        // Throws unless the bean's type is NEWEST_LIVE, since only that branch returns this
        // adapter.
        val adapter = initViewData(bean) as SearchLiveBroadcastMergeAdapter
        // Requires the host activity to be a BaseActivity; any other host throws here.
        adapter.activity = activity as BaseActivity
        binding.bean2 = bean
        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter
        if (adapter.mdatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
        }
        root.findViewById<TextView>(R.id.tv_all).setOnClickListener {
            jumpActivity(RecentLiveBroadcastDetailMergeActivity::class.java, false)
        }
        if (isChild) {
            root.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView94).let {
                it.setPadding(0, 5, 5, 5)
                it.setTextColor(it.resources.getColor(R.color.black))
                it.textSize = 14f
                val drawable: Drawable = it.resources.getDrawable(R.mipmap.ic_main_ver_view)
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first
                // or the drawable draws at zero size.
                drawable.setBounds(0, 0, UIUtils.dp2Px(2), UIUtils.dp2Px(10))
                it.setCompoundDrawables(drawable, null, null, null)
                it.compoundDrawablePadding = 10
            }

        }
        return root
    }

    /**
     * 限时秒杀模块
     */
    private fun initRec2(bean: RecommendBean.DataBean.RecommendListBean,isChild:Boolean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.bean2 = bean
        binding.mainItem.tvAll.visibility = View.GONE
        binding.mainItem.imMore.visibility = View.GONE
        val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        val tabAdapter = initViewData(bean) as ItemTimeTabAdapter
        tabAdapter.setHasStableIds(true)
        val adapter = TimelimitedSecondkillAdapter()
        if (tabAdapter.mDatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
            binding.mainItem.timeTab.visibility = View.GONE
        } else {
            binding.mainItem.timeTab.visibility = View.VISIBLE
        }
        // The content list starts with the first running spike's details. With no such spikes, the
        // adapter gets no data here.
        val spikes = activeSpikes(bean.getSpikeList())
        if (spikes.size != 0) {
            adapter.mdatas = spikes[0].getSpikeDetailList()
            adapter.bean = spikes[0]
        }

        // pos indexes the spikes that pass the same end check as initSpik, so tab positions match.
        tabAdapter.onselectpostionlistener = object : ItemTimeTabAdapter.OnSelectPostionListener {
            override fun onSelectPos(pos: Int) {
                adapter.bean = spikes[pos]
                adapter.mdatas = spikes[pos].getSpikeDetailList()
                // mdatas is replaced wholesale, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
        adapter.activity = activity as BaseActivity
        root.findViewById<RecyclerView>(R.id.rv_show_content).addItemDecoration(
            BaseSpaceItemRDecoration(
                AndroidUtil.getDensity(activity).toInt() * 5
            )
        )
        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter

        // A LayoutManager can belong to only one RecyclerView, so the tab row needs its own
        // manager.
        val timeTabManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        root.findViewById<RecyclerView>(R.id.time_tab).layoutManager = timeTabManager
        root.findViewById<RecyclerView>(R.id.time_tab).addItemDecoration(
            BaseSpaceItemRDecoration(
                AndroidUtil.getDensity(activity).toInt() * 5
            )
        )
        root.findViewById<RecyclerView>(R.id.time_tab).adapter = tabAdapter


        if (isChild) {
            root.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView94).let {
                it.setPadding(0, 5, 5, 5)
                it.setTextColor(it.resources.getColor(R.color.white))
                it.textSize = 14f
                val drawable: Drawable = it.resources.getDrawable(R.mipmap.ic_main_ver_view)
                drawable.setBounds(0, 0, UIUtils.dp2Px(2), UIUtils.dp2Px(10))
                it.setCompoundDrawables(drawable, null, null, null)
                it.compoundDrawablePadding = 10
            }

        }

        return root
    }

    /**
     * 推荐红星
     */
    private fun initRec3(bean: RecommendBean.DataBean.RecommendListBean,isChild:Boolean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.bean2 = bean
        binding.mainItem.tvAll.visibility = View.GONE
        binding.mainItem.imMore.visibility = View.GONE
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        root.findViewById<RecyclerView>(R.id.rv_show_content).addItemDecoration(
            BaseSpaceItemRDecoration(
                AndroidUtil.getDensity(activity).toInt() * 5

            )
        )
        val adapter = initViewData(bean) as BigshotAdapter
        if (adapter.mDatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
        }
        adapter.activity = activity as BaseActivity
        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter
        if (isChild) {
            root.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView94).let {
                it.setPadding(0, 5, 5, 5)
                it.setTextColor(it.resources.getColor(R.color.black))
                it.textSize = 14f
                val drawable: Drawable = it.resources.getDrawable(R.mipmap.ic_main_ver_view)
                drawable.setBounds(0, 0, UIUtils.dp2Px(2), UIUtils.dp2Px(10))
                it.setCompoundDrawables(drawable, null, null, null)
                it.compoundDrawablePadding = 10
            }

        }
        return root
    }

    /**
     * 模块4 最热课程
     */
    private fun initRec4(bean: RecommendBean.DataBean.RecommendListBean,isChild:Boolean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.bean2 = bean

        val manager = LinearLayoutManager(activity)
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.mainItem.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 0
        layoutParams.topMargin = 0

        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        // This cast succeeds only after the HOT branch of initViewData stored this bean's id, so
        // the later mutableMap lookup with !! finds it.
        val adapter = initViewData(bean) as SearchClassAdapter
        if (adapter.mdatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
        }
        adapter.activity = activity as BaseActivity
        adapter.isHot = true
        adapter.isChildren = isChild
        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter
        binding.mainItem.tvAll.setOnClickListener {
            CourseListActivity.gotoCourseListActivity(
                context!!,
                bean.getName(),
                mutableMap[bean.getId()]!!
            )

        }

        if (isChild) {
            root.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView94).let {
                it.setPadding(0, 5, 5, 5)
                it.setTextColor(it.resources.getColor(R.color.black))
                it.textSize = 14f
                val drawable: Drawable = it.resources.getDrawable(R.mipmap.ic_main_ver_view)
                drawable.setBounds(0, 0, UIUtils.dp2Px(2), UIUtils.dp2Px(10))
                it.setCompoundDrawables(drawable, null, null, null)
                it.compoundDrawablePadding = 10
            }
            layoutParams.marginStart = 0
            layoutParams.topMargin = 0
            root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        }
        return root
    }
    /***
     * 模块 5 最新课程
     */
    private fun initRec5(bean: RecommendBean.DataBean.RecommendListBean,isChild:Boolean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.bean2 = bean
        val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        // Spacing is multiplied before truncating, unlike the 5×density cases. Example: density
        // 2.75 → 12 px here versus 10 px there.
        root.findViewById<RecyclerView>(R.id.rv_show_content).addItemDecoration(
            BaseSpaceItemRDecoration(
                (AndroidUtil.getDensity(activity) * 4.5f).toInt()
            )
        )
        val adapter = initViewData(bean) as NestClassAdapter
        if (adapter.mDatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
        }
        adapter.activity = activity as BaseActivity
        adapter.isChildrenBean = isChild
        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter
        adapter.nest = true
        binding.mainItem.tvAll.setOnClickListener {
            CourseListActivity.gotoCourseListActivity(
                context!!,
                bean.getName(),
                mutableMap[bean.getId()]!!
            )

        }

        if (isChild) {
            root.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView94).let {
                it.setPadding(0, 5, 5, 5)
                it.setTextColor(it.resources.getColor(R.color.black))
                it.textSize = 14f
                val drawable: Drawable = it.resources.getDrawable(R.mipmap.ic_main_ver_view)
                drawable.setBounds(0, 0, UIUtils.dp2Px(2), UIUtils.dp2Px(10))
                it.setCompoundDrawables(drawable, null, null, null)
                it.compoundDrawablePadding = 10
            }

        }
        return root
    }

    /**
     * 员内课程
     */
    private fun initRec6(bean: RecommendBean.DataBean.RecommendListBean,isChild:Boolean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.bean2 = bean

        val manager = GridLayoutManager(activity, 2)
        val layoutParams: ViewGroup.MarginLayoutParams =
            (binding.mainItem.linearLayout.layoutParams) as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = 15 * AndroidUtil.getDensity(activity).toInt()
        root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager
        root.findViewById<RecyclerView>(R.id.rv_show_content).addItemDecoration(
            GridSpaceItemDecoration3(
                (5f * AndroidUtil.getDensity(activity)).toInt()
            )
        )
        val adapter = initViewData(bean) as FreeClassAdapter
        if (adapter.mDatas.size == 0) {
            binding.mainItem.rvShowContent.visibility = View.GONE
        }
        adapter.activity = activity as BaseActivity
        adapter.isChildren = isChild

        root.findViewById<RecyclerView>(R.id.rv_show_content).adapter = adapter
        binding.mainItem.tvAll.setOnClickListener {
            if (bean.isPrimary()) {
                CourseListActivity.gotoCourseListActivity(
                    context!!,
                    bean.getName(),
                    mutableMap[bean.getId()]!!
                )

            } else {
                // Safe-call on context: a click after detach does nothing instead of throwing.
                context?.startActivity(Intent(context, VideoCourseActivity::class.java))
            }

        }

        if (isChild) {
            root.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
            root.findViewById<TextView>(R.id.textView94).let {
                it.setPadding(0, 5, 5, 5)
                it.setTextColor(it.resources.getColor(R.color.black))
                it.textSize = 14f
                val drawable: Drawable = it.resources.getDrawable(R.mipmap.ic_main_ver_view)
                drawable.setBounds(0, 0, UIUtils.dp2Px(2), UIUtils.dp2Px(10))
                it.setCompoundDrawables(drawable, null, null, null)
                it.compoundDrawablePadding = 10
            }
            layoutParams.marginStart = 0
            layoutParams.topMargin = 0
            root.findViewById<RecyclerView>(R.id.rv_show_content).layoutManager = manager

            // A view keeps only one click listener, so in child mode this replaces the one above
            // and always opens the course list, whatever isPrimary() says.
            binding.mainItem.tvAll.setOnClickListener {
                CourseListActivity.gotoCourseListActivity(
                    context!!,
                    bean.getName(),
                    mutableMap[bean.getId()]!!
                )

            }
        }

        return root
    }

    /***
     * 嵌套嵌套
     */
    private fun initRec7(bean: RecommendBean.DataBean.RecommendListBean): View {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ItemMainDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_main_detail, null, false
        )
        val root = binding.root
        binding.bean2 = bean
        root.findViewById<RecyclerView>(R.id.rv_show_content).visibility = View.GONE
        root.findViewById<TextView>(R.id.tv_all).visibility = View.GONE
        root.findViewById<ImageView>(R.id.im_more).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.linearLayout).orientation = LinearLayout.VERTICAL

        bean.children.forEach {

            // The type string chooses the builder here, and initViewData checks it again against
            // RecommendBean.MainStyleId; the two must agree or that builder's cast throws.
            when (it.recommendLayoutType) {
                "NEWEST_LIVE" ->
                    root.findViewById<LinearLayout>(R.id.linearLayout).addView(
                        initRec1(it,true)
                    )
                "SPIKE" -> {
                    root.findViewById<LinearLayout>(R.id.linearLayout).addView(
                        initRec2(it,true)
                    )
                }
                "MOGUL" -> {
                    root.findViewById<LinearLayout>(R.id.linearLayout).addView(
                        initRec3(it,true)
                    )
                }
                "HOT" -> {
                    root.findViewById<LinearLayout>(R.id.linearLayout).addView(
                        initRec4(it,true)

                    )
                }
                "THE_NEWEST" -> {
                    root.findViewById<LinearLayout>(R.id.linearLayout).addView(
                        initRec5(it,true)
                    )
                }
                "FREE" -> {
                    root.findViewById<LinearLayout>(R.id.linearLayout).addView(
                        initRec6(it,true)
                    )
                }
            }

        }

        return root
    }

    /**
     * 广告栏的指示器
     */
    private fun initPointer(pointView: LinearLayout, size: Int) {
        pointView.removeAllViews()
        pointView.visibility = View.VISIBLE
        val dotSize = 8 * AndroidUtil.getDensity(activity!!)
        val dotMaxMargin = 3 * AndroidUtil.getDensity(activity!!)
        imageViews.clear()
        if (size <= 1) {
            return
        }

        for (i in 0 until size) {
            // imageViews was just cleared, so inserting at i appends.
            imageViews.add(i, ImageView(activity!!))
            imageViews[i].layoutParams = LinearLayout.LayoutParams(
                dotSize.toInt(),
                dotSize.toInt()
            ).apply {
                this.setMargins(dotMaxMargin.toInt(), 0, dotMaxMargin.toInt(), 0)
            }
            // The dot for position 0 gets dot_normal and the rest dot_select, the same mapping the
            // scroll listener uses for the current page.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.dot_normal)
            } else {
                imageViews[i].setBackgroundResource(R.drawable.dot_select)
            }
            pointView.addView(imageViews[i])
        }
    }

    /**
     * 轮播图
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initLunboRec(courseBannerList: List<MainWheelPlantingBean>) {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        lunDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.lunbo, null, false
        )
        // !! throws if the lunbo layout has no lunboRecyclerview.
        lunboRecyclerview = lunDataBinding?.lunboRecyclerview!!
        initPointer(lunDataBinding?.pageIndicatorView!!, courseBannerList.size)
        lunboLinear = LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false);
        lunboRecyclerview.layoutManager = (lunboLinear)
        lunboRecyclerview.setHasFixedSize(true)

        // 通过adapter显示数据
        lunboAdapter = LunboAdapter()
        lunboAdapter.mDatas = courseBannerList
        lunboAdapter.activity = activity as BaseActivity
        lunboRecyclerview.setAdapter(lunboAdapter)
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so it is
        // cleared first.
        lunboRecyclerview.onFlingListener = null
        // 按页吸附滚动
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(lunboRecyclerview)


        /*按下时暂停自动轮播，抬起后恢复*/
        lunboRecyclerview.setOnTouchListener { v, event ->
            when (event.action) {
                // Touching pauses auto-advance. On release startDelay posts r again, so the next
                // step comes about 100 ms later and then every 3 s.
                MotionEvent.ACTION_DOWN -> {
                    stopDelay()
                }
                MotionEvent.ACTION_UP -> {
                    startDelay()
                }
            }
            // Returning false leaves the touch to RecyclerView, so dragging and snapping still
            // work.
            false
        }
        //监听滑动的位置
        lunboRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // When scrolling stops, the current dot is the first fully visible position modulo the
            // dot count. Example: 5 dots, position 503 → dot 3. If no item is fully visible, -1 %
            // 5 is -1 in Kotlin, which matches no dot, so all show dot_select.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (imageViews.size == 0) {
                        return
                    }
                    val integer = lunboLinear!!.findFirstCompletelyVisibleItemPosition()
                    val pos =
                        integer % imageViews.size // 整个的viewPage=8，第一个view是数据源中的n，那么第二个view=n+1
                    for (index in 0 until imageViews.size) {
                        if (pos == index) {
                            imageViews[index].let { it?.setBackgroundResource(R.drawable.dot_normal) }
                        } else {
                            imageViews[index].let { it?.setBackgroundResource(R.drawable.dot_select) }
                        }
                    }
                }
            }

            // Scales each child's height by its distance from center. screenMiddle is the left
            // edge a centered child would have; scale falls from 1.0 at center to 0.9 one child
            // width away. Example: list 1000, child 800 → screenMiddle 100. Left 100 → 1.0, left
            // -300 → 0.95, left 500 → 0.9 + 0.1×400/800 = 0.95, left 900 or more → 0.9.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count = recyclerView.childCount
                val width = recyclerView.getChildAt(0)?.width ?: 0
                val screenMiddle = (recyclerView.width - width) / 2
                for (i in 0 until count) {
                    val view = recyclerView.getChildAt(i)
                    view?.apply {
                        when {
                            this.left <= screenMiddle -> {
                                if (this.left >= screenMiddle - this.width) {
                                    this.scaleY =
                                        1 - 0.1f * ((screenMiddle - this.left) * 1.0f / this.width)
                                } else {
                                    //其他view是0.9
                                    this.scaleY = 1 - 0.1f * 1
                                }
                            }
                            else -> {
                                if (this.left <= recyclerView.width - screenMiddle
                                ) {
                                    this.scaleY =
                                        0.9f + 0.1f * ((recyclerView.width - screenMiddle - this.left) * 1.0f / this.width)
                                } else {
                                    this.scaleY = 0.9f + 0.1f * 0
                                }
                            }
                        }
                    }
                }
            }
        })
        // After every layout, sets child 0 and child 2 to 0.9 height. These are child indexes, not
        // adapter positions, so the first and third views on screen start shrunk before any
        // scroll.
        lunboRecyclerview.addOnLayoutChangeListener { view, i, i2, i3, i4, i5, i6, i7, i8 ->
            //设置缩小
            lunboRecyclerview.getChildAt(0)?.let {
                lunboRecyclerview.getChildAt(0).scaleY = 0.9f
            }
            lunboRecyclerview.getChildAt(2)?.let {
                lunboRecyclerview.getChildAt(2).scaleY = 0.9f
            }
        }
        // Jumps only when the adapter has items; the index is 100 × banner count, e.g. 4 banners →
        // 400.
        if (lunboAdapter.itemCount != 0) {
            lunboRecyclerview.scrollToPosition(100 * courseBannerList.size)
        }

        // Starts the auto-advance loop; the first step runs 100 ms later, then every 3000 ms.
        if (imageViews.size >= 0) {
            startDelay()
        }
        // Appended like every other section, so the carousel's place on the page depends on when
        // this method is called.
        ll_content.addView(lunDataBinding?.root)
    }

    /**
     * 分类view的设置
     */
    fun initClassify() {
        val inflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.home_classify, null, false);
        view.findViewById<TextView>(R.id.tv_search_information).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_certificate_inquiry).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_credit_inquiry).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_expert_consensus).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_medical_computing).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_medication_assistant).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_incompatibility).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_live_broadcast).setOnClickListener(this)
        ll_content.addView(view)
    }


    // Removes any pending r before posting, so repeated calls never leave two loops running.
    fun startDelay() {
        stopDelay()
        mHandler.postDelayed(r, 100)
    }

    // Because r reposts only from inside run, removing the pending post ends the loop.
    // removeCallbacksAndMessages(null) also clears anything else queued on mHandler.
    fun stopDelay() {
        mHandler.removeCallbacks(r)
        mHandler.removeCallbacksAndMessages(null)
    }

    // r touches lunboRecyclerview, so the loop is stopped before the view hierarchy goes away.
    override fun onDestroyView() {
        stopDelay()
        super.onDestroyView()
    }

    // Stops the loop again in case a touch release restarted it after onDestroyView.
    override fun onDestroy() {
        super.onDestroy()
        stopDelay()
    }

    // Empties the feed and ends the refresh indicator. The null checks are needed because the
    // synthetic view properties are null when the fragment's view does not exist. The carousel
    // loop, mutableMap and imageViews are not reset here.
    fun closeRequest() {
        if (ll_content != null) {
            ll_content.removeAllViews()
        }
        if (dataRefresh != null) {
            dataRefresh.isRefreshing = false
        }
    }

    // Sends each shortcut to its screen by view id; several open NormalWebViewActivity with a
    // ContentParams key and an empty third argument. Each context!! throws if the click arrives
    // after detach.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_incompatibility -> {
                startActivity(
                    Intent(
                        context,
                        IncompatibilityDrugsActivity::class.java
                    )
                )
            } //配伍禁忌
            R.id.tv_medication_assistant -> {
                //用药助手
                startActivity(
                    Intent(
                        context,
                        MedicationAssistantActivity::class.java
                    )
                )

            }
            R.id.tv_expert_consensus -> {
                //专家共识
                ExpertConsensusActivity.gotoExpertConsensusActivity(context!!)

            }
            R.id.tv_search_information -> {
                NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                    context!!,
                    ContentParams.SEARCH_INFORMATION,
                    ""
                )

            }
            R.id.tv_medical_computing -> {
                NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                    context!!,
                    ContentParams.MEDICAL_COMPUTING, ""
                )
            }
            R.id.tv_credit_inquiry -> {
                //学分查询
                NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                    context!!,
                    ContentParams.CREDIT_INQUIRY,
                    ""
                )
            }
            R.id.tv_certificate_inquiry -> {
                //证书查询
                NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                    context!!,
                    ContentParams.CERTIFICATE_INFORMATION, ""
                )
            }
            R.id.tv_live_broadcast -> {
                //更多
                NormalWebViewActivity.gotoGlobalEduWebViewActivity(
                    context!!,
                    ContentParams.MORE, ""
                )
            }
        }
    }

}
