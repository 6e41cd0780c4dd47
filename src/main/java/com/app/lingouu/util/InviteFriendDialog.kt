/*
 * Invite-friend popup: on init it loads imageUrl into the header image, renders a 250×250 QR code
 * for the current user's register link and shows the user's nickname. Both buttons capture the
 * rl_image layout into the album through FileUtil.viewShot; saving dismisses the dialog on
 * success, and sharing passes the saved path to ShareFUtil.
 */
package com.app.lingouu.util

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.constant.PublicConstant
import com.bumptech.glide.Glide
import com.luck.picture.lib.tools.ToastUtils

//邀请好友弹窗
public class InviteFriendDialog(context: Context):BasePopDialog(context) {
    /**
     * Shadows the constructor's context and must be assigned before init runs, since every Glide
     * and viewShot call reads it and an unassigned lateinit throws.
     */
    lateinit var context:BaseActivity
    /**
     * Must be set before init for the header image to load; sharing is also gated on it.
     */
    var imageUrl:String?= null
    var callback:Callback?= null

    override fun init() {
        super.init()
        Glide.with(context).load(imageUrl).into(findViewById<ImageView>(R.id.image)) //邀请好友的图片
        /**
         * 分享好友
         */
        var bitmap =
            ZxingQrCodeUtil.createZxingqrCodeForBitmap(
                ShareFUtil.baseH5Url+"/register/" + SampleApplication.app.getUserInfor()?.data?.id,
                250,
                250
            )
        // The QR text is baseH5Url + /register/ + user id; with no user info loaded, the id part
        // becomes the text null.
        Glide.with(context).load(bitmap).into(findViewById<ImageView>(R.id.iv_code))
        findViewById<Button>(R.id.bt_save_picture).setOnClickListener {
            // The toast is shown and the dialog dismissed only when viewShot returns a non-empty
            // path.
            if(FileUtil.viewShot(context,findViewById<ConstraintLayout>(R.id.rl_image),PublicConstant.qrcodeName)!=""){
                ToastUtils.s(context,"图片已保存至相册")
                dismiss()
            }
        }
        findViewById<Button>(R.id.bt_share).setOnClickListener {
            // Sharing runs only when imageUrl is non-empty. A failed save skips the share.
            if(!TextUtils.isEmpty(imageUrl)){
                var url = FileUtil.viewShot(
                    context,
                    findViewById<ConstraintLayout>(R.id.rl_image),
                    PublicConstant.qrcodeName
                )
                if(!TextUtils.isEmpty(url)){
                    ShareFUtil.shareByThirdPictureToFriFromUrl(context,url)
                }
            }
        }
        findViewById<TextView>(R.id.tv_name).text = SampleApplication.app.getUserInfor()?.data?.nickname
    }
    override fun getLayout(): Int {
        return R.layout.dialog_invite
    }
    interface Callback{

    }
}
