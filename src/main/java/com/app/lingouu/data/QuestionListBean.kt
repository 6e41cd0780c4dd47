package com.app.lingouu.data

import java.io.Serializable

/**
 * One exam or practice question (questionType RADIO, CHECKBOX or JUDGE); passed to fragments as a
 * Serializable argument. number, totalNumber and currentAnswer are kept by the client.
 */
class QuestionListBean : Serializable {
    var id: String = ""
    var questionType: String? = null
    var question: String? = null
    var optionA: String? = null
    var optionB: String? = null
    var optionC: String? = null
    var optionD: String? = null
    var optionE: String? = null
    var optionT: String? = null
    var optionF: String? = null
    var answer: String? = null
    var analyze: String? = null
    var currentAnswer: String? = null
    var number: Int = 0
    var totalNumber: Int = 0
}
