/*
 * Lets the user write a note for a course section and submit it. The course id, section name and
 * stage name come from intent extras. They are sent along with the text and the state of the
 * switch. A text watcher keeps the character counter up to date and turns the save button on or
 * off. Saving posts through addNote. Only a 200 code closes the screen; other codes show the
 * server's message, and network errors show a generic failure toast.
 */
package com.app.lingouu.function.main.note

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AddNoteReqBean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class NoteActivity : BaseActivity() {

    var courseId = ""

    var sectionName: String = ""

    var stageName: String = ""

    override fun getId(): Int {
        return R.layout.activity_note
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<ImageView>(R.id.back).setImageDrawable(resources.getDrawable(R.mipmap.fork))
        // Calling toString on a missing extra gives the text "null", so absent extras are sent as
        // that word and not as an empty string.
        courseId = intent?.getStringExtra("courseId").toString()
        sectionName = intent?.getStringExtra("sectionName").toString()
        stageName = intent?.getStringExtra("stageName").toString()
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "记笔记"

        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // Save stays disabled until the watcher sees at least one character.
        findViewById<TextView>(R.id.tv_save).isEnabled = false
        findViewById<TextView>(R.id.tv_save).setOnClickListener { pushNote() }
        findViewById<EditText>(R.id.tv_note_edittext).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // At 240 characters or more, the toast is shown and the counter shows the current
                // length. The save button keeps its last state.
                if (editable.toString().length >= 240) {
                    findViewById<TextView>(R.id.textView126).text =
                        "${editable.toString().length}/240"
                    MToast.show(this@NoteActivity, "您的笔记超过了限制喽！")
                } else {
                    // Clearing the text back to 0 characters disables save again.
                    findViewById<TextView>(R.id.tv_save).isEnabled = editable.toString().length > 0
                    findViewById<TextView>(R.id.textView126).text =
                        "${editable.toString().length}/240"
                }

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }

    private fun pushNote() {
        var bean = AddNoteReqBean()
        bean.courseId = courseId
        bean.note = findViewById<EditText>(R.id.tv_note_edittext).text.toString()
        // The note's open flag is simply whether switch_auto is checked when save is tapped.
        bean.open = findViewById<Switch>(R.id.switch_auto).isChecked
        bean.sectionName = sectionName
        bean.stageName = stageName

        ApiManagerHelper.getInstance().addNote(bean, object : HttpListener<BaseResBean> {
            override fun error(e: Throwable) {
                MToast.show(this@NoteActivity, getString(R.string.push_failed_or_refresh_push))
            }

            override fun success(ob: BaseResBean) {
                // Only code 200 counts as saved; finish returns to the previous screen without
                // passing back a result.
                if (ob.code == 200) {
                    MToast.show(this@NoteActivity, getString(R.string.push_ok))
                    finish()
                } else {
                    MToast.show(this@NoteActivity, ob.message)
                }
            }
        })
    }
}
