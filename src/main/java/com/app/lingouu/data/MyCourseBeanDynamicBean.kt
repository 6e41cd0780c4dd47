/*
 * Wraps a page of the user's comments with isLast and totalElements; each entry links a comment id
 * to its course's id, name and banner, all nullable.
 */
package com.app.lingouu.data

/**
 * Page of the user's course comments (BaseApi.getMyCouresDynamic).
 */
class MyCourseBeanDynamicBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false
        var totalElements: Int = 0

        class ContentBean {
            var commentId: String? = null
            var courseId: String? = null
            var courseName: String? = null
            var bannerImgUrl: String? = null
        }
    }
}
