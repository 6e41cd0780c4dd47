package com.app.lingouu.data

/**
 * Score ranking of an organization's members (today or total).
 */
class MemberScoreRankResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var realName: String? = null
        var ward: String? = null
        var score: Int = 0
    }
}
