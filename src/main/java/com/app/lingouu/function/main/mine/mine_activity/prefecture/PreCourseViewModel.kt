/*
 * Holds one organization course's detail for PreCourseDetailActivity and for the fragments that
 * share this view model, fetched through getDetail. On code 200 the data is stored in bean before
 * the activity is told, so anything reading bean afterwards sees it.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint

import androidx.lifecycle.ViewModel

import com.app.lingouu.data.CourseDetailWapResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PreCourseViewModel : ViewModel() {

    var courseId = ""
    /**
     * Renamed on the JVM to courseId() so it does not clash with the property's generated
     * getCourseId().
     */
    @JvmName("courseId") fun getCourseId() = courseId
    var activity: PreCourseDetailActivity? = null
    var bean: CourseDetailWapResponse.DataBean? = null
    @JvmName("bean") fun getBean() = bean

    /**
     * Read by PreCourseIntroduceFragment, where false hides one of its sections; nothing in this
     * class sets it.
     */
    var isPublicSource = false
    fun getDetail(id: String) {
        ApiManagerHelper.getInstance().organizationStudyDetail(id, object : HttpListener<CourseDetailWapResponse> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: CourseDetailWapResponse) {
                if (ob.code == 200) {
                    bean = ob.data
                    activity?.updateView(ob.data)
                } else {
                    MToast.show(activity!!, ob.message)
                }
            }

            override fun error(e: Throwable) {
                // Unlike the non-200 branch, a missing activity is skipped here, and toString is
                // used when the message is null.
                activity?.let { MToast.show(it, e.message ?: e.toString()) }
            }
        })
    }
}
