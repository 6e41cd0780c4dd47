package com.app.lingouu.data

/**
 * Per-room state of the live rooms, stored locally by SampleApplication.saveThirdUserInfor.
 */
class LiveBean {
    var list: HashMap<String?, Data>? = null

    class Data {
        var isPasswordFlag: Boolean = false
        var isSignUp: Boolean = false
        var signUpId: String? = null
        var isWhiteListFlag: Boolean = false
    }
}
