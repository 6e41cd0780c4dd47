package com.app.lingouu.data

/**
 * The user's organization applications (BaseApi.organizationList); status is WAITING, ACCEPT or
 * REJECT.
 */
class OrganizationApplicationInfoListAppResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: String = ""
        var hospital: String? = null
        var status: String = ""
        var remark: String? = null
    }
}
