/*
 * Glide BitmapTransformation that replaces each loaded bitmap with a blurred copy produced by
 * BlurBitmapUtil at the requested output size.
 */
package com.app.lingouu.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blur transformation for Glide
 */
open class GlideBlurformation(private val context: Context): BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A fixed 20.0f is passed along with the target size; the BitmapPool is not used to obtain
        // the result.
        var blurBitmap = BlurBitmapUtil.instance()
            .blurBitmap(context, toTransform,20.0f, outWidth, outHeight)
        return blurBitmap

    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }


}
