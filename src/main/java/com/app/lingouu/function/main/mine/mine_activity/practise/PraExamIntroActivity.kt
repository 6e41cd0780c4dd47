/*
 * Shows an exam's details before it is taken and is the entry point for starting the exam. The
 * sheet arrives through the "bean" Intent extra, and initState fills the header, state, time limit
 * and scoring rows from it. The start button checks the sheet's startTime against the current
 * clock. It then either shows a toast or opens the exam detail screen and closes this one.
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
import com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail.PraExamDetailActivity
import com.app.lingouu.util.DateUtils
import com.app.lingouu.util.MToast

import java.util.Date

import kotlinx.android.synthetic.main.activity_pra_exam_intro.*

class PraExamIntroActivity : BaseActivity() {

    // Null when the "bean" extra is missing or is not a ContentBean; every use below is guarded
    // with a null-safe call.
    val bean by lazy { intent.getSerializableExtra("bean") as? AnswerSheetListResponse.DataBean.ContentBean }
    companion object {
        fun launch(context: Context, bean: AnswerSheetListResponse.DataBean.ContentBean) {
            val intent = Intent(context, PraExamIntroActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_pra_exam_intro
    }

    @SuppressLint("SetTextI18n")
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        // This fixed title stays only when bean is null; otherwise the sheet's name replaces it a
        // few lines below.
        center_title.apply {
            visibility = View.VISIBLE
            text = "四季度理论考试"
        }
        bean?.let {
            center_title.text = it.name
            time.text = DateUtils.parseTimeToMin(it.startTime)
            ward.text = it.address
            state.text = if (it.isStart) { if (it.isCommit) "已交卷" else "考试中" } else "尚未答题"
            limit.text = if (it.limitTime == 0) "不限时" else "${it.limitTime}分钟"
            intro.text = it.remark

            // The threshold row is filled first and is hidden again only when scoreMethod is
            // neither "FIXED" nor "SCALE".
            scoreThreshold.text = it.scoreThreshold.toString()
            // "FIXED" shows fixedScore as the score. "SCALE" shows how many points give one study
            // credit. Any other value, null included, shows "无" and hides the threshold row.
            it.scoreMethod.let { scoreMethod ->
                when (scoreMethod) {
                    "FIXED" -> {
                        score.text = it.fixedScore.toString()
                    }
                    "SCALE" -> {
                        score.text = "${it.scaleScore}分可兑换1学分"
                    }
                    else -> {
                        score.text = "无"
                        ll_scoreThreshold.visibility = View.GONE
                    }
                }
            }
        }
        // Does nothing when bean is null, because the whole action sits inside bean?.let.
        exam.setOnClickListener {
            bean?.let {
                // startTime must match "yyyy-MM-dd HH:mm:ss" so it can be compared with the clock
                // in epoch milliseconds.
                val time = DateUtils.str2Date(it.startTime, "yyyy-MM-dd HH:mm:ss").time
                val now = Date(System.currentTimeMillis()).time

                // The exam may start once the current time reaches startTime; any time before that
                // only shows a toast.
                if (now < time){
                    MToast.show(this, "考试尚未开始！")
                    return@setOnClickListener
                }
                // Falls back to an empty id and a limit of 0 when a field is null. finish()
                // removes this screen, so pressing back from the exam does not return here.
                PraExamDetailActivity.launch(this, bean?.id?:"", bean?.limitTime?:0)
                finish()
            }
        }
    }
}
