/*
 * Shows a read-only summary of one exam answer sheet that is passed in through the launching
 * Intent. The launch helper puts the sheet under the "bean" extra, and the lazy bean reads it back
 * when initState fills the text views. If the extra is missing or has another type, only the
 * centre title is made visible.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AnswerSheetListResponse

import kotlinx.android.synthetic.main.activity_pra_exam_info.*

class PraExamInfoActivity : BaseActivity() {

    // Resolved on first access, which is in initState; it is null when the "bean" extra is absent
    // or is not a ContentBean.
    val bean by lazy { intent.getSerializableExtra("bean") as? AnswerSheetListResponse.DataBean.ContentBean }

    companion object {
        fun launch(context: Context, bean: AnswerSheetListResponse.DataBean.ContentBean) {
            val intent = Intent(context, PraExamInfoActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_pra_exam_info
    }

    @SuppressLint("SetTextI18n")
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        center_title.visibility = View.VISIBLE
        bean?.let {
            center_title.text = it.name
            time.text = it.startTime
            ward.text = it.address
            // isCommit is only checked once isStart is true, so a sheet that has not started
            // always shows "尚未答题".
            state.text = if (it.isStart) { if (it.isCommit) "已交卷" else "考试中" } else "尚未答题"
            // A limitTime of 0 means no limit; any other value is shown in minutes.
            limit.text = if (it.limitTime == 0) "不限时" else "${it.limitTime}分钟"
            intro.text = it.remark

            name.text = it.realName
            score.text = it.score.toString()
            // Splits time by 60 into a ' part and a '' part, and drops the ' part when it is zero:
            // 125 gives "2'5''", and 45 gives "45''".
            lastTime.text = if (it.time / 60 == 0) "${it.time % 60}''" else "${it.time / 60}'${it.time % 60}''"
            studyScore.text = it.studyScore.toString()
        }
    }

}
