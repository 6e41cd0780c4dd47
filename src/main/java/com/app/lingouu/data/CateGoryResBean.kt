package com.app.lingouu.data

/**
 * All course categories, each with its children (BaseApi.getCategoryAll).
 */
class CateGoryResBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: String = ""
        var name: String? = null
        var children: MutableList<CategoryChildrenBean> = ArrayList()
    }
}
