package com.app.lingouu.data

/**
 * One home banner: an in-app target (type INNER, innerType says which screen, href is the target
 * id) or an outside link (type OUT, href is the URL).
 */
class MainWheelPlantingBean {
    var id: String? = null
    var type: String? = null
    var innerType: String? = null
    var href: String = ""
    var imgUrl: String? = null
    var updateTime: String? = null

    enum class HREFTYPE { INNER, OUT }
    enum class HREFINNERTYPE { COURSE, DYNAMICS, MOGUL, QUESTION, VLOG }
}
