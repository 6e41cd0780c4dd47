/*
 * Holds hour, minute and second strings, a label, an over flag and a price as observable
 * data-binding properties. Each setter stores the new value and then calls notifyPropertyChanged
 * with that property's generated BR id, so bound views refresh; the time parts start empty, over
 * starts true and spikePrice starts at 0.00.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class SpikeTimeBean : BaseObservable() {
    @get:Bindable
    var hour: String? = ""
        set(hour) {
            field = hour
            notifyPropertyChanged(BR.hour)
        }

    @get:Bindable
    var minut: String? = ""
        set(minut) {
            field = minut
            notifyPropertyChanged(BR.minut)
        }

    @get:Bindable
    var sec: String? = ""
        set(sec) {
            field = sec
            notifyPropertyChanged(BR.sec)
        }

    @get:Bindable
    var showText: String?="距离结束"
        set(showText) {
            field = showText
            notifyPropertyChanged(BR.showText)
        }

    @get:Bindable
    var over: Boolean?=true
        set(over) {
            field = over
            notifyPropertyChanged(BR.over)
        }

    @get:Bindable
    var spikePrice: Double?=0.00
        set(spikePrice) {
            field = spikePrice
            notifyPropertyChanged(BR.spikePrice)
        }
}
