package com.app.lingouu.data

/**
 * Body of BaseApi.practiseQuestionReport (report an error in a question).
 */
class ReportQuestionRequest {
    var questionId: String? = null
    var content: String? = null
}
