package com.app.lingouu.data

/**
 * Request for the user's wrong answers in a question bank.
 */
class QueryOrganizationExamQuestionWrongListRequest {
    var bankId: String? = null
    var organizationId: String? = null
}
