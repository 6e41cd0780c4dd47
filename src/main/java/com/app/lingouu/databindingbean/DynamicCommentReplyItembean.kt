/*
 * Observable data for one reply under a comment: avatar, content, time, id, nickname and two
 * counts. Unlike the comment bean, the counts here are nullable Ints, so a layout that reads
 * replyNum or likeNum has to cope with null.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class DynamicCommentReplyItembean :BaseObservable(){

    @Bindable
    var avatar: String? =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.avatar)
        }

    @Bindable
    var content: String? =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.content)
        }

    @Bindable
    var createTime: String? =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.createTime)
        }

    @Bindable
    var id: String? =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.id)
        }

    @Bindable
    var replyNum: Int? =0
        set(value) {
            field=value
            notifyPropertyChanged(BR.replyNum)
        }

    @Bindable
    var likeNum: Int? =0
        set(value) {
            field=value
            notifyPropertyChanged(BR.likeNum)
        }

    @Bindable
    var nickname: String? =""
        set(value) {
            field=value
            notifyPropertyChanged(BR.nickname)
        }
}
