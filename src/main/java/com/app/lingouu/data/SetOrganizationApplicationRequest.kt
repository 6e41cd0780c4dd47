/*
 * Carries the application id and its edited profile fields; every field is a nullable String
 * defaulting to null.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.setOrganization: edits an organization application.
 */
class SetOrganizationApplicationRequest {
    var id: String? = null
    var hospital: String? = null
    var jobNum: String? = null
    var jobTitle: String? = null
    var position: String? = null
    var realName: String? = null
    var sex: String? = null
    var ward: String? = null
    var packageId: String? = null
}
