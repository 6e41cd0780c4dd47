/*
 * Switches the view's background to already_collection when the queried isData is true and to
 * heart1 when it is false. Errors change nothing.
 */
package com.app.lingouu.util

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.http.HttpListener

class ChangeReservationStatusResultListener2(private val showView: View) :
    HttpListener<BaseRes3Bean> {

    override fun success(ob: BaseRes3Bean) {
        if (ob.isData)
            showView.setBackgroundResource(R.mipmap.already_collection)
        else showView.setBackgroundResource(R.mipmap.heart1)
    }

    override fun error(e: Throwable) {

    }
}
