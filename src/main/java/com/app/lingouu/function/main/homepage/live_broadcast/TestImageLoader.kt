/*
 * Plugs Glide into the picture preview library: each picture path the preview asks for is loaded
 * straight into the given view.
 */
package com.app.lingouu.function.main.homepage.live_broadcast

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.previewlibrary.loader.IZoomMediaLoader

/**
 * Loads the preview screen's pictures with Glide.
 */
class TestImageLoader : IZoomMediaLoader {
    override fun displayImage(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
