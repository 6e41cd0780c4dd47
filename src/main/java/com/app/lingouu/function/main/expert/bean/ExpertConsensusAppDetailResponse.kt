package com.app.lingouu.function.main.expert.bean

/**
 * One expert consensus document (the helper hands only data, a Bean, to its listener).
 */
class ExpertConsensusAppDetailResponse {
    var code: Int = 0
    var message: String? = null
    var data: Bean = Bean()

    class Bean {
        var title: String? = null
        var desc: String? = null
        var banner: String? = null
        var announcer: String? = null
        var readNum: Int = 0
        var fileUrl: String = ""
        var downloadUrl: String = ""
    }
}
