/*
 * Response model for one course's detail. DataBean keeps its fields private and exposes read-only
 * getters, so callers can read but not change them. The exception is banner, a public var that
 * also gets an extra banner() accessor for Java through @JvmName.
 */
package com.app.lingouu.data

/**
 * Detail of an organization course (BaseApi.organizationStudyDetail).
 */
class CourseDetailWapResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        private var name: String? = null
        private var courseName: String? = null
        private var courseIntro: String? = null
        private var summary: String? = null
        private var desc: String? = null
        private var categoryName: String? = null
        var banner: String? = null
        private var score: Int = 0

        fun getName() = name
        fun getCourseName() = courseName
        fun getCourseIntro() = courseIntro
        fun getSummary() = summary
        fun getDesc() = desc
        fun getCategoryName() = categoryName
        @JvmName("banner") fun getBanner() = banner
        fun getScore() = score
    }
}
