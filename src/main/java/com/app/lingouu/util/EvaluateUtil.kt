/*
 * Builds the course rating dialog in code, with no layout file: a five-star bar above a multi-line
 * text field, both filled from the existing comment. Confirming passes the text and stars to
 * submit, which chooses the add or edit request by mode. ModifyListener hears back only when the
 * server answers code 200; other codes and network errors show a toast instead.
 */
package com.app.lingouu.util

import android.app.AlertDialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AddCourseCommentBean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.EditCourseCommentBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

/**
 * The rate-and-comment dialog of a course: mode "add" posts a new evaluation of course id,
 * mode "edit" changes the user's evaluation (id is then the comment id), prefilled from myComment.
 */
object EvaluateUtil {
    /**
     * Called after the server accepts the rating, so the opening screen can react.
     */
    interface ModifyListener {
        fun success()
    }

    fun showDialog(
        activity: BaseActivity, id: String,
        myComment: SpikeCourseResBean.DataBean.CommentBean.MyCommentBean, mode: String, listener: ModifyListener
    ) {
        // 16 dp converted to pixels by hand: at density 3 the padding is 48 px.
        val padding = (16 * AndroidUtil.getDensity(activity)).toInt()
        val ratingBar = RatingBar(activity).apply {
            numStars = 5
            stepSize = 1f
            // A missing score starts the bar at five stars, and stepSize 1 keeps the rating a
            // whole number.
            rating = (myComment.score ?: 5.0).toFloat()
        }
        val editText = EditText(activity).apply {
            hint = "写下你的评价"
            gravity = Gravity.TOP
            minLines = 3
            setText(myComment.comment)
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
            addView(ratingBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(editText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        AlertDialog.Builder(activity)
            .setTitle(if (mode == "edit") "修改评价" else "发表评价")
            .setView(content)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.sure) { _, _ ->
                submit(activity, id, editText.text.toString().trim(), ratingBar.rating.toDouble(), mode, listener)
            }
            .show()
    }

    /**
     * score is the star count as a Double, so 4 stars are sent as 4.0. The comment arrives trimmed
     * and may be empty.
     */
    private fun submit(activity: BaseActivity, id: String, comment: String, score: Double, mode: String, listener: ModifyListener) {
        val result = object : HttpListener<BaseResBean> {
            override fun success(data: BaseResBean) {
                // A null message shows as an empty toast.
                if (data.code == 200) listener.success() else MToast.show(activity, data.message ?: "")
            }

            override fun error(throwable: Throwable) {
                MToast.show(activity, R.string.send_fail)
            }
        }
        // Any mode other than "edit" takes the add path, so id must then be a course id.
        if (mode == "edit") {
            ApiManagerHelper.getInstance().editCourseComment(EditCourseCommentBean().apply {
                this.id = id
                this.comment = comment
                this.score = score
            }, result)
        } else {
            ApiManagerHelper.getInstance().addCourseComment(AddCourseCommentBean().apply {
                courseId = id
                this.comment = comment
                this.score = score
            }, result)
        }
    }
}
