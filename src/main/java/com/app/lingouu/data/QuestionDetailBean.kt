package com.app.lingouu.data

/**
 * One question (BaseApi.getQuestionDetail); fileImg holds its picture URLs.
 */
class QuestionDetailBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var title: String? = null
        var content: String? = null
        var nickname: String? = null
        var createTime: String? = null
        var fileImg: MutableList<String>? = null
        var readNum: Int = 0
        var forwardNum: Int = 0
        var answerNum: Int = 0
        // whether an answer has been accepted
        var isAdapt: Boolean = false
    }
}
