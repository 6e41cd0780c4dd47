/*
 * Page of daily English article entries carrying only id, title and banner; the article text lives
 * only in DailyEnglishAppDetailResponse.
 */
package com.app.lingouu.data

/**
 * Page of daily English articles (BaseApi.dailyEnglishSearch).
 */
class DailyEnglishAppListResponse {
    var code: Int = 0
    var message: String? = null
    var data: Data = Data()

    class Data {
        var content: MutableList<Content> = ArrayList()

        class Content {
            var id: String = ""
            var title: String? = null
            var banner: String? = null
        }
    }
}
