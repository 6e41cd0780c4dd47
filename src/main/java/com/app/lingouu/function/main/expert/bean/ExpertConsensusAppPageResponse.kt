package com.app.lingouu.function.main.expert.bean

/**
 * Page of expert consensus documents (the helper hands only data, a Bean, to its listener).
 */
class ExpertConsensusAppPageResponse {
    var code: Int = 0
    var message: String? = null
    var data: Bean = Bean()

    class Bean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var title: String? = null
            var banner: String? = null
        }
    }
}
