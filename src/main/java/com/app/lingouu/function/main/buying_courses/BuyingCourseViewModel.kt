package com.app.lingouu.function.main.buying_courses

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * What the checkout screen shows (bound as bean) and the points limits of the order.
 */
class BuyingCourseViewModel : ViewModel() {
    var activity: BuyingCoursesActivity? = null
    val className = ObservableField<String>()
    val avatar = ObservableField<String>()
    val classIntroduce = ObservableField<String>()
    val price = ObservableField<String>()
    val shifuprice = ObservableField<String>()
    val point = ObservableField<Int>()
    val balance = ObservableField<String>()
    val loginType = ObservableField<String>()
    val nikename = ObservableField<String>()
    val remainPoint = ObservableField<String>()
    val isIntegralOnly = ObservableField<Boolean>(false)
    /** Most points this order may use. */
    var matchPoint = 0
    /** Points the user still has. */
    var leftPoint = 0
    /** Price in yuan before points. */
    var showPrice = 0.0
}
