/*
 * Starts payments for course, live, spike-course and study-currency orders. Each entry point first
 * asks the server through ApiManagerHelper to create an order, then passes the returned order id
 * to one of three paths: getWeChatPay fetches signed WeChat parameters and sends a PayReq, aliPay
 * fetches an Alipay order string and runs PayTask on a new thread, and payCurrencyOrderId settles
 * the order on the server. The dialog methods inflate item_pay, wire its WeChat and Alipay icons
 * to these paths and show it in a PopDialog. Results reach the caller only through the Handler it
 * passes in: SDK_PAY_FLAG carries the Alipay result, and SDK_PAY_FLAG2 signals a finished
 * server-side payment with no payload.
 */
package com.app.lingouu.util

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alipay.sdk.app.PayTask
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.WXConstants
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.CreateCourseOrderRequest
import com.app.lingouu.data.CreateLiveOrderRequest
import com.app.lingouu.data.OrderCreatedResponse
import com.app.lingouu.data.PayOrderBean
import com.app.lingouu.data.StudyCurrencyOrderReqBean
import com.app.lingouu.data.WeChatOrderbean
import com.app.lingouu.databinding.ItemPayBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds no per-payment state. Every call builds its own listeners, so payments running at the same
 * time share only the two message codes below.
 */
object PayUtil {

    /**
     * Message.what code posted after Alipay's payV2 returns, with msg.obj holding its result. It
     * is a var, so changing it changes the code for every later Alipay payment, and the caller's
     * handleMessage must compare against the current value.
     */
    var SDK_PAY_FLAG = 100
    /**
     * Message.what code posted when a server-side payment succeeds, from payCurrencyOrderId or the
     * two Integral methods. msg.obj is left null.
     */
    var SDK_PAY_FLAG2 =200

    /**
     * isMyOrder picks the endpoint that turns the order id into an Alipay order string:
     * getMyAliOrder when true (study-currency orders) and getAliOrder when false (course, live and
     * spike orders). In both branches ob.data goes to payV2 on a fresh thread, and the outcome is
     * posted to handler as SDK_PAY_FLAG.
     */
    private fun aliPay(activity: BaseActivity,handler:Handler,id:String,isMyOrder:Boolean){
        if (isMyOrder){
            ApiManagerHelper.getInstance().getMyAliOrder(id,object:HttpListener<BaseRes2Bean>{
                override fun success(ob: BaseRes2Bean) {
                    val runnable = Runnable {
                        // PayTask is built inside the runnable, and payV2 blocks until the Alipay
                        // flow ends, so this work must stay off the main thread.
                        val alipay = PayTask(activity)
                        val result = alipay.payV2(ob.data, true)

                        // sendMessage hands the result to the Handler's own looper, so the
                        // caller's handleMessage may touch UI even though this runs on payThread.
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        handler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(runnable)
                    payThread.start()

                }

                override fun error(e: Throwable) {

                }

            })
        }else{
            // Uses the same flow as the branch above; only the endpoint that produces the order
            // string differs.
            ApiManagerHelper.getInstance().getAliOrder(id,object:HttpListener<BaseRes2Bean>{
                override fun success(ob: BaseRes2Bean) {
                    val runnable = Runnable {
                        val alipay = PayTask(activity)
                        val result = alipay.payV2(ob.data!!, true)

                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        handler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(runnable)
                    payThread.start()

                }

                override fun error(e: Throwable) {

                }

            })
        }
    }

    /**
     * Shows the pay chooser for a course order and ends in the same calls as payCourseDialog, with
     * the order requests written inline. Each tap on an icon sends a new getPayOrder request, so
     * tapping twice creates two orders.
     */
    fun payDialog(context: BaseActivity,mHandler:Handler,request:CreateCourseOrderRequest){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent and attachToParent false, so the view is not attached until
        // PopDialog takes it.
        val bind: ItemPayBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_pay,
            null,
            false
        )

        val root = bind.root
        root.findViewById<ImageView>(R.id.wechat_pay).setOnClickListener {
            ApiManagerHelper.getInstance().getPayOrder(request,object:HttpListener<PayOrderBean>{
                override fun success(ob: PayOrderBean) {
                    if (ob.code == 200){
                        // Passing false selects getWechatOrder, the endpoint used for course, live
                        // and spike orders.
                        getWeChatPay(ob.data?.id!!,false)
                    }else{
                        MToast.show(context,ob.message)
                    }
                }

                override fun error(e: Throwable) {

                }

            })
        }

        root.findViewById<ImageView>(R.id.alipay).setOnClickListener {
            ApiManagerHelper.getInstance().getPayOrder(request,object:HttpListener<PayOrderBean>{
                override fun success(ob: PayOrderBean) {
                    if (ob.code == 200){
                        aliPay(context, mHandler,ob.data?.id!!,false)
                    }else{
                        MToast.show(context,ob.message)
                    }
                }

                override fun error(e: Throwable) {

                }

            })
        }

        // The dialog is created before the cancel listener is set because that listener needs
        // popDialog. The icon clicks never dismiss it, so the chooser stays open while the payment
        // app runs.
        val popDialog = PopDialog(context,root, true, true);
        popDialog.show()

        root.findViewById<TextView>(R.id.tv_cancel_pay).setOnClickListener{
            popDialog.dismiss()
        }

    }


    //游学币
    fun payStudyCurrencyDialog(context: BaseActivity,mHandler:Handler,d:Double){
        // d is the study-currency amount. Each icon tap builds a new StudyCurrencyOrderReqBean
        // with it, creates the order through createStudyCurrency, and then pays with the flag true
        // so the "my" WeChat and Alipay endpoints are used.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bind: ItemPayBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_pay,
            null,
            false
        )

        val root = bind.root
        root.findViewById<ImageView>(R.id.wechat_pay).setOnClickListener {
            val bean = StudyCurrencyOrderReqBean()
            bean.studyCurrency = d
            ApiManagerHelper.getInstance().createStudyCurrency(bean,object:HttpListener<PayOrderBean>{
                override fun success(ob: PayOrderBean) {
                    if (ob.code == 200){
                        // Passing true routes to getMyWechatOrder, the endpoint paired with
                        // createStudyCurrency orders.
                        getWeChatPay(ob.data?.id!!,true)
                    }else{
                        MToast.show(context,ob.message)
                    }
                }

                override fun error(e: Throwable) {

                }

            })
        }

        root.findViewById<ImageView>(R.id.alipay).setOnClickListener {
            val bean = StudyCurrencyOrderReqBean()
            bean.studyCurrency = d
            ApiManagerHelper.getInstance().createStudyCurrency(bean,object:HttpListener<PayOrderBean>{
                override fun success(ob: PayOrderBean) {
                    if (ob.code == 200){
                        aliPay(context, mHandler,ob.data?.id!!,true)
                    }else{
                        MToast.show(context,ob.message)
                    }
                }

                override fun error(e: Throwable) {

                }

            })
        }

        val popDialog = PopDialog(context,root, true, true);
        popDialog.show()

        root.findViewById<TextView>(R.id.tv_cancel_pay).setOnClickListener{
            popDialog.dismiss()
        }

    }

    /**
     * A spike order is created from the course id alone through getSpikePayOrder and is then paid
     * through the regular getWechatOrder endpoint.
     */
    fun toWeXinPayBySpike(context: BaseActivity,courseId:String){
        ApiManagerHelper.getInstance().getSpikePayOrder(courseId, object:HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    getWeChatPay(ob.data?.id!!,false)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * liveCreate returns an OrderCreatedResponse rather than a PayOrderBean. Only code, message
     * and data.id are read, so the flow matches toWeXinPay.
     */
    fun toWeXinPayByLive(context: BaseActivity,request:CreateLiveOrderRequest){
        ApiManagerHelper.getInstance().liveCreate(request, object:HttpListener<OrderCreatedResponse>{
            override fun success(ob: OrderCreatedResponse) {
                if (ob.code == 200){
                    getWeChatPay(ob.data?.id!!,false)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * Takes a Handler, unlike the WeChat variants, because the Alipay result comes back as an
     * SDK_PAY_FLAG message and not through the WeChat SDK.
     */
    fun toAliPayBySpike(context: BaseActivity,mHandler: Handler,courseId:String){
        ApiManagerHelper.getInstance().getSpikePayOrder(courseId, object:HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    aliPay(context, mHandler,ob.data?.id!!,false)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * Sends a new getPayOrder request on every call, so calling it twice creates two orders before
     * either is paid.
     */
    fun toWeXinPay(context: BaseActivity,request:CreateCourseOrderRequest){
        ApiManagerHelper.getInstance().getPayOrder(request,object:HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    getWeChatPay(ob.data?.id!!,false)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })

    }

    /**
     * Creates a course order and pays it through aliPay with isMyOrder false, so mHandler later
     * receives SDK_PAY_FLAG.
     */
    fun toAliPay(context: BaseActivity,mHandler: Handler,request:CreateCourseOrderRequest){
        ApiManagerHelper.getInstance().getPayOrder(request,object:HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    aliPay(context, mHandler,ob.data?.id!!,false)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * Creates a live order through liveCreate and follows the same Alipay path as toAliPay.
     */
    fun toAliPayByLive(context: BaseActivity,mHandler: Handler,request:CreateLiveOrderRequest){
        ApiManagerHelper.getInstance().liveCreate(request,object:HttpListener<OrderCreatedResponse>{
            override fun success(ob: OrderCreatedResponse) {
                if (ob.code == 200){
                    aliPay(context, mHandler,ob.data?.id!!,false)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }


    /**
     * Shows a chooser for a spike course and hands each tap to toWeXinPayBySpike or
     * toAliPayBySpike, each of which creates its own order.
     */
    fun paySpikeCourseDialog(context:BaseActivity,mHandler: Handler,courseId:String){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bind: ItemPayBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_pay,
            null,
            false
        )

        val root = bind.root
        root.findViewById<ImageView>(R.id.wechat_pay).setOnClickListener {
            toWeXinPayBySpike(context,courseId)
        }

        root.findViewById<ImageView>(R.id.alipay).setOnClickListener {
            toAliPayBySpike(context, mHandler,courseId)
        }

        val popDialog = PopDialog(context,root, true, true);
        popDialog.show()

        root.findViewById<TextView>(R.id.tv_cancel_pay).setOnClickListener{
            popDialog.dismiss()
        }
    }

    /**
     * Shows a chooser for a course order and hands each tap to toWeXinPay or toAliPay. Each tap
     * creates its own order on the server.
     */
    fun payCourseDialog(context:BaseActivity,mHandler: Handler,request:CreateCourseOrderRequest){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bind: ItemPayBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_pay,
            null,
            false
        )

        val root = bind.root
        root.findViewById<ImageView>(R.id.wechat_pay).setOnClickListener {
            toWeXinPay(context,request)
        }

        root.findViewById<ImageView>(R.id.alipay).setOnClickListener {
            toAliPay(context, mHandler,request)
        }

        val popDialog = PopDialog(context, root,true, true)
        popDialog.show()

        root.findViewById<TextView>(R.id.tv_cancel_pay).setOnClickListener{
            popDialog.dismiss()
        }
    }


    /**
     * Shows no dialog. It creates the course order and settles it with study currency through
     * payCurrencyOrderId, so success reaches mHandler as SDK_PAY_FLAG2 only after both requests
     * return 200.
     */
    fun payCourseDialogByStudy(context:BaseActivity,mHandler: Handler,request: CreateCourseOrderRequest){
        ApiManagerHelper.getInstance().getPayOrder(request,object :HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    payCurrencyOrderId(ob.data.id,mHandler)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })

    }


    /**
     * Makes no separate pay call: a 200 from getPayOrder alone posts SDK_PAY_FLAG2. A non-200 code
     * or a network error both show the same fixed toast through the application context instead of
     * the server message.
     */
    fun payCourseDialogByStudyIntegral(context:BaseActivity,mHandler: Handler,request: CreateCourseOrderRequest){
        ApiManagerHelper.getInstance().getPayOrder(request,object :HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    // Message.obtain takes a message from the shared pool, unlike the new
                    // Message() used in aliPay. The Handler recycles it after dispatch, so it must
                    // not be kept past handleMessage.
                    val msg = Message.obtain()
                    msg.what = SDK_PAY_FLAG2
                    mHandler.sendMessage(msg)
                }else{
                    MToast.show(SampleApplication.app,"支付失败")
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app,"支付失败")
            }

        })

    }



    /**
     * Live counterpart of payCourseDialogByStudy. The order comes from liveCreate and is then
     * settled through payCurrencyOrderId.
     */
    fun payCourseDialogByLive(context:BaseActivity,mHandler: Handler,request: CreateLiveOrderRequest){
        ApiManagerHelper.getInstance().liveCreate(request,object :HttpListener<OrderCreatedResponse>{
            override fun success(ob: OrderCreatedResponse) {
                if (ob.code == 200){
                    payCurrencyOrderId(ob.data.id,mHandler)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })

    }


    /**
     * Live counterpart of payCourseDialogByStudyIntegral. A 200 from liveCreate alone is reported
     * as SDK_PAY_FLAG2.
     */
    fun payCourseDialogByLiveIntegral(context:BaseActivity,mHandler: Handler,request: CreateLiveOrderRequest){
        ApiManagerHelper.getInstance().liveCreate(request,object :HttpListener<OrderCreatedResponse>{
            override fun success(ob: OrderCreatedResponse) {
                if (ob.code == 200){
                    val msg = Message.obtain()
                    msg.what = SDK_PAY_FLAG2
                    mHandler.sendMessage(msg)
                }else{
                    MToast.show(SampleApplication.app,"支付失败")
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app,"支付失败")
            }

        })

    }


    /**
     * Spike counterpart of payCourseDialogByStudy. The order comes from getSpikePayOrder and is
     * then settled through payCurrencyOrderId.
     */
    fun paySpikeCourseByStudy(context:BaseActivity,mHandler: Handler,courseId:String){
        ApiManagerHelper.getInstance().getSpikePayOrder(courseId, object:HttpListener<PayOrderBean>{
            override fun success(ob: PayOrderBean) {
                if (ob.code == 200){
                    payCurrencyOrderId(ob.data.id,mHandler)
                }else{
                    MToast.show(context,ob.message)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * isMy picks the endpoint that returns signed WeChat parameters for the order id:
     * getMyWechatOrder for study-currency orders and getWechatOrder for the rest. A new IWXAPI is
     * created for each call from the application context and WXConstants.APP_ID, so no activity
     * needs to outlive the request.
     */
    fun getWeChatPay(id:String,isMy:Boolean){
        if (isMy){
            val api: IWXAPI = WXAPIFactory.createWXAPI(SampleApplication.app, WXConstants.APP_ID)

            ApiManagerHelper.getInstance().getMyWechatOrder(id,object:HttpListener<WeChatOrderbean>{
                override fun success(ob: WeChatOrderbean) {
                    // Each field is copied straight from ob.data. If data is null, every field
                    // stays null and the request is still sent.
                    val request = PayReq()
                    request.appId = ob.data?.appId
                    request.partnerId = ob.data?.partnerId
                    request.prepayId = ob.data?.prepayId
                    request.nonceStr = ob.data?.nonceStr
                    request.timeStamp = ob.data?.timeStamp
                    request.packageValue = ob.data?.packageValue

                    request.sign = ob.data?.sign
                    request.extData = "app data" // optional
                    // sendReq only hands off to the WeChat app. The payment outcome is not
                    // returned here and is not posted to any Handler by this code.
                    api.sendReq(request)
                }

                override fun error(e: Throwable) {

                }

            })
        }else{
            // Uses the same flow as the isMy branch, with only the endpoint that signs the order
            // changed.
            val api: IWXAPI = WXAPIFactory.createWXAPI(SampleApplication.app, WXConstants.APP_ID)

            ApiManagerHelper.getInstance().getWechatOrder(id,object:HttpListener<WeChatOrderbean>{
                override fun success(ob: WeChatOrderbean) {
                    val request = PayReq()
                    request.appId = ob.data?.appId
                    request.partnerId = ob.data?.partnerId
                    request.prepayId = ob.data?.prepayId
                    request.nonceStr = ob.data?.nonceStr
                    request.timeStamp = ob.data?.timeStamp
                    request.packageValue = ob.data?.packageValue

                    request.sign = ob.data?.sign
                    request.extData = "app data" // optional
                    api.sendReq(request)
                }

                override fun error(e: Throwable) {

                }

            })
        }

    }

    /**
     * Settles an existing order id on the server with no third-party app. A 200 code posts
     * SDK_PAY_FLAG2 to handler. A non-200 code or a network error shows a fixed toast through
     * SampleApplication.app, since no activity is passed in.
     */
    fun payCurrencyOrderId(id: String,handler:Handler){
        ApiManagerHelper.getInstance().payCurrencyOrderId(id,object:HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200){
                    val msg = Message.obtain()
                    msg.what = SDK_PAY_FLAG2
                    handler.sendMessage(msg)
                }else{
                    MToast.show(SampleApplication.app,"支付失败")
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app,"支付失败")
            }

        })
    }
}
