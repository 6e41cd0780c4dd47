package com.app.lingouu.data

/**
 * Guide pages shown on first start (BaseApi.navigationPages).
 */
class NavigationPagesBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var pictureInfo: String = ""
    }
}
