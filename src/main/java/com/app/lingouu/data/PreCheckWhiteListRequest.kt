package com.app.lingouu.data

/**
 * Body of BaseApi.preCheckWhiteList: is this phone on the live's white list.
 */
class PreCheckWhiteListRequest {
    var liveId: String? = null
    var phone: String? = null
}
