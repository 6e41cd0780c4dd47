/*
 * Response model for one daily English article: the article and its vocabulary each come as detail
 * text plus an MP3 field and its name, and views are split into viewsNum and baseViewsNum.
 */
package com.app.lingouu.data

/**
 * Detail of a daily English article (BaseApi.dailyEnglishDetail).
 */
class DailyEnglishAppDetailResponse {
    var code: Int = 0
    var message: String? = null
    var data: Data = Data()

    class Data {
        var title: String? = null
        var banner: String? = null
        var publishDate: String? = null
        var viewsNum: Int = 0
        var baseViewsNum: Int = 0
        var articleDetail: String = ""
        var articleMP3: String = ""
        var articleMP3Name: String? = null
        var vocabularyDetail: String = ""
        var vocabularyMP3: String = ""
        var vocabularyMP3Name: String? = null
    }
}
