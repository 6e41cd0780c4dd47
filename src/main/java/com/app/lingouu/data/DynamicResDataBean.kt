/*
 * Plain holder of one dynamic's texts, image addresses and counters; id alone is non-null and
 * every counter starts at zero.
 */
package com.app.lingouu.data

/**
 * One dynamic (news article) in a list.
 */
class DynamicResDataBean {
    var id: String = ""
    var title: String? = null
    var summary: String? = null
    var banner: String? = null
    var imgUrl: String? = null
    var createTime: String? = null
    var readNum: Int = 0
    var markNum: Int = 0
    var replyNum: Int = 0
    var likeNumber: Int = 0
    var forwardNum: Int = 0
}
