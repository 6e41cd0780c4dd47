package com.app.lingouu.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical LinearLayoutManager for lists that sit inside a scroll view.
 */
class MyLayoutManager(context: Context) : LinearLayoutManager(context)
