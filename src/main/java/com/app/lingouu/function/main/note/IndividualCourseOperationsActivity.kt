/*
 * Shows one course's sections in a horizontal list and plays the chosen one as a video, an audio
 * track or a swipeable set of pictures, with the user's own notes and the public notes listed
 * below. initState reads the course and starting section from the intent and asks the view model
 * for sections. updataSection receives the list, builds the section and note lists, and starts
 * either the chosen section or the last-watched one through initMediaType. The fields choosePos
 * and sectionType, together with the shared PeriodAdapter `adapter`, hold the current section and
 * are read by almost every playback method, so adapter.mDatas must be filled before any of them
 * runs. Progress is reported through saveSection on pause, on end and when pictures are shown, and
 * onPause pushes study time; full screen is entered by requesting landscape orientation, and
 * onConfigurationChanged resizes the app bar.
 */
package com.app.lingouu.function.main.note

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.AudioBean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.Body
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.data.SubClassGetPlayBean
import com.app.lingouu.databinding.ActivityIndividualCourseShowBinding
import com.app.lingouu.databinding.DialogBinding
import com.app.lingouu.databindingbean.BroadCastRoomBean
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.homepage.live_broadcast.TestImageLoader
import com.app.lingouu.function.main.homepage.live_broadcast.UserViewInfo
import com.app.lingouu.function.main.mine.mine_activity.cache_management.ChooseCacheActivity
import com.app.lingouu.function.main.note.adapter.MyNoteAdataper
import com.app.lingouu.function.main.note.adapter.PeriodAdapter
import com.app.lingouu.function.main.note.adapter.PictureAdapter
import com.app.lingouu.function.main.note.adapter.PictureItemAdapter
import com.app.lingouu.function.main.note.adapter.PublicNoteAdataper
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.media.MediaController
import com.app.lingouu.media.MyMediaPlayerUtil
import com.app.lingouu.media.VideoPlayerView
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.BarUtils
import com.app.lingouu.util.CollectionUtil
import com.app.lingouu.util.DataUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.BaseSpaceItemHDecoration
import com.app.lingouu.widget.BaseSpaceItemPictureDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.ZoomMediaLoader

import java.util.ArrayList

import kotlin.math.abs

import tv.danmaku.ijk.media.player.IMediaPlayer

class IndividualCourseOperationsActivity : BaseActivity() {
    /**
     * Passed to broadCastRoomBean.setAction in initBroadCastBean; nothing in this activity changes
     * it from false.
     */
    private var isStart = false
    private lateinit var viewModel: IndividualCourseOperationsViewModel
    private var courseId = ""
    /**
     * Index into adapter.mDatas of the current section. -1 means none is chosen: saveSection then
     * skips, and initClassRec falls back to continueStudy.
     */
    private var choosePos = -1
    /**
     * Set by changefullScreen and cleared by closeFullScreen; the enlarge button reads it to
     * decide which of the two to call.
     */
    private var isFullScreenView = false//是否全屏
    private var mediaController: MediaController? = null
    private var shareUrl = ""
    private var stageId = ""
    var courseName = ""
    /**
     * Type string of the section now shown: "VIDEO", "AUDIO", or anything else for pictures.
     * saveSection uses it to choose how progress is measured.
     */
    private var sectionType = ""
    private var endTime: String = ""
    var stageName = ""
    private var startTime=""
    private lateinit var myDatabinding: ActivityIndividualCourseShowBinding

    //课时
    private var sectionList: MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean> = ArrayList()
    /**
     * Bound to the layout in initBroadCastBean. getData's error path sets connectIsOver on it, and
     * the share button reads its intro.
     */
    var broadCastRoomBean = BroadCastRoomBean()
    /**
     * Shared audio player. Video and picture sections call destory on it so a previous audio track
     * does not keep playing under them.
     */
    var mediaPlayerUtil: MyMediaPlayerUtil = MyMediaPlayerUtil.instance()
    /**
     * Picture URLs of the current picture section; initPdf clears and replaces it on each call.
     */
    var pictures = mutableListOf<String>()


    /**
     * Intent extras are read before initData and initListener, because both use courseId, stageId
     * and choosePos. A missing extra keeps the field's default; for example, choosePos stays -1
     * when "choosePos" is absent, which later selects continueStudy.
     */
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        BarUtils.fullScreen(this)
        StateBarUtil.setStatusBarColor(this, 0x55000000)
        ZoomMediaLoader.getInstance().init(TestImageLoader())
        // The cast requires the binding inflated from the layout that getId returns.
        myDatabinding = binding as ActivityIndividualCourseShowBinding
        viewModel = ViewModelProviders.of(this)
            .get(IndividualCourseOperationsViewModel::class.java)
        // Gives the view model a reference back to this activity.
        viewModel.activity = this
        intent?.getStringExtra("type")?.apply {
            type = this
        }
        intent?.getStringExtra("courseId")?.apply {
            courseId = this
        }
        intent?.getStringExtra("shareUrl")?.apply {
            shareUrl = this
        }
        intent?.getIntExtra("choosePos", -1)?.apply {
            choosePos = this
        }
        intent?.getStringExtra("stageId")?.apply {
            stageId = this
        }
        intent?.getStringExtra("courseStatus")?.apply { courseStatus = this }
        intent?.getBooleanExtra("enterIsCourse", false)?.apply {
            enterIsCourse = this
        }
        intent?.getBooleanExtra("buyOk", false)?.apply {
            buyOk = this
        }
        intent.getDoubleExtra("spikePrice", 0.0)
        // Only forwarded unchanged to CourseManagementActivity.
        spikePrice = intent.getDoubleExtra("spikePrice", 0.0)
        if (intent.getStringExtra("startTime") != null) {
            startTime = intent.getStringExtra("startTime")!!
        }
        if (intent.getStringExtra("endTime") != null) {
            endTime = intent.getStringExtra("endTime")!!
        }

        findViewById<TextView>(R.id.tv_ask).visibility = View.GONE
        findViewById<TextView>(R.id.textView118).text = courseName

        // Runs before the offset listener is attached, so the collapsing layout starts with scroll
        // collapsing turned off; after that, offsets change only through setExpanded or layout
        // changes.
        changeFold()
        val appBarLayout: AppBarLayout = findViewById(R.id.appbar)
        // Maps the offset to three states. An offset of 0 means expanded; an absolute offset at or
        // past totalScrollRange means collapsed; anything between is intermediate. Example: with
        // totalScrollRange 600, -600 clears the title and shows center_title, and -300 is
        // intermediate, which hides center_title only when coming from collapsed. Each branch
        // writes only on a state change, so views are not touched on every scroll frame.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                if (state !== CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (state !== CollapsingToolbarLayoutState.COLLAPSED) {
                    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title = ""
                    findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
                    state = CollapsingToolbarLayoutState.COLLAPSED
                }
            } else {
                if (state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (state === CollapsingToolbarLayoutState.COLLAPSED) {
                        findViewById<TextView>(R.id.center_title).visibility = View.GONE
                    }
                    state = CollapsingToolbarLayoutState.INTERNEDIATE
                }
            }
        })
        // The section list arrives later through updataSection, so the listeners installed next
        // only touch adapter when the user clicks.
        initData()
        initListener()
    }

    private fun initData() {
        // The loaded sections reach the screen through updataSection; this call depends on
        // courseId and stageId having been read from the intent.
        viewModel.getSectionList(courseId, stageId)
    }

    /**
     * Start of the current study span in milliseconds. Each onResume sets it, and
     * saveAllCurrention subtracts it from the current time.
     */
    private var studyActionTime: Long = 0


    override fun onResume() {
        super.onResume()
        // Resetting here leaves time spent in other screens out of the count; pull then reloads
        // both note lists from their first pages.
        studyActionTime = System.currentTimeMillis()
        pull()
    }

    /**
     * Entry point for a loaded section list. It replaces the list, builds the section and note
     * lists (which also starts a section) and binds broadCastRoomBean to the layout.
     */
    fun updataSection(sectionList: MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean>) {
        this.sectionList = sectionList
        initWidgetView()
        initBroadCastBean()
    }

    /**
     * Switches the screen to one section. Exactly one of ijk_player, pdfView and audio_player is
     * made visible and the other players are stopped. choosePos and sectionType are stored for
     * saveSection. Any type other than "VIDEO" or "AUDIO" is shown as pictures.
     */
    private fun initMediaType(sectionType: String, choosePos: Int) {
        // Hides the loading spinner that initClassRec showed.
        findViewById<RelativeLayout>(R.id.buffering_indicator).visibility = View.GONE
        this.choosePos = choosePos
        this.sectionType = sectionType
        if (sectionType == "VIDEO") {
            System.out.println("dev next 播放")
            findViewById<VideoPlayerView>(R.id.ijk_player).visibility = View.VISIBLE
            findViewById<View>(R.id.pdfView).visibility = View.GONE
            findViewById<View>(R.id.audio_player).visibility = View.GONE
            initMediaPlayer()
            // Streams only when the network is up and the section has a videoId; otherwise a fully
            // downloaded file is used.
            if (AndroidUtil.isConnectIsNormal(this) && !TextUtils.isEmpty(
                    adapter.mDatas[choosePos].videoId
                )
            ) {
                getData(
                    adapter.mDatas[choosePos].videoId,
                    adapter.mDatas[choosePos].id
                )
            } else {
                // Offline path. The list holds one "FD" entry pointing at the first completed
                // download, or stays empty when nothing is downloaded, and the player gets that
                // list either way.
                val mutableList = mutableListOf<Body>()
                val checkIsHasLoad = checkIsHasLoad(
                    adapter.mDatas[choosePos].id
                )

                val body = Body()
                if (checkIsHasLoad.size != 0) {
                    body.definition = "FD"
                    body.url = checkIsHasLoad[0]
                    mutableList.add(body)
                }
                adapter.saveDownLoadPath(
                    adapter.mDatas[choosePos].videoId,
                    mutableList
                )
                findViewById<VideoPlayerView>(R.id.ijk_player).setModelViewList(mutableList)
            }
            // Stops audio left over from an earlier audio section.
            mediaPlayerUtil.destory()
        } else if (sectionType == "AUDIO") {
            findViewById<VideoPlayerView>(R.id.ijk_player).visibility = View.GONE
            findViewById<View>(R.id.pdfView).visibility = View.GONE
            findViewById<View>(R.id.audio_player).visibility = View.VISIBLE
            initAudio(choosePos)
            findViewById<VideoPlayerView>(R.id.ijk_player).stopPlayback()
        } else {
            findViewById<VideoPlayerView>(R.id.ijk_player).visibility = View.GONE
            findViewById<View>(R.id.pdfView).visibility = View.VISIBLE
            findViewById<View>(R.id.audio_player).visibility = View.GONE
            initPdf(choosePos)
            mediaPlayerUtil.destory()
            findViewById<VideoPlayerView>(R.id.ijk_player).stopPlayback()
            // Picture sections are saved as soon as they are shown. Their sectionType is neither
            // video nor audio, so saveSection reports progress 1.
            saveSection()
        }


    }

    /**
     * Starts audio for the section at choosePos and wires the play button, the seek bar and the
     * player callbacks. The source is the first completed download if one exists, else the
     * response data inside the JSON in filePath after square brackets are removed. If neither
     * yields a path, an empty string is passed to startByPath.
     */
    private fun initAudio(choosePos: Int) {
        // Click counter whose parity picks the action: even resumes, odd pauses. over() shares it
        // and resets it to 0, so the next click after the end resumes again.
        var time = 0
        findViewById<ImageView>(R.id.player).setBackgroundResource(R.mipmap.pause)
        val id = adapter.mDatas[choosePos].id
        val checkIsHasLoad = checkIsHasLoad(id)
        var audioData = ""
        if (checkIsHasLoad.size == 0) {
            var audioBean: AudioBean? = null
            if (adapter.mDatas[choosePos].filePath != null) {
                // Brackets are stripped so that a one-element JSON array parses as a single
                // AudioBean object.
                audioBean = Gson().fromJson(
                    adapter.mDatas[choosePos].filePath
                        .replace("[", "")
                        .replace("]", ""), AudioBean::class.java
                )
            }
            if (audioBean != null) {
                if (audioBean.response != null) {
                    audioData = audioBean.response!!.data ?: ""
                }
            }
        } else {
            audioData = checkIsHasLoad[0]
        }
        // The section's stored progress is handed to the player right after the path is started.
        mediaPlayerUtil.startByPath(audioData, this)
        mediaPlayerUtil.progress =
            adapter.mDatas[choosePos].progress
        findViewById<ImageView>(R.id.player).setOnClickListener {
            // Example: the first click (time 0) resumes and shows the play icon; the second (time
            // 1) pauses, saves progress and shows the pause icon.
            if (time % 2 == 0) {
                mediaPlayerUtil.resume()
                findViewById<ImageView>(R.id.player).setBackgroundResource(R.mipmap.play)
            } else {
                mediaPlayerUtil.pause()
                saveSection()
                findViewById<ImageView>(R.id.player).setBackgroundResource(R.mipmap.pause)
            }
            time++
        }

        mediaPlayerUtil.onMediaStatusListener = (object : MyMediaPlayerUtil.OnMediaStatusListener {
            override fun start() {}
            override fun pause() {}
            override fun stop() {}

            // At the end the button returns to the pause icon, the counter is reset, and progress
            // is saved. saveSection gives 1 here once the current position has reached the
            // duration.
            override fun over() {
                MToast.show(this@IndividualCourseOperationsActivity, "播放结束")
                findViewById<ImageView>(R.id.player).setBackgroundResource(R.mipmap.pause)
                time = 0
                saveSection()

            }

            // The seek bar's range is the value reported here, and seekToProgress and seekTo use
            // the same units.
            override fun prepare(max: Int) {
                findViewById<SeekBar>(R.id.audio_seekbar).max = max
            }

            override fun seekToProgress(progress: Int) {
                findViewById<SeekBar>(R.id.audio_seekbar).progress = progress
            }

            override fun seekToString(seekM: String) {
                findViewById<TextView>(R.id.audio_time_tab).visibility = View.VISIBLE
                findViewById<TextView>(R.id.audio_time_tab).text = seekM
            }

            override fun bufferChange(percent: Int) {
                // percent is 0..100, the seek bar max is the duration
                val seekBar = findViewById<SeekBar>(R.id.audio_seekbar)
                // The multiplication is done in Long so that a long duration times 100 cannot
                // overflow Int; for example, max 180000 at 40 percent gives a secondary progress
                // of 72000.
                seekBar.secondaryProgress = (seekBar.max.toLong() * percent / 100).toInt()
            }
        })
        findViewById<SeekBar>(R.id.audio_seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. Updates from seekToProgress arrive with fromUser
                // false, so they do not loop back into seekTo.
                if (fromUser) {
                    mediaPlayerUtil.seekTo(progress)
                    // Shows the dragged position and the total length, separated by "/".
                    findViewById<TextView>(R.id.audio_time_tab).text =
                        mediaPlayerUtil.getVideoLength(progress.toLong()) + "/" + mediaPlayerUtil.getVideoLength()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

    }

    /**
     * Collects savePath from every download entry whose data id equals id and whose progress is
     * exactly 100, in download-list order; partial downloads are ignored. Callers use only the
     * first path, and an empty result means the section has no usable local file.
     */
    private fun checkIsHasLoad(id: String): MutableList<String> {
        val mutableListOf = mutableListOf<String>()
        val down = SampleApplication.getApp().downLoad
        for (i in down.indices) {
            if (id == down[i].data?.id && down[i].progress == 100) {
                mutableListOf.add(down[i].savePath)
            }

        }
        return mutableListOf
    }

    //initPdf
    var isInitPdf = false
    /**
     * Highest thumbnail index clicked in the current picture section. initPdf resets it to 0, and
     * the thumbnail click handler only ever raises it.
     */
    var lastClickPicture = 0
    /**
     * Both listeners are kept so that the next initPdf can remove them before adding new ones;
     * without that, every section switch would add another listener to the same RecyclerView.
     */
    private var pdfScrollListener: RecyclerView.OnScrollListener? = null
    private var pdfItemScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Splits filePath into picture URLs and shows them twice: as a paged large view (rc_pdfView)
     * and as a thumbnail strip (rc_pdfItemView), kept in step by scroll and click listeners.
     * Example: a filePath of ["a","b"] becomes the two entries "a" and "b" with their quotes kept.
     * The quotes are removed only for the preview list thumbViewInfoList.
     */
    private fun initPdf(choosePos: Int) {
        val thumbViewInfoList: MutableList<UserViewInfo> = ArrayList()
        // The local variable and the field point to the same list, so the clear() below empties
        // both. With a null filePath the section therefore shows no pictures.
        var pictures = this.pictures
        this.pictures.clear()
        lastClickPicture = 0
        if (adapter
                .mDatas[choosePos]
                .filePath != null
        ) {
            // Splitting on commas gives one entry per picture.
            pictures = adapter
                .mDatas[choosePos]
                .filePath
                .replace("[", "")
                .replace("]", "")
                .split(",")
                .toMutableList()
            this.pictures = pictures
        }

        val pictureAdapter = PictureAdapter()
        val pictureItemAdapter = PictureItemAdapter()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val layoutManager1 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper and spacing decoration are set up only on the first picture section.
        // Later calls attach the new adapters and layout managers.
        if (!isInitPdf) {
            isInitPdf = true
            findViewById<View>(R.id.pdfView).visibility = View.VISIBLE
            pictureAdapter.pictures2 = pictures
            for (i in pictures.indices) {
                thumbViewInfoList.add(UserViewInfo(pictures[i].replace("\"", "")))
            }
            findViewById<RecyclerView>(R.id.rc_pdfView).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rc_pdfView).adapter = pictureAdapter
            // PagerSnapHelper makes each fling stop on a single picture. The fling listener is
            // cleared first because attachToRecyclerView throws when the RecyclerView already has
            // an OnFlingListener.
            val snapHelper: SnapHelper = PagerSnapHelper()
            findViewById<RecyclerView>(R.id.rc_pdfView).onFlingListener = null
            snapHelper.attachToRecyclerView(findViewById(R.id.rc_pdfView))
            // 10 dp converted to pixels. This decoration is added only once, so it keeps the
            // picture count of the first picture section shown.
            val baseSpaceItemHDecoration = BaseSpaceItemPictureDecoration(
                (10 * AndroidUtil.getDensity(this)).toInt(),
                pictures.size
            )
            findViewById<RecyclerView>(R.id.rc_pdfItemView).layoutManager =
                layoutManager1
            findViewById<RecyclerView>(R.id.rc_pdfItemView).adapter = pictureItemAdapter
            findViewById<RecyclerView>(R.id.rc_pdfItemView).addItemDecoration(
                baseSpaceItemHDecoration
            )
            pictureItemAdapter.pictures2 = pictures
        } else {
            // Later sections reuse the snap helper and the decoration that are already attached,
            // and only swap in new adapters and layout managers.
            pictureAdapter.pictures2 = pictures
            pictureItemAdapter.pictures2 = pictures
            for (i in pictures.indices) {
                thumbViewInfoList.add(UserViewInfo(pictures[i].replace("\"", "")))
            }
            findViewById<RecyclerView>(R.id.rc_pdfView).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rc_pdfView).adapter = pictureAdapter
            findViewById<RecyclerView>(R.id.rc_pdfItemView).layoutManager = layoutManager1
            findViewById<RecyclerView>(R.id.rc_pdfItemView).adapter = pictureItemAdapter
            pictureAdapter.notifyDataSetChanged()
            pictureItemAdapter.notifyDataSetChanged()
        }


        //pdf图片滑动
        pdfScrollListener?.let { findViewById<RecyclerView>(R.id.rc_pdfView).removeOnScrollListener(it) }
        // The new scroll listener is built around this call's thumbnail adapter, replacing the one
        // removed just above.
        pdfScrollListener = InitPdfScrollListener(pictureItemAdapter)
        findViewById<RecyclerView>(R.id.rc_pdfView).addOnScrollListener(pdfScrollListener!!)

        //pdf图片下方滑动监听
        pictureItemAdapter.setItemonselectlistener(object : BaseAdapter.ItemOnSelectListener {
            // Tapping a thumbnail scrolls the large pager to the same index.
            override fun onClick(selPos: Int) {
                findViewById<RecyclerView>(R.id.rc_pdfView).smoothScrollToPosition(selPos)
                if (lastClickPicture < selPos) {
                    lastClickPicture = selPos
                }
            }
        })

        //pdf图片点击监听
        pictureAdapter.setItemonselectlistener(object : BaseAdapter.ItemOnSelectListener {
            override fun onClick(selpos: Int) {
                // Before the preview opens, the screen positions of the large pictures from the
                // first visible one onward are written into thumbViewInfoList.
                computeBoundsBackward(layoutManager.findFirstVisibleItemPosition(),layoutManager,thumbViewInfoList)
                // Opens the full-screen preview at the tapped picture, with a numeric page
                // indicator.
                GPreviewBuilder.from(this@IndividualCourseOperationsActivity)
                    .setData(thumbViewInfoList)
                    .setCurrentIndex(selpos)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start() //启动
            }
        })
        //pdf图片下方滑动
        pdfItemScrollListener?.let { findViewById<RecyclerView>(R.id.rc_pdfItemView).removeOnScrollListener(it) }
        pdfItemScrollListener = object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the thumbnail strip stops, the large pager scrolls to the first fully
                // visible thumbnail.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This listener is only added to rc_pdfItemView, whose layout manager is set
                    // above to a LinearLayoutManager.
                    val firstPos =
                        (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
                    findViewById<RecyclerView>(R.id.rc_pdfView).smoothScrollToPosition(
                        firstPos
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.rc_pdfItemView).addOnScrollListener(pdfItemScrollListener!!)

        //        暂停键
        findViewById<ImageView>(R.id.play_button).visibility = View.GONE
        // Tap counter for the picture area: even taps hide the system bars and odd taps show them,
        // so the first tap hides them.
        var pdf_show = 0
        findViewById<View>(R.id.pdfView).setOnClickListener {
            if (pdf_show % 2 == 0) {
                hideNavigationBar()
            } else {
                showNavigationBar()
            }
            pdf_show++
        }

        //全屏
        findViewById<LinearLayout>(R.id.iv_enlarge).setOnClickListener {
            // Toggles between landscape full screen and portrait.
            if (isFullScreenView) {
                closeFullScreen()
            } else {
                changefullScreen()
            }
        }


    }

    /**
     * For each index from firstCompletelyVisiblePos to the end of list, stores the global visible
     * rect of that item's imageView3, or an empty Rect when the item has no laid-out view.
     * Example: with 5 pictures and position 2 passed in, entries 2 to 4 are updated and entries 0
     * and 1 keep their earlier bounds.
     */
    private fun computeBoundsBackward(firstCompletelyVisiblePos: Int, linearLayoutManager: LinearLayoutManager,list: List<UserViewInfo>) {
        for (i in firstCompletelyVisiblePos until list.size) {
            val itemView: View? = linearLayoutManager.findViewByPosition(i)
            val bounds = Rect()
            if (itemView != null) {
                val thumbView: ImageView = itemView.findViewById(R.id.imageView3)
                thumbView.getGlobalVisibleRect(bounds)
            }
            list[i].setBounds(bounds)
        }
    }

    /**
     * Asks the server for play info for videoId and hands the player one Body per definition
     * returned. When a completed download exists for sectionId, the "FD" entry uses the local file
     * instead of its playURL; all other definitions stream. The same list is also stored in
     * adapter under videoId.
     */
    private fun getData(videoId: String, sectionId: String) {
        this@IndividualCourseOperationsActivity.videoId = videoId
        ApiManagerHelper.getInstance()
            .getPlayInforBySubclass(videoId, object : HttpListener<SubClassGetPlayBean> {
                override fun success(ob: SubClassGetPlayBean) {
                    ob.data?.apply {
                        playInfoList?.apply {
                            val bodys = mutableListOf<Body>()
                            val downPath = checkIsHasLoad(sectionId)
                            for (i in indices) {
                                val body = Body()
                                if (this[i].definition == "FD" && downPath.size != 0) {
                                    body.definition = this[i].definition
                                    body.url = downPath[0]
                                } else {
                                    body.definition = this[i].definition
                                    body.url = this[i].playURL

                                }
                                bodys.add(body)

                            }
                            adapter.saveDownLoadPath(videoId, bodys)
                            findViewById<VideoPlayerView>(R.id.ijk_player).setModelViewList(
                                bodys
                            )
                        }
                    }
                }

                // On failure the connection is flagged as over, and the same offline fallback as
                // in initMediaType is used: one local "FD" entry, or an empty list.
                override fun error(e: Throwable) {
                    broadCastRoomBean.connectIsOver = true
                    val mutableList = mutableListOf<Body>()
                    val checkIsHasLoad = checkIsHasLoad(sectionId)

                    val body = Body()
                    if (checkIsHasLoad.size != 0) {
                        body.definition = "FD"
                        body.url = checkIsHasLoad[0]
                        mutableList.add(body)
                    }
                    adapter.saveDownLoadPath(videoId, mutableList)
                    findViewById<VideoPlayerView>(R.id.ijk_player).setModelViewList(
                        mutableList
                    )
                }
            })

    }


    //    初始化播放
    @SuppressLint("UseSparseArrays")
    private fun initMediaPlayer() {
        // Stops the current video and creates a fresh MediaController on every call; the field
        // then refers to the new controller.
        findViewById<VideoPlayerView>(R.id.ijk_player).stopPlayback()
        mediaController = MediaController(this)
        mediaController?.setTitle("name")
        findViewById<VideoPlayerView>(R.id.ijk_player).setMediaController(mediaController!!)
        findViewById<VideoPlayerView>(R.id.ijk_player).setMediaBufferingIndicator(
            findViewById(R.id.buffering_indicator)
        )
        findViewById<VideoPlayerView>(R.id.ijk_player).requestFocus()
        findViewById<VideoPlayerView>(R.id.ijk_player).setOnCompletionListener(
            onCompletionListener
        )
        findViewById<VideoPlayerView>(R.id.ijk_player).setOnControllerEventsListener(
            onControllerEventsListener
        )
        // Resumes from the section's stored progress. A value of 1 or more, meaning the section
        // was finished, restarts it from 0.
        findViewById<VideoPlayerView>(R.id.ijk_player).setProgess(
            adapter.mDatas[choosePos].progress
        )
        if (findViewById<VideoPlayerView>(R.id.ijk_player).progess >= 1) {
            findViewById<VideoPlayerView>(R.id.ijk_player).setProgess(0.0)
        }
        // The full-screen button on the controller switches to landscape; leaving full screen is
        // handled by closeFullScreen.
        mediaController?.fragmentChangeListener = (object :
            MediaController.OnFragmentChangeListener {
            override fun back() {}
            override fun closeScreen() {

            }

            override fun fullScreen() {
                changefullScreen()
            }

            override fun playChanged(b: Boolean) {}
        })
        // Controller visibility drives the system bars: hiding the controls hides the bars, and
        // showing them brings the bars back.
        mediaController?.onstatetoactivitylistener = (object :
            MediaController.OnStateToActivityListener {
            override fun onHidden() {
                hideNavigationBar()
            }

            override fun onShown() {
                showNavigationBar()
            }
        })

    }

    //隐藏状态栏
    private fun hideNavigationBar() {
        // Hides both the navigation bar and the status bar.
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    //显示状态栏
    private fun showNavigationBar() {
        val decorView = window.decorView
        // SYSTEM_UI_FLAG_VISIBLE clears both flags set by hideNavigationBar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /***媒体控制栏的回调 */
    private val onControllerEventsListener: VideoPlayerView.OnControllerEventsListener =
        object : VideoPlayerView.OnControllerEventsListener {

            // Pauses playback and returns true.
            override fun onTryToUse(): Boolean? {
                findViewById<VideoPlayerView>(R.id.ijk_player).pause()
                return true
            }

            // Each pause reported by the controller saves progress.
            override fun onVideoPause() {
                saveSection()

            }

            override fun OnVideoResume() {
            }
        }


    /**
     * Reports progress from 0 to 1 for the current section. It does nothing when the view model is
     * not learning and the user is not logged in, or when no section is chosen. For VIDEO it is
     * mSeekWhenPrepared divided by the duration: 30000 of 120000 ms gives 0.25. For AUDIO it is
     * current position divided by duration while before the end, 1 once the end is reached, and 0
     * when the duration is 0. Any other type reports 1.
     */
    fun saveSection() {
        if (!viewModel.isLearning && !SampleApplication.getApp().loginStatus) {
            return
        }
        if (choosePos == -1) {
            return
        }
        var progress = 1f
        if (sectionType == "VIDEO") {
            var time = findViewById<VideoPlayerView>(R.id.ijk_player).mSeekWhenPrepared
                .toFloat()
            time = abs(time / findViewById<VideoPlayerView>(R.id.ijk_player).duration)
            progress = time
        } else if (sectionType == "AUDIO") {
            if (mediaPlayerUtil.getDurationPoisition() != 0) {
                if (mediaPlayerUtil.getCurrentPoisition() < mediaPlayerUtil.getDurationPoisition()) {
                    progress =
                        mediaPlayerUtil.getCurrentPoisition().toFloat() / mediaPlayerUtil.getDurationPoisition()
                }
            } else {
                progress = 0f
            }
        }
        // The section id comes from the adapter's selection, not from choosePos, so selectPos must
        // be kept in step with choosePos.
        viewModel.saveSectionProgress(adapter.getSelectorSectionId(), progress.toDouble())
    }

    //播放完成监听
    private val onCompletionListener: IMediaPlayer.OnCompletionListener = IMediaPlayer.OnCompletionListener { iMediaPlayer ->
        findViewById<VideoPlayerView>(R.id.ijk_player).pause()
        // currentPos keeps the index of the finished video. When auto-play is off the method stops
        // here and nothing is saved. When it is on, the finished section is saved as complete and
        // the first VIDEO section after it is started, skipping other types. Example: with types
        // [VIDEO, PDF, VIDEO] and choosePos 0, playback moves to 2.
        currentPos = choosePos
        if (!SampleApplication.getApp().myFlowSetting.isVideoAutoPlay) {
            return@OnCompletionListener
        }
        val selPos = adapter.getSelectorSectionById(currentPos)
        viewModel.saveSectionProgress(selPos, 1.0)
        for (i in 0 until adapter.mDatas.size) {
            if (adapter
                    .mDatas[i]
                    .courseSectionType == "VIDEO" && choosePos < i
            ) {
                choosePos = i
                break
            }
        }
        // No later video was found, because choosePos is unchanged, so playback simply stays
        // paused.
        if (choosePos == currentPos) {
            return@OnCompletionListener
        }
        // The adapter selection is updated before initMediaType, so that later saves use the new
        // section's id.
        adapter.selectPos(choosePos)
        val courseSectionType = adapter.mDatas[choosePos].courseSectionType
        initMediaType(courseSectionType, choosePos)
    }

    /**
     * Wires the screen's buttons and fetches, once, whether the course is already collected.
     */
    private fun initListener() {

        // Shares the course together with the name of the selected section.
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            ShareFUtil.shareByThird(
                this@IndividualCourseOperationsActivity,
                IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString(),
                courseId,
                adapter.selectorSectionName,
                broadCastRoomBean.intro,
                shareUrl,
                "/courseDetail/" + courseId
            )
        }
        // Colours the collection icon: black when the server says the course is not collected, the
        // accent colour when it is. On error the icon is left unchanged.
        ApiManagerHelper.getInstance()
            .isItFabulous(
                courseId,
                object : HttpListener<BaseRes3Bean> {
                    override fun success(ob: BaseRes3Bean) {
                        if (!ob.isData) {
                            findViewById<ImageView>(R.id.im_shouchang)
                                .setColorFilter(Color.BLACK)
                        } else {
                            findViewById<ImageView>(R.id.im_shouchang).setColorFilter(
                                ContextCompat.getColor(
                                    this@IndividualCourseOperationsActivity,
                                    R.color.text_FFEA6101
                                )
                            )
                        }
                    }

                    override fun error(e: Throwable) {}
                })
        findViewById<LinearLayout>(R.id.ll_collection)
            .setOnClickListener {
                CollectionUtil.changeReservationStatus(
                    this@IndividualCourseOperationsActivity,
                    courseId, IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString(), findViewById(
                        R.id.im_shouchang
                    )
                )
            }
        // Caching needs a login. The purchase check's result is handled by CourseBuyListener.
        findViewById<LinearLayout>(R.id.ll_cache).setOnClickListener { //下载缓存
            if (SampleApplication.getApp().loginStatus) {
                ApiManagerHelper.getInstance()
                    .checkCourseIsBuy(
                        courseId,
                        CourseBuyListener(this@IndividualCourseOperationsActivity)
                    )
            } else {
                jumpActivity(
                    LoginAccountActivity::class.java, false
                )
            }
        }
        // Swaps between the note panes and the section list. The label names what the next tap
        // will show.
        findViewById<LinearLayout>(R.id.ll_note).setOnClickListener { //笔记
            if (findViewById<View>(R.id.ii_my_not).visibility == View.GONE) {
                findViewById<View>(R.id.ii_my_not).visibility = View.VISIBLE
                findViewById<View>(R.id.ii_public_note).visibility = View.VISIBLE
                findViewById<View>(R.id.ii_period).visibility = View.GONE
                findViewById<TextView>(R.id.tv_note).text = "课时"
            } else {
                findViewById<View>(R.id.ii_my_not).visibility = View.GONE
                findViewById<View>(R.id.ii_public_note).visibility = View.GONE
                findViewById<View>(R.id.ii_period).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_note).text = "笔记"
            }
        }
        findViewById<TextView>(R.id.tv_course_management).setOnClickListener {
            // When this screen was opened from course management, finishing returns there instead
            // of opening another copy of it.
            if (enterIsCourse) {
                finish()
            } else {
                val intent = Intent(
                    this@IndividualCourseOperationsActivity,
                    CourseManagementActivity::class.java
                )
                intent.putExtra("shareUrl", shareUrl)
                intent.putExtra("courseName", courseName)
                intent.putExtra("courseId", courseId)
                intent.putExtra("courseStatus", courseStatus)
                intent.putExtra("spikePrice", spikePrice)
                intent.putExtra("endTime", endTime)
                intent.putExtra("startTime", startTime)
                // The "type" extra is passed on under the key "buyState".
                intent.putExtra("buyState", type)
                jumpActivity(intent, true)
            }
        }
        findViewById<TextView>(R.id.tv_all).setOnClickListener { //笔记列表
            val intent = Intent(
                this@IndividualCourseOperationsActivity,
                MyNoteListActivity::class.java
            )
            intent.putExtra("courseId", courseId)
            jumpActivity(intent, false)
        }

        findViewById<ImageView>(R.id.right_title).setOnClickListener { //下载
            downLoading()
        }
        findViewById<LinearLayout>(R.id.video_back).setOnClickListener { //返回
            onBackPressed()
        }

        //            上滑恢复
        findViewById<TextView>(R.id.center_title).setOnClickListener {
            // center_title is visible only while the bar is collapsed. Tapping it expands the bar,
            // restarts the video and hides itself.
            findViewById<AppBarLayout>(R.id.appbar).setExpanded(true)
            findViewById<VideoPlayerView>(R.id.ijk_player).start()
            findViewById<TextView>(R.id.center_title).visibility = View.GONE
        }
        findViewById<View>(R.id.note_suspension).setOnClickListener {
            val intent = Intent(
                this@IndividualCourseOperationsActivity,
                NoteActivity::class.java
            )
            intent.putExtra("sectionName", adapter.selectorSectionName)
            intent.putExtra("stageName", stageName)
            intent.putExtra("courseId", courseId)
            jumpActivity(intent, false)
        }


        // Pull-to-refresh reloads both note lists from their first pages.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setOnRefreshListener {
            pull()
        }


    }

    /**
     * When isPermissionToDownLoad is set, a warning dialog about mobile data comes first;
     * otherwise the cache list opens directly.
     */
    fun downLoading() {
        if (SampleApplication.getApp().myFlowSetting.isPermissionToDownLoad) {
            showDownDialog()
        } else {
            goDownLoadActivity()
        }
    }

    private fun goDownLoadActivity() {
        // The downloadable list is sent to ChooseCacheActivity as JSON. An empty list shows a
        // toast instead.
        val storagegson = adapter.getCanDownLoadList()
        val toJson = Gson().toJson(storagegson)
        if (adapter.getCanDownLoadList().size == 0) {
            MToast.show(this, "没有可供下载的视频！")
            return
        }
        val intent = Intent(this, ChooseCacheActivity::class.java)
        intent.putExtra("candownLoad", toJson)
        intent.putExtra("courseId", courseId)
        intent.putExtra("stageId", stageId)
        // Forwards the "image" extra this activity was started with.
        intent.putExtra("image", getIntent().getStringExtra("image"))
        jumpActivity(intent, false)
    }

    /**
     * Confirming opens the cache list and then closes the dialog; cancelling only closes it.
     */
    private fun showDownDialog() {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_, null, false)
        val builder = AlertDialog.Builder(this)
        builder.setView(binding.root)
        val dialog = builder.create()
        binding.tvDialogContent.text = "您正在用数据流量下载！"
        binding.tvDialogTitle.text = "温馨提示"
        binding.tvDialogSure.setOnClickListener {
            goDownLoadActivity()
            dialog.dismiss()
        }
        binding.tvDialogCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    override fun onBackPressed() {
        // In landscape, back leaves full screen; only in other orientations does it close the
        // activity.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            closeFullScreen()
        } else {
            // 非全屏下，才能返回
            super.onBackPressed()
        }
    }


    /**
     * 切换到横屏状态
     */
    fun changefullScreen() {
        // Only requests the orientation. The layout changes for landscape are made in
        // onConfigurationChanged.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        isFullScreenView = true
    }

    /**
     * 切换到竖屏状态
     */
    fun closeFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        isFullScreenView = false
        // Also tells the controller to leave its full-screen state.
        mediaController?.closeFullScreen()
    }

    /**
     * 关闭伸缩栏的滚动折叠
     */
    fun changeFold() {
        // Scroll flags of 0 on the app bar's first child stop it from collapsing when the content
        // scrolls.
        val appBarChildAt =
            findViewById<AppBarLayout>(R.id.appbar).getChildAt(0)
        val childLp = appBarChildAt.layoutParams as AppBarLayout.LayoutParams
        childLp.scrollFlags = 0
        appBarChildAt.layoutParams = childLp
    }

    /**
     * Layout whose generated binding initState casts to ActivityIndividualCourseShowBinding.
     */
    override fun getId(): Int {
        return R.layout.activity_individual_course_show
    }

    /**
     * Shows the section list. initClassRec also starts a section, and the note lists are set up
     * afterwards.
     */
    private fun initWidgetView() {
        findViewById<View>(R.id.ii_period).visibility = View.VISIBLE
        initClassRec()
        initClassNoteRec()
    }

    /**
     * Set to true when the my-notes request finishes, whether it succeeds or fails.
     */
    var isMyLast = false //是否是我的最后一页
    /**
     * Next public-note page to request. It starts at 0 and is advanced after each request.
     */
    var publicNum = 0 //公共笔记是第几页
    var publicLast = false

    /**
     * Clears both lists and resets paging, then loads my notes and the first public page.
     * publicNum becomes 1 only after getPublieNote, because that call builds its request
     * immediately with page 0, and the next load must ask for page 1.
     */
    private fun pull() {
        mynoteAdapter.mDatas.clear()
        publicnoteadataper.mDatas.clear()
        mynoteAdapter.notifyDataSetChanged()
        publicnoteadataper.notifyDataSetChanged()
        publicNum = 0
        publicLast = false
        getMyNote()
        getPublieNote()
        publicNum = 1
    }

    /**
     * Loads the next public page, or just closes the footer once the last page is known. Example:
     * after pull, publicNum is 1, so this requests page 1 and then sets it to 2.
     */
    private fun pushPublic() {
        if (publicLast) {
            publicnoteadataper.closeRefresh()
        } else {
            getPublieNote()
            publicNum++
        }

    }

    /**
     * The public-notes adapter calls pushPublic from its footer to load more.
     */
    private fun initClassNoteRec() {
        val noteLl = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.my_note_recycler).layoutManager = noteLl
        findViewById<RecyclerView>(R.id.my_note_recycler).adapter = mynoteAdapter
        mynoteAdapter.setActivity(this)
        mynoteAdapter.size = 1

        val publicll = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.my_note_all_recycler).layoutManager =
            publicll
        findViewById<RecyclerView>(R.id.my_note_all_recycler).adapter = publicnoteadataper
        publicnoteadataper.setActivity(this)
        publicnoteadataper.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                pushPublic()
            }
        })

    }

    /**
     * Builds the request from courseId, the current publicNum and the shared page size. On code
     * 200 the content is added through refreshList and isLast decides whether more pages exist. A
     * non-200 code or an error marks the list as last, so further loads stop. Both paths close the
     * footer and stop the refresh spinner.
     */
    private fun getPublieNote() {

        val bean = PublicNoteListReqBean()
        bean.courseId = courseId
        bean.pageNum = publicNum
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance()
            .getPublicNotes(
                bean,
                object : HttpListener<PublicNoteListBean> {
                    override fun success(ob: PublicNoteListBean) {
                        var last = true
                        if (ob.code == 200) {
                            ob.data?.content
                                ?.apply { publicnoteadataper.refreshList(this) }
                            last = ob.data?.isLast!!
                        }
                        publicLast = last
                        publicnoteadataper.closeRefresh()
                        // The null check covers a callback that arrives when the view can no
                        // longer be found.
                        if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                            findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                        }
                    }

                    override fun error(e: Throwable) {
                        publicnoteadataper.closeRefresh()
                        if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                            findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                        }
                        publicLast = true
                    }
                })
    }

    /**
     * Always fetches page 0 with size 2, giving a short preview of the user's notes; tv_all opens
     * the full list. A success replaces the shown items instead of appending to them.
     */
    private fun getMyNote() {

        val bean = PublicNoteListReqBean()
        bean.courseId = courseId
        bean.pageNum = 0
        bean.pageSize = 2
        ApiManagerHelper.getInstance()
            .getMyNotes(
                bean,
                object : HttpListener<PublicNoteListBean> {
                    override fun success(ob: PublicNoteListBean) {
                        mynoteAdapter.mDatas.clear()
                        ob.data?.apply {
                            mynoteAdapter.mDatas
                                .addAll(this@apply.content!!)
                        }
                        mynoteAdapter.notifyDataSetChanged()
                        if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                            findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                        }
                        isMyLast = true
                    }

                    override fun error(e: Throwable) {
                        if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                            findViewById<SwipeRefreshLayout>(R.id.srf_refresh).isRefreshing = false
                        }
                        isMyLast = true
                    }
                })
    }

    /**
     * The note adapters are created with the activity, so pull in onResume can use them before any
     * sections arrive.
     */
    var mynoteAdapter = MyNoteAdataper()
    var publicnoteadataper = PublicNoteAdataper()
    /**
     * Holds the section list and the selection; playback methods index its mDatas with choosePos.
     */
    var adapter = PeriodAdapter()

    /**
     * Taken from the "type" extra, default "0". It is given to the section adapter and forwarded
     * as "buyState".
     */
    private var type = "0"
    /**
     * Shows the spinner, which initMediaType hides again, then fills the horizontal section list
     * from sectionList and starts a section.
     */
    private fun initClassRec() {
        findViewById<RelativeLayout>(R.id.buffering_indicator).visibility = View.VISIBLE
        //课时
        val ll = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.period_recycler).layoutManager = ll
        findViewById<RecyclerView>(R.id.period_recycler).addItemDecoration(
            BaseSpaceItemHDecoration(
                (5 * AndroidUtil.getDensity(this)).toInt()
            )
        )
        // Stable ids can only be changed while the adapter has no observers, so this is set once,
        // before the adapter is attached.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        findViewById<RecyclerView>(R.id.period_recycler).adapter = adapter
        adapter.mDatas = sectionList
        adapter.type = type
        adapter.setActivity(this)

        adapter.itemonposclicklistener = (object :
            PeriodAdapter.ItemOnPosClickListener {
            // Tapping a section plays it according to its type.
            override fun onClick(pos: Int) {
                val cUrseSectionType =
                    adapter.mDatas[pos].courseSectionType
                initMediaType(cUrseSectionType, pos)
            }
        })

        // A position from the intent takes priority; without one, continueStudy picks the section.
        if (choosePos != -1) {
            val courseSectionType = adapter.mDatas[choosePos].courseSectionType
            adapter.selectPos(choosePos)
            initMediaType(courseSectionType, choosePos)
        } else {
            continueStudy()
        }
        // Shows the total number of sections.
        findViewById<TextView>(R.id.textView120).text = "共" + adapter.mDatas.size + "课时"
    }

    /**
     * With no stored progress for this course, all players are hidden and the adapter picks an
     * initial section. Otherwise the adapter looks up the stored sectionId. A result of -1 leaves
     * nothing playing.
     */
    private fun continueStudy() {
        val myp = SampleApplication.getApp().getMyProgressById(courseId)
        if (TextUtils.isEmpty(myp.courseId)) {
            findViewById<VideoPlayerView>(R.id.ijk_player).visibility = View.GONE
            findViewById<View>(R.id.pdfView).visibility = View.GONE
            findViewById<View>(R.id.audio_player).visibility = View.GONE
            choosePos = adapter.getInitWatchCourse()
        } else {
            choosePos = adapter.getLastWatchCourse(myp.sectionId)
        }
        if (choosePos == -1) {
            return
        }

        val cUrseSectionType =
            adapter.mDatas[choosePos].courseSectionType
        adapter.selectPos(choosePos)
        initMediaType(cUrseSectionType, choosePos)
    }

    /**
     * Last app bar state seen by the offset listener in initState.
     */
    var state = CollapsingToolbarLayoutState.EXPANDED //记录伸缩栏的状态

    /**
     * Resets definition to 0, sets the action from isStart, then binds the bean to the layout.
     */
    private fun initBroadCastBean() {
        broadCastRoomBean.definition = 0
        broadCastRoomBean.setAction(isStart)
        myDatabinding.bean = broadCastRoomBean
    }

    /**
     * Pauses video before saving, so the saved state matches what is on screen.
     */
    override fun onPause() {
        super.onPause()
        if (findViewById<VideoPlayerView>(
                R.id.ijk_player
            ) != null
        ) findViewById<VideoPlayerView>(R.id.ijk_player).pause()
        saveAllCurrention()
    }

    /**
     * Releases the video player, the audio player and the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<VideoPlayerView>(
                R.id.ijk_player
            ) != null
        ) findViewById<VideoPlayerView>(R.id.ijk_player).stopPlayback()
        mediaPlayerUtil.destory()
        mediaController?.removeAll()
    }

    /**
     * App bar states used by the offset listener; INTERNEDIATE is the spelling used throughout.
     */
    enum class CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


    /**
     * Last video id passed to getData.
     */
    var videoId = ""
    private var courseStatus = ""
    private var enterIsCourse = false
    /**
     * Index of the section that just finished, set by onCompletionListener.
     */
    var currentPos = 0
    var buyOk = false
    /**
     * Skipped when the view model is not learning and the user is not logged in, or when there are
     * no sections. Otherwise it pushes the time since onResume (for example, 90000 ms is passed to
     * DataUtil.timeStampToTimeByInt), saves progress along with the section count, and records the
     * selected section and stage in the application's study record.
     */
    private fun saveAllCurrention() {
        if (!viewModel.isLearning && !SampleApplication.getApp().loginStatus) {
            return
        }
        if (adapter.mDatas.size == 0) {
            return
        }

        viewModel.pushStudyTime(
            DataUtil.timeStampToTimeByInt(
                System.currentTimeMillis() - studyActionTime
            )
        )
        viewModel.saveProgressAndPushOnline(courseId, adapter.mDatas.size)
        if (adapter.mDatas.size == 0) {
            return
        }
        SampleApplication.getApp().updateAndAddMyStudySection(
            courseId,
            stageId,
            adapter.getSelectorSectionId(),
            stageName,
            adapter.selectorSectionName
        )
    }

    /**
     * Read from the "spikePrice" extra and only forwarded to CourseManagementActivity.
     */
    private var spikePrice = 0.0

    /**
     * 监听屏幕旋转
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Portrait: the app bar is 250 dp high (750 px at density 3) and as wide as the window,
        // the icons are dark, and the note button is shown. Landscape: the app bar fills the
        // window, the icons turn white, and the note button is hidden.
        super.onConfigurationChanged(newConfig)
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById<AppBarLayout>(R.id.appbar).run {
                val linearParams = layoutParams
                linearParams.height = (250 * AndroidUtil.getDensity(this@IndividualCourseOperationsActivity)).toInt()
                linearParams.width = AndroidUtil.getWindowWidth(this@IndividualCourseOperationsActivity)
                layoutParams = linearParams
            }
            findViewById<ImageView>(R.id.right_title).setBackgroundResource(R.mipmap.video_download)
            findViewById<ImageView>(R.id.iv_video_back).setBackgroundResource(R.mipmap.video_left_back)
            findViewById<View>(R.id.note_suspension).visibility = View.VISIBLE
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<AppBarLayout>(R.id.appbar).run {
                val linearParams = layoutParams
                linearParams.height = AndroidUtil.getWindowHeight(this@IndividualCourseOperationsActivity)
                linearParams.width = AndroidUtil.getWindowWidth(this@IndividualCourseOperationsActivity)
                layoutParams = linearParams
            }
            findViewById<ImageView>(R.id.right_title).setBackgroundResource(R.mipmap.download_white)
            findViewById<ImageView>(R.id.iv_video_back).setBackgroundResource(R.mipmap.white_back)
            findViewById<View>(R.id.note_suspension).visibility = View.GONE
        }
    }
}
