package com.app.lingouu.data

import java.io.Serializable

/**
 * The user's identity verification (verifyStatus WAITING, ACCEPT or REJECT); the uploaded file paths
 * are kept in it until submitted. Passed between screens as a Serializable extra.
 */
class UserVerifyInfoAppResponse : Serializable {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean : Serializable {
        var verifyStatus: String? = null
        var verifyType: String? = null
        var realName: String? = null
        var hospital: String? = null
        var department: String? = null
        var position: String? = null
        var jobTitle: String? = null
        var verifyFileUrl: String? = null
        var idCardFrontUrl: String? = null
        var idCardBackUrl: String? = null
        var verifyFile: String? = null
        var idCardFront: String? = null
        var idCardBack: String? = null
        // review results, newest first; remark holds the reason of a rejection
        var resultList: MutableList<ResultListBean> = ArrayList()

        class ResultListBean : Serializable {
            var remark: String? = null
        }
    }
}
