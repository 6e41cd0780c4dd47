package com.app.lingouu.data

import java.io.Serializable

/**
 * Page of requests to join an organization; a request is passed to MemberCheckActivity as a
 * Serializable extra.
 */
class OrganizationEnterAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean : Serializable {
            var id: String? = null
            var realName: String? = null
            var submitTime: String? = null
            var phone: String? = null
            var jobNum: String? = null
            var sex: String? = null
            var ward: String? = null
            var level: String? = null
            var position: String? = null
            var jobTitle: String? = null
        }
    }
}
