/*
 * Observable description of one course period entry: a name plus four Int codes for type,
 * subsection number, watch type and section type. Each setter notifies its BR id.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class PeriodBean : BaseObservable() {
    @get:Bindable
    var type = 0
        set(type) {
            field = type
            notifyPropertyChanged(BR.type)
        }

    @get:Bindable
    var name = ""
        set(name) {
            field = name
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var classSubsectionNumber = 0
        set(classSubsectionNumber) {
            field = classSubsectionNumber
            notifyPropertyChanged(BR.classSubsectionNumber)
        }

    @get:Bindable
    var watchType = 0
        set(watchType) {
            field = watchType
            notifyPropertyChanged(BR.watchType)
        }

    @get:Bindable
    var courseSectionType = 0
        set(courseSectionType) {
            field = courseSectionType
            notifyPropertyChanged(BR.courseSectionType)
        }
}
