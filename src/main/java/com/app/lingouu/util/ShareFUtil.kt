/*
 * Shows a share popup and sends a web page, picture or bitmap to WeChat or QQ through their SDKs,
 * then reports a completed QQ share to the server. The share popups pick a target, and the send
 * methods build the SDK request. The fields are one set of shared state: shareByThird fills them,
 * and every later share reads them. A picture share made before any shareByThird call therefore
 * uses empty titles and tags. Only the QQ completion callbacks call uploadTimes, which posts the
 * tags and, on success, broadcasts an app-wide action.
 */
package com.app.lingouu.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.constant.QQConstants
import com.app.lingouu.constant.WXConstants
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.ForwordReqBean
import com.app.lingouu.databinding.ShareBinding
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object ShareFUtil {
    /**
     * Written only by shareByThird and read by every send method, so its value is whatever the
     * most recent shareByThird call set.
     */
    private var titleName = ""
    /**
     * Sent as discoverType by uploadTimes and echoed in the broadcast's "tag" extra.
     */
    internal var tagType = ""
    internal var tagId = ""
    /**
     * Hash-routed base that is joined to an h5 router by plain string concatenation, so the router
     * must carry its own leading slash if one is wanted, e.g. "/course/7".
     */
    var baseH5Url = "https://api.demoapp.example/h5/#"
    /**
     * Empty means the WeChat thumbnail falls back to the bundled small logo; otherwise Glide loads
     * it and QQ receives it as its imageUrl.
     */
    private var imageUrl = ""
    private var introDucation = ""
    /**
     * Holds the last bitmap that share handed to shareWebPage, either the logo or the Glide
     * result.
     */
    var thumbBmp: Bitmap? = null
    /**
     * 本地图片
     */
    fun shareByThirdFromPicture(context: BaseActivity, bitmap: Bitmap) {
        // Inflates the share layout without a parent; PopDialog hosts the root view. The buttons
        // keep the popup open after sending, and only cancel dismisses it.
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<ShareBinding>(inflate, R.layout.share, null, false)
        val popupWindow = PopDialog(context, binding.root, true, true)
        popupWindow.show()
        binding.shareFriend.setOnClickListener {
            // 0 sends to a WeChat chat and 1 to the WeChat timeline; QQ takes the bitmap through a
            // saved file instead.
            sharePicture(0, bitmap, context)
        }
        binding.shareCircleOfFriends.setOnClickListener {
            sharePicture(1, bitmap, context)
        }
        //qq分享
        binding.shareQq.setOnClickListener {
            qqShareFriendsFromPicture(context, bitmap)
        }
        binding.tvCancelShare.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * 本地图片
     */
    fun shareByThirdPictureToFriFromUrl(context: BaseActivity, url: String) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<ShareBinding>(inflate, R.layout.share, null, false)
        val popupWindow = PopDialog(context, binding.root, true, true)
        popupWindow.show()
        binding.shareFriend.setOnClickListener {
            sharePicture(0, url, context)
        }
        binding.shareCircleOfFriends.setOnClickListener {
            sharePicture(1, url, context)
        }
        //qq分享
        binding.shareQq.setOnClickListener {
            qqShareFriendsFromPicture(context, url)
        }
        binding.tvCancelShare.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Stores the item's title, tags, image and plain-text introduction in the shared fields, then
     * shows the popup that sends the h5Router page. It must run before share, because share and
     * the send methods read only those fields.
     */
    fun shareByThird(
        context: BaseActivity,
        type: String,
        id: String,
        name: String,
        introducation: String,
        url: String,
        h5Router: String
    ) {
        // Prints the title left over from the previous call, since the assignment follows.
        println("devuser title $titleName")
        titleName = name
        tagType = type
        tagId = id
        imageUrl = url
        // Only text longer than 1000 chars is cleaned; shorter text is kept verbatim, including
        // any markup. First, single-character self-closing tags become newlines ("a<p/>b" gives
        // "a\nb"). Then every remaining <...> tag is stripped. The result is cut to its first 1000
        // chars.
        introDucation = if (introducation.length > 1000) {
            val p = Pattern.compile("<\\S/>", Pattern.CASE_INSENSITIVE)
            val m = p.matcher(introducation)
            introDucation = m.replaceAll("\n")

            val p1 = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
            val m1 = p1.matcher(introDucation)
            introDucation = m1.replaceAll("")

            if (introDucation.length > 1000)
                introDucation = introDucation.substring(0, 1000)
            introDucation
        } else {
            introducation
        }
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<ShareBinding>(inflate, R.layout.share, null, false)
        val popupWindow = PopDialog(context, binding.root, true, true)
        popupWindow.show()
        binding.shareFriend.setOnClickListener {
            // Codes 0, 1 and 2 select WeChat chat, WeChat timeline and QQ in share.
            share(0, h5Router, context)
        }
        binding.shareCircleOfFriends.setOnClickListener {
            share(1, h5Router, context)
        }
        //qq分享
        binding.shareQq.setOnClickListener {
            share(2, h5Router, context)
        }
        binding.tvCancelShare.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * 用于图片分享
     */
    private fun qqShareFriendsFromPicture(activity: BaseActivity, path: String) {
        val mTencent = Tencent.createInstance(QQConstants.APP_ID, activity)
        val bundle = Bundle()
        var local = path
        println("devuser qq本地图片" + local)
        // Uses request type 5, whereas the bitmap variant uses 1.
        bundle.putInt("req_type", 5)//类型
        bundle.putString("title", titleName) //分享标题
        bundle.putString("summary", introDucation) //分享简述
        bundle.putString("imageLocalUrl", local)  //本地图片路径
        bundle.putString("appName", "demoapp")//分享内容出处
        // The SDK call is posted to the UI thread; a null Tencent instance silently skips the
        // share.
        activity.runOnUiThread {
            if (mTencent != null) {
                mTencent.shareToQQ(activity, bundle, object : IUiListener {
                    override fun onComplete(o: Any?) {

                        // Toasts the SDK's raw result object and then reports the share; cancel
                        // and error do nothing, so neither is reported.
                        MToast.show(activity, o.toString())
                        uploadTimes()
                    }

                    //分享取消操作
                    override fun onCancel() {

                    }

                    //分享失败操作
                    override fun onError(e: UiError?) {

                    }
                })
            }
        }
    }

    /**
     * 用于图片分享
     */
    private fun qqShareFriendsFromPicture(activity: BaseActivity, bitmap: Bitmap) {
        val mTencent = Tencent.createInstance(QQConstants.APP_ID, activity)
        val bundle = Bundle()
        // Writes the bitmap to a fixed file name under PublicConstant.filePath, so each call
        // overwrites the previous image, and QQ reads it back from that path.
        var local = FileUtil.saveBitmap(bitmap, PublicConstant.filePath, PublicConstant.qrcodeName)
        bundle.putInt("req_type", 1)//类型
        bundle.putString("title", titleName) //分享标题
        bundle.putString("summary", introDucation) //分享简述
        bundle.putString("imageLocalUrl", local)  //本地图片路径
        bundle.putString("appName", "demoapp")//分享内容出处
        activity.runOnUiThread {
            if (mTencent != null) {
                mTencent.shareToQQ(activity, bundle, object : IUiListener {
                    override fun onComplete(o: Any?) {

                        MToast.show(activity, o.toString())
                        uploadTimes()
                    }

                    //分享取消操作
                    override fun onCancel() {

                    }

                    //分享失败操作
                    override fun onError(e: UiError?) {

                    }
                })
            }
        }
    }

    /**
     * 用于分享图文
     */
    private fun qqShareFriendsFromWebPage(activity: BaseActivity, path: String) {
        println("devuser show qqShareFriendsFromWebPage action $path")
        val mTencent = Tencent.createInstance(QQConstants.APP_ID, activity)
        val bundle = Bundle()
        var local = baseH5Url + path
        bundle.putInt("req_type", 1)//类型
        bundle.putString("title", titleName) //分享标题
        bundle.putString("summary", introDucation) //分享简述
        bundle.putString("targetUrl", local)  //h5的地址
        bundle.putString("imageUrl", imageUrl)  //图片地址
        bundle.putString("appName", "demoapp")//分享内容出处
        println("devuser show qqShareFriendsFromWebPage over $path")
        activity.runOnUiThread {
            if (mTencent != null) {
                mTencent.shareToQQ(activity, bundle, object : IUiListener {
                    override fun onComplete(o: Any?) {
                        MToast.show(activity, o.toString())
                        uploadTimes()
                    }

                    //分享取消操作
                    override fun onCancel() {

                    }

                    //分享失败操作
                    override fun onError(e: UiError?) {

                    }
                })
            }
        }
    }

    /**
     * 分享成功回调
     */
    fun uploadTimes() {
        // Sends the tags saved by the last shareByThird call, so a picture-only share reports
        // whatever tags were stored before it.
        var forwordReqBean = ForwordReqBean()
        forwordReqBean.discoverType = tagType
        forwordReqBean.id = tagId
        ApiManagerHelper.getInstance().callbackForward(
            forwordReqBean,
            object : HttpListener<BaseRes2Bean> {
                // Only a successful response broadcasts MainActivity.ACTION_SHARED with the same
                // tag and id; network errors are dropped.
                override fun success(ob: BaseRes2Bean) {
                    println("devuser 分享成功啊")
                    val intent = Intent()
                    intent.putExtra("tag", tagType)
                    intent.putExtra("id", tagId)
                    intent.action = MainActivity.ACTION_SHARED
                    SampleApplication.app.sendBroadcast(intent)
                }

                override fun error(e: Throwable) {
                }
            })
    }


    /**
     * 分享网页图片
     */
    private fun share(type: Int, router: String, activity: BaseActivity) {
        println("devuser show share $type")
        if (type == 2) {
            qqShareFriendsFromWebPage(activity, router)
        } else {
            try {
                if (TextUtils.isEmpty(imageUrl)) {
                    var bitmap =
                        BitmapFactory.decodeResource(activity.resources, R.drawable.logo_small)
                    thumbBmp = bitmap
                    shareWebPage(type, thumbBmp!!, router, activity)
                } else {
                    // Glide loads asynchronously, so shareWebPage runs later from onResourceReady.
                    // Only that callback is overridden, so a failed load sends nothing.
                    Glide.with(activity).asBitmap().load(imageUrl).into(object :
                        SimpleTarget<Bitmap>(
                        ) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            thumbBmp = resource
                            shareWebPage(type, thumbBmp!!, router, activity)
                        }

                    })

                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 分享网页
     */
    fun shareWebPage(type: Int, bitmap: Bitmap, h5RouterName: String, context: BaseActivity) {
        // A fresh API object is created and registered on every send.
        val api = WXAPIFactory.createWXAPI(context, WXConstants.APP_ID, false)
        api.registerApp(WXConstants.APP_ID)
        //初始化一个WXWebpageObject对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = baseH5Url + h5RouterName
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        //设置描述
        msg.title = titleName
        val bs = introDucation.toByteArray()
        println("devuser  intro = " + bs.size)

        msg.description = introDucation
        // runBlocking waits for its child launch, so thumbData is set before the request is built.
        // The compress, scale and PNG encode run on the IO dispatcher while the calling thread
        // blocks.
        runBlocking {
            this.launch(Dispatchers.IO) {
                // The source is first passed to PhotoUtil.compressImage with 30, then scaled to
                // 100x100 with filtering. The scaled copy is PNG-encoded and recycled by
                // bmpToByteArray.
                msg.thumbData = bmpToByteArray(
                    Bitmap.createScaledBitmap(
                        PhotoUtil.compressImage(bitmap, 30),
                        100,
                        100,
                        true
                    ),
                    true
                )
            }
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // Any type other than 0 or 1 leaves req.scene unset.
        when (type) {
            0 -> { //分享到朋友会话
                req.scene = SendMessageToWX.Req.WXSceneSession

            }
            1 -> { //分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        // The openid is null when no WeChat user is attached to the stored user info.
        req.userOpenId = SampleApplication.app.userInfor?.data?.wechatUser?.openid
        //调用api接口发送数据到微信
        api.sendReq(req)
    }


    /**
     * 分享图片
     */
    fun sharePicture(type: Int, url: String, context: BaseActivity) {
        val api = WXAPIFactory.createWXAPI(context, WXConstants.APP_ID, false)
        api.registerApp(WXConstants.APP_ID)
        val imgObj = WXImageObject()//创建微信图片对象
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        msg.title = titleName
        msg.description = "热情邀请"
        val file = File(url)
        imgObj.imagePath = file.path
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("image")
        req.message = msg
        when (type) {
            0 -> { //分享到朋友会话

                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            1 -> { //分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        req.userOpenId = SampleApplication.app.userInfor?.data?.wechatUser?.openid
        api.sendReq(req)
    }


    /**
     * Builds the same 100x100 PNG thumbnail as shareWebPage, but sets no image path or data on the
     * image object.
     */
    fun sharePicture(type: Int, bitmap: Bitmap, context: BaseActivity) {
        val api = WXAPIFactory.createWXAPI(context, WXConstants.APP_ID, false)
        api.registerApp(WXConstants.APP_ID)
        val imgObj = WXImageObject()//创建微信图片对象
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        msg.title = titleName
        msg.description = "热情邀请"
        runBlocking {
            this.launch(Dispatchers.IO) {
                msg.thumbData = bmpToByteArray(
                    Bitmap.createScaledBitmap(
                        PhotoUtil.compressImage(bitmap, 30),
                        100,
                        100,
                        true
                    ),
                    true
                )
            }
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("image")
        req.message = msg
        when (type) {
            0 -> { //分享到朋友会话
                req.scene = SendMessageToWX.Req.WXSceneSession

            }
            1 -> { //分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        req.userOpenId = SampleApplication.app.userInfor?.data?.wechatUser?.openid
        api.sendReq(req)
    }


    /**
     * 创建唯一请求的transaction
     */
    private fun buildTransaction(type: String?): String? {
        // The current millis suffix keeps transactions distinct between calls; a null type yields
        // only the millis.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Bitmap转换成byte[]用于发送
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {

        val output = ByteArrayOutputStream()
        // PNG is lossless, so the 100 quality value has no effect on the bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        println("devuser 当前图片" + output.toByteArray().size)


        // Recycling is done after compress has copied the pixels into the stream, so the returned
        // bytes stay valid.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Gzips the UTF-8 bytes of source and returns the compressed bytes decoded as a string. Any
     * IOException returns source unchanged.
     */
    fun compress(source: String, length: Int): String {
        val out = ByteArrayOutputStream()
        return try {
            val gzip = GZIPOutputStream(out)
            gzip.write(source.toByteArray())
            gzip.close()
            while (out.toByteArray().size > length) {
                gzip.write(out.toByteArray())
                gzip.close()
            }
            out.toString()
        } catch (e: IOException) {
            source
        }
    }



}
