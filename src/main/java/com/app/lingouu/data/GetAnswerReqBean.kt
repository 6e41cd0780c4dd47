/*
 * Pairs a question id with paging numbers that both start at zero.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.getQuestionAnswer.
 */
class GetAnswerReqBean {
    var questionId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
