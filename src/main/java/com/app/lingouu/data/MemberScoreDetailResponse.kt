package com.app.lingouu.data

/**
 * Where a member's organization score came from (BaseApi.rankDetail); sourceType is EXAM,
 * ARTIFICIAL (set by an administrator, explained in remark) or COURSE.
 */
class MemberScoreDetailResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var sourceType: String? = null
        var name: String? = null
        var remark: String? = null
        var score: Int = 0
        var createTime: String? = null
    }
}
