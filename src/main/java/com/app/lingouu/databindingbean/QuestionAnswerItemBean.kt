/*
 * Observable state for one answer item: forward, comment and like counts, an adapt flag, author
 * and text fields, and two reply summary texts. Each setter stores its value and notifies the BR
 * id of the same name. There is no equality check, so repeating a value still triggers
 * re-evaluation of every binding that reads it.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class QuestionAnswerItemBean:BaseObservable() {
    @Bindable
    var commentNum = 0
        set(value) {
            field=value
            notifyPropertyChanged(BR.commentNum)
        }

    @Bindable
    var forwardNum = 0
        set(value) {
            field=value
            notifyPropertyChanged(BR.forwardNum)
        }

    @Bindable
    var likeNum = 0
        set(value) {
            field=value
            notifyPropertyChanged(BR.likeNum)
        }

    @Bindable
    var adapt: Boolean? = false
        set(value) {
            field=value
            notifyPropertyChanged(BR.adapt)
        }

    @Bindable
    var answer: String? = ""
        set(value) {
            field=value
            notifyPropertyChanged(BR.answer)
        }

    @Bindable
    var avatar: String? = ""
        set(value) {
            field=value
            notifyPropertyChanged(BR.avatar)
        }

    @Bindable
    var commentNickname: String? = ""
        set(value) {
            field=value
            notifyPropertyChanged(BR.commentNickname)
        }

    @Bindable
    var createTime: String? = ""
        set(value) {
            field=value
            notifyPropertyChanged(BR.createTime)
        }

    @Bindable
    var id: String? = ""
        set(value) {
            field=value
            notifyPropertyChanged(BR.id)
        }

    @Bindable
    var nickname: String? = ""
        set(value) {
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
