package com.app.lingouu.data

class ChangeBindingWeiBoBean {
    var gender: String? = null
    var location: String? = null
    var nickname: String? = null
    var profileImageUrl: String? = null
}
