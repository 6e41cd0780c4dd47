/*
 * Runs a timed practice exam for one answer sheet. Setup reports the start to the server and loads
 * the radio, checkbox and judge questions into one numbered list. It then shows the current
 * question in a fragment picked by its type. Fragments send choices and navigation back through
 * the PractiseCallback methods, which fill answerMap and move currentPosition. Every deliberate
 * exit sets isCorrectQuit before committing, so onPause can tell a real exit from the user leaving
 * the page, which it reports along with a cheating hint.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.fastjson.JSON
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AnswerSheetDetailResponse
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.QuestionListBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.CheatHintDialog
import com.app.lingouu.util.MToast
import com.app.lingouu.util.NormalPopDialog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 考试详情
 */
class PraExamDetailActivity : BaseActivity(), PraExamFragment.PractiseCallback {
    /**
     * Kept so the countdown can stop itself when time runs out and onDestroy can dispose of it.
     */
    var mDisposable: Disposable? = null
    /**
     * Questions in display order, indexed by currentPosition; each entry's number is its index
     * plus one.
     */
    var examList = mutableListOf<QuestionListBean>()
    /**
     * Answers keyed by question id, sent as the answers field on commit; onComplete compares its
     * size with examList's size.
     */
    var answerMap = HashMap<String, String>()
    var currentPosition = 0 // 当前试题
    /**
     * Every request reads this with !!, so starting the activity without this extra throws at the
     * first request.
     */
    private val answerSheetId by lazy { intent.getStringExtra("answerSheetId") }
    /**
     * Minutes allowed; 0, which is also the default when the extra is missing, turns the countdown
     * off.
     */
    private val limitTime by lazy { intent.getIntExtra("limitTime", 0) }
    /**
     * Set true right before each commit so onPause does not report the exit; set back to false
     * when the commit fails.
     */
    var isCorrectQuit = false //是否是正常退出

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initState(bundle: Bundle?, dataBinding: ViewDataBinding?) {
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "考试"
        }
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE

        // The start report is sent before the countdown is set up and the question details are
        // requested.
        examinationSheetStart()
        // 限时考试倒计时
        if (limitTime != 0) {
            findViewById<TextView>(R.id.right_left_title).background = getDrawable(R.mipmap.ic_time)
            // RxJava interval emits 0, 1, 2 and so on, one value per second, so t counts elapsed
            // seconds and the remaining time is limitTime * 60 - t.
            Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        MToast.show(this@PraExamDetailActivity, "时间到")
                        isCorrectQuit = true
                        examinationSheetCommit()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // With limitTime 10, ticks up to t = 600 display down to 0分0秒, and the
                        // tick at t = 601 disposes the timer. It then calls this observer's own
                        // onComplete, not the activity's, which commits the sheet.
                        if (t > limitTime * 60L) {
                            mDisposable?.dispose()
                            onComplete()
                        } else {
                            val curRemain = limitTime * 60L - t
                            // curRemain 125 shows 2分5秒; the two-minute warning fires once, at
                            // exactly 120 seconds remaining.
                            with((curRemain / 60L).toInt()) {
                                val remainS = (curRemain % 60L).toInt()
                                findViewById<TextView>(R.id.right_title).text =
                                        "${this}分${remainS}秒"
                                if (this == 2 && remainS == 0) {
                                    NormalPopDialog(this@PraExamDetailActivity).apply {
                                        setTitle("本场考试还剩2分钟答题时间，到时系统将自动交卷，请尽快答题！")
                                        show()
                                    }
                                }
                            }
                        }
                    }

                    // A timer error is treated like time running out: the display is zeroed and
                    // the sheet is committed.
                    override fun onError(e: Throwable) {
                        findViewById<TextView>(R.id.right_title).text =
                                "${0}分${0}秒"
                        isCorrectQuit = true
                        examinationSheetCommit()
                    }

                })
        }

        examinationSheetDetail()
    }


    override fun initBack() {
        // Shows the same confirm-then-commit dialog as onBackPressed, for the on-screen back
        // button.
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            NormalPopDialog(this).apply {
                setTitle("尚未完成所有试题，退出考试系统将按当前已答题判分，确认退出考试吗？")
                setCallback(object : NormalPopDialog.Callback {
                    override fun onConfirm() {
                        isCorrectQuit = true
                        examinationSheetCommit()
                    }
                })
                show()
            }
        }
    }

    /**
     * 提交答题数据
     */
    internal fun examinationSheetCommit() {
        // answerMap is serialized to a JSON string and then nested in params. The replacements
        // below strip the backslashes and the quotes around the inner braces, so answers goes out
        // as an object, not a string. For example, {"answers":"{\"q1\":\"A\"}"} becomes
        // {"answers":{"q1":"A"}}.
        val params = HashMap<String, Any>()
        params["answerSheetId"] = answerSheetId!!
        val answerString = JSON.toJSONString(answerMap)
        params["answers"] = answerString
        params["commit"] = "true"
        val s1 = JSON.toJSONString(params)
        val s = s1.replace("\\", "")
        val s2 = s.replace("\"{", "{")
        val s3 = s2.replace("}\"", "}")
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), s3)

        ApiManagerHelper.getInstance()
            .examinationSheetCommit(answerSheetId!!, requestBody, object :
                HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // The page closes only on code 200. Any other code keeps the exam open, with
                    // isCorrectQuit cleared again.
                    if (ob.code == 200) {
                        // Uses the application context because finish() follows straight away.
                        MToast.show(SampleApplication.app.applicationContext, "考试结束")
                        finish()
                    } else {
                        isCorrectQuit = false
                    }
                }

                override fun error(e: Throwable) {
                    isCorrectQuit = false
                    MToast.show(this@PraExamDetailActivity, e.toString())
                }
            })
    }

    /**
     * 获取考试详情
     */
    private fun examinationSheetDetail() {
        ApiManagerHelper.getInstance()
            .examinationSheetDetail(answerSheetId!!, object :
                HttpListener<AnswerSheetDetailResponse> {
                override fun success(ob: AnswerSheetDetailResponse) {
                    val date = ob.data
                    date?.run {
                        // The order radio, checkbox, judge sets the numbering: with 2, 1 and 1
                        // questions, the radio questions are 1 and 2, the checkbox is 3, the judge
                        // is 4, and totalNumber is 4 for all.
                        examList.clear()
                        examList.addAll(this.radioQuestionList)
                        examList.addAll(this.checkboxQuestionList)
                        examList.addAll(this.judgeQuestionList)
                        for (i in 0 until examList.size) {
                            examList[i].number = i + 1
                            examList[i].totalNumber = examList.size
                        }
                        // An empty list shows no question.
                        if (examList.isNotEmpty()) {
                            // currentPosition is not reset here, so a reload shows the question at
                            // the same index.
                            initFragment(examList[currentPosition])
                        }
                    }

                }

                override fun error(e: Throwable) {
                    MToast.show(this@PraExamDetailActivity, e.toString())
                }
            })
    }

    /**
     * 上报离开考试页面
     */
    private fun examinationSheetReport() {
        // Tells the server the exam page was left; a successful reply is ignored.
        ApiManagerHelper.getInstance()
            .examinationSheetReport(answerSheetId!!, object : HttpListener<BaseRes2Bean> {
                override fun error(e: Throwable) {
                    MToast.show(this@PraExamDetailActivity, e.toString())
                }

                override fun success(ob: BaseRes2Bean) {
                }
            })
    }


    /**
     * 初始化每道题
     */
    private fun initFragment(bean: QuestionListBean) {
        // Any type other than RADIO, CHECKBOX or JUDGE falls back to the base PraExamFragment.
        var fm = when (bean.questionType) {
            "RADIO" -> {
                PraExamRadioFragment.newInstance(bean)
            }
            "CHECKBOX" -> {
                PraExamCheckFragment.newInstance(bean)
            }
            "JUDGE" -> {
                PraExamJudgeFragment.newInstance(bean)
            }
            else -> {
                PraExamFragment.newInstance(bean)
            }
        }
        // Registering the activity routes the fragment's choice and navigation calls back to
        // onChoose, onNext, onPrevious and onComplete.
        fm.registerCallback(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fm)
            .commit()
    }

    /**
     * 考试开始
     */
    private fun examinationSheetStart() {
        ApiManagerHelper.getInstance()
            .examinationSheetStart(answerSheetId!!, object :
                HttpListener<BaseRes2Bean> {
                override fun error(e: Throwable) {
                    MToast.show(this@PraExamDetailActivity, e.toString())
                }

                override fun success(ob: BaseRes2Bean) {
                }

            })
    }

    companion object {
        /**
         * Puts the two extras that answerSheetId and limitTime read lazily.
         */
        fun launch(context: Context, answerSheetId: String, limitTime: Int) {
            val intent = Intent(context, PraExamDetailActivity::class.java)
            intent.putExtra("answerSheetId", answerSheetId)
            intent.putExtra("limitTime", limitTime)
            context.startActivity(intent)
        }
    }

    override fun getId() = R.layout.activity_pra_exam_detail

    override fun onPause() {
        super.onPause()
        // Any pause while the flag is false, such as switching apps, reports leaving the page and
        // shows the cheat hint; after a successful commit the flag is true, so finishing does not
        // report.
        if (!isCorrectQuit) {
            examinationSheetReport()
            CheatHintDialog(this).show()
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it cannot tick or commit after the screen is gone.
        mDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        NormalPopDialog(this).apply {
            setTitle("尚未完成所有试题，退出考试系统将按当前已答题判分，确认退出考试吗？")
            setCallback(object : NormalPopDialog.Callback {
                override fun onConfirm() {
                    isCorrectQuit = true
                    examinationSheetCommit()
                }
            })
            show()
        }
    }

    override fun onChoose(bean: QuestionListBean, result: String) {
        // A second choice for the same question overwrites the first. The answer is also stored on
        // the entry at currentPosition, the question whose fragment is shown.
        answerMap[bean.id] = result
        examList[currentPosition].currentAnswer = result
    }

    override fun onNext() {
        // The pre-increment moves the index before the lookup; there is no bounds check here, so
        // onNext may only be called when another question follows.
        initFragment(examList[++currentPosition])
    }

    override fun onPrevious() {
        // The pre-decrement has the same rule: onPrevious may only be called when an earlier
        // question exists.
        initFragment(examList[--currentPosition])
    }

    override fun onComplete() {

        // Counts answered question ids, so every question needs an entry in answerMap, even one
        // whose answer string is empty.
        if (answerMap.size < examList.size) {
            MToast.show(SampleApplication.app.applicationContext, "请答完所有题目")
            return
        }
        isCorrectQuit = true
        examinationSheetCommit()
    }
}
