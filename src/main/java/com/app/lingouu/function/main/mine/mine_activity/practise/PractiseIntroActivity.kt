/*
 * Shows the summary of one question bank and offers two actions: reviewing wrong answers and
 * starting practice. launch passes in the bank and the organization id, and initState fills the
 * name, the question count, the practised and correct percentages, and the open-until time. Both
 * percentages use integer division with guards against a zero divisor.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.OrganizationExamQuestionBankListResponse
import com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail.PractiseDetailActivity
import com.app.lingouu.function.main.mine.mine_activity.practise.wrong_detail.WrongDetailActivity
import com.app.lingouu.util.DateUtils

class PractiseIntroActivity : BaseActivity() {
    /**
     * The cast is a safe cast, so a missing or differently typed extra gives null, and initState
     * then leaves every bank field at its layout default.
     */
    val bean: OrganizationExamQuestionBankListResponse.DataBean? by lazy { intent.getSerializableExtra("bean") as? OrganizationExamQuestionBankListResponse.DataBean }
    /**
     * launch always supplies this extra; reading it with a hard String cast throws if an Intent
     * without it reaches this screen.
     */
    val organizationId by lazy { intent.getSerializableExtra("organizationId") as String }


    override fun getId() = R.layout.activity_practise_intro

    companion object{
        fun launch(activity: Context,bean: OrganizationExamQuestionBankListResponse.DataBean,organizationId: String){
            val intent = Intent(activity, PractiseIntroActivity::class.java)
            intent.putExtra("bean",bean)
            intent.putExtra("organizationId", organizationId)
            activity.startActivity(intent)
        }
    }
    @SuppressLint("SetTextI18n")
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "练习题"
        }
        bean?.let {
            findViewById<TextView>(R.id.name).text = it.bankName
            findViewById<TextView>(R.id.total).text = "${it.totalNum}"
            // Both guards prevent an Int division by zero, which would throw ArithmeticException.
            if (it.totalNum == 0){
                findViewById<TextView>(R.id.percent).text = "0%"
                findViewById<TextView>(R.id.rightPercent).text = "0%"
            }else{
                // This truncates toward zero. For example, 7 practised out of 20 gives 700/20 =
                // 35%, and 1 out of 3 gives 33%.
                findViewById<TextView>(R.id.percent).text = "${(it.practiseNum*100)/it.totalNum}%"
                if (it.practiseNum == 0){
                    findViewById<TextView>(R.id.rightPercent).text = "0%"
                }else{
                    // For example, 7 practised with 2 wrong gives 500/7 = 71%.
                    findViewById<TextView>(R.id.rightPercent).text = "${(it.practiseNum-it.wrongNum)*100/it.practiseNum}%"
                }
            }
            findViewById<TextView>(R.id.time).text = "练习开放至"+DateUtils.parseTimeToMin(it.startTimeTo)
        }
        findViewById<TextView>(R.id.wrong).setOnClickListener {
            // When bean is null, an empty string is passed as the bank id.
            WrongDetailActivity.launch(this,bean?.id?:"",organizationId)
        }
        findViewById<TextView>(R.id.practise).setOnClickListener {
            PractiseDetailActivity.launch(this,bean?.id?:"")
        }
    }
}
