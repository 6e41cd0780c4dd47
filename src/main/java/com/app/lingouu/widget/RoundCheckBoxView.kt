/*
 * Checkbox whose constructors all lead to the three-argument form. The shorter ones default the
 * style to the radioButtonStyle theme attribute.
 */
package com.app.lingouu.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.app.lingouu.R

class RoundCheckBoxView : AppCompatCheckBox {
    /**
     * context!! throws if a null context is passed, whichever constructor is used.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.radioButtonStyle
    )

    constructor(context: Context?) : this(context, null, R.attr.radioButtonStyle)
}
