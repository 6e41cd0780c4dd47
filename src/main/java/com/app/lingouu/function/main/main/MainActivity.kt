package com.app.lingouu.function.main.main

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.function.main.find.FindFragment
import com.app.lingouu.function.main.homepage.HomePageFragment
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutCurrencyActivity
import com.app.lingouu.function.main.mine.mine_main.MineFragment
import com.app.lingouu.function.main.nurse.NurseMainFragment
import com.app.lingouu.service.DownLoadService
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.BarUtils
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.NoScrollViewPager

/**
 * Main screen. It shows four tab fragments in a pager, keeps the bottom tab bar in step with the
 * selected page, and refreshes the pages on a broadcast or a login change. It also shows a consent
 * dialog and asks for a second back press before exiting.
 */
class MainActivity : BaseActivity(), View.OnClickListener {
    var homePageFragment: HomePageFragment? = null
    var findFragment: FindFragment? = null
    var mineFragment: MineFragment? = null
    var nurseExampleFragment: NurseMainFragment? = null
    var fragmentPagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Index of the selected page, 0 to 3, matching the order of fragments. selectOne and
     * onPageSelected both write it, and initFragment reads it, or the "page" extra, to pick the
     * first page shown.
     */
    var choose = 0
    var time = 0
    /**
     * Assigned only in initFragment, which runs after a 10 ms delay. Until then the pager has no
     * adapter, so onResume and the receiver reach it only through adapter?. and do nothing.
     */
    lateinit var fragments: ArrayList<Fragment>
    lateinit var fragment: MineFragment
    /**
     * Flips between broadcasts that are not ACTION_UPDATEUI. The receiver swallows one of them,
     * resets on the next, and so on.
     */
    var isFirstInit = true
    /**
     * Login status as of the last initState, onPause or change detected in onResume. onResume
     * compares it with the live value to tell whether login changed while the screen was away.
     */
    var isLogin = false
    // 响应广播更新UI界面
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Trace with two connectivity broadcasts. The first, while isFirstInit is true, sets it to
        // false and refreshes nothing. The second takes the else branch and sets it back to true.
        // An ACTION_UPDATEUI broadcast always enters the first branch and is the only case that
        // refreshes the UI.
        override fun onReceive(context: Context, intent: Intent) {
            println("devuser receiver 我要刷新了")
            if (isFirstInit || intent.action == ACTION_UPDATEUI) {
                isFirstInit = false
                if (intent.action == ACTION_UPDATEUI ) {
                    // getTopActivity is compared against the plain class name. When another screen
                    // is on top, every activity is removed and MainActivity is launched again.
                    val activityString = AndroidUtil.getTopActivity(this@MainActivity)
                    if (activityString != "MainActivity") {
                        removeALLActivity()
                        jumpActivity(MainActivity::class.java, true)
                    }
                    val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
                    val adapter = viewPager.adapter
                    // FragmentPagerAdapter keeps the default getItemPosition, so existing
                    // fragments stay in place. The visible refresh therefore comes from
                    // initStartTab on the home page.
                    adapter?.notifyDataSetChanged()
                    homePageFragment?.initStartTab()
                }

            } else {
                isFirstInit = true
            }
        }
    }
    /**
     * Created in initState before initFragment is posted, because initFragment calls getSetting on
     * it.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Order matters here. The consent check reads userStatus before it is saved as true on the
     * next lines. The views and listeners are set before the fragments. The receiver is registered
     * before the pager exists, which is why its refresh path tolerates a null adapter.
     */
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        // secretStatus turns true only when the user taps agree in the dialog. Because userStatus
        // is saved as true right below, a later launch shows the dialog only while consent is
        // still missing.
        if (!SampleApplication.app.userStatus || !SampleApplication.app.secretStatus) {
            startDialog()
        }
        BarUtils.fullScreen(this)
        SampleApplication.app.saveUserStatus(true)
        viewModel = ViewModelProviders.of(this)[MainViewModel::class.java]
        StateBarUtil.setStatusBarDarkTheme(this, true)
        findViewById<LinearLayout>(R.id.id_tab_main).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.id_tab_find).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.id_tab_nurse).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.id_tab_mine).setOnClickListener(this)
        initView()
        isLogin = SampleApplication.app.loginStatus
        registerBroadcast()
        // Handler() binds to the looper of the calling thread, here the main thread. initFragment
        // therefore runs on the UI thread shortly after initState returns.
        Handler().postDelayed({ initFragment() }, 10)
        viewModel.getAppVersion()
    }

    //请求存储权限
    private fun autoObtainCameraPermission() {
        // The request fires when any one of the three checked permissions is missing. Request code
        // 1000 identifies it in the result callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1000
            )
        }
    }

    override fun getId(): Int {
        return R.layout.activity_main
    }

    // 开启后台服务
    private fun service() {
        val mIntent = Intent(this, DownLoadService::class.java)
        // From API 26 a service started from the background must go through
        // startForegroundService. The service then has to call startForeground within the system's
        // time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(mIntent)
        } else {
            startService(mIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        // canInit lives in the companion object, so every instance shares it and it can be set
        // without a reference to this activity. When set, it forces one refresh and is then
        // cleared.
        if (canInit) {
            val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
            val adapter = viewPager.adapter
            adapter?.notifyDataSetChanged()
            homePageFragment?.initStartTab()
            canInit = false
        }  else {
            // Example: the user logs in on another screen. onPause stored false and loginStatus is
            // now true, so the pages refresh and isLogin becomes true. A second resume with no
            // change does nothing.
            if (isLogin != SampleApplication.app.loginStatus) {
                val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
                val adapter = viewPager.adapter
                adapter?.notifyDataSetChanged()
                homePageFragment?.initStartTab()
                isLogin = SampleApplication.app.loginStatus
            }

        }
    }


    /**
     * Gives the tab bar the same look as selectOne(0), but without touching the pager, which has
     * no adapter yet at this point.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.ib_main2).setImageResource(R.mipmap.main_choosed_v2)
        findViewById<ImageView>(R.id.ib_find2).setImageResource(R.mipmap.find_unchoosed_v2)
        findViewById<ImageView>(R.id.ib_nurse).setImageResource(R.mipmap.nurse_unchoosed)
        findViewById<ImageView>(R.id.ib_my).setImageResource(R.mipmap.mine_unchoosed_v2)
        findViewById<TextView>(R.id.tv_main2).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_FFEA6101
            )
        )
        findViewById<TextView>(R.id.tv_find2).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_ff333333
            )
        )
        findViewById<TextView>(R.id.tv_nurse).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_ff333333
            )
        )
        findViewById<TextView>(R.id.tv_mine).setTextColor(
            ContextCompat.getColor(this, R.color.text_ff333333)
        )
    }

    private fun initFragment() {
        fragments = ArrayList()
        // Only the first three pages take a title through newInstance. The nurse page is built
        // with its plain constructor and needs none.
        val ss = arrayOf("首页", "发现", "我的")
        homePageFragment = HomePageFragment.newInstance(ss[0])
        findFragment = FindFragment.newInstance(ss[1])
        mineFragment = MineFragment.newInstance(ss[2])
        // The order of this list sets the pager positions that selectOne and the tab clicks rely
        // on: 0 home, 1 find, 2 mine, 3 nurse.
        fragments.add(homePageFragment!!)
        fragments.add(findFragment!!)
        fragments.add(mineFragment!!)
        nurseExampleFragment = NurseMainFragment()
        fragments.add(nurseExampleFragment!!)
        fragmentPagerAdapter = ViewPagerFragmentAdapter()
        findViewById<NoScrollViewPager>(R.id.viewpager).adapter = fragmentPagerAdapter
        findViewById<NoScrollViewPager>(R.id.viewpager).setNoScroll(true)
        // A limit equal to the page count keeps all four fragments alive, so switching tabs never
        // destroys a page's view.
        findViewById<NoScrollViewPager>(R.id.viewpager).offscreenPageLimit = fragments.size
        findViewById<NoScrollViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // The wait bar is hidden on the first scroll callback. Later callbacks just set
                // GONE again.
                findViewById<LinearLayout>(R.id.wait_bar).setVisibility(View.GONE)
            }

            // Keeps choose in step even when the page changes without selectOne. Each time the
            // mine page becomes selected it is told to update its messages.
            override fun onPageSelected(i: Int) {
                choose = i
                if (fragments[choose] is MineFragment){
                    (fragments[choose] as MineFragment).updateMessage()
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // The "page" extra uses -1 to mean "not given". For example, page=2 opens the mine tab.
        // The extra is removed so a later pass over this intent does not apply it again.
        if (getIntent().getIntExtra("page", -1) != -1) {
            choose = getIntent().getIntExtra("page", -1)
            println("devuser main onresume ${getIntent().getIntExtra("selectId", -1)}" )
            getIntent().removeExtra("page")
        }
        // A value outside 0 to 3 matches no branch in selectOne, so the tab bar and pager stay as
        // they are.
        selectOne(choose)
        viewModel.getSetting()
    }

    /**
     * Each branch gives one tab the chosen icon and text color text_FFEA6101, gives the other
     * three the unchosen icon and text_ff333333, moves the pager, and stores the position. Tapping
     * the tab that is already selected does not fire onPageSelected, because the pager does not
     * change.
     */
    fun selectOne(position: Int) {
        when (position) {
            0 -> {
                findViewById<ImageView>(R.id.ib_main2).setImageResource(R.mipmap.main_choosed_v2)
                findViewById<ImageView>(R.id.ib_find2).setImageResource(R.mipmap.find_unchoosed_v2)
                findViewById<ImageView>(R.id.ib_nurse).setImageResource(R.mipmap.nurse_unchoosed)
                findViewById<ImageView>(R.id.ib_my).setImageResource(R.mipmap.mine_unchoosed_v2)
                findViewById<TextView>(R.id.tv_main2).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_FFEA6101
                    )
                )
                findViewById<TextView>(R.id.tv_find2).setTextColor(
                    ContextCompat.getColor(this,
                        R.color.text_ff333333)
                )
                findViewById<TextView>(R.id.tv_nurse).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_ff333333
                    )
                )
                findViewById<TextView>(R.id.tv_mine).setTextColor(
                    ContextCompat.getColor(this, R.color.text_ff333333)
                )
                findViewById<NoScrollViewPager>(R.id.viewpager)?.setCurrentItem(0)
                choose = 0
            }
            1 -> {
                findViewById<ImageView>(R.id.ib_main2).setImageResource(R.mipmap.main_unchoosed_v2)
                findViewById<ImageView>(R.id.ib_find2).setImageResource(R.mipmap.find_choosed_v2)
                findViewById<ImageView>(R.id.ib_nurse).setImageResource(R.mipmap.nurse_unchoosed)
                findViewById<ImageView>(R.id.ib_my).setImageResource(R.mipmap.mine_unchoosed_v2)
                findViewById<TextView>(R.id.tv_main2).setTextColor(
                    ContextCompat.getColor(this, R.color.text_ff333333)
                )
                findViewById<TextView>(R.id.tv_find2).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_FFEA6101
                    )
                )
                findViewById<TextView>(R.id.tv_nurse).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_ff333333
                    )
                )
                findViewById<TextView>(R.id.tv_mine).setTextColor(
                    ContextCompat.getColor(this, R.color.text_ff333333)
                )
                findViewById<NoScrollViewPager>(R.id.viewpager)?.setCurrentItem(1)

                choose = 1
            }
            2 -> {
                findViewById<ImageView>(R.id.ib_main2).setImageResource(R.mipmap.main_unchoosed_v2)
                findViewById<ImageView>(R.id.ib_find2).setImageResource(R.mipmap.find_unchoosed_v2)
                findViewById<ImageView>(R.id.ib_nurse).setImageResource(R.mipmap.nurse_unchoosed)
                findViewById<ImageView>(R.id.ib_my).setImageResource(R.mipmap.mine_choosed_v2)
                findViewById<TextView>(R.id.tv_main2).setTextColor(
                    ContextCompat.getColor(this, R.color.text_ff333333)
                )
                findViewById<TextView>(R.id.tv_find2).setTextColor(
                    ContextCompat.getColor(this,
                        R.color.text_ff333333)
                )
                findViewById<TextView>(R.id.tv_nurse).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_ff333333
                    )
                )
                findViewById<TextView>(R.id.tv_mine).setTextColor(
                    ContextCompat.getColor(this, R.color.text_FFEA6101)
                )
                findViewById<NoScrollViewPager>(R.id.viewpager)?.setCurrentItem(2)
                choose = 2
            }
            3 -> {
                findViewById<ImageView>(R.id.ib_main2).setImageResource(R.mipmap.main_unchoosed_v2)
                findViewById<ImageView>(R.id.ib_find2).setImageResource(R.mipmap.find_unchoosed_v2)
                findViewById<ImageView>(R.id.ib_my).setImageResource(R.mipmap.mine_unchoosed_v2)
                // Sets the same colors as the other branches, written as a loop over the three
                // unchosen labels.
                for (id in intArrayOf(R.id.tv_main2, R.id.tv_find2, R.id.tv_mine)) {
                    findViewById<TextView>(id).setTextColor(ContextCompat.getColor(this, R.color.text_ff333333))
                }
                findViewById<TextView>(R.id.tv_nurse).setTextColor(ContextCompat.getColor(this, R.color.text_FFEA6101))
                findViewById<NoScrollViewPager>(R.id.viewpager)?.setCurrentItem(3)
                choose = 3
            }
        }
    }


    /**
     * An inner class so it can read the activity's fragments list. getItem returns the pre-built
     * instances, and FragmentPagerAdapter calls it only when no fragment is yet attached for that
     * position.
     */
    inner class ViewPagerFragmentAdapter :
        FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    // 点击方法
    override fun onClick(v: View?) {
        // Maps each tab layout to its pager position. The nurse tab maps to 3, the last entry in
        // fragments, even though the layouts are wired in a different order in initState.
        when (v?.getId()) {
            R.id.id_tab_main -> {
                selectOne(0)
            }
            R.id.id_tab_find -> {
                selectOne(1)
            }
            R.id.id_tab_mine -> {
                selectOne(2)
            }
            R.id.id_tab_nurse -> {
                selectOne(3)
            }
        }
    }

    /**
     * 开启双击退出监听
     */
    private var lastMAXClickTime: Long = 0
    /**
     * Example: a press at t=0 shows the toast. A press at t=1500 exits. If the second press comes
     * at t=2500, it shows the toast again and starts a new two-second window, because the
     * timestamp is updated on every press.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastMAXClickTime < 2000) {
            MToast.killToast()
            super.onBackPressed()
        } else {
            MToast.show(this, "再按一次退出！")
        }
        lastMAXClickTime = currentTime
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made through registerBroadcast in initState.
        unregisterReceiver(receiver)
    }

    private fun registerBroadcast() {
        // 登录状态改变广播接收器
        val filter = IntentFilter()
        // Both actions share the one receiver, and its isFirstInit toggle treats every action that
        // is not ACTION_UPDATEUI the same way.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(
            ACTION_UPDATEUI
        )
        registerReceiver(receiver, filter)
    }

    companion object {
        /**
         * Senders must use this exact action string for the receiver to refresh the pages.
         */
        val ACTION_UPDATEUI = "updataUi"
        val ACTION_SHARED = "ACTION_SHARED"
        var canInit = false
    }

    override fun onPause() {
        super.onPause()
        // Snapshot compared in onResume to detect a login or logout that happened on another
        // screen.
        isLogin = SampleApplication.app.loginStatus
    }

    private fun startDialog() {
        // create() followed by show() installs the dialog's own content. Setting the window
        // content after show is what makes the custom layout replace it.
        val dialog = AlertDialog.Builder(this).create()
        dialog.show()
        // Not cancelable, so back or an outside tap cannot close it. Only the agree button closes
        // it, and the cancel path can finish the activity.
        dialog.setCancelable(false)
        val window = dialog.window!!
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate)
            window.setGravity(Gravity.CENTER)
            val tvContent: TextView = window.findViewById<View>(R.id.tv_content) as TextView
            val tvCancel: TextView = window.findViewById<View>(R.id.tv_cancel) as TextView
            val tvAgree: TextView = window.findViewById<View>(R.id.tv_agree) as TextView
            tvAgree.setTextColor(resources.getColor(R.color.buttonColor1))
            val ss = SpannableStringBuilder()
            val intimate: String =
                "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息，你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《用户服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"
            ss.append(intimate)
            // The first 《 starts the user agreement title. Eight characters cover 《, the
            // six-character title and 》. Any edit to the text must keep these offsets matching.
            var m: Int = intimate.indexOf("《")
            ss.setSpan(object : ClickableSpan() {
                // Draws the link in the button color without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.buttonColor1)
                    ds.isUnderlineText = false
                }

                // Opens the about page, passing the title through the title_name extra.
                override fun onClick(widget: View) {
                    val intent = Intent(this@MainActivity, AboutCurrencyActivity::class.java)
                    intent.putExtra("title_name", "用户协议")
                    jumpActivity(intent, false)
                }
            }, m, m + 8, 0)
            // lastIndexOf finds the second title. Six characters cover 《, the four-character title
            // and 》.
            var n: Int = intimate.lastIndexOf("《")
            ss.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.buttonColor1)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val intent = Intent(this@MainActivity, AboutCurrencyActivity::class.java)
                    intent.putExtra("title_name", "隐私协议")
                    jumpActivity(intent, false)
                }
            }, n, n + 6, 0)
            // Without LinkMovementMethod, taps on the text never reach the ClickableSpan handlers.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(ss, TextView.BufferType.SPANNABLE)
            // Cancel leaves the consent dialog open and shows a confirmation on top. "确定" only
            // dismisses the confirmation, returning the user to the consent dialog. "关闭App"
            // finishes this activity.
            tvCancel.setOnClickListener(View.OnClickListener {
                val alertDialog2 = AlertDialog.Builder(this)
                alertDialog2.setMessage("您需要同意示例应用隐私政策，才能使用示例应用，否则非常遗憾我们无法为您提供服务")
                alertDialog2.setNegativeButton(
                    "关闭App"
                ) { dialog, which ->
                    dialog.dismiss()
                    this.finish()
                }
                alertDialog2.setPositiveButton(
                    "确定"
                ) { dialog, which -> dialog.dismiss() }
                val confirmDialog: AlertDialog = alertDialog2.create()
                confirmDialog.show()
                // getButton returns the buttons only once the dialog has been shown, so their
                // colors are set after show().
                confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(this.resources.getColor(R.color.buttonColor1))
                //get方法获取按钮
                confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            })
            // The MAC address and both push/messaging SDKs are set up only after the user agrees.
            // Saving secretStatus then keeps the dialog from appearing on later launches.
            tvAgree.setOnClickListener(View.OnClickListener {
                //设置Mac地址
                SampleApplication.app.setMacAddress()
                /**
                 * 极光初始化
                 */
                JMessageClient.setDebugMode(false)
                // Debug mode is switched off before init so the setting is in place when the
                // client starts.
                JMessageClient.init(this)
                JPushInterface.setChannel(this, "developer-default")
                JPushInterface.init(this)
                SampleApplication.app.saveSecretStatus(true)
                // cancel() rather than dismiss() also fires any cancel listener. None is set here.
                dialog.cancel()
            })
        }
    }
}
