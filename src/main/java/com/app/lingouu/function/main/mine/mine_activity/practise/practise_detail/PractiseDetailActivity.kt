/*
 * Runs a practice session over one question bank. It first asks the server for the last practised
 * question id, then loads the bank's questions, numbers them and opens the question matching that
 * id, or the first one. Each question is shown by a fragment chosen from its type, and that
 * fragment reports back through the PractiseCallback methods here. Choices, moves, error reports,
 * wrong answers and history records all act on examList[currentPosition], so currentPosition has
 * to stay a valid index while a question is on screen. The two loads run strictly in sequence
 * because the start position depends on lastQuestionId.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AddWrongListRequest
import com.app.lingouu.data.AnswerSheetDetailResponse
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationExamQuestionListResponse
import com.app.lingouu.data.QuestionListBean
import com.app.lingouu.data.ReportQuestionRequest
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.CorrectDialog
import com.app.lingouu.util.MToast

class PractiseDetailActivity : BaseActivity(), PractiseDetailFragment.PractiseCallback {

    /**
     * Read on first use, which is the request made from initState. launch stores this extra as a
     * String, so the cast holds for intents built there.
     */
    val bankId: String by lazy {
        intent.getSerializableExtra("bankId") as String
    }

    override fun getId(): Int = R.layout.activity_practise_detail

    /**
     * Filled only by practiseBankQuestion. Each entry carries its 1-based number and the list
     * size, which the fragments compare to tell whether it is the last question.
     */
    var examList: MutableList<QuestionListBean> = mutableListOf()

    /**
     * Keyed by position as a string, for example "2" for the third question, and overwritten on
     * each choice. Nothing in this class reads it back.
     */
    var answerMap = HashMap<String, String>()

    /**
     * Index of the question on screen. It starts at 0 and moves to the last-practised question
     * once the list loads.
     */
    var currentPosition = 0

    /**
     * If no loaded question has this id, currentPosition stays 0 and practice starts from the
     * first question.
     */
    var lastQuestionId = ""

    override fun initState(savedInstanceState: Bundle?, savedInstanceState2: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).let {
            it.visibility = View.VISIBLE
            it.text = "练习题"
        }
        // Starts the load chain: a successful reply here triggers practiseBankQuestion.
        practiseQuestionLast()
    }

    /**
     * 获取考试题目列表
     */
    private fun practiseBankQuestion() {
        ApiManagerHelper.getInstance()
            .practiseBankQuestion(
                bankId, object : HttpListener<OrganizationExamQuestionListResponse> {
                    override fun error(e: Throwable) {
                        MToast.show(this@PractiseDetailActivity, e.toString())
                    }

                    override fun success(ob: OrganizationExamQuestionListResponse) {
                        ob.data?.let {
                            // The list is cleared before it is refilled, so a repeated load
                            // replaces the questions instead of appending to them.
                            examList.clear()
                            examList.addAll(it)
                            // Example: with three questions where the second has lastQuestionId,
                            // the numbers become 1, 2 and 3, each totalNumber becomes 3, and
                            // currentPosition becomes 1.
                            examList.forEachIndexed { index, bean ->
                                bean.number = index + 1
                                examList[index].totalNumber = examList.size
                                if (examList[index].id == lastQuestionId) {
                                    currentPosition = index
                                }
                            }
                            // An empty list shows no question.
                            if (examList.isNotEmpty()) {
                                initFragment(examList[currentPosition])
                            }
                        }
                    }
                }
            )
    }

    /**
     * 上报纠错
     */
    private fun practiseQuestionReport(content: String, questionId: String) {
        ApiManagerHelper.getInstance()
            .practiseQuestionReport(
                ReportQuestionRequest().apply {
                    this.questionId = questionId
                    this.content = content
                }, object : HttpListener<BaseRes2Bean> {
                    override fun error(e: Throwable) {
                        MToast.show(this@PractiseDetailActivity, e.toString())
                    }

                    override fun success(ob: BaseRes2Bean) {
                        // Only code 200 gives feedback; any other code ends silently.
                        if (ob.code == 200) {
                            MToast.show(this@PractiseDetailActivity, "上报成功")
                        }
                    }
                }
            )
    }

    /**
     * 获取上次练习的题目id
     */
    private fun practiseQuestionLast() {
        ApiManagerHelper.getInstance()
            .practiseQuestionLast(
                bankId, object : HttpListener<BaseRes2Bean> {
                    override fun error(e: Throwable) {
                        MToast.show(this@PractiseDetailActivity, e.toString())
                    }

                    override fun success(ob: BaseRes2Bean) {
                        // With any other code the question list is never requested and no question
                        // is shown.
                        if (ob.code == 200) {
                            lastQuestionId = ob.data.orEmpty()
                            practiseBankQuestion()
                        }
                    }
                }
            )
    }

    /**
     * 添加练习题目
     */
    private fun practiseQuestionAdd(questionId: String) {
        ApiManagerHelper.getInstance()
            .practiseQuestionAdd(questionId,
                object : HttpListener<BaseRes2Bean> {
                    override fun error(e: Throwable) {
                        MToast.show(this@PractiseDetailActivity, e.toString())
                    }

                    // The reply is ignored on success; only failures reach the user, as a toast.
                    override fun success(ob: BaseRes2Bean) {
                    }
                }
            )
    }

    /**
     * 添加错题
     */
    private fun wrongQuestionAdd(bankId: String, questionId: String) {
        ApiManagerHelper.getInstance()
            .wrongQuestionAdd(
                AddWrongListRequest().apply {
                    this.bankId = bankId
                    this.questionId = questionId
                }, object : HttpListener<BaseRes2Bean> {
                    override fun error(e: Throwable) {
                        MToast.show(this@PractiseDetailActivity, e.toString())
                    }

                    // As with history records, only failures are shown.
                    override fun success(ob: BaseRes2Bean) {
                    }
                }
            )
    }

    private fun initFragment(bean: QuestionListBean) {
        // Types other than RADIO, CHECKBOX and JUDGE, including null, fall back to the base
        // PractiseDetailFragment. Every branch registers this activity as the fragment's callback.
        val fragment = when (bean.questionType) {
            "RADIO" -> {
                PractiseDetailRadioFragment.newInstance(bean).apply {
                    registerCallback(this@PractiseDetailActivity)
                }
            }
            "CHECKBOX" -> {
                PractiseDetailCheckFragment.newInstance(bean).apply {
                    registerCallback(this@PractiseDetailActivity)
                }
            }
            "JUDGE" -> {
                PractiseDetailJudgeFragment.newInstance(bean).apply {
                    registerCallback(this@PractiseDetailActivity)
                }
            }
            else -> {
                PractiseDetailFragment.newInstance(bean).apply {
                    registerCallback(this@PractiseDetailActivity)
                }
            }
        }
        // replace swaps out whatever fragment is in fl_content, so only the current question's
        // fragment is shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment)
            .commit()
    }

    override fun onChoose(bean: QuestionListBean, result: String) {
        // The bean argument is not used; the answer is stored at currentPosition. Writing
        // currentAnswer lets a rebuilt fragment show the question as already answered.
        answerMap[currentPosition.toString()] = result
        examList[currentPosition].currentAnswer = result
    }

    override fun onComplete() {
        finish()
    }

    override fun onNext(refresh: Boolean) {
        // Refresh rebuilds the same question, for example so that it shows the answer just saved.
        if (refresh) {
            initFragment(examList[currentPosition])
        } else {
            // On the last question nothing happens: with 3 questions at position 2, the check 3 <
            // 3 fails.
            if (currentPosition + 1 < examList.size) {
                currentPosition += 1
                initFragment(examList[currentPosition])
            }
        }
    }

    override fun onPrevious(refresh: Boolean) {
        if (refresh) {
            currentPosition -= 1
            initFragment(examList[currentPosition])
        } else {
            // At the first question nothing happens and the position stays 0.
            if (currentPosition - 1 >= 0) {
                currentPosition -= 1
                initFragment(examList[currentPosition])
            }
        }
    }

    override fun onError() {
        CorrectDialog(this).apply {
            callback = (object : CorrectDialog.Callback {
                override fun onConfirm(result: String) {
                    // The dialog's text is sent as the report content for the question on screen.
                    practiseQuestionReport(result, examList[currentPosition].id)
                }
            })
        }.show()
    }

    /**
     * 答题正确
     */
    override fun answerRight() {}

    /**
     * 答题错误
     */
    override fun answerError() {
        // Records the question on screen as wrong under this bank.
        wrongQuestionAdd(bankId,examList[currentPosition].id)
    }

    /**
     * 添加记录
     */
    override fun addHistory() {
        // Records the question on screen as practised.
        practiseQuestionAdd(examList[currentPosition].id)
    }

    companion object {
        /**
         * Starts the activity for one bank; bankId reads the extra back under the same "bankId"
         * key.
         */
        fun launch(
            context: Context,
            bankId: String
        ) {
            val intent = Intent(context, PractiseDetailActivity::class.java)
            intent.putExtra("bankId", bankId)
            context.startActivity(intent)
        }
    }
}
