package com.app.lingouu.data

/**
 * Body of BaseApi.memberVerify: accept or reject a join request.
 */
class VerifyOrganizationMemberEnterRequest {
    var id: String? = null
    var verify: Boolean = false
}
