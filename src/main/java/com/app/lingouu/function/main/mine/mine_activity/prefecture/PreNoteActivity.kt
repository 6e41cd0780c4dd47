/*
 * Collects a note for a lesson and posts it to the server. initState reads the course and lesson
 * identifiers from the launching intent, sets the close icon and title, then wires the listeners.
 * The text watcher keeps the save button and the "n/240" counter in step with the note length.
 * Tapping save sends the text, the public switch state and the identifiers through
 * ApiManagerHelper, and the screen closes only when the server answers with code 200.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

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
import com.app.lingouu.data.AddNoteRequest
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PreNoteActivity : BaseActivity() {
    var courseId:String = ""
    var sectionName:String = ""
    var stageName:String = ""
    var lessonId:String = ""


    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        findViewById<ImageView>(R.id.back).setImageDrawable(resources.getDrawable(R.mipmap.fork))
        // Calling toString on a missing extra yields the text "null" rather than an empty string.
        courseId = intent?.getStringExtra("courseId").toString()
        sectionName = intent?.getStringExtra("sectionName").toString()
        stageName = intent?.getStringExtra("stageName").toString()
        lessonId = intent?.getStringExtra("lessonId").toString()

        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "记笔记"

        // Listeners are attached only after the fields are read, so a save tap can never run
        // before the identifiers are set.
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        // Save starts disabled and is switched on by the text watcher once the note has at least
        // one character.
        findViewById<TextView>(R.id.tv_save).isEnabled = false

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            //发送笔记
            pushNote()
        }

        findViewById<EditText>(R.id.tv_note_edittext).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit. For example, 12 characters enable save and show "12/240";
            // exactly 240 still enables save but shows the toast; 241 disables save.
            override fun afterTextChanged(s: Editable?) {
                // At 240 characters or more, a toast is shown and the counter shows the current
                // length. Save stays enabled up to the 240 characters the field allows.
                if (s.toString().length >= 240){

                    findViewById<TextView>(R.id.tv_save).isEnabled = s.toString().length <= 240
                    findViewById<TextView>(R.id.textView126).text = s.toString().length.toString() + "/240"
                    MToast.show(this@PreNoteActivity,"您的笔记超过了限制喽！")
                }

                else{

                    // Empty text, such as after deleting everything, disables save again.
                    findViewById<TextView>(R.id.tv_save).isEnabled = s.toString().length > 0

                    findViewById<TextView>(R.id.textView126).text = s.toString().length.toString() + "/240"
                }

            }

        })
    }

    private fun pushNote() {
        val helper = ApiManagerHelper.instance
        val request = AddNoteRequest()
        request.courseId = courseId
        request.isOpen = findViewById<Switch>(R.id.switch_auto).isChecked
        request.content = findViewById<EditText>(R.id.tv_note_edittext).text.toString()
        request.lessonId = lessonId
        // Only a response with code 200 finishes the activity, so after another code or a failed
        // request the typed note stays on screen for another try.
        helper.organizationAddNote(request,object :
            HttpListener<BaseResBean> {

            override fun error(e: Throwable) {
                MToast.show(this@PreNoteActivity, this@PreNoteActivity.getString(R.string.push_failed_or_refresh_push))
            }

            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    MToast.show(this@PreNoteActivity, this@PreNoteActivity.getString(R.string.push_ok))
                    finish()
                } else {
                    MToast.show(this@PreNoteActivity, ob.message)
                }
            }
        })
    }

    override fun getId(): Int = R.layout.activity_note
}
