/*
 * Holds observable state for a broadcast room screen: two option arrays, several flags and display
 * strings that data-binding layouts read through the generated getters. Each var with a custom
 * setter stores the value and then calls notifyPropertyChanged with its BR id, so bound
 * expressions are re-evaluated after every assignment. There is no equality check, so assigning
 * the value a property already holds still sends a notification.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class BroadCastRoomBean : BaseObservable() {
    @get:Bindable
    var array = arrayOf("原画", "超清", "高清", "标清", "流畅")

    @get:Bindable
    var arrayX = arrayOf("360p", "720p", "1080p", "4x")

    /**
     * The JVM name "action" keeps this function from clashing with the setAction(boolean) that the
     * action property generates. It assigns through that property, so BR.action is still notified.
     */
    @JvmName("action") fun setAction(b: Boolean) { action = b }
    @get:Bindable
    var action:Boolean=false
     set(value) {
         field=value
         notifyPropertyChanged(BR.action)
     }

    @get:Bindable
    var large:Boolean=false
     set(value) {
         field=value
         notifyPropertyChanged(BR.large)
     }

    /**
     * Uses the same JVM renaming as setAction and forwards to the definition setter, so
     * BR.definition is notified.
     */
    @JvmName("definition") fun setDefinition(i: Int) { definition = i }
    @get:Bindable
    var definition=0
        set(value) {
            field=value
            notifyPropertyChanged(BR.definition)
        }

    @get:Bindable
    var definitionS=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.definitionS)
        }

    @get:Bindable
    var watchPeaple=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.watchPeaple)
        }


    @get:Bindable
    var videoName=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.videoName)
        }

    @get:Bindable
    var courseName=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.courseName)
        }

    @get:Bindable
    var intro=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.intro)
        }

    @get:Bindable
    var fullScreen =false
        set(value) {
            field=value
            notifyPropertyChanged(BR.fullScreen)
        }

    /**
     * Uses the same JVM renaming and forwards to the playTime setter, which notifies BR.playTime.
     */
    @JvmName("playTime") fun setPlayTime(s: String) { playTime = s }
    @get:Bindable
    var playTime =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.playTime)
        }

    @get:Bindable
    var speed =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.speed)
        }

    @get:Bindable
    var connectIsOver=false
        set(value) {
            field=value
            notifyPropertyChanged(BR.connectIsOver)
        }
}
