package com.app.lingouu.imageselector

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

/**
 * Glide based [ImageEngine] for the Matisse image picker.
 */
class Glide4Engine : ImageEngine {

    /**
     * @param context A Context needed to access application resources.
     * @param resize A dimension pixel size used to resize the image for the grid.
     * @param placeholder A placeholder drawable to display when bitmap is loading.
     * @param imageView The imageView to display image.
     * @param uri The uri to load image.
     */
    override fun loadThumbnail(
        context: Context, resize: Int, placeholder: Drawable,
        imageView: ImageView, uri: Uri
    ) {
        // The square override with centerCrop fills the grid cell and crops any overflow, so no
        // cell shows letterboxing.
        Glide.with(context).asBitmap()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    /**
     * @param context A Context needed to access application resources.
     * @param resize A dimension pixel size used to resize the image for the grid.
     * @param placeholder A placeholder drawable to display when bitmap is loading.
     * @param imageView The imageView to display image.
     * @param uri The uri to load image.
     */
    override fun loadGifThumbnail(
        context: Context, resize: Int, placeholder: Drawable,
        imageView: ImageView, uri: Uri
    ) {
        // Decoding with asBitmap gives a still first frame, so GIF cells in the grid never animate
        // and use the same options as loadThumbnail.
        Glide.with(context).asBitmap()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    /**
     * @param context A Context needed to access application resources.
     * @param resizeX A dimension pixel size used to resize the image width.
     * @param resizeY A dimension pixel size used to resize the image height.
     * @param imageView The imageView to display image.
     * @param uri The uri to load image.
     */
    override fun loadImage(
        context: Context, resizeX: Int, resizeY: Int,
        imageView: ImageView, uri: Uri
    ) {
        // fitCenter keeps the whole image inside resizeX by resizeY, and HIGH priority puts this
        // request ahead of queued normal-priority loads.
        Glide.with(context).load(uri)
            .apply(RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }

    /**
     * @param context A Context needed to access application resources.
     * @param resizeX A dimension pixel size used to resize the image width.
     * @param resizeY A dimension pixel size used to resize the image height.
     * @param imageView The imageView to display image.
     * @param uri The uri to load image.
     */
    override fun loadGifImage(
        context: Context, resizeX: Int, resizeY: Int,
        imageView: ImageView, uri: Uri
    ) {
        // asGif decodes an animated drawable, so the preview plays frames rather than showing one
        // bitmap.
        Glide.with(context).asGif()
            .load(uri)
            .apply(RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }

    /**
     * @return Whether animated gif images are supported.
     */
    override fun supportAnimatedGif(): Boolean {
        // This is true because loadGifImage decodes with asGif and can animate.
        return true
    }
}
