package com.app.lingouu.data

/**
 * Body of BaseApi.callbackForward (counts a share); discoverType is the kind of item.
 */
class ForwordReqBean {
    var discoverType: String? = null
    var id: String? = null
}
