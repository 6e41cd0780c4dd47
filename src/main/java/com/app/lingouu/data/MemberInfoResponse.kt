package com.app.lingouu.data

import java.io.Serializable

/**
 * The member's own profile in an organization (BaseApi.myOrganizationInfo); passed between screens
 * as a Serializable extra.
 */
class MemberInfoResponse : Serializable {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean : Serializable {
        var id: String? = null
        var organizationId: String? = null
        var realName: String? = null
        var sex: String? = null
        var jobNum: String? = null
        var jobTitle: String? = null
        var position: String? = null
        var ward: String? = null
        var level: String? = null
        var score: Int = 0
        var todayScore: Int = 0
    }
}
