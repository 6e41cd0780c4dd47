/*
 * Response model listing chapters, each holding its lessons in order; a lesson pairs its duration
 * with watched seconds, so the fraction watched is lessonProgress / duration, e.g. 90 of 180.0
 * gives 0.5.
 */
package com.app.lingouu.data

/**
 * Chapters of an organization course with their lessons (BaseApi.organizationChapter).
 */
class ChapterListResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: String = ""
        var name: String? = null
        var lessons: MutableList<LessonsBean> = ArrayList()

        class LessonsBean {
            var id: String = ""
            var name: String = ""
            var videoId: String? = null
            // seconds
            var duration: Double = 0.0
            // seconds watched
            var lessonProgress: Int = 0
        }
    }
}
