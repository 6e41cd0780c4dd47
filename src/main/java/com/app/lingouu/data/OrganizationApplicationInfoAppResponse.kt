/*
 * Wraps one application in the code/message envelope; data holds the applicant's hospital,
 * personal and job fields, plus a package name, all nullable.
 */
package com.app.lingouu.data

/**
 * One organization application (BaseApi.organizationDetail).
 */
class OrganizationApplicationInfoAppResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var hospital: String? = null
        var jobNum: String? = null
        var jobTitle: String? = null
        var position: String? = null
        var realName: String? = null
        var sex: String? = null
        var ward: String? = null
        var packageName: String? = null
    }
}
