/*
 * Response model for a page of exam answer sheets: code and message report the call's outcome, and
 * data.content holds one ContentBean per sheet. ContentBean implements Serializable, so a whole
 * sheet can be put into an Intent or Bundle.
 */
package com.app.lingouu.data

import java.io.Serializable

/**
 * Page of the member's exam answer sheets (BaseApi.examinationSheetSearch).
 */
class AnswerSheetListResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()

        class ContentBean : Serializable {
            var id: String = ""
            var name: String? = null
            // "yyyy-MM-dd HH:mm:ss"
            var startTime: String? = null
            var address: String? = null
            var remark: String? = null
            var realName: String? = null
            // isStart and isCommit are separate flags, so a started sheet may still be
            // uncommitted.
            var isStart: Boolean = false
            var isCommit: Boolean = false
            // minutes, 0 for no limit
            var limitTime: Int = 0
            var score: Int = 0
            // seconds taken
            var time: Int = 0
            var studyScore: Int = 0
            // FIXED, SCALE or none
            var scoreMethod: String? = null
            var scoreThreshold: Int = 0
            var fixedScore: Int = 0
            var scaleScore: Int = 0
        }
    }
}
