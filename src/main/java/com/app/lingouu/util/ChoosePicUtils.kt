/*
 * Two entry points, one for a single picture and one for several, share one builder call. It opens
 * an image-only gallery that uses Glide thumbnails and has no camera tile.
 */
package com.app.lingouu.util

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * Opens the PictureSelector gallery for images; the result comes back in onActivityResult under
 * requestCode, read with PictureSelector.obtainMultipleResult.
 */
object ChoosePicUtils {
    fun picSingle(activity: Activity, requestCode: Int) = open(activity, requestCode, PictureConfig.SINGLE, 1)

    fun picMore(activity: Activity, requestCode: Int, maxCount: Int) =
        open(activity, requestCode, PictureConfig.MULTIPLE, maxCount)

    /**
     * mode is PictureConfig.SINGLE or MULTIPLE, and maxCount caps how many images the user may
     * select.
     */
    private fun open(activity: Activity, requestCode: Int, mode: Int, maxCount: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(mode)
            .maxSelectNum(maxCount)
            .isCamera(false)
            .forResult(requestCode)
    }
}
