package com.app.lingouu.function.main.homepage.live_broadcast

import android.graphics.Rect
import com.previewlibrary.enitity.IThumbViewInfo

/**
 * One picture for the preview screen: its url and the on-screen rectangle of its thumbnail.
 */
class UserViewInfo(private val url: String) : IThumbViewInfo {
    private var bounds: Rect? = null

    override fun getUrl(): String = url

    fun setBounds(bounds: Rect) {
        this.bounds = bounds
    }
}
