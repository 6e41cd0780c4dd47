/*
 * Loads the wrong-question list for one bank and organization, numbers it, and shows one question
 * at a time in a fragment picked by question type. The activity is the callback for that fragment
 * and moves through the list with currentPosition. A correct answer removes the question on the
 * server and then from examList. removedItem keeps the on-screen question reachable after removal,
 * so later answers and error reports still go to it. Errors from every request are shown as
 * toasts.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.wrong_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationExamQuestionListResponse
import com.app.lingouu.data.QueryOrganizationExamQuestionWrongListRequest
import com.app.lingouu.data.QuestionListBean
import com.app.lingouu.data.RemoveWrongListRequest
import com.app.lingouu.data.ReportQuestionRequest
import com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail.PractiseDetailCheckFragment
import com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail.PractiseDetailFragment
import com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail.PractiseDetailJudgeFragment
import com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail.PractiseDetailRadioFragment
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.CorrectDialog
import com.app.lingouu.util.MToast

class WrongDetailActivity : BaseActivity(), PractiseDetailFragment.PractiseCallback {
    /**
     * The extra is cast to a non-null String, so reading this before launch has supplied it
     * throws.
     */
    val bankId: String by lazy {
        intent.getSerializableExtra("bankId") as String
    }

    val organizationId: String by lazy {
        intent.getSerializableExtra("organizationId") as String
    }

    companion object {
        /**
         * Puts the two extras that the lazy properties read back.
         */
        fun launch(context: Context, bankId: String, organizationId: String) {
            context.startActivity(Intent(context, WrongDetailActivity::class.java).apply {
                putExtra("bankId", bankId)
                putExtra("organizationId", organizationId)
            })
        }
    }

    override fun getId(): Int {
        return R.layout.activity_practise_detail
    }

    /**
     * Index in examList of the question on screen. It starts at 0, so the first load shows the
     * first question.
     */
    var currentPosition = 0
    /**
     * Keyed by the decimal string of the position, with the chosen letter as the value.
     */
    var answerMap: HashMap<String, String> = HashMap()

    var examList: MutableList<QuestionListBean> = mutableListOf()

    // The question on screen once it has been removed from examList, until another is shown.
    private var removedItem: QuestionListBean? = null

    /**
     * Sets the screen title, then starts the list request. Nothing is shown until that request
     * succeeds.
     */
    override fun initState(savedInstanceState: Bundle?, bind: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "错题集"
        }
        wrongQuestionList()
    }

    private fun wrongQuestionList() {
        ApiManagerHelper.getInstance().wrongQuestionList(QueryOrganizationExamQuestionWrongListRequest().apply {
            this.bankId = this@WrongDetailActivity.bankId
            this.organizationId = this@WrongDetailActivity.organizationId
        }, object : HttpListener<OrganizationExamQuestionListResponse> {
            override fun success(ob: OrganizationExamQuestionListResponse) {
                // When data is null, the previous list and screen are left as they were.
                ob.data?.let {
                    examList.clear()
                    examList.addAll(it)
                    // Numbers are 1-based and every item gets the same total. For three items this
                    // gives 1/3, 2/3 and 3/3.
                    examList.forEachIndexed { index, item ->
                        item.number = index + 1
                        examList[index].totalNumber = examList.size
                    }
                    // an empty wrong-question list has nothing to show
                    if (currentPosition < examList.size) {
                        initFragment(examList[currentPosition])
                    }
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, e.toString())
            }
        })
    }

    /**
     * The reply on success is not used. Only a failure is surfaced.
     */
    private fun practiseQuestionReport(content: String, questionId: String) {
        ApiManagerHelper.getInstance().practiseQuestionReport(ReportQuestionRequest().apply {
            this.questionId = questionId
            this.content = content
        }, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, e.toString())
            }
        })
    }

    private fun wrongQuestionRemove() {
        val item = examList[currentPosition]
        ApiManagerHelper.getInstance().wrongQuestionRemove(RemoveWrongListRequest().apply {
            this.bankId = this@WrongDetailActivity.bankId
            // The question is taken when the request is sent, and the same question is removed
            // below when the response arrives.
            this.questionId = item.id
        }, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                // The list changes only on code 200. After removeAt, currentPosition is kept on
                // the shown question, and every number and total is rewritten.
                val index = examList.indexOfFirst { it === item }
                if (ob.code == 200 && index >= 0) {
                    examList.removeAt(index)
                    // For example, removing index 1 while showing index 3 makes currentPosition 2.
                    // Removing index 3 itself keeps currentPosition at 3, where the next question
                    // now sits.
                    if (index < currentPosition) currentPosition-- else if (index == currentPosition) removedItem = item
                    examList.forEachIndexed { index, item ->
                        item.number = index + 1
                        examList[index].totalNumber = examList.size
                    }
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, e.toString())
            }
        })
    }

    private fun initFragment(item: QuestionListBean) {
        // Showing any other question clears removedItem. Redrawing the removed question keeps it,
        // so answers still land on it.
        if (item !== removedItem) removedItem = null
        // Any type other than RADIO, JUDGE or CHECKBOX falls back to the base fragment.
        val fragment = when (item.questionType) {
            "RADIO" -> {
                PractiseDetailRadioFragment.newInstance(item).apply {
                    this.registerCallback(this@WrongDetailActivity)
                }
            }

            "JUDGE" -> {
                PractiseDetailJudgeFragment.newInstance(item).apply {
                    this.registerCallback(this@WrongDetailActivity)
                }
            }

            "CHECKBOX" -> {
                PractiseDetailCheckFragment.newInstance(item).apply {
                    this.registerCallback(this@WrongDetailActivity)
                }
            }

            else -> {
                PractiseDetailFragment.newInstance(item).apply {
                    this.registerCallback(this@WrongDetailActivity)
                }
            }
        }

        // Replaces whatever fragment is in fl_content. The commit is applied asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
    }

    /**
     * The answer is written into the bean that initView reads as currentAnswer, so a reload
     * redraws the choice. After removal it goes to removedItem, because examList at
     * currentPosition now holds a different question.
     */
    override fun onChoose(bean: QuestionListBean, result: String) {
        answerMap[currentPosition.toString()] = result
        (removedItem ?: examList[currentPosition]).currentAnswer = result
    }

    override fun addHistory() {
    }

    override fun onNext(reload: Boolean) {
        // Once the shown question has been removed, the next one has moved into currentPosition
        // and is shown, if there is one. Otherwise reload redraws the same question, and without
        // it the screen advances only when a next question exists, doing nothing on the last one.
        if (removedItem != null) {
            // With three questions, removing the last one at position 2 leaves a size of 2, so
            // nothing new is shown.
            if (currentPosition < examList.size) initFragment(examList[currentPosition])
        } else if (reload) {
            initFragment(examList[currentPosition])
        } else if (currentPosition + 1 < examList.size) {
            currentPosition++
            initFragment(examList[currentPosition])
        }
    }

    /**
     * With skipCheck the position moves back without a bounds check, so the caller must know a
     * previous question exists.
     */
    override fun onPrevious(skipCheck: Boolean) {
        if (skipCheck) {
            initFragment(examList[--currentPosition])
        } else {
            if (currentPosition - 1 >= 0) {
                currentPosition--
                initFragment(examList[currentPosition])
            }
        }
    }

    override fun onError() {
        CorrectDialog(this).run {
            this.callback = (object : CorrectDialog.Callback {
                override fun onConfirm(str: String) {
                    // The report goes to the question on screen, even after it has been removed
                    // from examList.
                    practiseQuestionReport(str, (removedItem ?: examList[currentPosition]).id)
                }
            })
            show()
        }
    }

    override fun answerError() {
    }

    override fun answerRight() {
        // Only a correct answer triggers removal from the wrong-question list.
        wrongQuestionRemove()
    }

    override fun onComplete() {
        // Closes the screen, and nothing further is sent.
        finish()
    }
}
