package com.app.lingouu.data

/**
 * One teacher card on the home page.
 */
class BigShotBean {
    var id: String = ""
    var teacherId: String? = null
    var realName: String? = null
    var hospital: String? = null
    var avatar: String? = null
    var banner: String? = null
    var recommend: String? = null
}
