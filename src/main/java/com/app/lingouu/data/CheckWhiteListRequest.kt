/*
 * Request body pairing a phone and code with the live room being checked.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.checkWhiteList.
 */
class CheckWhiteListRequest {
    var code: String? = null
    var phone: String? = null
    var liveId: String? = null
}
