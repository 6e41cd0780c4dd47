package com.app.lingouu.data

import java.io.Serializable

/**
 * Page of videos; a video is passed between screens as a Serializable extra.
 */
class VlogAppPageResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        @JvmName("content") fun getContent() = content
        var isLast: Boolean = false

        class ContentBean : Serializable {
            var id: String = ""
            var userId: String = ""
            var title: String = ""
            var banner: String = ""
            var src: String = ""
            var avatar: String? = null
            var nickname: String? = null
            var topic: String = ""
            var topicId: String? = null
            var createTime: String = ""
            var markNum: Int = 0
            var commentNum: Int = 0
            var forwardNum: Int = 0
            var playNum: Int = 0
            var recommendNum: Int = 0
            var isRecommend: Boolean = false
            var isMarked: Boolean = false
            var isSubscribed: Boolean = false
            // filled on the client: play address, mute state and the cover size measured for the list
            var playUrl: String? = null
            var isMute: Boolean = false
            var width: Int = 0
            var height: Int = 0
        }
    }
}
