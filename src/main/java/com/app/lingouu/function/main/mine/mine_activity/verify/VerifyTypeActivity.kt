/*
 * Lets the user pick one of four verification types and hands the choice back to the activity that
 * started it. Each of the four option images sets verifyType and redraws all four icons so only
 * the tapped one looks chosen. The back arrow and the confirm text both return RESULT_OK with the
 * choice under the verifyType extra and then finish, so the caller reads it as the result for the
 * request code it gave launchForResult.
 */
package com.app.lingouu.function.main.mine.mine_activity.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity

class VerifyTypeActivity : BaseActivity() {
    override fun getId(): Int = R.layout.activity_verify_type
    /**
     * Doctor is the default, so the result always carries a type even when no option was tapped.
     */
    private var verifyType = VerifyConstant.VERIFY_TYPE_DOCTOR

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        // The back arrow returns the same result as confirming, so leaving this way still keeps
        // the current choice.
        findViewById<ImageView>(R.id.back).setOnClickListener {
            // An Intent with no target is used only to carry the result extra.
            val intent = Intent()
            intent.putExtra("verifyType", verifyType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "认证类型"
        }
        findViewById<TextView>(R.id.right_title).run {
            visibility = View.VISIBLE
            text = "确定"
            // Confirm sends exactly the same result as the back arrow.
            setOnClickListener {
                val intent = Intent()
                intent.putExtra("verifyType", verifyType)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Every option handler resets all four icons, so after any tap exactly one shows the
        // chosen image. A new option would need a line in each handler plus a handler of its own.
        findViewById<ImageView>(R.id.imageView57).setOnClickListener {
            verifyType = VerifyConstant.VERIFY_TYPE_DOCTOR
            findViewById<ImageView>(R.id.imageView57).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_choose, null))
            findViewById<ImageView>(R.id.imageView67).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView77).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView87).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
        }
        findViewById<ImageView>(R.id.imageView67).setOnClickListener {
            verifyType = VerifyConstant.VERIFY_TYPE_NURSE
            findViewById<ImageView>(R.id.imageView57).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView67).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_choose, null))
            findViewById<ImageView>(R.id.imageView77).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView87).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
        }
        findViewById<ImageView>(R.id.imageView77).setOnClickListener {
            verifyType = VerifyConstant.VERIFY_TYPE_STUDENT
            findViewById<ImageView>(R.id.imageView57).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView67).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView77).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_choose, null))
            findViewById<ImageView>(R.id.imageView87).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
        }
        findViewById<ImageView>(R.id.imageView87).setOnClickListener {
            verifyType = VerifyConstant.VERIFY_TYPE_OTHER
            findViewById<ImageView>(R.id.imageView57).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView67).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView77).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_unchoose, null))
            findViewById<ImageView>(R.id.imageView87).setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_choose, null))
        }
    }

    companion object {
        /**
         * The result comes back to the given activity's onActivityResult with this same
         * requestCode and the verifyType extra.
         */
        fun launchForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, VerifyTypeActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
