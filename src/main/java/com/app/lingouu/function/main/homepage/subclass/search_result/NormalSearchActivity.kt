/*
 * Provides a search input screen that is started for a result. Tapping the search icon or a
 * matching keyboard action returns the typed text under the "result" extra with RESULT_OK. Cancel
 * finishes without setting a result, so the caller gets RESULT_CANCELED. The keyboard is hidden
 * when the activity is destroyed.
 */
package com.app.lingouu.function.main.homepage.subclass.search_result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.lingouu.R
import com.app.lingouu.util.StateBarUtil
import android.view.inputmethod.InputMethodManager

class NormalSearchActivity : AppCompatActivity() {

    companion object {
        /**
         * The caller receives the typed text in onActivityResult, matched by the requestCode it
         * passed here.
         */
        fun gotoNormalSearchActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, NormalSearchActivity::class.java),
                    requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        initView()
        initListener()
    }

    private fun initView() {
        // The clear icon only empties the field and does not return or close the screen.
        findViewById<ImageView>(R.id.del_content).setOnClickListener { findViewById<EditText>(R.id.title_edit).setText("") }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            // 返回
            returnData()
        }

        // IME_ACTION_NONE is accepted too, so pressing enter on a keyboard that reports no
        // specific action also submits. Returning false leaves the event to default handling.
        findViewById<EditText>(R.id.title_edit).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                // 返回
                returnData()
            }
            return@setOnEditorActionListener false
        }
    }

    private fun returnData() {
        val intent = Intent()
        // Empty text is still returned, as an empty string.
        intent.putExtra("result", findViewById<EditText>(R.id.title_edit).text.toString())
        // Sets the result and finishes, so the result reaches the caller.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initListener() {
        // The safe call skips the listener if the layout has no cancel button.
        findViewById<Button>(R.id.cancel_search)?.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    /**
     * Hides the keyboard only when a view has focus and has a window token, since
     * hideSoftInputFromWindow needs that token.
     */
    private fun hideKeyboard() {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (this.currentFocus != null && this.currentFocus?.windowToken != null) {
            inputManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
