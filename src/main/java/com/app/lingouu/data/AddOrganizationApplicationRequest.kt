package com.app.lingouu.data

/**
 * Body of BaseApi.addOrganization (application to set up an organization area).
 */
class AddOrganizationApplicationRequest {
    var hospital: String? = null
    var jobNum: String? = null
    var jobTitle: String? = null
    var packageId: String? = null
    var position: String? = null
    var realName: String? = null
    var sex: String? = null
    var ward: String? = null
}
