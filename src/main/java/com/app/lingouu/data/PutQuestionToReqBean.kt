/*
 * Holds a question's texts, images, anonymity, category and points reward; imgList stays null
 * until set.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.putQuestion (ask a question).
 */
class PutQuestionToReqBean {
    var title: String? = null
    var content: String? = null
    var imgList: MutableList<String>? = null
    var isAnonymous: Boolean = false
    var questionCategoryId: String? = null
    var rewardIntegral: Int = 0
}
