/*
 * Wraps a status code, a message and one page of question items with an isLast flag.
 */
package com.app.lingouu.data

/**
 * Page of questions (Q&A search, the user's questions, collected questions).
 */
class QuestionListResBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        // Java callers see this flag as isLast() and setLast(), following Kotlin's naming for
        // is-prefixed properties.
        var isLast: Boolean = false

        class ContentBean {
            /**
             * id and createTime are non-null and default to empty, while content may be null.
             */
            var id: String = ""
            var createTime: String = ""
            var content: String? = null
            var forwardNum: Int = 0
            var answerNum: Int = 0
            var likeNum: Int = 0
        }
    }
}
