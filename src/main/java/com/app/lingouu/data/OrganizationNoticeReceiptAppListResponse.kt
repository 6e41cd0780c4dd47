/*
 * Wraps a page of receipts with an isLast flag; each receipt gives the reader's real name, ward
 * and read time, all nullable.
 */
package com.app.lingouu.data

/**
 * Page of read receipts of a notice.
 */
class OrganizationNoticeReceiptAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var realName: String? = null
            var ward: String? = null
            var readTime: String? = null
        }
    }
}
