package com.app.lingouu.data

/**
 * Body of BaseApi.enterOrganization (request to join an organization).
 */
class EnterOrganizationRequest {
    var jobNum: String? = null
    var jobTitle: String? = null
    var level: String? = null
    var organizationId: String? = null
    var position: String? = null
    var realName: String? = null
    var sex: String? = null
    var ward: String? = null
}
