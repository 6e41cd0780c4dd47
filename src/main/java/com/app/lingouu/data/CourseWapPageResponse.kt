/*
 * Page of an organization's courses; each entry carries display fields, an integer score, an end
 * time string and an isPublicSource flag. Like the note page, it has no isLast flag.
 */
package com.app.lingouu.data

/**
 * Page of an organization's courses (BaseApi.organizationStudySearch).
 */
class CourseWapPageResponse {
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
            var score: Int = 0
            var endTime: String? = null
            var isPublicSource: Boolean = false
        }
    }
}
