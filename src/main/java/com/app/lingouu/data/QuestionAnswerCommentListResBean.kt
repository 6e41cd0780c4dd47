package com.app.lingouu.data

import com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean

/**
 * Page of comments on an answer; the items are bound directly as QuestionAnswerCommentItemBean.
 */
class QuestionAnswerCommentListResBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<QuestionAnswerCommentItemBean> = ArrayList()
        var isLast: Boolean = false
    }
}
