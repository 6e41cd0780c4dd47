/*
 * Request body carrying a QQ profile to bind to an account.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.bindQQ.
 */
class ChangeBindingQQBean {
    var gender: String? = null
    var nickname: String? = null
    var openid: String? = null
}
