/*
 * Models one video's response. The DataBean keeps ids, title, media addresses, author, topic and
 * counters in private fields exposed only through getters, so Kotlin and Java both read them
 * through getX() and no outside code can assign them.
 */
package com.app.lingouu.data

/**
 * One video (BaseApi.videoDetail); callers read data through Java-style getters.
 */
class VlogAppDetailResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        private var id: String = ""
        private var userId: String = ""
        private var title: String = ""
        private var banner: String = ""
        private var src: String = ""
        private var avatar: String? = null
        private var nickname: String? = null
        private var topic: String = ""
        // topicId, avatar and nickname are nullable, while the other strings default to empty.
        private var topicId: String? = null
        private var createTime: String = ""
        private var markNum: Int = 0
        private var commentNum: Int = 0
        private var forwardNum: Int = 0
        private var playNum: Int = 0
        private var recommendNum: Int = 0
        private var isRecommend: Boolean = false

        fun getId() = id
        fun getUserId() = userId
        fun getTitle() = title
        fun getBanner() = banner
        fun getSrc() = src
        fun getAvatar() = avatar
        fun getNickname() = nickname
        fun getTopic() = topic
        fun getTopicId() = topicId
        fun getCreateTime() = createTime
        fun getMarkNum() = markNum
        fun getCommentNum() = commentNum
        fun getForwardNum() = forwardNum
        fun getPlayNum() = playNum
        fun getRecommendNum() = recommendNum
        // isRecommend() returns the private Boolean field; a private field gets no generated
        // accessor, so this function has nothing to clash with.
        fun isRecommend() = isRecommend
    }
}
