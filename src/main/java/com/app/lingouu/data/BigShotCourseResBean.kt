/*
 * Response for one page of a teacher's courses: data.content lists the courses, and data.isLast
 * marks whether this page is the final one.
 */
package com.app.lingouu.data

/**
 * Page of a teacher's courses (BaseApi.getBigShotCourse).
 */
class BigShotCourseResBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var courseName: String? = null
            var courseType: String? = null
            var bannerImgUrl: String? = null
            var sellingType: String? = null
            /**
             * Both a base and a discounted price are carried; each defaults to 0.0, as do the
             * integer counters below.
             */
            var primaryPrice: Double = 0.0
            var discountPrice: Double = 0.0
            var integralDeduction: Int = 0
            var teacherName: String? = null
            var teacherHospital: String? = null
            var viewsNumber: Int = 0
            var learningNum: Int = 0
            var basePurchasesNumber: Int = 0
        }
    }
}
