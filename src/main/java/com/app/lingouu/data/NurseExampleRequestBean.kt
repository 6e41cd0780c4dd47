/*
 * Carries two nullable strings describing the client, both unset by default.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.nurseExample.
 */
class NurseExampleRequestBean {
    var userAgent: String? = null
    var clientType: String? = null
}
