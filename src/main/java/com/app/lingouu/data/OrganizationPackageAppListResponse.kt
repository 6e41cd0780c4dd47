package com.app.lingouu.data

/**
 * Packages (meals) an organization can apply for.
 */
class OrganizationPackageAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: String = ""
        var name: String = ""
        var remark: String? = null
    }
}
