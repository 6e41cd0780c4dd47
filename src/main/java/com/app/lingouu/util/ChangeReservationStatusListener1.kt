/*
 * When a collect-state change call succeeds with code 200, asks the server again through
 * isItFabulous and hands the answer to ChangeReservationStatusResultListener1, which updates the
 * icon. Other codes and errors do nothing.
 */
package com.app.lingouu.util

import android.widget.ImageView
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

/**
 * 修改收藏状态
 */
class ChangeReservationStatusListener1(private val id:String,private val showView: ImageView,private val context: BaseActivity)  :
    HttpListener<BaseResBean> {
     override fun success(ob: BaseResBean) {
        if (ob.code == 200) {
            ApiManagerHelper.getInstance()
                .isItFabulous(id, ChangeReservationStatusResultListener1(showView, context))
        }
    }

    override fun error(e: Throwable) {

    }
}
