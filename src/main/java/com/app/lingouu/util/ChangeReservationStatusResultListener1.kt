/*
 * Shows the queried collect state on an ImageView and reports the outcome through MToast.
 */
package com.app.lingouu.util

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.http.HttpListener

class ChangeReservationStatusResultListener1(private val showView: ImageView, private val context: BaseActivity) :
    HttpListener<BaseRes3Bean> {

     override fun success(ob: BaseRes3Bean) {
        // When isData is false, the icon is tinted black and a cancel toast is shown. When it is
        // true, the icon is tinted with text_FFEA6101 and a success toast is shown. Errors leave
        // the icon unchanged.
        if (!ob.isData) {
            showView.setColorFilter(Color.BLACK)
            MToast.show(context, "取消收藏")
        } else {
            showView.setColorFilter(ContextCompat.getColor(context, R.color.text_FFEA6101))
            MToast.show(context, "收藏成功")
        }
    }

    override fun error(e: Throwable) {

    }
}
