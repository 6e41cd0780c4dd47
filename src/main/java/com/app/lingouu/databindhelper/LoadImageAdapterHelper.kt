/*
 * Binds image URLs, a local drawable and boolean flags to ImageView and EditText through
 * DataBinding attributes. Each image adapter builds a Glide RequestOptions with its own corner or
 * circle transform and hands the load to Glide, which fills the view later. The adapters share no
 * state, so their order of calls does not matter.
 */
package com.app.lingouu.databindhelper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.widget.EditText
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import com.app.lingouu.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.marvhong.videoeditor.utils.UIUtils

/**
 *
 * @desc
 * 图片加载相关的 DataBinding 适配器
 */
object LoadImageAdapterHelper {

    /**
     * Loads a remote image with a 60 px corner radius and a 100 ms cross-fade; a null URL is
     * passed to Glide as is.
     */
    @BindingAdapter("loadImageByUrl")
    @JvmStatic
    fun loadImageByUrl(imageView: ImageView, url: String?) {
        val roundedCorners = RoundedCorners(60)
        val options =
            RequestOptions().transform(roundedCorners).fitCenter()

        Glide.with(imageView.context)
            .load(url)
            .apply(options)
            .transition(
                    DrawableTransitionOptions.withCrossFade(100)
            ).into(imageView)
    }

    @BindingAdapter("loadImageByUrlNoCenter")
    @JvmStatic
    fun loadImageByUrlNoCenter(imageView: ImageView, url: String?) {

          // The bitmap is center-cropped first; the rounding is applied later, in the target.
          val options =
            RequestOptions().transform(CenterCrop())

        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(object : BitmapImageViewTarget(imageView) {
                // super puts the plain bitmap on the view, then it is replaced by a
                // RoundedBitmapDrawable with a 10 px radius built from the same bitmap, so the
                // rounding happens after the crop.
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)
                    val circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(UIUtils.getResources(), resource)
                    circularBitmapDrawable.cornerRadius = 10F
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })
    }

    //加载本地资源显示的图片
    @BindingAdapter("loadImageResInt")
    @JvmStatic
    fun loadImageResInt(imageView: ImageView,url: Drawable?) {
        // Despite its name, this adapter takes a Drawable rather than a resource id, and Glide
        // rounds its corners with a 100 px radius.
        val roundedCorners = RoundedCorners(100)
        val options =
            RequestOptions().transform(roundedCorners)

        Glide.with(imageView.context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    @BindingAdapter("loadLogoImageRoundByUrl")
    @JvmStatic
    fun loadLogoImageRoundByUrl(
        imageView: ImageView,
        url: String?
    ) {
        // Crops the image to a circle and shows R.mipmap.ic_user while the load is in progress.
        val options =
            RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_user)
        Glide.with(imageView.context)
            .load(url)
            .apply(options).into(imageView)
    }

    @BindingAdapter("loadSmallLogoImageRoundByUrl")
    @JvmStatic
    fun loadSmallLogoImageRoundByUrl(
        imageView: ImageView,
        url: String?
    ) {
        // Same request as loadLogoImageRoundByUrl, reached through a separate attribute name.
        val options =
            RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_user)
        Glide.with(imageView.context)
            .load(url)
            .apply(options).into(imageView)
    }

    @BindingAdapter("action")
    @JvmStatic
    fun action(imageView: ImageView, playing: Boolean) {
        // This sets the background rather than the image source: true shows R.mipmap.play and
        // false shows R.mipmap.pause.
        if (playing) {
            imageView.setBackgroundResource(R.mipmap.play)
        } else {
            imageView.setBackgroundResource(R.mipmap.pause)
        }
    }

    @BindingAdapter("eyeChange")
    @JvmStatic
    fun eyeChange(editText: EditText, b: Boolean?) {
        // false hides the password text and true shows it in plain form.
        if (!b!!) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Changing the input type can move the caret, so in both branches it is put back at
            // the end of the text.
            val spanText = editText.text
            if (spanText is Spannable) {
                Selection.setSelection(spanText, spanText.length)
            }
        } else {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            val spanText = editText.text
            if (spanText is Spannable) {
                Selection.setSelection(spanText, spanText.length)
            }
        }
    }
}
