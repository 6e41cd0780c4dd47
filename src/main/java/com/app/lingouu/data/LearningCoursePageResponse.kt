/*
 * Wraps a page of courses in the code/message envelope; unlike most pages shown, data has no
 * isLast flag. Each entry's progress is a fraction, so 0.25 means a quarter learned.
 */
package com.app.lingouu.data

/**
 * Page of the organization courses the member is learning (BaseApi.organizationStudyLearn).
 */
class LearningCoursePageResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()

        class ContentBean {
            var id: String = ""
            var name: String? = null
            var teacher: String? = null
            var categoryName: String? = null
            var banner: String? = null
            // 0..1
            var progress: Double = 0.0
            var lastLearningTime: String? = null
            var isPublicSource: Boolean = false
        }
    }
}
