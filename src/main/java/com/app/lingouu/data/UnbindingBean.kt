package com.app.lingouu.data

/**
 * Body of BaseApi.unbind: which third-party account to unbind.
 */
class UnbindingBean {
    var unbindType: String? = null
}
