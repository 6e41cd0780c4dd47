package com.app.lingouu.data

/**
 * A second-level category (an interest) and the first-level category it belongs to.
 */
class CategoryChildrenBean {
    var id: String = ""
    var name: String? = null
    var parent: ParentBean = ParentBean()

    class ParentBean {
        var id: String = ""
    }
}
