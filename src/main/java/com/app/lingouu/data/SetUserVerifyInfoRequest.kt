/*
 * Carries the verification profile plus three file references, all nullable Strings defaulting to
 * null.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.setVerify: identity verification.
 */
class SetUserVerifyInfoRequest {
    var realName: String? = null
    var hospital: String? = null
    var department: String? = null
    var jobTitle: String? = null
    var position: String? = null
    var verifyType: String? = null
    /**
     * These have the same names as the file fields that UserVerifyInfoAppResponse.DataBean keeps
     * until submitting.
     */
    var idCardFront: String? = null
    var idCardBack: String? = null
    var verifyFile: String? = null
}
