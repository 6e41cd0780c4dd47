package com.app.lingouu.widget

import android.content.Context
import android.util.TypedValue

/**
 * Geometry of the swipe-card stack shared by SwipeCardLayoutManager and the swipe callbacks.
 */
object CardConfig {
    /** Cards shown under the top one. */
    var DEFAULT_SHOW_ITEM = 3
    /** Scale lost per level below the top card. */
    var DEFAULT_SCALE = 0.05f
    /** Downward offset (px) per level; initConfig sets it to 15 dp. */
    var DEFAULT_TRANSLATE_Y = 15f
    /** Rotation of the top card at a full swipe. */
    var DEFAULT_ROTATE_DEGREE = 15f

    fun initConfig(context: Context) {
        DEFAULT_TRANSLATE_Y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics)
    }
}
