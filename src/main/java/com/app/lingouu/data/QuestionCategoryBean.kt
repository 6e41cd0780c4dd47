package com.app.lingouu.data

/**
 * Question categories to choose from when asking (BaseApi.getQuestionCategory).
 */
class QuestionCategoryBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var id: String = ""
        var name: String? = null
    }
}
