/*
 * Wraps one join form in the code/message envelope; its fields match those
 * EnterOrganizationRequest sends, apart from organizationId, and all are nullable.
 */
package com.app.lingouu.data

/**
 * The user's join form of an organization (BaseApi.organizationInfo).
 */
class OrganizationEnterAppResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var realName: String? = null
        var sex: String? = null
        var jobNum: String? = null
        var jobTitle: String? = null
        var position: String? = null
        var ward: String? = null
        var level: String? = null
    }
}
