/*
 * Request body carrying Weibo profile details; unlike the QQ and WeChat bodies it has no openid.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.bindWeiBo.
 */
class ChangeBindingWeiBoBean {
    var gender: String? = null
    var location: String? = null
    var nickname: String? = null
    var profileImageUrl: String? = null
}
