package com.app.lingouu.data

/**
 * Questions of an exam answer sheet (BaseApi.examinationSheetDetail), grouped by question type.
 */
class AnswerSheetDetailResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var radioQuestionList: MutableList<QuestionListBean> = ArrayList()
        var checkboxQuestionList: MutableList<QuestionListBean> = ArrayList()
        var judgeQuestionList: MutableList<QuestionListBean> = ArrayList()
    }
}
