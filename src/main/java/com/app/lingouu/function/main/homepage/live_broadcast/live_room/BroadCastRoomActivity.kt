/*
 * Shows one live broadcast, picked by the "id" intent extra, and plays it. The view model loads
 * the broadcast detail, and the observer in initData works out currentState from the live status,
 * selling type, order flag and purchase flag. That state drives the bottom button, the play icon
 * and the tabs. A UriBean passed to pullVideoUrl supplies one URL per clarity level. playVideo
 * then either starts and stops the live stream or plays and pauses a recording, based on isRecord,
 * which pullDetail sets. Shared flags such as isStart, isLiveStart and isVideoStart record how far
 * playback has got; handleResume reads them to restart playback after the activity resumes.
 * Rotation is forced by fullScreen and closeFullScreen, and onConfigurationChanged reshapes the
 * player area to match.
 */
package com.app.lingouu.function.main.homepage.live_broadcast.live_room

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BroadCastDetailBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.LiveBroadBodyBean
import com.app.lingouu.data.LiveOrderBean
import com.app.lingouu.data.UriBean
import com.app.lingouu.databinding.ActivityLiveBroadcastRoomBinding
import com.app.lingouu.databinding.DialogBinding
import com.app.lingouu.databindingbean.BroadCastRoomBean
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.buying_courses.BuyingCoursesActivity
import com.app.lingouu.function.main.homepage.live_broadcast.ChatFragment
import com.app.lingouu.function.main.homepage.live_broadcast.CoursewareFragment
import com.app.lingouu.function.main.homepage.live_broadcast.PeapleIntroduceFragment
import com.app.lingouu.function.main.homepage.live_broadcast.adapter.BroadCastChildAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.media.VideoPlayerIJK
import com.app.lingouu.media.VideoPlayerListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.BarUtils
import com.app.lingouu.util.DateUtils
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.StateBarUtil
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_live_broadcast_room.*
import kotlinx.android.synthetic.main.pop_clarity_selection.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@Suppress("DEPRECATION")
class BroadCastRoomActivity : BaseActivity() {
    /**
     * Cast from the ViewDataBinding that the base class passes to initState; the layout's bean and
     * urlbean variables are set through it.
     */
    private lateinit var dataBin: ActivityLiveBroadcastRoomBinding
    lateinit var viewModel: BroadCastRoomViewModel
    /**
     * Index of the last selected tab; initContent restores it whenever it rebuilds the pager, for
     * example after rotating back to portrait.
     */
    private var select = 0
    /**
     * Replaced with a new list on every initContent call, so the pager adapter always reads the
     * fragments of the latest build.
     */
    private var tabFragments: ArrayList<Fragment>? = null
    private lateinit var chatFragment: ChatFragment
    private lateinit var peapleIntroduceFragment: PeapleIntroduceFragment
    private lateinit var coursewareFragment: CoursewareFragment

    /**
     * Whether playback is meant to be running. It is toggled by livePlayVideo and recordPlayVideo
     * and copied into broadCastRoomBean.setAction after every change.
     */
    private var isStart: Boolean = false
    /**
     * Becomes true the first time the live stream is loaded; handleResume then reloads the stream.
     */
    var isLiveStart: Boolean = false
    /**
     * True once a recording has been loaded; after that, recordPlayVideo resumes with start()
     * instead of loading the URL again.
     */
    var isVideoStart: Boolean = false
    var isPause: Boolean = false
    /**
     * Set to true only when the user confirms spending points in showDialogIntegral.
     */
    var isUserInternal: Boolean = false
    /**
     * Last detail given to pullDetail; sharing, the dialogs, the purchase intent and the viewer
     * count read it.
     */
    private var detailBean: BroadCastDetailBean? = null
    /**
     * True only when the status is END and recordVideoId is not empty; this chooses the recording
     * path over the live path for playback and the control bars.
     */
    private var isRecord = false
    /**
     * Coroutine that hides the live control bar after 6 seconds; it is cancelled when a new one
     * starts and in onDestroy.
     */
    var job: Job? = null
    /**
     * Kept so the next initContent can remove the old listener first; this leaves exactly one page
     * listener on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Request code for BuyingCoursesActivity; onActivityResult reloads the detail only for this
     * code with RESULT_OK.
     */
    val REQUEST_BUY = 11

    /**
     * Stays an empty string if the intent has no "id" extra; it is used for requests, sharing and
     * marking the selected linked room.
     */
    var id = ""
    val liveId get() = id
    /**
     * Both storage permissions, requested together when write access is denied.
     */
    private var array = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Bottom-button states. NO_NEED_ORDER hides the bottom view, ORDER offers a reservation,
     * ORDERED is shown as done and not clickable, SIGN_BACK calls endSignUp, and NEED_BUY opens
     * the purchase screen.
     */
    enum class CURRENT_STATE() {
        NO_NEED_ORDER, ORDER, ORDERED, SIGN_BACK, NEED_BUY
    }

    /**
     * URL for the current clarity level; it stays empty until pullVideoUrl delivers a UriBean.
     */
    private var videoUri = ""

    /**
     * Bound to the layout as bean. It holds the play action, the play time text, the clarity
     * index, the video name and the fullScreen flag that onBackPressed checks.
     */
    private var broadCastRoomBean: BroadCastRoomBean = BroadCastRoomBean()

    /**
     * Starts as ORDER until the first detail arrives and the observer in initData works out the
     * real state.
     */
    var currentState: CURRENT_STATE = CURRENT_STATE.ORDER

    override fun getId(): Int {
        return R.layout.activity_live_broadcast_room
    }

    /**
     * Order matters: the view model and the binding must exist before initData, which starts the
     * request and registers the observer that writes to both. The player container is sized before
     * the player and its listeners are set up.
     */
    override fun initState(saveInstanceState: Bundle?, viewDataBinding: ViewDataBinding?) {
        // A user-rotatable orientation allows fullScreen and closeFullScreen to switch between
        // landscape and portrait; onConfigurationChanged then reshapes the layout.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        BarUtils.fullScreen(this);
        StateBarUtil.setStatusBarColor(this, 0x55000000);
        // Keeps the screen awake while the room is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel =
            ViewModelProviders.of(this).get(BroadCastRoomViewModel::class.java)
        dataBin = viewDataBinding as ActivityLiveBroadcastRoomBinding
        viewModel.activity = this
        dataBin.bean = broadCastRoomBean
        intent?.getStringExtra("id")?.let {
            id = it
        }
        initData()
        val layoutParams = relativeLayout.layoutParams
        // The player area is a third of the window height; for a 1920 px window, 1920 * 0.33 =
        // 633.6, which truncates to 633. The portrait branch of onConfigurationChanged uses the
        // same formula.
        layoutParams.height = (AndroidUtil.getWindowHeight(this) * 0.33f).toInt()
        relativeLayout.layoutParams = layoutParams
        cheakPermission()
        initView()
        initIjkPlayer()
        initBroadCastBean()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        viewModel.getData(id)
        viewModel.broadBean.observe(this, Observer {
            tv_title.text = it?.data?.title
            // The countdown is shown only while the status is WAIT and count_down_view.start
            // accepts the start time; its callback hides it when it ends.
            if (it?.data?.live == LIVESTATUS.WAIT.toString()) {
                if (count_down_view.start(it?.data?.liveStartTime)) {
                    count_down_view.visibility = View.VISIBLE
                    count_down_view.setCallback {
                        count_down_view.visibility = View.GONE
                    }
                } else {
                    count_down_view.visibility = View.GONE
                }
            } else {
                count_down_view.visibility = View.GONE
            }
            // Header label by status; END shows one label when there is no recording and another
            // when recordVideoId is set.
            tv_title_state.text = when (it?.data?.live) {
                LiveBroadBodyBean.LiveStatus.WAIT.toString() -> {
                    "预约"
                }
                LiveBroadBodyBean.LiveStatus.LIVE.toString() -> {
                    "LIVE"
                }
                LiveBroadBodyBean.LiveStatus.END.toString() -> {
                    if (it?.data?.recordVideoId.isNullOrEmpty()) {
                        "结束"
                    } else {
                        "回放"
                    }
                }
                else -> {
                    ""
                }
            }
            tv_announcer.text = String.format("%s%s", "主办： ", it?.data?.organization ?: "")
            // From here on the emission is assumed not to be null.
            it!!.let {
                refreshPeopleState(it)
                // The start time is shown as received, and the end time is reparsed and
                // reformatted with FORMAT_HMS.
                tv_time.text = it.data?.liveStartTime + " - " +
                        DateUtils.date2Str(
                            DateUtils.str2Date(it.data?.liveEndTime),
                            DateUtils.FORMAT_HMS
                        )

                //小屏的title显示
                center_title.visibility = View.VISIBLE
                center_title.text = it.data?.title
                center_title.setTextColor(center_title.resources.getColor(R.color.black))

                //连线直播
                it.data?.linkLiveList?.let { linkLiveList ->
                    childRecycle.visibility =
                        if (linkLiveList.size > 1) View.VISIBLE else View.GONE
                    if (linkLiveList.size > 0) {
                        childRecycle.layoutManager = LinearLayoutManager(
                            childRecycle.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        var adapter = BroadCastChildAdapter()
                        // Marks the entry whose id matches this room so the adapter can show it as
                        // selected.
                        linkLiveList.forEach {
                            it.selected = it.id == id
                        }
                        adapter.setMData(linkLiveList)
                        adapter.setListener(object : BroadCastChildAdapter.onItemClickListener {
                            override
                            fun onClick(position: Int) {
                                // Opens another instance of this activity for the chosen linked
                                // room.
                                var intent = Intent(adapter.context, BroadCastRoomActivity::class.java)
                                intent.putExtra("id", adapter.mData[position].id)
                                jumpActivity(intent, true)
                            }
                        })
                        childRecycle.adapter = adapter
                    }
                }

                // Works out the state. Examples: WAIT, paid, not ordered, isLiveBuy false gives
                // NEED_BUY. LIVE, FREE, isEndSignUp true gives SIGN_BACK and starts the process.
                // END with a recording, paid and bought gives NO_NEED_ORDER and starts the
                // process. END with no recording gives NO_NEED_ORDER without starting it.
                when (it.data?.live) {
                    LIVESTATUS.WAIT.toString() -> {
                        if (it.data?.sellingType == "FREE") {
                            // A free broadcast that is already ordered becomes ORDERED without
                            // startProcess. Otherwise startProcess runs, and isPrimary decides
                            // between ORDER and NO_NEED_ORDER.
                            if (it.data?.isOrder ?: false) {
                                currentState = CURRENT_STATE.ORDERED
                            } else {
                                //走开启流程
                                viewModel.startProcess(it)
                                //判断是否可以预约
                                currentState = if (it.data?.isPrimary ?: false) {
                                    CURRENT_STATE.ORDER
                                } else {
                                    CURRENT_STATE.NO_NEED_ORDER
                                }
                            }
                        } else {
                            // For paid broadcasts an existing order takes precedence; otherwise
                            // the user must buy unless isLiveBuy reports that it was already
                            // bought.
                            if (it.data?.isOrder ?: false) {
                                currentState = CURRENT_STATE.ORDERED
                            } else {
                                currentState = if (viewModel.isLiveBuy()) {
                                    //购买
                                    if (it.data?.isPrimary ?: false) {
                                        CURRENT_STATE.ORDER
                                    } else {
                                        CURRENT_STATE.NO_NEED_ORDER
                                    }
                                } else {
                                    CURRENT_STATE.NEED_BUY
                                }
                            }
                        }
                    }
                    LIVESTATUS.LIVE.toString() -> {
                        if (it.data?.sellingType == "FREE") {
                            currentState = if (it.data?.isEndSignUp ?: false) {
                                CURRENT_STATE.SIGN_BACK
                            } else {
                                CURRENT_STATE.NO_NEED_ORDER
                            }
                        } else {
                            currentState = if (viewModel.isLiveBuy()) {
                                if (it.data?.isEndSignUp ?: false) {
                                    CURRENT_STATE.SIGN_BACK
                                } else {
                                    CURRENT_STATE.NO_NEED_ORDER
                                }
                            } else {
                                CURRENT_STATE.NEED_BUY
                            }
                        }
                        // startProcess runs only for the states that let the user watch right
                        // away.
                        if (currentState == CURRENT_STATE.NO_NEED_ORDER || currentState == CURRENT_STATE.SIGN_BACK) {
                            //走开启流程
                            viewModel.startProcess(it)
                        }
                    }

                    LIVESTATUS.END.toString() -> {
                        if (!it.data?.recordVideoId.isNullOrEmpty()) {
                            if (it.data?.sellingType == "FREE") {
                                //走开启流程
                                viewModel.startProcess(it)
                                currentState = CURRENT_STATE.NO_NEED_ORDER
                            } else {
                                currentState = if (viewModel.isLiveBuy()) {
                                    CURRENT_STATE.NO_NEED_ORDER
                                } else {
                                    CURRENT_STATE.NEED_BUY
                                }
                                if (currentState == CURRENT_STATE.NO_NEED_ORDER) {
                                    //走开启流程
                                    viewModel.startProcess(it)
                                }
                            }
                        } else {
                            currentState = CURRENT_STATE.NO_NEED_ORDER
                        }
                    }
                }
                // Falls back to 0 when there is no chat room id; a value that is present must be a
                // numeric string for toLong.
                viewModel.chatRoomId = it.data?.chatRoomId?.toLong() ?: 0L
                // Must come after currentState is set, because updateStatus inside pullDetail
                // reads it to decide whether to show the play icon.
                pullDetail(it)
                refreshState(currentState, it.data)
                initStateClick()
                // Assumes the first tab is showing, so the bottom view follows the state alone.
                refreshBottomView(true, currentState)
            }
        })
    }

    /**
     * Stores the URL set, binds it to the layout, and lets initUrl choose a clarity level; initUrl
     * starts playback only if the banner is already hidden.
     */
    fun pullVideoUrl(bean: UriBean) {
        uriBean = bean
        dataBin.urlbean = bean
        initUrl()
    }

    private fun initBroadCastBean() {
        // Copies the initial isStart (false) into the bound play action.
        broadCastRoomBean.setAction(isStart);
    }

    private var uriBean: UriBean = UriBean()

    /**
     * Lists the clarity labels; a row's position is the same index that initUrl(Int) maps to a
     * URL, from 0 to 4.
     */
    class ItemAdapter(var context: Context, var data: ArrayList<String>) : BaseAdapter() {
        override fun getItem(p0: Int): Any {
            return data[p0]
        }

        override fun getItemId(p0: Int): Long {
            return p0.toLong()
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun getView(position: Int, status: View?, parent: ViewGroup): View {
            var status = status
            var holder: ViewHolder? = null
            // Reuses recycled rows: a new row stores its holder in the tag, and a recycled row
            // reads it back.
            if (status == null) {
                status = LayoutInflater.from(context).inflate(
                    R.layout.item_video_choose,
                    parent,
                    false
                )
                holder = ViewHolder()
                holder.tv = status.findViewById(R.id.text)
                status.tag = holder
            } else {
                holder = status.tag as ViewHolder
            }
            holder.tv!!.text = data[position]
            holder.tv!!.gravity = Gravity.CENTER
            return status!!
        }

        inner class ViewHolder {
            var tv: TextView? = null
        }

    }

    private fun initView() {
        // Hides the left title and touch area and turns the right title into the share button.
        right_left_title.visibility = View.GONE
        ll_touch.visibility = View.GONE
        right_title.visibility = View.VISIBLE
        right_title.setBackgroundResource(R.mipmap.fenxiang_black)
    }

    private fun cheakPermission() {
        // Asks for both storage permissions only when write permission is denied.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            requestPermission(array, true)
        }
    }

    private fun initIjkPlayer() {
        // If the native libraries fail to load with any Throwable, the activity finishes and
        // returns before the player listener is attached.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: Throwable) {
            finish()
            return
        }
        ijk_player.montext = this

        ijk_player.setListener(object : VideoPlayerListener() {

            override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
                return false;
            }

            // Shows the spinner when buffering starts and hides it when buffering ends or on info
            // code 10008; it always reports the event as handled.
            override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
                println("jdoe view onInfo" + what)
                when (what) {
                    // 缓冲开始
                    IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        progress_wait.visibility = View.VISIBLE
                    }
                    // 缓冲结束
                    IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        progress_wait.visibility = View.GONE
                    }
                    10008 -> {
                        progress_wait.visibility = View.GONE
                    }
                }
                return true;
            }

            // Hides the spinner and starts playback. For recordings it also calls startSeek;
            // handleResume repeats that call and compelete reverses it with stopSeek.
            override fun onPrepared(mp: IMediaPlayer) {
                println("jdoe view onPrepared" + mp.duration.toInt() + isRecord);
                progress_wait.visibility = View.GONE
                mp.start()
                if (isRecord) {
                    ijk_player.startSeek()
                }
            }

            override fun onSeekComplete(mp: IMediaPlayer) {
                println("jdoe view onSeekComplete" + mp.currentPosition);
            }

            // Example: with 50 percent buffered and a duration of 120000, the secondary progress
            // becomes 60000.
            override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
                // percent is 0..100, the seek bar max is the duration
                previewSeekBar.secondaryProgress =
                    (percent * ijk_player.duration / 100).toInt()
            }

            override fun onVideoSizeChanged(
                mp: IMediaPlayer,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onCompletion(mp: IMediaPlayer) {
                println("jdoe view onCompletion");
                // Playback reaching the end resets the flags through compelete.
                compelete();
            };

        });
    }

    //加载视频
    fun loadVideo(path: String) {
        ijk_player.startVideo(path)
    }

    /**
     * Stops and releases the player and ends the native profile; the live path uses it when
     * toggled off, and onDestroy uses it as well.
     */
    fun stopVideo() {
        ijk_player.stop()
        ijk_player.release()
        IjkMediaPlayer.native_profileEnd()
    }

    override fun onPause() {
        // Pauses both live and recorded playback; onResume restarts it through handleResume.
        super.onPause()
        pause()
    }

    /**
     * Cleans up the view model, releases the player and cancels a pending hide of the control bar
     * before the base class is destroyed.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        stopVideo()
        job?.let {
            if (it.isActive == true) {
                it.cancel()
            }
        }
        super.onDestroy()
    }

    private fun initListener() {
        right_title.setOnClickListener {
            // Shares as type LIVE with this id, the video name, and the share text and banner from
            // the detail (empty when missing), plus a detail path built from the id.
            ShareFUtil.shareByThird(
                this,
                IsItCollectionReqBean.COLLECTIONTYPE.LIVE.toString(),
                id,
                broadCastRoomBean.videoName,
                detailBean?.data?.shareDesc ?: "",
                detailBean?.data?.banner ?: "",
                "/liveDetail/$id"
            )
        }
        iv_enlarge.setOnClickListener {
            //全屏,改变标题，改变内容显示
            fullScreen()
        }
        iv_change_screen.setOnClickListener {
            fullScreen()
        }
        // The play icon needs a login and ignores fast repeat clicks. It shows the controls and
        // hides the banner before toggling playback; initUrl also checks the hidden banner before
        // it autoplays.
        ic_play.setOnClickListener {
            if (!SampleApplication.app.getLoginStatus()) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            showStartVideoView()
            fl_video_banner.visibility = View.GONE
            playVideo()
        }
        // Both clarity buttons toggle the same selection panel.
        tv_broad_definition.setOnClickListener {
            println("jdoe 我点击了")
            if (clarity_selection.visibility == View.VISIBLE) {
                clarity_selection.visibility = View.GONE
            } else {
                clarity_selection.visibility = View.VISIBLE
            }
        }
        tv_definition.setOnClickListener {
            if (clarity_selection.visibility == View.VISIBLE) {
                clarity_selection.visibility = View.GONE
            } else {
                clarity_selection.visibility = View.VISIBLE
            }
        }
        // The enter button needs a login and ignores fast clicks. The points dialog it opens plays
        // at once when the cost is 0.
        bt_enter_live_broadcast_room.setOnClickListener {
            if (!SampleApplication.app.getLoginStatus()) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            showDialogIntegral()
        }

        bt_make_an_appointment_view?.setOnClickListener {
            // The action is chosen by the button's current label. The reservation label opens the
            // reservation dialog. The replay label plays only when myFlowSetting allows watching,
            // but the appointment icon is hidden either way.
            if (bt_make_an_appointment_view.text.contains("预约")) {
                //预约
                showDialog()
            } else if (bt_make_an_appointment_view.text.contains("回放")) {
                //回放设置
                var set = SampleApplication.app.myFlowSetting
                println("jdoe 回放" + set.isPermissionToWatch)

                if (set.isPermissionToWatch) {
                    playVideo()
                    video_prepare.visibility = View.GONE
                }
                ic_make_an_appointment.visibility = View.GONE
            }
        }
        back_layout?.setOnClickListener {
            onBackPressed()
        }
        // Progress uses the player's time units, because seek() sets max to the duration. A drag
        // by the user seeks straight away, and the play time text is updated as "position/length".
        previewSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                broadCastRoomBean.setPlayTime(
                    ijk_player.getVideoLength(seekBar!!.progress.toLong())
                            + "/" + ijk_player.getVideoLength()
                )
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                println("jdoe onProgressChanged" + progress)
                if (fromUser) {
                    // The spinner appears only when the player is already playing; onInfo or
                    // onPrepared hide it again.
                    if (ijk_player.isPlaying()) {
                        progress_wait.visibility = View.VISIBLE
                    }
                    ijk_player.seekTo(progress.toLong())
                    broadCastRoomBean.setPlayTime(
                        ijk_player.getVideoLength(progress.toLong())
                                + "/" + ijk_player.getVideoLength()
                    )
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                broadCastRoomBean.setPlayTime(
                    ijk_player.getVideoLength(seekBar!!.progress.toLong())
                            + "/" + ijk_player.getVideoLength()
                )
            }
        })
        // Callbacks from the player view for touches and periodic seek updates.
        ijk_player.fragmentChangeListener = (object :
            VideoPlayerIJK.OnFragmentChangeListener {
            override fun isMove() {
            }

            // Every touch shows the controls. A touch that isFastClick accepts counts as a click,
            // and for recordings only clicks seen at an even count toggle playback: at size 0 it
            // toggles, at size 1 it does not, at size 2 it toggles again.
            override fun down() {
                if (AndroidClickCheckUtil.isFastClick()) {
                    //点击了
                    if (size % 2 == 0) {
                        if (isRecord) {
                            playVideo()
                        }
                    }
                    ++size
                }
                showStartVideoView()
            }

            var size = 0;

            override fun moveSeek(move: Long) {
            }

            // Keeps the seek bar in step with playback and sets its max to the duration each time,
            // then updates the time text.
            override fun seek(time: Long) {
                println("jdoe onProgressChanged" + time.toInt() + "  " + previewSeekBar.max)
                previewSeekBar.progress = time.toInt()
                previewSeekBar.max = ijk_player.duration.toInt()
                broadCastRoomBean.setPlayTime(
                    ijk_player.getVideoLength(time) + "/" +
                            ijk_player.getVideoLength()
                )
            }
        })

    }

    override fun onResume() {
        super.onResume()
        handleResume();
    }

    /**
     * A recording that has been loaded resumes and restarts seek tracking; otherwise a live stream
     * that was started before is reloaded. In both cases isStart and the bound action become true,
     * even if playback had been paused by the user.
     */
    fun handleResume() {
        if (isRecord && isVideoStart) {
            isStart = true;
            broadCastRoomBean.setAction(true)
            ijk_player.start();
            ijk_player.startSeek();
        } else if (isLiveStart) {
            isStart = true;
            broadCastRoomBean.setAction(true)
            ijk_player.reLoad()
        }
    }

    /**
     * Reads the saved clarity level, which defaults to strings.size - 1 = 4. If that URL is empty
     * it falls back to index 2; for example, with nothing saved and no ldUrl, hdUrl is used. The
     * list click handler then lets the user switch levels.
     */
    private fun initUrl() {
        var context = this
        var strings = arrayListOf<String>("原画", "超清", "高清", "标清", "流畅")
        var choose = SampleApplication.app.sharePreferenceTools.getInt(
            "LIVE_LOCALCLARITY", strings.size - 1
        )
        videoUri = initUrl(choose)
        broadCastRoomBean.setDefinition(choose)
        if (videoUri.length == 0) {
            videoUri = initUrl(2)
            broadCastRoomBean.setDefinition(2)
        }
        if (fl_video_banner.visibility == View.GONE) {
            playVideo()
        }
        listview.adapter = ItemAdapter(context, strings)
        listview.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                videoUri = initUrl(position)
                broadCastRoomBean.setDefinition(position)
                loadVideo(videoUri);
                SampleApplication.app.sharePreferenceTools.putInt(
                    "LIVE_LOCALCLARITY", position
                )
                hideClaritySelection()
            }
    }

    /**
     * Maps a clarity index to its URL; any other index gives an empty string, which the caller
     * treats as missing.
     */
    private fun initUrl(choose: Int): String {
        return when (choose) {
            0 -> uriBean.data.odUrl
            1 -> uriBean.data.udUrl
            2 -> uriBean.data.hdUrl
            3 -> uriBean.data.sdUrl
            4 -> uriBean.data.ldUrl
            else -> {
                ""
            }
        }
    }

    /**
     * Both paths toggle, so each call switches between playing and stopped or paused.
     */
    private fun playVideo() {
        println("jdoe playVideo")
        if (isRecord) {
            recordPlayVideo()
        } else {
            livePlayVideo()
        }
    }

    /**
     * Turning the stream on loads the URL from scratch; turning it off releases the player
     * completely.
     */
    private fun livePlayVideo() {
        isStart = !isStart;
        if (isStart) {
            isLiveStart = true
            loadVideo(videoUri)
        } else {
            stopVideo();
        }
        broadCastRoomBean.setAction(isStart)
    }

    /**
     * The first start loads the URL and sets isVideoStart; later starts resume the loaded video,
     * and stops only pause it.
     */
    private fun recordPlayVideo() {
        isPause = false
        isStart = !isStart;
        if (isStart) {
            if (isVideoStart) {
                ijk_player.start()
            } else {
                loadVideo(videoUri)
                isVideoStart = true
            }

        } else {
            pause()
        }
        broadCastRoomBean.setAction(isStart)
    }

    private fun pause() {
        // Also called from onPause, so leaving the screen pauses playback for both live and
        // recorded video.
        isPause = true
        isStart = false
        ijk_player.pause();
        broadCastRoomBean.setAction(isStart)
    }

    private fun stop() {
        isStart = false
        ijk_player.stop();
        broadCastRoomBean.setAction(isStart)
    }

    /**
     * Runs when playback finishes. It stops seek tracking, marks playback as stopped and sets the
     * player's mSeekWhenPrepared to 0.
     */
    private fun compelete() {
        isStart = false
        ijk_player.stopSeek()
        broadCastRoomBean.setAction(isStart)
        ijk_player.mSeekWhenPrepared = 0;
    }

    public fun pullDetail(detailBean: BroadCastDetailBean?) {
        // Hides the loading view and stores the detail, which must not be null. It then works out
        // isRecord before updateStatus and initContent, which depend on it.
        progress.visibility = View.GONE
        detailBean!!.let {
            this.detailBean = it
            broadCastRoomBean.videoName = it.data.title
            isRecord = it.data.live == LiveBroadBodyBean.LiveStatus.END.toString()
                    && !it.data.recordVideoId.isNullOrEmpty()
            updateStatus(it.data.live!!)
            initContent();
        }
    }

    /**
     * Compared with the detail's live field through toString(), so the names must match the
     * strings the server sends.
     */
    private enum class LIVESTATUS {
        WAIT, LIVE, END
    }

    @SuppressLint("WrongViewCast")
    private fun updateStatus(live: String) {
        // Hides the flow view, play button and presenter name, and loads the banner. The play icon
        // is hidden while WAIT, hidden for LIVE only under NEED_BUY, and hidden for END when there
        // is no recording or under NEED_BUY.
        live_broadcast_flow.visibility = View.GONE
        play_button.visibility = View.GONE
        live_broadcast_people_name.visibility = View.GONE
        Glide.with(this).load(detailBean?.data?.banner).into(ic_banner)
        when (live) {
            LIVESTATUS.END.toString() -> {
                if (detailBean?.data?.recordVideoId.isNullOrEmpty()) {
                    ic_play.visibility = View.GONE
                } else {
                    ic_play.visibility = if (currentState == CURRENT_STATE.NEED_BUY) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
            LIVESTATUS.LIVE.toString() -> {
                ic_play.visibility =
                    if (currentState == CURRENT_STATE.NEED_BUY) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            LIVESTATUS.WAIT.toString() -> {
                ic_play.visibility = View.GONE
            }
        }
    }

    private fun initContent() {
        // Builds new fragments and a new pager on each call, from pullDetail and on returning to
        // portrait. The pager holds the introduce and chat fragments at positions 0 and 1,
        // matching titles[0] and titles[1].
        var titles = arrayOf(
            getString(R.string.introduce),
            getString(R.string.chat),
            getString(R.string.courseware)
        )
        tabFragments = ArrayList()
        peapleIntroduceFragment = PeapleIntroduceFragment.newInstance(titles[0])
        peapleIntroduceFragment.updataInfor(detailBean!!)
        coursewareFragment = CoursewareFragment.newInstance(titles[2])
        coursewareFragment.updataInfor(detailBean!!)
        chatFragment = ChatFragment.newInstance(titles[1])
        // Passes a new totalCountHandler so that the chat fragment can report the number of
        // viewers.
        chatFragment.updataInfor(detailBean!!, totalCountHandler())
        tabFragments!!.add(peapleIntroduceFragment)
        tabFragments!!.add(chatFragment)
        live_broadcast_room_viewpager.adapter =
            object :
                FragmentPagerAdapter(
                    supportFragmentManager
                ) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        live_broadcast_room_tab.setupWithViewPager(live_broadcast_room_viewpager)
        live_broadcast_room_viewpager.currentItem = select
        // Removes the listener from the previous build so the pager never calls two listeners.
        pageChangeListener?.let { live_broadcast_room_viewpager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The bottom view is shown only on the first tab; any other tab also collapses the
                // app bar.
                refreshBottomView(position == 0, currentState)
                if (position != 0) {
                    appbar.setExpanded(false)
                }
                select = position
            }
        }
        pageChangeListener = listener
        live_broadcast_room_viewpager.addOnPageChangeListener(listener)
    }

    /**
     * Created on the main thread in initContent, so it handles messages on that thread. It parses
     * msg.obj as an integer watcher count, then refreshes the count text.
     */
    inner class totalCountHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewModel.charRoomWatchNum = msg.obj.toString().toInt();
            refreshPeopleState(detailBean)
        }
    }

    fun fullScreen() {
        // Only forces landscape; the resizing happens in onConfigurationChanged.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }


    fun closeFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    fun showStartVideoView() {
        // Live mode shows the control bar and restarts a 6-second timer to hide it, cancelling any
        // earlier timer. Recording mode shows the media bar with no timer.
        println("jdoe showStartVideoView")
        if (!isRecord) {
            ic_video_bar.visibility = View.VISIBLE
            job?.let {
                if (it.isActive) it.cancel()
            }
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(6000)
                ic_video_bar.visibility = View.GONE
            }
        } else {
            media_bar.visibility = View.VISIBLE
        }

    }

    fun hideStartVideoView() {
        if (!isRecord) {
            ic_video_bar.visibility = View.GONE
        } else {
            media_bar.visibility = View.GONE
        }
    }

    //隐藏清晰度选择
    fun hideClaritySelection() {
        if (clarity_selection.visibility == View.VISIBLE) {
            clarity_selection.visibility = View.GONE
        }
    }

    fun showDialogIntegral() {
        // A cost of 0 points plays at once with no dialog. Otherwise a confirmation shows the
        // cost, and confirming plays, hides the preparation view and sets isUserInternal.
        if (detailBean?.data?.integral == 0) {
            playVideo()
            video_prepare.visibility = View.GONE
            return
        }
        var binding: DialogBinding = DataBindingUtil.inflate(
            getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, R.layout.dialog_, null, false
        )
        var dialog = AlertDialog.Builder(this)
        dialog.setView(binding.root)
        var show = dialog.create();
        binding.tvDialogContent.text = "进入直播间需要" + detailBean?.data?.integral + "积分！"
        binding.tvDialogTitle.text = "是否消耗积分？"

        binding.tvDialogSure.setOnClickListener {
            playVideo()
            video_prepare.visibility = View.GONE
            isUserInternal = true
            show.dismiss()
        }
        binding.tvDialogCancel.setOnClickListener {
            show.dismiss()
        }
        show.show()
    }

    /**
     * Asks to confirm a reservation. If the user is not logged in it opens the login screen and
     * leaves the dialog open. A response with code 200 sets ORDERED; other responses and errors
     * are only printed.
     */
    fun showDialog() {
        var binding: DialogBinding = DataBindingUtil.inflate(
            getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, R.layout.dialog_, null, false
        )
        var dialog = AlertDialog.Builder(this)
        dialog.setView(binding.root)
        var show = dialog.create();
        binding.tvDialogContent.text = "直播前15分钟，系统将通过信息和提醒通知您！"
        binding.tvDialogTitle.text = "开启预约？"
        binding.tvDialogSure.setOnClickListener {
            if (!SampleApplication.app.getLoginStatus()) {
                jumpActivity(LoginAccountActivity::class.java, false)
            } else {
                //进行预约
                ApiManagerHelper.instance.orderLive(id, object : HttpListener<BaseRes2Bean> {
                    override fun success(ob: BaseRes2Bean) {
                        if (ob.code == 200) {
                            currentState = CURRENT_STATE.ORDERED
                            // A null bean is enough here, because refreshState reads the bean only
                            // for NEED_BUY.
                            refreshState(currentState, null)
                        } else {
                            println("预约出错")
                        }
                    }

                    override fun error(e: Throwable) {
                        //失败
                        println("预约出错")
                    }
                })

                show.dismiss()
            }
        }
        binding.tvDialogCancel.setOnClickListener {
            show.dismiss()
        }
        show.show()
    }

    //bottomvirw
    fun refreshBottomView(isVisble: Boolean, currentState: CURRENT_STATE) {
        // The bottom view shows only when the caller allows it and the state is not NO_NEED_ORDER.
        if (isVisble) {
            bottom_view.visibility =
                if (currentState == CURRENT_STATE.NO_NEED_ORDER) View.GONE else View.VISIBLE
        } else {
            bottom_view.visibility = View.GONE
        }
    }

    fun refreshState(currentState: CURRENT_STATE, bean: BroadCastDetailBean.DataBean?) {
        // Sets the button label and, for three states, its background and whether it can be
        // clicked. NEED_BUY builds a price label, with the price formatted as "0.##", so 9.5 gives
        // "9.5" and 10.0 gives "10". NO_NEED_ORDER gets an empty label.
        add_study.text = when (currentState) {
            CURRENT_STATE.ORDER -> {
                add_study.isClickable = true
                add_study.setBackground(getResources().getDrawable(R.drawable.button_style1));
                "我要预约"
            }
            CURRENT_STATE.ORDERED -> {
                add_study.isClickable = false
                add_study.setBackground(getResources().getDrawable(R.drawable.button_style28));
                "已预约"
            }
            CURRENT_STATE.SIGN_BACK -> {
                add_study.isClickable = true
                add_study.setBackground(getResources().getDrawable(R.drawable.button_style1));
                "签退"
            }
            CURRENT_STATE.NEED_BUY -> {
                if (bean?.sellingType == "CASH") {
                    "解锁直播" + " ¥" + DecimalFormatUtil.format("0.##", bean!!.price)
                } else if (bean?.sellingType == "INTEGRAL") {
                    "解锁直播" + " " + bean!!.integral + "积分"
                } else {
                    ""
                }
            }
            else -> {
                ""
            }
        }
    }

    fun initStateClick() {
        // Every action needs a login; NO_NEED_ORDER and ORDERED do nothing when clicked.
        add_study.setOnClickListener() {
            if (!SampleApplication.app.getLoginStatus()) {
                goLogin()
                return@setOnClickListener
            }
            when (currentState) {
                CURRENT_STATE.NO_NEED_ORDER -> {

                }
                CURRENT_STATE.ORDER -> {//我要预约
                    showDialog()
                }
                CURRENT_STATE.ORDERED -> {

                }
                CURRENT_STATE.SIGN_BACK -> {
                    viewModel.endSignUp()
                }
                CURRENT_STATE.NEED_BUY -> {
                    var intent = Intent(this, BuyingCoursesActivity::class.java)
                    intent.putExtra("isLive", true)
                    // Copies the order details from the stored detail; integral and price must
                    // both be set. The result comes back through onActivityResult with
                    // REQUEST_BUY.
                    var bean = LiveOrderBean().apply {
                        liveRequestId = detailBean?.data?.id
                        integral = detailBean?.data?.integral!!
                        sellingType = detailBean?.data?.sellingType
                        className = detailBean?.data?.title
                        bannerImgUrl = detailBean?.data?.banner
                        discountPrice = detailBean?.data?.price!!
                        classIntroduce = detailBean?.data?.organization
                    }
                    intent.putExtra("liveOrder", bean)
                    startActivityForResult(intent, REQUEST_BUY)
                }
            }
        }
    }

    fun refreshPeopleState(bean: BroadCastDetailBean?) {
        // WAIT shows the number of reservations. Other statuses show baseWatchNum plus the chat
        // count, so 100 + 23 shows 123 viewers.
        bean?.let {
            tv_people.text =
                "${
                    if (it.data?.live == "WAIT") {
                        it.data?.appointNum
                    } else {
                        it.data?.let { data -> data.baseWatchNum!! + viewModel.charRoomWatchNum }
                    }
                }${if (it.data?.live == "WAIT") "人预约" else "人观看"}"
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait restores the player to a third of the height and full width, clears the
        // fullscreen window flag and rebuilds the tabs with initContent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //非全屏
            val layoutParams = relativeLayout.layoutParams
            layoutParams.height = (AndroidUtil.getWindowHeight(this) * 0.33f).toInt()
            layoutParams.width = AndroidUtil.getWindowWidth(this)
            relativeLayout.layoutParams = layoutParams
            broadCastRoomBean.fullScreen = false
            iv_enlarge.visibility = View.VISIBLE
            ic_title.visibility = View.VISIBLE
            var attr = window.attributes
            attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attr
            initContent()
        }
        // Landscape makes the player fill the window, hides the enlarge button, the title and the
        // current control bar, and sets the fullscreen window flag.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏
            val layoutParams: ViewGroup.LayoutParams = relativeLayout.getLayoutParams()
            layoutParams.height = AndroidUtil.getWindowHeight(this)
            layoutParams.width = AndroidUtil.getWindowWidth(this)
            relativeLayout.setLayoutParams(layoutParams);
            broadCastRoomBean.fullScreen = true
            iv_enlarge.visibility = View.GONE
            ic_title.visibility = View.GONE
            if (!isRecord) {
                ic_video_bar.visibility = View.GONE
            } else {
                media_bar.visibility = View.GONE
            }
            var attr = window.attributes
            attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attr
        }
    }

    override fun onBackPressed() {
        // In fullscreen, Back first returns to portrait instead of leaving the room.
        if (broadCastRoomBean.fullScreen) {
            closeFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful purchase reloads the detail, and the observer then works out the state
        // again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BUY) {
            viewModel.getData(id)
        }
    }
}
