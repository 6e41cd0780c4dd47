/*
 * Observable model for one chat message row. Each setter stores its value and notifies the BR id
 * with the same name, so only bindings that read that property are re-evaluated.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class ChatBean : BaseObservable() {
    @get:Bindable
    var direction = 0
        set(direction) {
            field = direction
            notifyPropertyChanged(BR.direction)
        }

    @get:Bindable
    var sendTime = "00:00"
        set(sendTime) {
            field = sendTime
            notifyPropertyChanged(BR.sendTime)
        }

    @get:Bindable
    var titleHead = ""
        set(titleHead) {
            field = titleHead
            notifyPropertyChanged(BR.titleHead)
        }

    @get:Bindable
    var people_type = 0
        set(people_type) {
            field = people_type
            notifyPropertyChanged(BR.people_type)
        }

    @get:Bindable
    var people_name = ""
        set(people_name) {
            field = people_name
            notifyPropertyChanged(BR.people_name)
        }

    @get:Bindable
    var chat_content = ""
        set(chat_content) {
            field = chat_content
            notifyPropertyChanged(BR.chat_content)
        }

    @get:Bindable
    var chat_tag_name = ""
        set(chat_tag_name) {
            field = chat_tag_name
            notifyPropertyChanged(BR.chat_tag_name)
        }

    @get:Bindable
    var live_tag_visible = 0
        set(live_tag_visible) {
            field = live_tag_visible
            notifyPropertyChanged(BR.live_tag_visible)
        }
}
