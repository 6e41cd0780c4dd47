package com.app.lingouu.data

/**
 * Page of knowledge capsules (BaseApi.getKnowledgeCapsule and the collected ones).
 */
class KnowLedgeCapsuleBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var title: String = ""
            var imgUrl: String = ""
            var likeNum: Int = 0
            var markNum: Int = 0
            var forwardNum: Int = 0
            // client side: "第n条" label
            var sort: String? = null
        }
    }
}
