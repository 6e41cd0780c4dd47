package com.app.lingouu.function.main.note

import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

/**
 * Answer of checkCourseIsBuy before caching: only a bought course (data true) goes on to the
 * download choice.
 */
class CourseBuyListener(private val activity: IndividualCourseOperationsActivity) : HttpListener<BaseRes3Bean> {
    override fun success(data: BaseRes3Bean) {
        if (data.code == 200 && data.isData) {
            activity.downLoading()
        } else {
            MToast.show(activity, "购买课程后才能缓存")
        }
    }

    override fun error(throwable: Throwable) {}
}
