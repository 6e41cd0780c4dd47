/*
 * Wraps a page of the user's answers with isLast and totalElements; each entry pairs a question id
 * and title with one answer's id and text.
 */
package com.app.lingouu.data

/**
 * Page of the user's answers (BaseApi.getMyAnswerComment).
 */
class MyAnswerCommentBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false
        var totalElements: Int = 0

        class ContentBean {
            var questionId: String? = null
            var answerId: String? = null
            var title: String? = null
            var answer: String? = null
        }
    }
}
