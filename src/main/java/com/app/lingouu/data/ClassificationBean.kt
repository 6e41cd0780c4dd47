package com.app.lingouu.data

class ClassificationBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var courseList: MutableList<CourseListBean> = ArrayList()

        class CourseListBean {
        }
    }
}
