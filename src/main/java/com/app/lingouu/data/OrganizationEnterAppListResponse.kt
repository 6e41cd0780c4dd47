package com.app.lingouu.data

/**
 * Page of requests to join an organization.
 */
class OrganizationEnterAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String? = null
            var realName: String? = null
            var submitTime: String? = null
        }
    }
}
