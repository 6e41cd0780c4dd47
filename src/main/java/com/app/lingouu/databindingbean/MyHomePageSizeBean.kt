/*
 * Observable pair of counters, answerSize and dynamicSize, both starting at 0. Each assignment
 * notifies its BR id so that bound count labels are re-evaluated.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class MyHomePageSizeBean : BaseObservable() {
    @get:Bindable
    var answerSize = 0
        set(answerSize) {
            field = answerSize
            notifyPropertyChanged(BR.answerSize)
        }

    @get:Bindable
    var dynamicSize = 0
        set(dynamicSize) {
            field = dynamicSize
            notifyPropertyChanged(BR.dynamicSize)
        }
}
