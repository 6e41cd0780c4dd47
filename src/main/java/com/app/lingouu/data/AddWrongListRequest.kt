package com.app.lingouu.data

/**
 * Body of BaseApi.wrongQuestionAdd (adds a question to the wrong-answer list of a bank).
 */
class AddWrongListRequest {
    var bankId: String? = null
    var questionId: String? = null
}
