package com.app.lingouu.data

/**
 * One question of a search result, as shown by the search adapters.
 */
class AskAndQuestionDataBean {
    var id: String = ""
    var title: String? = null
    var content: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var createTime: String? = null
    var isAnonymous: Boolean = false
    var isClosed: Boolean = false
    var isPop: Boolean = false
    var rewardIntegral: Int = 0
    var likeNumber: Int = 0
    var answerNumber: Int = 0
}
