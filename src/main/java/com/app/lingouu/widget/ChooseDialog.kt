package com.app.lingouu.widget

import android.content.Context
import android.view.View
import com.app.lingouu.util.PopDialog

/**
 * Bottom chooser (camera / album / cancel) showing the given view; see PopDialog.
 */
class ChooseDialog(context: Context, view: View, cancelOnTouchOutside: Boolean, cancelable: Boolean) :
    PopDialog(context, view, cancelOnTouchOutside, cancelable)
