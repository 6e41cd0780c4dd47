package com.app.lingouu.data

import java.io.Serializable

/**
 * Page of an organization's notices (published, or the user's own with a receiptId); a notice is
 * passed between screens as a Serializable extra.
 */
class OrganizationNoticeAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean : Serializable {
            var id: String = ""
            var receiptId: String = ""
            var title: String? = null
            var content: String? = null
            var publishTime: String? = null
            var fileList: MutableList<String> = ArrayList()
            var isAvailable: Boolean = false
        }
    }
}
