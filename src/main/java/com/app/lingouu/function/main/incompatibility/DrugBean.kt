package com.app.lingouu.function.main.incompatibility

import java.io.Serializable

/**
 * One drug (or one text row about it) read from the Medicine tables of assets/IVCompatibility.db;
 * passed to fragments as a Serializable argument.
 */
class DrugBean : Serializable {
    var _id: Int = 0
    var _pid: Int = 0
    var name_cn: String? = null
    var name_en: String? = null
    var anotherName: String? = null
    var _ph: String? = null
    var pinyin: String? = null
    // first letter of pinyin on the first drug of each letter group, shown as a header
    var sort: String? = null
    var content: String? = null
    var clickable: Boolean = true
}
