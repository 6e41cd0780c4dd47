package com.app.lingouu.data

/**
 * Play addresses of a lesson video or a live recording, one per definition (e.g. FD).
 */
class SubClassGetPlayBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var playInfoList: MutableList<PlayInfoListBean> = ArrayList()

        class PlayInfoListBean {
            var definition: String = ""
            var playURL: String = ""
        }
    }
}
