/*
 * Observable state for one message list row: two content strings, a time text, an Int colour value
 * and two Boolean flags. Every setter stores its value and notifies its own BR id.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class MessageItemBean : BaseObservable() {
    @get:Bindable
    var mcontent_color =0
        set(mcontent_color) {
            field = mcontent_color
            notifyPropertyChanged(BR.mcontent_color)
        }

    @get:Bindable
    var showDel = false
        set(showDel) {
            field = showDel
            notifyPropertyChanged(BR.showDel)
        }

    @get:Bindable
    var showDot = false
        set(showDot) {
            field = showDot
            notifyPropertyChanged(BR.showDot)
        }

    @get:Bindable
    var mcontent = ""
        set(mcontent) {
            field = mcontent
            notifyPropertyChanged(BR.mcontent)
        }

    @get:Bindable
    var mcontent2 = ""
        set(mcontent2) {
            field = mcontent2
            notifyPropertyChanged(BR.mcontent2)
        }

    @get:Bindable
    var timeContent = ""
        set(timeContent) {
            field = timeContent
            notifyPropertyChanged(BR.timeContent)
        }
}
