package com.app.lingouu.data

/**
 * Page of dynamics (BaseApi.getDynamic and the collected dynamics).
 */
class DynamicSearchResultBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<DynamicResDataBean> = ArrayList()
        var isLast: Boolean = false
    }
}
