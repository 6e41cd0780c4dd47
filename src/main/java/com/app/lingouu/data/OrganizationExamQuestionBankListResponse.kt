package com.app.lingouu.data

import java.io.Serializable

/**
 * Question banks of an organization with the user's practice counts; a bank is passed between
 * screens as a Serializable extra.
 */
class OrganizationExamQuestionBankListResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean : Serializable {
        var id: String = ""
        var bankName: String? = null
        var totalNum: Int = 0
        var practiseNum: Int = 0
        var wrongNum: Int = 0
        var startTimeFrom: String? = null
        var startTimeTo: String? = null
        var lastPractiseTime: String? = null
    }
}
