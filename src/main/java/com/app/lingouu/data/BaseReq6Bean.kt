package com.app.lingouu.data

/**
 * Answer of UserApi.destroy (account deletion); only code is read.
 */
class BaseReq6Bean {
    var code: Int = 0
    var message: String? = null
}
