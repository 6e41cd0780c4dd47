/*
 * Loads a course's details by id and passes them to the evaluate fragment so it can show the
 * comments. The fragment receives a result only when the response has code 200 and non-null data;
 * errors are ignored.
 */
package com.app.lingouu.function.main.homepage.course_management.evalutate

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class CourseManageMentEvaluateViewModel : ViewModel() {

    /**
     * This has to be set before the response arrives; while it is null, the result is dropped.
     */
    var fragment: CourseManageMentEvaluateFragment? = null
    var showBody = ObservableField<Boolean>(false)

    fun getDetail(id: String) {
        ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean> {
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code == 200) {
                    val bean = ob.data
                    if (bean != null)
                        fragment?.updataComment(bean)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }


}
