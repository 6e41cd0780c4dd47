package com.app.lingouu.data

/**
 * Body of BaseApi.updataMyInfo (profile edit; skip=true only ends the first-login step).
 */
class UpdataMyInforBean {
    var appUserId: String? = null
    var nickname: String? = null
    var fileImg: String? = null
    var sex: String? = null
    var hospital: String? = null
    var department: String? = null
    var location: String? = null
    var realm: String? = null
    var remark: String? = null
    var firstLogin: Boolean = false
    var skip: Boolean = false
}
