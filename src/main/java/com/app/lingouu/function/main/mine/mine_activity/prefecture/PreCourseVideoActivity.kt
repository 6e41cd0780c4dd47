/*
 * Plays the lessons of one course in a video player and shows the user's own notes and the public
 * notes next to them. On start, intent extras fill the course and purchase fields, and the view
 * model is asked for the lesson list; updataSection then builds the horizontal lesson strip and
 * both note lists. Picking a lesson runs initMediaType, which resets the player and gives it URLs
 * from the server or from a finished download. choosePos and the adapter's selection are shared by
 * playback, note creation and progress saving. Notes reload in onResume, and progress is saved on
 * pause and in onPause.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.Body
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.data.CourseNoteWapPageResponse
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.data.QueryCourseNoteWapPageRequest
import com.app.lingouu.data.SubClassGetPlayBean
import com.app.lingouu.databinding.ActivityIndividualCourseShowBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.homepage.live_broadcast.TestImageLoader
import com.app.lingouu.function.main.mine.adapter.PrePeriodAdapter
import com.app.lingouu.function.main.note.adapter.MyNoteAdataper
import com.app.lingouu.function.main.note.adapter.PublicNoteAdataper
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.media.MediaController
import com.app.lingouu.media.MyMediaPlayerUtil
import com.app.lingouu.media.VideoPlayerView
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.BarUtils
import com.app.lingouu.util.CollectionUtil
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.BaseSpaceItemHDecoration
import com.google.android.material.appbar.AppBarLayout
import com.previewlibrary.ZoomMediaLoader
import kotlinx.android.synthetic.main.activity_individual_course_show.*
import tv.danmaku.ijk.media.player.IMediaPlayer

class PreCourseVideoActivity : BaseActivity() {

    private lateinit var myDatabinding: ActivityIndividualCourseShowBinding
    private var type = "0"
    private var courseId = ""
    /**
     * Index into adapter.mDatas of the lesson being played; -1 means none is chosen yet, and
     * saveSection returns early while it stays -1.
     */
    private var choosePos = -1//已经选中播放的视频position，-1表示没有
    private var shareUrl = "" //分享链接

    private var stageId = ""
    var courseName = ""
    var stageName = ""
    private var enterIsCourse = false

    private var spikePrice: Double = 0.toDouble()//秒杀价
    private var startTime = ""
    private var endTime = ""


    /**
     * Filled by updataSection. initClassRec casts it to a MutableList and hands it to the adapter,
     * so both refer to the same list object.
     */
    private var sectionList: List<ChapterListResponse.DataBean.LessonsBean> = ArrayList()

    private lateinit var viewModel: PreCourseVideoViewModel

    //视频播控类
    var mediaPlayerUtil = MyMediaPlayerUtil.instance()

    var videoId=""
    var isMyLast = false
    // 全屏临时变量
    private var isFullScreenView = false

    override fun getId() = R.layout.activity_individual_course_show

    /**
     * Order matters here: the binding and the view model must exist, and the extras must be read,
     * before initData asks for lessons with courseId. Otherwise the request would go out with the
     * empty default id.
     */
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        BarUtils.fullScreen(this)
        StateBarUtil.setStatusBarColor(this, 0x55000000)
        ZoomMediaLoader.getInstance().init(TestImageLoader())
        myDatabinding = binding as ActivityIndividualCourseShowBinding
        viewModel = ViewModelProviders.of(this).get(PreCourseVideoViewModel::class.java)
        // The view model gets this activity before initData runs, so whatever it does with the
        // activity when the lesson list request finishes has the instance available.
        viewModel.activity = this
        val intent = intent
        if (intent != null) intent.getStringExtra("type")?.let { type = it }
        if (intent != null) intent.getStringExtra("courseId")?.let { courseId = it }
        if (intent != null) intent.getStringExtra("shareUrl")?.let { shareUrl = it }
        // Absent extras keep the defaults: type "0", empty ids and URL, choosePos -1 (which leads
        // to continueStudy), enterIsCourse false and spikePrice 0.0.
        if (intent != null)  choosePos = intent.getIntExtra("choosePos", -1)
        if (intent != null) intent.getStringExtra("stageId")?.let { stageId = it }//当次购买需要将当前进度保存的id
        if (intent != null)  enterIsCourse = intent.getBooleanExtra("enterIsCourse", false)
        spikePrice = intent.getDoubleExtra("spikePrice", 0.0)
        if (intent.getStringExtra("startTime") != null) startTime = intent.getStringExtra("startTime")!!
        if (intent.getStringExtra("endTime") != null) endTime = intent.getStringExtra("endTime")!!

        tv_ask.visibility=View.GONE
        textView118.text=courseName
        textView118.visibility=View.GONE
        imageView75.visibility=View.GONE
        ll_share.visibility=View.GONE
        ll_collection.visibility=View.GONE
        changeFold()
        // Tracks the app bar with three states. An offset of 0 means expanded. An absolute offset
        // at or beyond totalScrollRange means collapsed: the toolbar title is cleared and
        // center_title shown when entering that state. Anything in between is intermediate, and
        // center_title is hidden only when coming from collapsed. For example, with a range of
        // 600, an offset of -600 collapses and -300 is intermediate.
        appbar.addOnOffsetChangedListener { appBarLayout, i ->
            if (i == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED//修改状态标记为展开
                }
            } else if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    collapsing_toolbar_layout.title = ""
                    center_title.visibility=View.VISIBLE
                }
                state = CollapsingToolbarLayoutState.COLLAPSED//修改状态标记为折叠
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        center_title.visibility=View.GONE
                    }
                }
                state = CollapsingToolbarLayoutState.INTERNEDIATE//修改状态标记为中间
            }
        }
        initData()
        initListener()
    }
    private fun initData() {
        viewModel.getSectionList(courseId)
    }

    override fun onResume() {
        super.onResume()
        pull()
    }

    /**
     * Entry point with the loaded lessons. It stores them, then builds the lesson strip (which may
     * start playback right away) and then the note lists.
     */
    fun updataSection(sectionList: List<ChapterListResponse.DataBean.LessonsBean>) {
        this.sectionList = sectionList
        initWidgetView()
        initClassNoteRec()
    }


    /**
     * Changed only by the app bar offset listener. It lets that listener act on transitions
     * instead of on every offset callback.
     */
    var state = CollapsingToolbarLayoutState.EXPANDED// 当前状态
    enum class CollapsingToolbarLayoutState { EXPANDED, COLLAPSED, INTERNEDIATE }

    //根据选中的课时播放视频
    private fun initMediaType(choosePos: Int) {
        buffering_indicator.visibility=View.GONE
        this.choosePos = choosePos
        println("chenqi next 播放")
        // 根据类型初始化播放器  目前当做了视频播放的代码

        ijk_player.visibility=View.VISIBLE
        pdfView.visibility=View.GONE
        audio_player.visibility=View.GONE
        //初始化播控
        initMediaPlayer()

        // Remote play info is requested only when the network is usable and the lesson has a
        // videoId. Otherwise the player gets at most one "FD" entry pointing at a completed
        // download, or an empty list when nothing is downloaded.
        if (AndroidUtil.isConnectIsNormal(this) && !TextUtils.isEmpty(adapter.mDatas[choosePos].videoId)) {
            getData(adapter!!.mDatas[choosePos].videoId!!,adapter!!.mDatas[choosePos].id!!)
        } else {
            //获取本地的缓存的视频的文件
            val body = ArrayList<Body>()
            val bodys = Body()
            val path = checkIsHasLoad(adapter!!.mDatas[choosePos].id!!)
            if (path.size != 0) {
                bodys.definition = "FD"
                bodys.url = path[0]
                body.add(bodys)
            }
            adapter.saveDownLoadPath(videoId, body)
            ijk_player.setModelViewList(body)
        }
        mediaPlayerUtil.destory()
    }

    /**
     * 检查是否已经下载
     */
    private fun checkIsHasLoad(id: String): List<String> {
        var list = ArrayList<String>()
        val downLoad = SampleApplication.app.downLoad
        for (i in downLoad!!.indices) {
            val data = downLoad!!.get(i)!!.data
            if (id==data?.id && downLoad!!.get(i)!!.progress == 100) {
                list.add(downLoad!!.get(i)!!.savePath)
            }
        }
        return list
    }


    //拿到视频id请求服务器解析为可用的url
    private fun getData(videoId: String,sectionId: String) {
        this.videoId=videoId

        ApiManagerHelper.getInstance().getPlayInforBySubclass(videoId, object : HttpListener<SubClassGetPlayBean> {
            override fun success(ob: SubClassGetPlayBean) {
                if (ob.data != null) {
                    if (ob.data?.playInfoList != null) {
                        var body = ArrayList<Body>()
                        val path = checkIsHasLoad(sectionId)//拿ID
                        for (i in ob.data!!.playInfoList!!.indices) {
                            val bodys = Body()
                            // Each definition from the server becomes one player entry. Only the
                            // "FD" entry is replaced by the local file when a finished download
                            // exists. For example, server entries FD and LD with a download give
                            // FD → local path and LD → server playURL.
                            if (ob.data!!.playInfoList!!.get(i).definition == "FD" && path.size != 0) {//FD
                                bodys.definition = ob.data!!.playInfoList!!.get(i).definition
                                bodys.url = path[0]
                            } else {
                                bodys.definition = ob.data!!.playInfoList!!.get(i).definition
                                bodys.url = ob.data!!.playInfoList!!.get(i).playURL
                            }
                            body.add(bodys)
                        }
                        adapter.saveDownLoadPath(videoId, body)
                        ijk_player.setModelViewList(body)
                    }
                }
            }

            // Used on request failure. It gives the player the downloaded "FD" file if there is
            // one, or an empty list.
            override fun error(e: Throwable) {
                var body = ArrayList<Body>()
                val bodys = Body()
                val path = checkIsHasLoad(sectionId)//拿ID
                if (path.size != 0) {
                    bodys.definition = "FD"
                    bodys.url = path[0]
                    body.add(bodys)
                }
                adapter.saveDownLoadPath(videoId, body)
                ijk_player.setModelViewList(body)
            }
        })
    }



    /**
     * 注册控件点击监听
     */
    private fun initListener() {
        ll_share.setOnClickListener { //分享功能
            ShareFUtil.shareByThird(
                this,
                IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString(),
                courseId,
                adapter.selectorSectionName,
                "课程学习",
                shareUrl,
                "/courseDetail/" + courseId
            )
        }
        ll_collection.setOnClickListener { CollectionUtil.changeReservationStatus(this,courseId,IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString(),im_shouchang) }
        // Toggles between the lesson strip and the two note lists. The label always names the view
        // a tap would switch back to, so it reads 课时 while the notes are visible.
        ll_note.setOnClickListener {
            if(ii_my_not.visibility==View.GONE){
                ii_my_not.visibility=View.VISIBLE
                ii_public_note.visibility=View.VISIBLE
                ii_period.visibility=View.GONE
                tv_note.text="课时"
            }else{
                ii_my_not.visibility=View.GONE
                ii_public_note.visibility=View.GONE
                ii_period.visibility=View.VISIBLE
                tv_note.text="笔记"
            }
        }

        // When this screen was opened from course management, finishing returns there instead of
        // stacking a second copy. Otherwise the purchase and price extras are passed on, with type
        // sent as buyState.
        tv_course_management.setOnClickListener {//课程管理 从课程管理进入时直接结束页面
            if(enterIsCourse==true){
                finish()
            }else{
                val intent = Intent(this, CourseManagementActivity::class.java)
                intent.putExtra("shareUrl", shareUrl)
                intent.putExtra("courseName", courseName)
                intent.putExtra("courseId", courseId)
                intent.putExtra("spikePrice", spikePrice)
                intent.putExtra("endTime",endTime)
                intent.putExtra("startTime",startTime)
                intent.putExtra("buyState",type)
                jumpActivity(intent,true)
            }
        }
        tv_all.setOnClickListener{//点击笔记全部
            val intent = Intent(this, PreMyNoteListActivity::class.java)
            intent.putExtra("courseId",courseId)
            jumpActivity(intent, false)
        }
        video_back.setOnClickListener {
            onBackPressed()
        }
        center_title.setOnClickListener {
            appbar.setExpanded(true)
            ijk_player.start()
            center_title.visibility=View.GONE
        }
        note_suspension.setOnClickListener {
            val intent = Intent(this, PreNoteActivity::class.java)
            intent.putExtra("sectionName", adapter.selectorSectionName)
            intent.putExtra("stageName", stageName)
            intent.putExtra("courseId", courseId)
            // A note needs a lesson id, so nothing opens until a valid lesson is selected.
            if (choosePos !in adapter.mDatas.indices) return@setOnClickListener
            intent.putExtra("lessonId", adapter.mDatas[choosePos].id)
            jumpActivity(intent, false)
        }

        // Pull-to-refresh reloads both note lists from the first page. Each note request stops the
        // spinner when it returns.
        srf_refresh.setOnRefreshListener { pull() }
    }

    /**
     * In landscape, Back leaves full screen instead of closing the activity.
     */
    override fun onBackPressed() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            closeFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Forcing landscape causes onConfigurationChanged to stretch the app bar to the full window.
     */
    fun changefullScreen() {
        //全屏幕
        this!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        this!!.isFullScreenView = true
    }

    /**
     * Also tells the controller to leave its full-screen mode, so that it matches the portrait
     * layout.
     */
    fun closeFullScreen() {
        //退出全屏
        this!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this!!.isFullScreenView = false
        mediaController?.closeFullScreen()
    }

    //折叠布局
    fun changeFold() {
        val childAt = appbar.getChildAt(0)
        val layoutParams = childAt.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        childAt.layoutParams = layoutParams
    }



    private fun initWidgetView() {
        ii_period.visibility=View.VISIBLE
        initClassRec()
    }

    /**
     * When a video ends the player is only paused, not advanced to the next lesson.
     */
    private val onCompletionListener = IMediaPlayer.OnCompletionListener { ijk_player.pause() }
    private val onControllerEventsListener = object : VideoPlayerView.OnControllerEventsListener {
        override fun OnVideoResume() {

        }

        // Progress is saved only when isTargetPause reports true for this pause.
        override fun onVideoPause() {
            if(ijk_player.isTargetPause()){
                saveSection()
            }
        }

        // Pauses playback and answers true.
        override fun onTryToUse(): Boolean? {
            ijk_player.pause()
            return true
        }
    }
    var adapter = PrePeriodAdapter()

    private var mediaController: MediaController? = null

    /**
     *我的笔记And公开笔记
     */
    var mynoteAdapter = MyNoteAdataper()
    var publicnoteadataper = PublicNoteAdataper()

    /**
     * Resets paging and reloads both note lists. getPublieNote reads publicNum while building its
     * request, before the asynchronous call returns, so this call asks for page 0. Setting
     * publicNum to 1 afterwards makes the next pushPublic ask for page 1.
     */
    private fun pull() {
        mynoteAdapter!!.mDatas.clear()
        publicnoteadataper!!.mDatas.clear()
        mynoteAdapter.notifyDataSetChanged()
        publicnoteadataper.notifyDataSetChanged()
        publicNum = 0
        publicLast=false
        getMyNote()
        getPublieNote()
        publicNum=1
    }
    /**
     * Page number for the next public-note request. pull resets it, and pushPublic increments it
     * after each request.
     */
    var publicNum = 0

    //公开笔记翻页请求
    private fun pushPublic() {
        if(publicLast==true){
            publicnoteadataper.closeRefresh()
            return
        }
        getPublieNote()
        publicNum++
    }

    /**
     * Both note lists use vertical layouts. The size value of 1 is set only on the user's own
     * notes adapter, and the load-more footer is wired only to the public list.
     */
    private fun initClassNoteRec() {
        val mn = LinearLayoutManager(this)
        my_note_recycler.layoutManager = mn
        my_note_recycler.adapter = mynoteAdapter
        mynoteAdapter.setActivity(this)
        mynoteAdapter.size=1
        val mn2 = LinearLayoutManager(this)
        my_note_all_recycler.layoutManager = mn2
        my_note_all_recycler.adapter = publicnoteadataper
        publicnoteadataper.setActivity(this)
        publicnoteadataper.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener{
            override fun refresh() {
                pushPublic()
            }
        })
    }

    /**
     * Set to true after a public-note request fails or returns a code other than 200. That stops
     * further paging until pull runs.
     */
    var  publicLast=false

    /**
     * Requests one page of public notes for this course, of size
     * PublicConstant.HTTPDATAREQMAXSIZE. Each returned item is copied into a ContentBean, with
     * chapter name as sectionName and lesson name as stageName, and the list is passed to
     * refreshList.
     */
    private fun getPublieNote() {
        val queryCourseNoteWapPageRequest = PublicNoteListReqBean()
        queryCourseNoteWapPageRequest.courseId=courseId
        queryCourseNoteWapPageRequest.pageNum = publicNum
        queryCourseNoteWapPageRequest.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().organizationStudySearch(queryCourseNoteWapPageRequest, object :
            HttpListener<CourseNoteWapPageResponse> {
            override fun success(ob: CourseNoteWapPageResponse) {
                if (ob.code == 200) {
                    if (ob.data?.content != null) {
                        var data = ob.data!!.content!!.map {
                            val datacon = PublicNoteListBean.DataBean.ContentBean()
                            datacon.id = it!!.id
                            datacon.avatar = it!!.avatar
                            datacon.createTime = it!!.createTime
                            datacon.note = it!!.note
                            datacon.sectionName = it!!.chapterName//目录
                            datacon.stageName = it!!.lessonName//课时名称
                            datacon.courseName = it!!.courseName//课程名称
                            return@map datacon
                        }
                        publicnoteadataper!!.refreshList(data as ArrayList<PublicNoteListBean.DataBean.ContentBean>)
                    }
                    //放入成功
                    publicLast=false
                }else{
                    publicLast=true
                }
                publicnoteadataper!!.closeRefresh()//停止刷新
                if (srf_refresh != null) srf_refresh.setRefreshing(false)
            }

            override fun error(e: Throwable) {
                publicnoteadataper!!.closeRefresh()//停止刷新
                if (srf_refresh != null) srf_refresh.setRefreshing(false)
                publicLast=true
            }
        })
    }


    /**
     * Only the first page of the user's own notes is fetched, limited to two items, as a preview.
     * The full list is reached through tv_all.
     */
    private fun getMyNote() {
        val request = QueryCourseNoteWapPageRequest()
        request.courseId=courseId
        request.pageNum = 0
        request.pageSize = 2
        ApiManagerHelper.getInstance().organizationNoteSearchMy(request, object : HttpListener<CourseNoteWapPageResponse> {
            override fun success(ob: CourseNoteWapPageResponse) {
                // Clearing here, and not only in pull, keeps a reply from doubling the list when
                // pull ran twice before the replies came back. A null content list gives an empty
                // preview.
                mynoteAdapter!!.mDatas.clear()
                if(ob.data!=null){
                    val data = ob.data!!.content?.map {
                        val datacon = PublicNoteListBean.DataBean.ContentBean()
                        datacon.id = it!!.id
                        datacon.avatar = it!!.avatar
                        datacon.createTime = it!!.createTime
                        datacon.note = it!!.note
                        datacon.sectionName = it!!.chapterName//目录
                        datacon.stageName = it!!.lessonName//课时名称
                        datacon.courseName = it!!.courseName//课程名称
                        return@map datacon
                    } ?: ArrayList()
                    mynoteAdapter!!.mDatas.addAll(data)
                }
                mynoteAdapter.notifyDataSetChanged()
                if (srf_refresh != null)  srf_refresh.setRefreshing(false)
                // Set to true on success and on error alike, so it only records that the request
                // has returned.
                isMyLast = true
            }

            override fun error(e: Throwable) {
                if (srf_refresh != null) srf_refresh.setRefreshing(false)
                isMyLast = true
            }
        })
    }

    /**
     * Builds the horizontal lesson strip with a gap of 5 × screen density pixels (for example, 15
     * px at density 3).
     */
    private fun initClassRec() {
        buffering_indicator.visibility=View.VISIBLE
        val mn = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        period_recycler.layoutManager = mn
        val itemDecoration =
            BaseSpaceItemHDecoration((5 * AndroidUtil.getDensity(this)).toInt())
        period_recycler.addItemDecoration(itemDecoration)
        // RecyclerView refuses to change stable ids once the adapter has observers, so this is
        // done before the adapter is attached below.
        if(adapter.hasStableIds()==false){
            adapter.setHasStableIds(true)
        }
        period_recycler.adapter = adapter
        adapter.mDatas = sectionList as MutableList<ChapterListResponse.DataBean.LessonsBean>
        adapter.setActivity(this)
        // Tapping a lesson only restarts playback for that position. The adapter's selection is
        // moved by the adapter itself, not here.
        adapter.itemonposclicklistener = (object : PrePeriodAdapter.ItemOnPosClickListener{
            override fun onClick(position: Int) {
                initMediaType(position)
            }
        })

        // A position passed in the intent wins. Without one, continueStudy resumes from the saved
        // progress.
        if (choosePos != -1) {
            initMediaType(choosePos)
            adapter.selectPos(choosePos)
        } else {
            continueStudy()
        }

        textView120.setText("共"+adapter!!.mDatas.size+"课时")
    }

    /**
     * Looks up this course's saved progress in the app object. With no record (empty courseId),
     * all players are hidden and the adapter picks its initial lesson. Otherwise the lesson whose
     * id matches the saved sectionId is chosen. When either lookup gives -1, nothing plays.
     */
    private fun continueStudy() {
        val mysectionProgressBean =
            SampleApplication.app.getMyProgressById(courseId)

        if (TextUtils.isEmpty(mysectionProgressBean.courseId)) {//没有浏览记录
            ijk_player.visibility=View.GONE
            pdfView.visibility=View.GONE
            audio_player.visibility=View.GONE
            choosePos = adapter.getInitWatchCourse()
        } else {
            choosePos = adapter.getLastWatchCourse(mysectionProgressBean.sectionId)
        }
        if (choosePos == -1) return

        initMediaType(choosePos)
        adapter.selectPos(choosePos)
        period_recycler.scrollToPosition(choosePos)
    }

    /**
     * 音频,视频控件初始化
     */
    @SuppressLint("UseSparseArrays")
    private fun initMediaPlayer() {
        ijk_player.stopPlayback()
        mediaController = MediaController(this)
        mediaController!!.setTitle("name")

        ijk_player.setMediaController(mediaController!!)
        ijk_player.setMediaBufferingIndicator(buffering_indicator)
        ijk_player.requestFocus()
        ijk_player.setOnCompletionListener(onCompletionListener)
        ijk_player!!.setOnControllerEventsListener(onControllerEventsListener)

        val section = adapter.mDatas[choosePos]
        // A finished lesson restarts from 0. Otherwise the start point is the fraction
        // lessonProgress / duration. For example, 30 of 120 starts at 0.25, and 120 of 120 starts
        // at 0.0.
        if(section.lessonProgress==section.duration.toInt()){
            ijk_player!!.setProgess(0.0)
        }else{
            ijk_player!!.setProgess((section.lessonProgress / section.duration))
        }

        mediaController?.fragmentChangeListener = (object : MediaController.OnFragmentChangeListener {
            override fun fullScreen() {
                //全屏幕
                changefullScreen()
            }

            override fun back() {
            }

            override fun closeScreen() {
            }

            override fun playChanged(isPlaying: Boolean) {
            }
        })
        mediaController?.onstatetoactivitylistener = (object : MediaController.OnStateToActivityListener {
            // Both callbacks call hideSeekBar. Only the navigation bar handling differs between
            // them.
            override fun onHidden() {
                // 控制面板隐藏，隐藏系统导航栏
                ijk_player.hideSeekBar()
                hideNavigationBar()
            }

            override fun onShown() {
                // 控制面板出现，显示系统导航栏
                ijk_player.hideSeekBar()
                showNavigationBar()
            }
        })
    }

    //    全屏强行隐藏状态栏
    private fun hideNavigationBar() {
        val uiFlags = 0x00000006
        val decorView = window.decorView
        decorView.systemUiVisibility = uiFlags
    }

    private fun showNavigationBar() {
        val uiFlags = View.SYSTEM_UI_FLAG_VISIBLE
        val decorView = window.decorView
        decorView.systemUiVisibility = uiFlags
    }

    /**
     * Runs when the user is learning or is logged in. The player position is divided by 1000, and
     * the result is stored only when it is larger than the lesson's saved progress. For example,
     * 95500 gives 95, which replaces a saved 90 and is sent to the view model, while a saved 100
     * is left alone.
     */
    fun saveSection() {
        if (!viewModel.isLearning && !SampleApplication.app.loginStatus) return
        if (choosePos == -1) return
        val sectionBean = adapter.getSelectBean()
        if (sectionBean != null && ijk_player.currentPosition / 1000 > sectionBean!!.lessonProgress) {//当次大过本地缓存才进行替换
            //普通进度更新
            adapter.getSelectBean()?.lessonProgress = ijk_player.currentPosition / 1000
            viewModel!!.saveSectionProgress(
                adapter.getSelectorSectionId(),
                ijk_player.currentPosition / 1000
            )
        }
    }



    /**
     * 暂停时停止播放并保存进度
     */
    override fun onPause() {
        super.onPause()
        //暂停所有的播放
        if (ijk_player != null)
        ijk_player.pause()

        saveAllCurrention()
    }

    /**
     * Releases the player, the shared media util and the controller's views. After this the
     * activity cannot play again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ijk_player != null)
            ijk_player.stopPlayback()
        mediaPlayerUtil.destory()
        mediaController?.removeAll()
    }

    //保存所有累计上传的进度
    private fun saveAllCurrention() {
        if (!viewModel.isLearning && !SampleApplication.app.loginStatus) return
        if (adapter.getMDatas().size == 0) return
        saveSection()
        //保存未上传进度并同步上传在线无在线不管
        viewModel.saveProgressAndPushOnline(courseId, adapter.getMDatas()!!)
        if (adapter.getMDatas().size == 0 ) return
        SampleApplication.app.updateAndAddMyOrganizationStudySection(
            courseId,
            stageId,
            adapter.getSelectorSectionId(),
            stageName,
            adapter.selectorSectionName,
            adapter.selectPos
        )

    }



    /**
     * Portrait gives the app bar a height of 250 × density (500 px at density 2) at full window
     * width, with dark icons and the note button shown. Landscape makes it fill the window,
     * switches to white icons and hides the note button.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val params = appbar.getLayoutParams()
            params.height = (250 * AndroidUtil.getDensity(this)).toInt()
            params.width = AndroidUtil.getWindowWidth(this)
            appbar.setLayoutParams(params)
            right_title.setBackgroundResource(R.mipmap.video_download)
            iv_video_back.setBackgroundResource(R.mipmap.video_left_back)
            note_suspension.visibility=View.VISIBLE
        }
        if(newConfig.orientation ==  Configuration.ORIENTATION_LANDSCAPE){

            val params = appbar.getLayoutParams()
            params.height = AndroidUtil.getWindowHeight(this)
            params.width = AndroidUtil.getWindowWidth(this)
            appbar.setLayoutParams(params)
            right_title.setBackgroundResource(R.mipmap.download_white)
            iv_video_back.setBackgroundResource(R.mipmap.white_back)
            note_suspension.visibility=View.GONE
        }
    }


}
