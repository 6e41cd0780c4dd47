package com.app.lingouu.data

class ChapterListResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        class LessonsBean {
        }
    }
}
