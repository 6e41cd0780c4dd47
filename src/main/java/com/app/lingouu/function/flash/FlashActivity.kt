/*
 * Shows the launch screen and, after a one-second delay, either a single advertising image with a
 * countdown or a set of guide pages the user can swipe through. Which one depends on
 * oldVersionCode and userStatus. In the advertising case, FlashViewModel calls next once per
 * second and calls stop when it reaches zero. In the guide case, GuideAdapter provides the pages
 * and initPointer draws the dots under them. Network errors, empty responses, taps on a page, taps
 * on the skip text and onDestroy all lead to goHomeOrLogin, and the isJump flag lets only the
 * first call open MainActivity.
 */
package com.app.lingouu.function.flash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AdvertisingPageBean
import com.app.lingouu.data.NavigationPagesBean
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * 启动页面
 */
class FlashActivity : AppCompatActivity() {
    /**
     * isJump is set by the first call to goHomeOrLogin. After that, calls from the timer, the
     * network callbacks or onDestroy return without starting MainActivity again.
     */
    var isJump = false //多个接口但只调用一次

    private val STARTWAITTIME: Long = 1000 //启动加载显示时间数

    private var viewModel: FlashViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_flash)
        // The activity reference is stored so the countdown can call next and stop. onCleared in
        // the view model sets it back to null.
        viewModel = ViewModelProviders.of(this).get(FlashViewModel::class.java)
        viewModel?.activity = this
        SampleApplication.flag = 0
        // The choice is made only after the 1000 ms splash has passed. The advertising path needs
        // both oldVersionCode equal to 26 and userStatus to be true; in every other case the guide
        // pages are requested.
        Handler().postDelayed({
            if (26 == SampleApplication.getApp().oldVersionCode && SampleApplication.getApp().userStatus ) {
                getGuangao()
            } else {
                getNetNavit()
            }
        }, STARTWAITTIME)
    }

    /**
     * 启动广告
     */
    private fun getGuangao() {
        ApiManagerHelper.getInstance().advertisingPage(object : HttpListener<AdvertisingPageBean> {
            override fun success(ob: AdvertisingPageBean) {
                println("devuser ob" + Gson().toJson(ob))
                // A response code other than 200, or an advertisement that yields no image, falls
                // through to goHomeOrLogin below.
                if (200 == ob.code) {
                    //有广告
                    val pictureInfo: String = ob.data.pictureInfo
                    // pictureInfo holds comma-separated URLs and only the first one is loaded. For
                    // example, "a.jpg,b.jpg" splits into two entries and only a.jpg is shown.
                    val list: List<String> = pictureInfo.split(",")
                    if(!(list.isNullOrEmpty())) {
                        //设置启动页背景
                        //网络启动页
                        val viewPager = findViewById<ViewPager>(R.id.viewPager)
                        viewPager.visibility = View.GONE
                        // The response can arrive after the screen has started finishing.
                        // Returning here keeps Glide from loading into it and keeps the countdown
                        // from starting.
                        if (isFinishing()) {
                            return
                        }
                        Glide.with(this@FlashActivity).load(list[0]).into(findViewById<ImageView>(R.id.adver))
                        findViewById<ImageView>(R.id.adver).setVisibility(View.VISIBLE)
                        // Starts the countdown. The skip label then shows the seconds left, and
                        // either a tap on it or reaching zero leads to goHomeOrLogin.
                        viewModel?.start()
                        return
                    }
                }
                goHomeOrLogin()
            }

            override fun error(e: Throwable) {
                goHomeOrLogin()
            }
        })
    }

    /**
     * 启动页切换
     */
    private fun getNetNavit() {
        ApiManagerHelper.getInstance()
            .navigationPages(object : HttpListener<NavigationPagesBean> {
                override fun success(ob: NavigationPagesBean) {
                    if (200 == ob.code) {
                        // An empty page list leaves nothing to show, so the app moves straight on
                        // to MainActivity.
                        if(ob.data!!.size == 0){
                            goHomeOrLogin()
                            return
                        }
                        // One URL is collected per page, in the order the server sent them, and
                        // that order becomes the order of the pages in the pager.
                        val list: MutableList<String> = ArrayList()
                        val size = ob.data.size
                        for (i in 0 until size) {
                            val pictureInfo: String = ob.data[i].pictureInfo
                            list.add(pictureInfo)
                        }
                        initGuide(list)
                        val viewPager = findViewById<ViewPager>(R.id.viewPager)
                        viewPager.visibility = View.VISIBLE
                    } else {
                        goHomeOrLogin()
                    }
                }

                override fun error(e: Throwable) {
                    goHomeOrLogin()
                }
            })
    }

    /**
     * Holds one dot view per guide page, with each index matching the pager position. initPointer
     * refills the list, and onPageSelected changes the dot colours.
     */
    var imageViews: MutableList<ImageView> = ArrayList()

    //小圆点
    private fun initPointer(size: Int) {
        findViewById<LinearLayout>(R.id.pageIndicatorView).removeAllViews()
        findViewById<LinearLayout>(R.id.pageIndicatorView).visibility = View.VISIBLE
        // Dot sizes are 8 and 3 multiplied by getDensity. For example, if getDensity returns 3,
        // each dot is 24 px square with 9 px of margin on each side.
        val height = (8 * AndroidUtil.getDensity(this)).toFloat()
        val margin = (3 * AndroidUtil.getDensity(this)).toFloat()
        // With zero or one page no dots are drawn, even though the container has already been
        // cleared and made visible.
        if (size <= 1) {
            return
        }
        imageViews.clear()
        for (i in 0 until size) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(height.toInt(), height.toInt())
            params.setMargins(margin.toInt(), 0, margin.toInt(), 0)
            imageView.layoutParams = params
            imageViews.add(imageView)
            findViewById<LinearLayout>(R.id.pageIndicatorView).addView(imageView)
            // The first dot gets dot_normal2 and the rest get dot_select. onPageSelected uses the
            // same pairing, so dot_normal2 marks the current page.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.dot_normal2)
            } else {
                imageViews[i].setBackgroundResource(R.drawable.dot_select)
            }
        }
    }

    //加载导航页
    private fun initGuide(drawableIds: List<String>) {
        initPointer(drawableIds.size)
        val bannerAdapter = GuideAdapter()
        bannerAdapter.imageRes = drawableIds
        bannerAdapter.activity = this
        bannerAdapter.listener = object : GuideAdapter.GuideClickListener {
            override fun onClick() {
                goHomeOrLogin()
            }
        }
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = bannerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The adapter adds one blank page after the images. Its position equals the image
                // count, so selecting that extra page goes home.
                if(position ==  drawableIds.size){
                    //在最后一页切换时
                    goHomeOrLogin()
                }
                // On the trailing blank page the position equals imageViews.size, so every dot
                // gets dot_select.
                for (i in imageViews.indices) {
                    if (position == i) {
                        val imageView: ImageView? = imageViews[i]
                        imageView?.setBackgroundResource(R.drawable.dot_normal2)
                    } else {
                        val imageView: ImageView? = imageViews[i]
                        imageView?.setBackgroundResource(R.drawable.dot_select)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    //防止多个接口都调用 而多次跳转
    private fun goHomeOrLogin() {
        if (isJump) return
        isJump = true
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing this screen means the back button does not return to the splash from
        // MainActivity.
        this.finish()
    }

    //跳过监听
    fun stop() {
        // The countdown calls this when it reaches zero. It resets the label text and then goes
        // through the single-jump guard.
        findViewById<TextView>(R.id.skip).setText("跳过")
        goHomeOrLogin()
    }

    //跳过的当前时间
    fun next(i: Int) {
        // For example, next(3) appends " | 3S" to the label. The click handler is set again on
        // every tick, but it always does the same thing.
        findViewById<TextView>(R.id.skip).setText("跳过" + " | " + i + "S")
        findViewById<TextView>(R.id.skip).setOnClickListener {
            goHomeOrLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the screen is destroyed by any other route, such as the back button, MainActivity
        // still opens, unless isJump is already set.
        this.stop()
    }
}
