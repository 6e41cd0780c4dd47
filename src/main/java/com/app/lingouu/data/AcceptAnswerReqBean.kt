package com.app.lingouu.data

class AcceptAnswerReqBean {
    var questionId: String? = null
    var answerId: String? = null
}
