package com.app.lingouu.data

/**
 * Page of comments on an organization course (BaseApi.organizationCourseCommentSearch).
 */
class CourseCommentWapPageResponse {
    private var code: Int = 0
    private var message: String? = null
    private var data: DataBean = DataBean()

    fun getCode() = code
    fun getMessage() = message
    fun getData() = data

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
