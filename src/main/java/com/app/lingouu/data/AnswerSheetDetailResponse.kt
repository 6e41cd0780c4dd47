package com.app.lingouu.data

class AnswerSheetDetailResponse {
    var code: Int = 0
    var message: String? = null
}
