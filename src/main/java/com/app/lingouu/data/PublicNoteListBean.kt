package com.app.lingouu.data

/**
 * Page of course notes (public or the user's own); a note is also passed as JSON to the note screen.
 */
class PublicNoteListBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var avatar: String? = null
            var nickname: String? = null
            var note: String? = null
            var courseName: String? = null
            var stageName: String? = null
            var sectionName: String? = null
            var createTime: String? = null
            var likeNumber: Int = 0
        }
    }
}
