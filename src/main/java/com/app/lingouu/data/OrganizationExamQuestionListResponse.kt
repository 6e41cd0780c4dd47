package com.app.lingouu.data

/**
 * Questions of a bank (practice or wrong answers).
 */
class OrganizationExamQuestionListResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<QuestionListBean> = ArrayList()
}
