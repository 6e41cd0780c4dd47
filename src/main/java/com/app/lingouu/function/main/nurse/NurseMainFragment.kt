/*
 * Builds the tab in code as a vertical column of three text rows, each starting its own screen
 * when tapped; adding an entry to the list adds a row.
 */
package com.app.lingouu.function.main.nurse

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.lingouu.function.main.eng.EngLearnActivity
import com.app.lingouu.util.BarUtils

/**
 * The nurse tab of MainActivity: entries to nursing English, nursing cases and international
 * education.
 */
class NurseMainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels, used on every side of each row.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // Top padding equal to the status bar height keeps the first row below the status bar.
        root.setPadding(0, BarUtils.getStatusBarHeight(context), 0, 0)
        listOf(
            "护理英语" to EngLearnActivity::class.java,
            "护理案例" to NurseExampleActivity::class.java,
            "国际教育" to GlobalEduActivity::class.java
        ).forEach { (title, screen) ->
            root.addView(TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(padding, padding, padding, padding)
                // Starts the activity by its class, with no extras.
                setOnClickListener { startActivity(Intent(context, screen)) }
            }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return root
    }
}
