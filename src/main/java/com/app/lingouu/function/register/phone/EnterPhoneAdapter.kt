/*
 * Binding adapter for an "imageRes" attribute that sets an ImageView's image from a resource id.
 */
package com.app.lingouu.function.register.phone

import android.widget.ImageView

import androidx.databinding.BindingAdapter

class EnterPhoneAdapter {

    @BindingAdapter("imageRes")
    fun loadImage(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

}
