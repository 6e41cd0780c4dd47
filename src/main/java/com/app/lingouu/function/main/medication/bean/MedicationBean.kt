package com.app.lingouu.function.main.medication.bean

import java.io.Serializable

/**
 * One titled text of a medication guideline; textVisible is its expanded state in the list.
 */
class MedicationBean : Serializable {
    var name: String? = null
    var text: String? = null
    var textVisible: Boolean = false
}
