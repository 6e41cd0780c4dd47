package com.app.lingouu.data

class AddWrongListRequest {
    var bankId: String? = null
    var questionId: String? = null
}
