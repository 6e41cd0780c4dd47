package com.app.lingouu.data

/**
 * Page of an organization's members; isChoose is the pick state on the member chooser.
 */
class OrganizationMemberAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var realName: String = ""
            var ward: String? = null
            var position: String? = null
            var isAdmin: Boolean = false
            var isAvailable: Boolean = false
            var isChoose: Boolean = false
        }
    }
}
