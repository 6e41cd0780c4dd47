/*
 * Asks the user to type a unit name. When the confirm text in the title bar is tapped, it returns
 * the field's content as the "name" extra with RESULT_OK and closes. The screen that started it
 * through launch reads that extra in onActivityResult.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity

//其他单位
class PrefectureUnitInputActivity : BaseActivity() {

    override fun initState(instance: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).let {
            it.visibility = View.VISIBLE
            it.text = "其他单位"
        }

        findViewById<TextView>(R.id.right_title).let {
            it.visibility = View.VISIBLE
            it.text = "确定"
            it.setOnClickListener {
                // The field's Editable is put in as a CharSequence, not converted to a String, and
                // an empty field is returned as well.
                val data = Intent().apply { putExtra("name", findViewById<EditText>(R.id.et).text) }
                setResult(RESULT_OK, data)
                finish()
            }
        }

    }

    override fun getId(): Int = R.layout.activity_prefecture_unit_input

    companion object {
        fun launch(context: Activity,request: Int) {
            context.startActivityForResult(Intent(context, PrefectureUnitInputActivity::class.java),request)
        }
    }
}
