package com.app.lingouu.data

/**
 * The user's study time in minutes: per-day chart, today, total, and the run of study days.
 */
class StudyDurationBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var charts: MutableList<ChartsBean> = ArrayList()
        var continueStudy: Int = 0
        var totalStudy: Int = 0
        var todayStudy: Int = 0

        class ChartsBean {
            var date: String = ""
            var studyDuration: Int = 0
        }
    }
}
