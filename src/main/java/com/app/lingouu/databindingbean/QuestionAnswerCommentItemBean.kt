/*
 * Observable data for one comment under an answer: like count, answer text, avatar, creation time,
 * id and nickname. likeNum is a non-null Int starting at 0. The remaining fields are nullable
 * Strings starting empty.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class QuestionAnswerCommentItemBean : BaseObservable(){
    @Bindable
    var likeNum = 0
       set(value) {
           field=value
           notifyPropertyChanged(BR.likeNum)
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
}
