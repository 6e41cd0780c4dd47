package com.app.lingouu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row container of the message list.
 */
class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
