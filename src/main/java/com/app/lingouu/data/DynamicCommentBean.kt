/*
 * Page of comments on a dynamic; entries reuse the data-binding item type DynamicCommentItembean
 * directly, and isLast marks the final page.
 */
package com.app.lingouu.data

import com.app.lingouu.databindingbean.DynamicCommentItembean

/**
 * Page of comments on a dynamic (BaseApi.getDynamicComment).
 */
class DynamicCommentBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<DynamicCommentItembean> = ArrayList()
        var isLast: Boolean = false
    }
}
