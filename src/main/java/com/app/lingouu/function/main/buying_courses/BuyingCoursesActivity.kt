/*
 * Shows an order confirmation screen for a plain course, a spike course or a live class, chosen
 * from intent extras, and takes payment by account balance, Alipay or WeChat. initState reads the
 * extras into fields and the BuyingCourseViewModel, then getDetail fills prices, sets matchPoint
 * and showPrice and calls userIntegral, which stores the user's available points and, for
 * points-only items, enables or disables the pay button. Points typed into tv_point lower the
 * shown payable price, and initBalanceTipView compares the cached balance against that price.
 * onPreparePay picks one PayUtil call per payment mode and order kind. Alipay results come back
 * through mHandler and WeChat results through an EventBus event, and both success paths end in
 * goMain.
 */
package com.app.lingouu.function.main.buying_courses

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseRes4Bean
import com.app.lingouu.data.CreateCourseOrderRequest
import com.app.lingouu.data.CreateLiveOrderRequest
import com.app.lingouu.data.EventBusBody
import com.app.lingouu.data.LiveOrderBean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ActivityBuyingCoursesBinding
import com.app.lingouu.function.main.mine.mine_activity.home.MyIntegralActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyRechargeActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DataUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PayResult
import com.app.lingouu.util.PayUtil
import com.app.lingouu.wxapi.WXPayEntryActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.activity_buying_courses.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BuyingCoursesActivity : BaseActivity() {

    lateinit var databind: ActivityBuyingCoursesBinding

    /**
     * isLive and isSpike pick the branch in getDetail and onPreparePay; isSpike is tested first in
     * both, so a spike order takes the spike path even if isLive is also true.
     */
    var isLive=false
    var isSpike=false
    /**
     * Copied from the application's cached user info in initMyData; it stays null when none is
     * cached, which skips the balance check in onPreparePay.
     */
    var userBean: OwnInfor.DataBean? = null //用户的详细信息

    lateinit var viewmodel: BuyingCourseViewModel

    var courseId: String = ""
    var spikeId: String = ""
    /**
     * Passed with PublicConstant.TIMEFORMAT1 to DataUtil.checkOverTheCurrentTime in getDetail; a
     * false result shows discountPrice and a true one shows spikePrice.
     */
    var startTime: String = ""

    /**
     * Keeps its default empty bean unless the intent carries a "liveOrder" extra; the live
     * branches of getDetail and onPreparePay read its integral, discountPrice and liveRequestId.
     */
    var liveOrder:LiveOrderBean= LiveOrderBean()

    /**
     * Replaced only when a detail request returns data; until then onPreparePay compares the
     * balance against the default bean's spikePrice.
     */
    var courseBean: SpikeCourseResBean.DataBean = SpikeCourseResBean.DataBean()


    /**
     * Pairs with the register call in initState so that WeChat result events stop reaching a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The extras must be read before getDetail runs, because getDetail branches on isSpike and
     * isLive and sends courseId or spikeId.
     */
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        viewmodel = ViewModelProviders.of(this@BuyingCoursesActivity).get(BuyingCourseViewModel::class.java)
        databind = binding as ActivityBuyingCoursesBinding
        databind.bean = viewmodel
        viewmodel.activity = this@BuyingCoursesActivity

        EventBus.getDefault().register(this)

        center_title.visibility = View.VISIBLE
        center_title.text = "确认订单"

        if (intent != null)
            intent.getStringExtra("courseId")?.let {
                courseId = it
            }

        if (intent != null)
            isSpike = intent.getBooleanExtra("spike", false)

        if (intent != null)
            intent.getStringExtra("spikeId")?.let {
                spikeId = it
            }

        if (intent != null)
            intent.getStringExtra("startTime")?.let {
                startTime = it
            }

        if(intent != null)
            isLive=intent.getBooleanExtra("isLive",false)

        // A live order fills the view model right away from the extra, with no network call: an
        // "INTEGRAL" selling type shows the integral amount with the points suffix, any other type
        // shows discountPrice in yuan.
        if(intent!=null)
            intent.getSerializableExtra("liveOrder")?.let {
                it as LiveOrderBean
                liveOrder=it
                viewmodel.point.set(liveOrder.integral)
                viewmodel.className.set(liveOrder.className)
                viewmodel.avatar.set(liveOrder.bannerImgUrl)
                viewmodel.classIntroduce.set(liveOrder.classIntroduce)
                if (liveOrder.sellingType == "INTEGRAL") {
                    viewmodel.isIntegralOnly.set(true)
                    viewmodel.shifuprice.set(liveOrder.integral.toString()+"积分")
                    viewmodel.price.set(liveOrder.integral.toString()+"积分")
                } else {
                    viewmodel.isIntegralOnly.set(false)
                    viewmodel.shifuprice.set("¥"+liveOrder.discountPrice)
                    viewmodel.price.set("¥"+liveOrder.discountPrice)
                }

            }

        // onResume also calls getDetail and initBalanceTipView, so prices, points and the balance
        // tip reload when the user comes back from the points or recharge screen.
        getDetail()

        initListener()

        initMyData()
    }

    private fun initListener() {
        tv_change_account.setOnClickListener {
            goLogin()
        }

        tv_integral.setOnClickListener {
            startActivity(Intent(this@BuyingCoursesActivity, MyIntegralActivity::class.java))
        }
        tv_point.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Each edit starts again from the full showPrice, so deductions never add up
                // across edits; empty text leaves the payable price at the full amount.
                var price = viewmodel.showPrice
                if (String(p0.toString().toCharArray()).isEmpty()) {
                } else {
                    // The amount must not exceed matchPoint, the course's deduction cap, or
                    // leftPoint, the user's remaining points. Clearing the field runs this watcher
                    // again with empty text, which resets the shown price before the return below.
                    if (Integer.parseInt(String(p0.toString().toCharArray())) > viewmodel.matchPoint || Integer.parseInt(String(p0.toString().toCharArray())) > viewmodel.leftPoint) {
                        tv_point.setText("")
                        ToastUtils.showShortToast(
                                this@BuyingCoursesActivity,
                                "使用积分不能超过最大使用数"
                        )
                        return
                    } else {
                        // Integer division makes 100 points worth 1 yuan and drops any remainder.
                        // For example, 250 points deduct 2, so a showPrice of 39.9 becomes 37.9
                        // and is shown as "¥37.90".
                        price = price - Integer.parseInt(String(p0.toString().toCharArray())) / 100
                    }
                }
                viewmodel.shifuprice.set("¥" +BigDecimal(price).setScale(2,RoundingMode.HALF_UP))
                initBalanceTipView()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

    }

    /**
     * Refreshes the balance tip and the course details each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        initBalanceTipView()
        getDetail()
    }

    private fun initBalanceTipView() {
        val userInfor = SampleApplication.app.userInfor
        val balance = userInfor?.data?.balance
        // A zero balance, or one below the payable price shown, gets the insufficient tip. A null
        // user or balance falls through to the supported tip.
        if (balance == 0.0 || (balance != null && payablePrice()?.let { balance < it } == true)) {
            tv_integral_tip.text = "(不足支付)"
        } else {
            tv_integral_tip.text = "(支持本次支付)"
        }
    }

    /**
     * Strips the yuan sign and parses the rest, so "¥37.90" gives 37.9. Points text such as
     * "120积分" does not parse and gives null, which leaves only a zero balance to trigger the
     * insufficient tip.
     */
    private fun payablePrice(): Double? =
        viewmodel.shifuprice.get()?.removePrefix("¥")?.toDoubleOrNull()

    /**
     * Cached user info fills the balance, account type and nickname; without it those view model
     * fields keep their defaults.
     */
    private fun initMyData() {
        val userInfor = SampleApplication.app.userInfor
        if (userInfor != null) {
            userBean = userInfor.data
            viewmodel.balance.set(userInfor.data.balance.toString())
            viewmodel.loginType.set(userInfor.data.accountType)
            viewmodel.nikename.set(userInfor.data.nickname)
        }

        // The balance, Alipay and WeChat checkboxes exclude each other: checking one unchecks the
        // other two, while unchecking one leaves none selected.
        cb_pay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                wechat_pay_check.isChecked = false
                alipay_check.isChecked = false
            }
        }

        //折叠第三方支付
        var time = 0
        // time counts clicks. An even count hides pay_mode and shows the pull_top arrow, and an
        // odd count shows it again. For example, the first click (time 0) collapses the section
        // and the second (time 1) expands it.
        cs_pay_mode.setOnClickListener {
            if (time % 2 != 0) {
                pay_mode.visibility = View.VISIBLE
                push.setBackgroundResource(R.mipmap.pull_down)
            } else {
                pay_mode.visibility = View.GONE
                push.setBackgroundResource(R.mipmap.pull_top)
            }
            ++time
        }

        alipay_check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                wechat_pay_check.isChecked = false
                cb_pay.isChecked = false
            }
        }
        wechat_pay_check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                alipay_check.isChecked = false
                cb_pay.isChecked = false
            }
        }
        tv_prepare_pay.setOnClickListener {
            onPreparePay()
        }
    }

    private fun onPreparePay() {
        if (userBean != null) {
            // The check runs only when balance payment is chosen and user info exists, and it
            // compares against courseBean.spikePrice; a shortfall opens the recharge dialog and
            // stops there.
            if(userBean?.balance!! < courseBean.spikePrice && cb_pay.isChecked){
                showTips()
                return
            }
        }
        // When no checkbox is selected, neither inner branch matches and the tap does nothing.
        if (!cb_pay.isChecked) {
            if (alipay_check.isChecked) {
                if (isSpike) {
                    PayUtil.toAliPayBySpike(this@BuyingCoursesActivity, mHandler, spikeId)
                } else {
                    if(isLive){
                        var createCourseOrderRequest = CreateLiveOrderRequest()
                        // Live orders send matchPoint as the points to use, not the number typed
                        // in tv_point.
                        createCourseOrderRequest.integral = viewmodel.matchPoint
                        createCourseOrderRequest.liveId = liveOrder.liveRequestId
                        PayUtil.toAliPayByLive(
                            this@BuyingCoursesActivity,
                            mHandler,
                            createCourseOrderRequest
                        )
                    }else{
                        var createCourseOrderRequest = CreateCourseOrderRequest()
                        createCourseOrderRequest.courseId = courseId
                        // Course orders send the typed points, or 0 when the field is empty.
                        createCourseOrderRequest.integral =
                            if (tv_point.text == null || tv_point.text.isEmpty()) {
                                0
                            } else {
                                Integer.parseInt(tv_point.text.toString())
                            }
                        PayUtil.toAliPay(this@BuyingCoursesActivity, mHandler, createCourseOrderRequest)
                    }
                }
            } else if (wechat_pay_check.isChecked) {
                if (isSpike) {
                    PayUtil.toWeXinPayBySpike(this@BuyingCoursesActivity, spikeId)
                } else {
                    if(isLive){
                        var createLiveOrderRequest = CreateLiveOrderRequest()
                        createLiveOrderRequest.integral = viewmodel.matchPoint
                        createLiveOrderRequest.liveId = liveOrder.liveRequestId
                        PayUtil.toWeXinPayByLive(this@BuyingCoursesActivity, createLiveOrderRequest)
                    }else{
                        var createCourseOrderRequest = CreateCourseOrderRequest()
                        createCourseOrderRequest.courseId = courseId
                        createCourseOrderRequest.integral =
                            if (tv_point.text == null || tv_point.text.isEmpty()) {
                                0
                            } else {
                                Integer.parseInt(tv_point.text.toString())
                            }
                        PayUtil.toWeXinPay(this@BuyingCoursesActivity, createCourseOrderRequest)
                    }
                }
            }
        } else {
            // Balance payment: spike orders go straight to PayUtil, while live and course orders
            // use the points-only variant when isIntegralOnly is set.
            if(isSpike){
                PayUtil.paySpikeCourseByStudy(this@BuyingCoursesActivity, mHandler, spikeId)
            }else{
                if(isLive){
                    if(viewmodel.isIntegralOnly.get()!!){
                        val createCourseOrderRequest = CreateLiveOrderRequest()
                        createCourseOrderRequest.integral = viewmodel.matchPoint
                        createCourseOrderRequest.liveId = liveOrder.liveRequestId
                        PayUtil.payCourseDialogByLiveIntegral(
                            this@BuyingCoursesActivity,
                            mHandler,
                            createCourseOrderRequest
                        )
                    }else{
                        val createCourseOrderRequest = CreateLiveOrderRequest()
                        createCourseOrderRequest.integral = viewmodel.matchPoint
                        createCourseOrderRequest.liveId = liveOrder.liveRequestId

                        PayUtil.payCourseDialogByLive(
                            this@BuyingCoursesActivity,
                            mHandler,
                            createCourseOrderRequest
                        )
                    }
                }else{
                    if(viewmodel.isIntegralOnly.get()!!){
                        val createCourseOrderRequest = CreateCourseOrderRequest()
                        createCourseOrderRequest.courseId = courseId
                        createCourseOrderRequest.integral = viewmodel.matchPoint
                        PayUtil.payCourseDialogByStudyIntegral(
                            this@BuyingCoursesActivity,
                            mHandler,
                            createCourseOrderRequest
                        )
                    }else{
                        val createCourseOrderRequest = CreateCourseOrderRequest()
                        createCourseOrderRequest.courseId = courseId
                        createCourseOrderRequest.integral = viewmodel.matchPoint
                        PayUtil.payCourseDialogByStudy(this@BuyingCoursesActivity, mHandler, createCourseOrderRequest)
                    }
                }
            }
        }
    }

    override fun getId(): Int = R.layout.activity_buying_courses

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * toasts and goMain in handleMessage run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // SDK_PAY_FLAG carries an Alipay result map whose status decides success or failure.
            // SDK_PAY_FLAG2 is treated as success with no status check, and any other what value
            // is ignored.
            if (msg.what == PayUtil.SDK_PAY_FLAG) {
                val resultMap = msg.obj as Map<String, String>
                val payResult = PayResult(resultMap)
                val resultStatus = payResult.resultStatus
                // "9000" is the Alipay success status
                if (TextUtils.equals(resultStatus, "9000")) {
                    MToast.show(this@BuyingCoursesActivity, "支付成功")
                    goMain()
                } else {
                    MToast.show(this@BuyingCoursesActivity, "支付失败")
                }
            } else if (msg.what == PayUtil.SDK_PAY_FLAG2) {
                MToast.show(this@BuyingCoursesActivity, "支付成功")
                goMain()
            }
        }
    }

     /**
      * All three branches end in userIntegral. The live branch makes no request and does not
      * refresh the balance tip, and the spike branch leaves matchPoint and showPrice unchanged.
      */
     fun getDetail() {
        if(isSpike){
            ApiManagerHelper.instance.getLookSpikeCourseDetailById(spikeId, object : HttpListener<SpikeCourseResBean> {

                override fun success(ob: SpikeCourseResBean) {
                    ob.data?.let {
                        viewmodel.className.set(it.courseName)
                        // Chooses between discountPrice and spikePrice from startTime; both the
                        // list price and the payable price get the same value.
                        if(!DataUtil.checkOverTheCurrentTime(startTime, PublicConstant.TIMEFORMAT1)){
                            viewmodel.price.set("¥"+it.discountPrice)
                            viewmodel.shifuprice.set("¥"+it.discountPrice)
                        }else{
                            viewmodel.price.set("¥"+it.spikePrice)
                            viewmodel.shifuprice.set("¥"+it.spikePrice)
                        }
                        viewmodel.avatar.set(it.bannerImgUrl)
                        viewmodel.classIntroduce.set(it.teacher.realName + "-" + it.teacher.hospital)
                        courseBean = it
                    }
                    // Runs after every successful response, even when data is null, so the points
                    // count and button state still refresh.
                    userIntegral()
                    initBalanceTipView()
                }

                override fun error(e: Throwable) {
                    MToast.show(this@BuyingCoursesActivity, "获取课程信息失败")
                }
            })
        }else{
            if(isLive){
                // The live values come from the intent's liveOrder, which initState has already
                // shown.
                viewmodel.matchPoint=liveOrder.integral
                viewmodel.showPrice=liveOrder.discountPrice
                userIntegral()
            }else{
                ApiManagerHelper.instance.getLookCourseDetailById(courseId, object : HttpListener<SpikeCourseResBean> {
                    @SuppressLint("SetTextI18n")
                    override fun success(ob: SpikeCourseResBean) {
                        ob.data?.let {
                            // The course's integral deduction fills the points line, and for
                            // "INTEGRAL" courses it is also shown as the price.
                            viewmodel.point.set(it.integralDeduction)
                            viewmodel.className.set(it.courseName)
                            viewmodel.avatar.set(it.bannerImgUrl)
                            viewmodel.classIntroduce.set(it.teacher.realName + "-" + it.teacher.hospital)
                            courseBean = it
                            if (it.sellingType == "INTEGRAL") {
                                viewmodel.isIntegralOnly.set(true)
                                viewmodel.shifuprice.set(it.integralDeduction.toString()+"积分")
                                viewmodel.price.set(it.integralDeduction.toString()+"积分")
                            } else {
                                viewmodel.isIntegralOnly.set(false)
                                viewmodel.shifuprice.set("¥"+it.discountPrice)
                                viewmodel.price.set("¥"+it.discountPrice)
                            }
                        }
                        // isLive is always false inside this branch, so courseBean's values are
                        // used: the fresh ones, or the previous bean when data was null.
                        viewmodel.matchPoint = if(isLive) liveOrder.integral else courseBean.integralDeduction
                        viewmodel.showPrice = if(isLive) liveOrder.discountPrice else courseBean.discountPrice
                        userIntegral()
                        initBalanceTipView()
                    }

                    override fun error(e: Throwable) {
                        MToast.show(this@BuyingCoursesActivity, "获取课程信息失败")
                    }
                })
            }
        }
    }

    /**
     * With no thread mode given, EventBus delivers the event on the posting thread. Only events
     * from WXPayEntryActivity.TAG are handled: "0" means success, "1" cancelled, "2" failed, and
     * any other name is ignored.
     */
    @Subscribe
    fun onEventMainThread(event: EventBusBody) {
        //微信支付
        if (event.fromActivity.equals(WXPayEntryActivity.TAG)) {
            if ("0" == event.name) {
                MToast.show(this@BuyingCoursesActivity, "支付成功")
                goMain()
            } else if ("1" == event.name) {
                MToast.show(this@BuyingCoursesActivity, "支付取消")
            } else if ("2" == event.name) {
                MToast.show(this@BuyingCoursesActivity, "支付失败")
            }
        }
    }

    /**
     * Reports RESULT_OK to the caller, asks BaseRetrofit to reload user info so the new balance
     * shows elsewhere, then closes the screen.
     */
    fun goMain() {
        setResult(RESULT_OK)
        BaseRetrofit.instance.refreshUserInfor()
        finish()
    }

    /**
     * leftPoint stored here is the cap the tv_point watcher checks against. On error nothing
     * changes, so leftPoint and the pay button keep their previous state.
     */
    private fun userIntegral() {
        ApiManagerHelper.instance.userIntegral(object : HttpListener<BaseRes4Bean>{
            override fun success(ob: BaseRes4Bean) {
                viewmodel.remainPoint.set("剩余可用${ob.data}积分")
                viewmodel.leftPoint=ob.data
                if (viewmodel.isIntegralOnly.get()!!) {
                    // For points-only items, fewer remaining points than matchPoint makes the pay
                    // button unclickable and gives it the button_style29 background; otherwise it
                    // becomes clickable with button_style14.
                    if (ob.data < viewmodel.matchPoint) {
                        tv_prepare_pay.isClickable = false
                        tv_prepare_pay.background = resources.getDrawable(R.drawable.button_style29)
                    }else{
                        tv_prepare_pay.isClickable = true
                        tv_prepare_pay.background = resources.getDrawable(R.drawable.button_style14)
                    }
                }
            }

            override fun error(e: Throwable) {            }
        })
    }

    /**
     * The negative button closes the dialog and opens MyRechargeActivity through jumpActivity; the
     * positive button only closes the dialog.
     */
    private fun showTips() {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.tips))
            builder.setMessage(getString(R.string.balance_insufficient))
            builder.setNegativeButton(getString(R.string.rechargeable_learning_currency)) { dialog, _ ->
                dialog.dismiss()
                jumpActivity(MyRechargeActivity::class.java, false)
            }
            builder.setPositiveButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
    }
}
