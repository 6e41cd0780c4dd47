package com.app.lingouu.data

import com.app.lingouu.databindingbean.QuestionAnswerItemBean

/**
 * Page of answers to a question; the items are bound directly as QuestionAnswerItemBean.
 */
class QuestionAnswerListResBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<QuestionAnswerItemBean> = ArrayList()
        var isLast: Boolean = false
    }
}
