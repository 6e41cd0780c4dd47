package com.app.lingouu.data

/**
 * Page of organizations found by hospital, with the user's join state (status empty: not applied).
 */
class OrganizationAppPageResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var hospital: String? = null
            var memberNum: Int = 0
            var isEntered: Boolean = false
            var status: String = ""
        }
    }
}
