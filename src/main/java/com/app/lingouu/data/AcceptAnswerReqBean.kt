package com.app.lingouu.data

/**
 * Body of BaseApi.acceptAnswer: the answer the asker accepts for a question.
 */
class AcceptAnswerReqBean {
    var questionId: String? = null
    var answerId: String? = null
}
