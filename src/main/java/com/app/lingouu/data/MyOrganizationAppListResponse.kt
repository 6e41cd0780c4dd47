package com.app.lingouu.data

import java.io.Serializable

/**
 * The organizations the user belongs to, with the modules each one offers; passed between screens
 * as a Serializable extra.
 */
class MyOrganizationAppListResponse : Serializable {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean : Serializable {
        var id: String = ""
        var hospital: String? = null
        var status: String? = null
        var remark: String? = null
        var isAdmin: Boolean = false
        var isCourse: Boolean = false
        var isExam: Boolean = false
        var isExercise: Boolean = false
        var isNotice: Boolean = false
    }
}
