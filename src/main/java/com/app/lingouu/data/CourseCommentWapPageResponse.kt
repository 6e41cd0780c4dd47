/*
 * Page of comments, each with nickname, comment and reply; @JvmName adds Java accessors code() and
 * data(), and DataBean's content and isLast are read-only outside the class.
 */
package com.app.lingouu.data

/**
 * Page of comments on an organization course (BaseApi.organizationCourseCommentSearch).
 */
class CourseCommentWapPageResponse {
    var code: Int = 0
    @JvmName("code") fun getCode() = code
    var message: String? = null
    var data: DataBean = DataBean()
    @JvmName("data") fun getData() = data

    class DataBean {
        private var content: MutableList<ContentBean> = ArrayList()
        private var isLast: Boolean = false

        fun getContent() = content
        fun isLast() = isLast

        class ContentBean {
            var nickname: String? = null
            var comment: String? = null
            var reply: String? = null
        }
    }
}
