package com.app.lingouu.data

/**
 * Body of BaseApi.signUp (sign-up for a live).
 */
class SignUpRequest {
    var liveId: String? = null
    var name: String? = null
    var organization: String? = null
    var department: String? = null
    var job: String? = null
    var phone: String? = null
}
