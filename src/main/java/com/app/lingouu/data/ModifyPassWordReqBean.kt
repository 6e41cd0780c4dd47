package com.app.lingouu.data

/**
 * Body of BaseApi.modifyPassword (signed-in password change).
 */
class ModifyPassWordReqBean {
    var oldPassword: String? = null
    var password: String? = null
    var phone: String? = null
}
