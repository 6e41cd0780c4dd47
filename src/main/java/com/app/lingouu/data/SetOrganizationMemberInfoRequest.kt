package com.app.lingouu.data

/**
 * Body of BaseApi.organizationSetInfo: the member's own profile in an organization.
 */
class SetOrganizationMemberInfoRequest {
    var organizationId: String? = null
    var ward: String? = null
    var jobTitle: String? = null
    var position: String? = null
    var level: String? = null
}
