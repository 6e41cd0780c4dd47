/*
 * Same flow for the like state: a code 200 reply triggers an isItFabulous query, and
 * ChangeReservationStatusResultListener2 applies its result to the view's background. Anything
 * else is ignored.
 */
package com.app.lingouu.util

import android.view.View
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

/** 修改点赞状态  */
class ChangeReservationStatusListener2(private val id:String ,private val showView: View)  :
    HttpListener<BaseResBean> {

    override fun success(ob: BaseResBean) {

        if (ob.code == 200){
            ApiManagerHelper.getInstance()
                .isItFabulous(id, ChangeReservationStatusResultListener2(showView))
        }
    }
    override fun error(e: Throwable) {

    }
}
