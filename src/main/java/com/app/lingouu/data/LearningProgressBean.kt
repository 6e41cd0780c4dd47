/*
 * Wraps a page of learning records in the code/message envelope with an isLast flag; each entry
 * names the course, its teacher and hospital, and a progress fraction where 0.5 means half.
 */
package com.app.lingouu.data

/**
 * Page of the courses the user is learning (BaseApi.getLearningProgress).
 */
class LearningProgressBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var courseName: String? = null
            var bannerImgUrl: String? = null
            var teacherName: String? = null
            var teacherHospital: String? = null
            var lastLearningTime: String? = null
            // 0..1
            var progress: Double = 0.0
        }
    }
}
