package com.app.lingouu.data

/**
 * Weibo user info (WBApi.getSinaInfor); also stored as the WB third-party user.
 */
class WBUserBean {
    var name: String? = null
    var gender: String? = null
    var location: String? = null
    var profile_image_url: String? = null
}
