package com.app.lingouu.data

/**
 * Body of BaseApi.addNotice; memberIdList is used when allMember is false.
 */
class AddOrganizationNoticeRequest {
    var allMember: Boolean = false
    var content: String? = null
    var fileList: MutableList<String> = ArrayList()
    var memberIdList: MutableList<String> = ArrayList()
    var organizationId: String? = null
    var publishTime: String? = null
    var title: String? = null
}
