package com.app.lingouu.data

class DailyEnglishAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: Data = Data()

    class Data {
        var content: MutableList<Content> = ArrayList()
        var isLast: Boolean = false

        class Content {
        }
    }
}
