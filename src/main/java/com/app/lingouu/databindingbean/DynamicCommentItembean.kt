/*
 * Observable state for one comment entry: counts, author details, content, time, id and two reply
 * summary texts. The counts are non-null Ints starting at 0. Most text fields are nullable Strings
 * starting empty, so bindings must handle null once a caller assigns it. Every assignment notifies
 * its BR id.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class DynamicCommentItembean : BaseObservable() {
    @Bindable
    var commentNum=0
        set(value){
            field=value
            notifyPropertyChanged(BR.commentNum)
        }

    @Bindable
    var likeNum=0
        set(value){
            field=value
            notifyPropertyChanged(BR.likeNum)
        }

    @Bindable
    var replyNumber=0
        set(value){
            field=value
            notifyPropertyChanged(BR.replyNumber)
        }

    @Bindable
    var avatar=""
        set(value){
            field=value
            notifyPropertyChanged(BR.avatar)
        }

    @Bindable
    var commentNickname=""
        set(value){
            field=value
            notifyPropertyChanged(BR.commentNickname)
        }

    @Bindable
    var content: String? =""
        set(value){
            field=value
            notifyPropertyChanged(BR.content)
        }

    @Bindable
    var createTime: String? =""
        set(value){
            field=value
            notifyPropertyChanged(BR.createTime)
        }

    @Bindable
    var id: String? =""
        set(value){
            field=value
            notifyPropertyChanged(BR.id)
        }

    @Bindable
    var nickname: String? =""
        set(value){
            field=value
            notifyPropertyChanged(BR.nickname)
        }

    @Bindable
    var replyIntroduce: String? ="无人回复 >"
        set(value){
            field=value
            notifyPropertyChanged(BR.replyIntroduce)
        }

    @Bindable
    var replyIntroduce2: String? ="0条回复"
        set(value){
            field=value
            notifyPropertyChanged(BR.replyIntroduce2)
        }


}
