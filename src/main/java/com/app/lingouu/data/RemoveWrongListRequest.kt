/*
 * Carries two nullable ids: the bank and the question to remove.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.wrongQuestionRemove.
 */
class RemoveWrongListRequest {
    var bankId: String? = null
    var questionId: String? = null
}
