/*
 * Observable wrapper around one nullable image URL. Setting it notifies BR.imageUrl, so bindings
 * that read it are re-evaluated.
 */
package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

class ImageBean : BaseObservable() {
    @Bindable
    var imageUrl: String? = ""
        set(imageUrl) {
            field = imageUrl
            notifyPropertyChanged(BR.imageUrl)
        }
}
