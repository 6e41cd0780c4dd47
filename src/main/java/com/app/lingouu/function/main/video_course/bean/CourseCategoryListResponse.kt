package com.app.lingouu.function.main.video_course.bean

/**
 * Course categories shown as tabs of the video course screen (BaseApi.courseList).
 */
class CourseCategoryListResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: String = ""
        var name: String? = null
        @JvmName("name") fun setName(n: String?) { name = n }
    }
}
