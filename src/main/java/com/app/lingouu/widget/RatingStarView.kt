/*
 * The five star ImageViews are created once; setRating only swaps their images.
 */
package com.app.lingouu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.lingouu.R
import kotlin.math.roundToInt

/**
 * Five stars; setRating(r) fills the first r (rounded, 0 to 5).
 */
class RatingStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val stars = List(5) { ImageView(context).apply { setImageResource(R.mipmap.ic_stars) } }

    init {
        orientation = HORIZONTAL
        stars.forEach { addView(it) }
    }

    fun setRating(rating: Float) {
        // Rounds half up: 3.5 fills 4 stars, anything above 5 fills all five, and below 0.5 fills
        // none.
        val filled = rating.roundToInt()
        stars.forEachIndexed { i, star -> star.setImageResource(if (i < filled) R.mipmap.ic_stars_selected else R.mipmap.ic_stars) }
    }
}
