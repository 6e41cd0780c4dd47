/*
 * Carries only the code and message of the answer, no data.
 */
package com.app.lingouu.data

/**
 * Answer of BaseApi.knowledgeCapsules.
 */
class KnowledgeCapsuleFatherBean {
    var code: Int = 0
    var message: String? = null
}
