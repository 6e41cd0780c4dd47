package com.app.lingouu.data

class DailyEnglishAppDetailResponse {
    var code: Int = 0
    var message: String? = null
    var data: Data = Data()

    class Data {
    }
}
