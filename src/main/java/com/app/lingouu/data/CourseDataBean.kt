/*
 * Course card model; of its counters only viewsNumber is nullable and starts null, so readers must
 * null-check it, while learningNum and basePurchasesNumber default to zero. id defaults to empty
 * text rather than null.
 */
package com.app.lingouu.data

/**
 * One course card as shown by the course adapters.
 */
class CourseDataBean {
    var id: String = ""
    var courseName: String? = null
    var courseType: String? = null
    var bannerImgUrl: String? = null
    var sellingType: String? = null
    var primaryPrice: Double = 0.0
    var discountPrice: Double = 0.0
    var integralDeduction: Int = 0
    var teacherName: String? = null
    var teacherHospital: String? = null
    var viewsNumber: Int? = null
    var learningNum: Int = 0
    var basePurchasesNumber: Int = 0
    var time: String? = null
    var isTagAvailable: Boolean = false
    var tagImgUrl: String? = null
    var tagName: String? = null
    var isMain: Boolean = false
}
