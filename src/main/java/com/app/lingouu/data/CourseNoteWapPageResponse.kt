/*
 * Page of notes; each entry names its course, chapter and lesson as plain strings beside the note
 * text, avatar and creation time. Unlike other pages here it has no isLast flag.
 */
package com.app.lingouu.data

/**
 * Page of notes on an organization course (BaseApi.organizationNoteSearchMy / organizationStudySearch).
 */
class CourseNoteWapPageResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()

        class ContentBean {
            var id: String = ""
            var avatar: String? = null
            var createTime: String? = null
            var note: String? = null
            var chapterName: String? = null
            var lessonName: String? = null
            var courseName: String? = null
        }
    }
}
