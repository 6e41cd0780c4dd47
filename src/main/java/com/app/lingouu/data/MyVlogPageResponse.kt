/*
 * Wraps a page of the user's videos with an isLast flag; only ContentBean implements Serializable,
 * and as a nested class without inner it holds no reference to its page, so one video can go into
 * an extra alone.
 */
package com.app.lingouu.data

import java.io.Serializable

/**
 * Page of the user's own videos (BaseApi.myVLogSearch); a video is passed between screens as a
 * Serializable extra.
 */
class MyVlogPageResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean : Serializable {
            var id: String = ""
            var title: String = ""
            var banner: String = ""
            var src: String = ""
            var avatar: String? = null
            var topic: String = ""
            /**
             * The only nullable fields of a video are avatar and topicId.
             */
            var topicId: String? = null
            var createTime: String = ""
            var markNum: Int = 0
            var commentNum: Int = 0
            var forwardNum: Int = 0
            var playNum: Int = 0
            var recommendNum: Int = 0
            var isRecommend: Boolean = false
        }
    }
}
