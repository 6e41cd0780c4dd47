/*
 * Drives the organisation study screens (area courses, the course player, timed exams,
 * question-bank practice and the wrong-question book) through Robolectric against the test
 * backend, then checks both the UI and the rows the backend stored. Most tests reach a screen
 * through `member`, which opens the home screen as a member, taps a module and builds whatever
 * activity that tap started. Screens are then chained with `next`, and every wait goes through
 * `waitUntil` because answers from the backend arrive asynchronously. Question screens swap a
 * fragment into `fl_content`, so `question` and `answer` always look the question view up afresh.
 * `job86_exams` swaps RxJava's computation scheduler for a `TestScheduler`, and `realClock` must
 * run after each test so that later tests get the real scheduler back.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.function.main.mine.mine_activity.practise.*
import com.app.lingouu.function.main.mine.mine_activity.practise.exam_detail.PraExamDetailActivity
import com.app.lingouu.function.main.mine.mine_activity.practise.practise_detail.PractiseDetailActivity
import com.app.lingouu.function.main.mine.mine_activity.practise.wrong_detail.WrongDetailActivity
import com.app.lingouu.function.main.mine.mine_activity.prefecture.*
import com.app.lingouu.media.VideoPlayerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Organisation courses, exams and practice: jobs 84-88. */
class OrgStudyJobsTest : OrgTestBase() {

    /**
     * Clearing the handler restores RxJava's default computation scheduler, so a `TestScheduler`
     * installed by one test cannot freeze the timers of the next.
     */
    @After
    fun realClock() { RxJavaPlugins.setComputationSchedulerHandler(null) }

    /**
     * Returns null while no fragment is attached to `fl_content` or its view is not yet created,
     * which lets `answer` wait on it.
     */
    private fun question(a: FragmentActivity) = a.supportFragmentManager.findFragmentById(R.id.fl_content)?.view

    /** Waits for the question [text] and taps the given views of it in turn. */
    private fun answer(a: FragmentActivity, text: String, vararg ids: Int) {
        // Waits until the shown question contains `text`, so clicks never land on the previous
        // question while the next one is still loading.
        waitUntil { question(a)?.let { find(it, text) } != null }
        // The question view is fetched again for each id, because a click such as `next` or
        // `confirm` may replace the fragment, and later ids then target the new question.
        for (id in ids) question(a)!!.findViewById<View>(id).performClick()
    }

    /**
     * Opens the home screen for `phone` and clicks the `module` view, then builds the activity
     * class named in the started intent by reflection and runs it through `setup()`, so it reaches
     * the resumed state with that intent's extras.
     */
    private fun member(module: Int, phone: String = "13800000003"): Activity =
        homeOf(phone).let { home -> home.findViewById<View>(module).performClick(); shadowOf(home).nextStartedActivity }
            .let { Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get() }

    @Test
    fun job84_areaCourses() {
        // The video-learning module starts a `PreVideoActivity`, whose two fragments hold the
        // course square and the member's own in-progress courses.
        val v = member(R.id.ll_video_learn) as PreVideoActivity
        val square = v.normalFragment!!.requireView()
        val learning = v.learnFragment!!.requireView()
        // The square lists both area courses, while the learning list shows progress for the
        // course the member has begun.
        waitUntil { texts(square).containsAll(listOf("心电监护仪的规范使用", "心衰患者的液体管理")) && texts(learning).contains("已学30%") }
        // Only the course already begun appears in the learning list. The other course stays in
        // the square alone.
        assertTrue(texts(learning).contains("心衰患者的液体管理") && !texts(learning).contains("心电监护仪的规范使用"))
        tap(row(square, "心衰患者的液体管理"), "心衰患者的液体管理")
        val d = next(v, PreCourseDetailActivity::class.java)
        waitUntil { d.findViewById<TextView>(R.id.tv_courseName).text.toString() == "心衰患者的液体管理" }
        assertEquals("3学分", d.findViewById<TextView>(R.id.tv_course_management_price).text.toString())
        waitUntil { d.catalogFragment.view?.let { texts(it).containsAll(listOf("第一章 液体管理", "出入量记录")) } == true }
        assertTrue(texts(d.introduceFragment.requireView()).contains("本课程讲解心衰患者出入量的记录方法与每日体重监测。"))
        // Page index 2 is the comment page, and only there is the comment input bar `ll_send`
        // shown.
        d.findViewById<ViewPager>(R.id.course_management_viewpager).setCurrentItem(2, false)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.ll_send).visibility)
        d.findViewById<EditText>(R.id.et_comment).setText("讲解清楚，很实用")
        d.findViewById<View>(R.id.tv_send).performClick()
        drainRequests() // the send answers too: a list load still in flight may show the comment before the send's answer clears the field
        waitUntil { texts(d.evaluateFragment.requireView()).contains("讲解清楚，很实用") }
        // Exactly one stored comment carries this text, and it belongs to the member who sent it.
        assertEquals(listOf("u-3"), backend.table("orgComments").filter { it.get("comment").asString == "讲解清楚，很实用" }.map { it.get("userId").asString })
        // The input is cleared only after the send succeeds. The drain above makes sure that
        // answer has arrived before this check.
        assertEquals("", d.findViewById<EditText>(R.id.et_comment).text.toString())
        d.findViewById<View>(R.id.right_title).performClick()
        // The right title action opens the share dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.shareFriend).isShown)
        assertEquals("开始学习", d.findViewById<TextView>(R.id.bt_start_study).text.toString())
        pause(650) // taps less than 600 ms apart (in any screen) count as one
        d.findViewById<View>(R.id.bt_start_study).performClick()
        // The study button passes the course's own id to the player screen.
        assertEquals("oc-2", shadowOf(d).nextStartedActivity.getStringExtra("courseId"))
    }

    /** Taps "start/continue study" and opens the player screen, its video surface created as a device does on first draw, or after the lesson's video has come. */
    private fun study(detail: Activity, surfaceLate: Boolean = false): ActivityController<PreCourseVideoActivity> {
        // Without this pause, the tap could fall inside 600 ms of an earlier tap and be ignored.
        pause(650) // taps less than 600 ms apart (in any screen) count as one
        detail.findViewById<View>(R.id.bt_start_study).performClick()
        // The controller is only created at this point, so the fake surface can be made ready
        // before `start` and `resume` (the usual case) or only after the lesson data has loaded.
        val c = Robolectric.buildActivity(PreCourseVideoActivity::class.java, shadowOf(detail).nextStartedActivity).create()
        val holder = shadowOf(c.get().findViewById<VideoPlayerView>(R.id.ijk_player)).fakeSurfaceHolder
        // Firing `surfaceCreated` on every registered callback copies what a device does when the
        // video view is first drawn.
        if (!surfaceLate) holder.callbacks.forEach { cb -> cb.surfaceCreated(holder) }
        c.start().postCreate(null).resume().visible()
        // In the late case, all pending requests are answered first, so the player already has its
        // video source when the surface arrives.
        if (surfaceLate) { drainRequests(); holder.callbacks.forEach { cb -> cb.surfaceCreated(holder) } }
        return c
    }

    /** Drags one finger across [view] from ([x0], [y0]) to ([x1], [y1]) in a single move. */
    private fun swipe(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        // The event list is DOWN at the start point, one MOVE straight to the end point, and UP
        // there. There are no intermediate moves.
        for ((action, x, y) in listOf(Triple(android.view.MotionEvent.ACTION_DOWN, x0, y0), Triple(android.view.MotionEvent.ACTION_MOVE, x1, y1), Triple(android.view.MotionEvent.ACTION_UP, x1, y1)))
            // Down time, event time and meta state are all 0. Only the action and coordinates
            // matter to the player's gesture handling.
            view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    @Test
    fun job85_studyAreaCourse() {
        loginAs("13800000003")
        // The video is registered with a 300 000 ms duration and no preparation delay, so the
        // shadow player can prepare and play it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "files/ov-1.mp4"), ShadowMediaPlayer.MediaInfo(300_000, 0))
        val detail = open(PreCourseDetailActivity::class.java, intent(PreCourseDetailActivity::class.java, "id" to "oc-1", "publicSource" to false))
        // A course not yet started shows the not-started label in the detail screen.
        assertEquals("未开始学习", detail.findViewById<TextView>(R.id.tv_start_introduce).text.toString())
        val c = study(detail)
        val a = c.get()
        val player = a.findViewById<VideoPlayerView>(R.id.ijk_player)
        waitUntil { player.isPlaying }
        assertEquals("共2课时", a.findViewById<TextView>(R.id.textView120).text.toString())
        // Playing 120 s of virtual time moves the video to the 120 000 ms position that is checked
        // after the notes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        for (text in listOf("导联线按颜色连接", "报警上下限按医嘱设置")) {
            // Opening the note screen and then pausing the player controller is what triggers the
            // progress save that the assertion after the loop reads.
            a.findViewById<View>(R.id.note_suspension).performClick(); c.pause() // leaving the player saves the progress
            val note = next(a, PreNoteActivity::class.java)
            // The save button stays disabled until text is entered.
            assertFalse(note.findViewById<TextView>(R.id.tv_save).isEnabled) // an empty note cannot be saved
            note.findViewById<EditText>(R.id.tv_note_edittext).setText(text); note.findViewById<TextView>(R.id.tv_save).performClick()
            waitUntil { note.isFinishing }
            // Each note is stored against the lesson that was playing when it was written.
            assertEquals("ls-1", backend.table("orgNotes").single { it.get("note").asString == text }.get("lessonId").asString)
            // The player is resumed before the next note, so the following pause saves progress
            // again.
            c.resume()
        }
        // Progress is saved per lesson in whole seconds: 120 s played gives 120.
        assertEquals(120, backend.table("lessonProgress").single { it.get("lessonId").asString == "ls-1" }.get("seconds").asInt)
        waitUntil { backend.table("orgProgress").any { it.get("courseId").asString == "oc-1" && it.get("progress").asDouble == 0.17 } }
        // The note list on the player screen shows the newest note first.
        waitUntil { a.mynoteAdapter.mDatas.map { it.note } == listOf("报警上下限按医嘱设置", "导联线按颜色连接") }
        a.findViewById<View>(R.id.tv_all).performClick()
        val all = next(a, PreMyNoteListActivity::class.java)
        waitUntil { shown(all).containsAll(listOf("导联线按颜色连接", "报警上下限按医嘱设置")) }
        // The first player is torn down completely, so the second visit starts from saved state
        // only.
        c.pause().stop().destroy()

        val back = open(PreCourseDetailActivity::class.java, intent(PreCourseDetailActivity::class.java, "id" to "oc-1", "publicSource" to false))
        // The detail screen now names the lesson last studied instead of the not-started label.
        assertEquals("最近学到: 开机与导联连接", back.findViewById<TextView>(R.id.tv_start_introduce).text.toString())
        val player2 = study(back).get()
        val again = player2.findViewById<VideoPlayerView>(R.id.ijk_player)
        waitUntil { again.isPlaying }
        // The player seeks to the saved 120 s. The range allows for a little play after the seek.
        assertTrue(again.currentPosition in 120_000..121_000) // resumes where the user stopped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // a swipe to the left steps back 1% (3 s) from where the video is now
        swipe(again, 500f, 300f, 460f, 300f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Worked example: 120 s resumed plus 30 s idle gives about 150 s. One percent of the 300 s
        // video is 3 s, so the player lands near 147 s, inside 145–149 s.
        assertTrue(again.currentPosition in 145_000..149_000)
        // a swipe up on the right half brightens from the system's level, not from the window's unset -1
        swipe(again, 500f, 300f, 500f, 260f)
        // The 40 px upward drag at x = 500 counts as a brightness gesture, and the result must lie
        // well above the window's unset value.
        assertTrue(player2.window.attributes.screenBrightness > 0.3f)
        // Opens the player a third time with the surface created after loading, and checks that
        // playback still starts.
        val late = study(back, surfaceLate = true).get().findViewById<VideoPlayerView>(R.id.ijk_player)
        waitUntil { late.isPlaying }
    }

    @Test
    fun job86_exams() {
        // The exam countdowns run on RxJava's computation scheduler, which now points at this
        // virtual clock. They move only when `advanceTimeBy` is called.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val list = member(R.id.ll_exame)
        waitUntil { shown(list).containsAll(listOf("月度护理理论考试", "心血管护理专项考试")) }
        tap(row(list.window.decorView, "心血管护理专项考试"), "心血管护理专项考试")
        val later = next(list, PraExamIntroActivity::class.java)
        // This exam's start time has not come yet, so the exam button only shows a toast and
        // starts nothing.
        later.findViewById<View>(R.id.exam).performClick()
        assertEquals("考试尚未开始！", ShadowToast.getTextOfLatestToast())
        // The list activity is still live under the intro it started, so the second exam can be
        // tapped in the same list.
        tap(row(list.window.decorView, "月度护理理论考试"), "月度护理理论考试")
        val intro = next(list, PraExamIntroActivity::class.java)
        assertEquals("30分钟", intro.findViewById<TextView>(R.id.limit).text.toString())
        intro.findViewById<View>(R.id.exam).performClick()
        val exam = next(intro, PraExamDetailActivity::class.java)
        answer(exam, "成人正常脉搏范围是？", R.id.ll_2, R.id.next)
        answer(exam, "静脉输液时发现局部肿胀应首先？", R.id.ll_1, R.id.next)
        answer(exam, "属于生命体征的有？", R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.next)
        // The last question is left unanswered while `next` is tapped, so the app refuses to
        // submit and shows the "answer all questions" toast.
        answer(exam, "七步洗手法每一步应揉搓至少15秒。", R.id.next)
        assertEquals("请答完所有题目", ShadowToast.getTextOfLatestToast())
        // The final answer is given without `next`, so the exam stays open for the timer part.
        answer(exam, "七步洗手法每一步应揉搓至少15秒。", R.id.ll_1)
        // Moves the virtual clock just past 28 minutes of the 30-minute limit, which brings the
        // timer to two minutes left and raises the warning dialog.
        clock.advanceTimeBy(28 * 60 + 1, TimeUnit.SECONDS)
        waitUntil { exam.findViewById<TextView>(R.id.right_title).text.toString() == "2分0秒" }
        assertTrue(texts(dialogRoot()).any { it.startsWith("本场考试还剩2分钟") })
        // Until time runs out, the attempt stays in the STARTED state.
        assertTrue(backend.table("attempts").single().get("status").asString == "STARTED")
        // Moving the clock three more minutes passes the limit, so the exam submits by itself and
        // closes.
        clock.advanceTimeBy(3, TimeUnit.MINUTES)
        waitUntil { exam.isFinishing }
        val attempt = backend.table("attempts").single()
        // The submitted attempt scores 75 for these four answers.
        assertEquals(listOf("SUBMITTED", "75"), listOf(attempt.get("status").asString, attempt.get("score").asString))

        val again = open(PraExamListActivity::class.java, intent(PraExamListActivity::class.java, "organizationId" to "org-1"))
        tap(row(again.window.decorView, "月度护理理论考试"), "月度护理理论考试")
        // For an exam already submitted, the list opens the info screen with the result instead of
        // the intro.
        val info = next(again, PraExamInfoActivity::class.java)
        assertEquals("75", info.findViewById<TextView>(R.id.score).text.toString())
        assertEquals("已交卷", info.findViewById<TextView>(R.id.state).text.toString())
    }

    @Test
    fun examLeftMidwayIsReportedAndExitIsConfirmed() {
        loginAs("13800000003")
        // A limit time of 0 is passed through the intent extras, and the answer sheet id picks the
        // test backend's sheet.
        val c = Robolectric.buildActivity(PraExamDetailActivity::class.java, intent(PraExamDetailActivity::class.java, "answerSheetId" to "sheet-1").putExtra("limitTime", 0)).setup()
        answer(c.get(), "成人正常脉搏范围是？", R.id.ll_2)
        // The first answer creates the attempt row on the backend.
        waitUntil { backend.table("attempts").size == 1 }
        c.pause()
        // Pausing in the middle of an exam counts as leaving it. The backend row gains `cheatNum`
        // and a notice dialog is shown.
        waitUntil { backend.table("attempts").singleOrNull()?.has("cheatNum") == true }
        assertEquals(1, backend.table("attempts").single().get("cheatNum").asInt)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm))
        c.resume()
        // Going back with questions still open asks for confirmation first.
        c.get().onBackPressed()
        assertTrue(texts(dialogRoot()).any { it.startsWith("尚未完成所有试题") })
        dialogRoot().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { c.get().isFinishing }
        // With one question answered, the forced submit scores 25.
        assertEquals("25", backend.table("attempts").single().get("score").asString)
        c.pause()
        // A pause after the exam has closed does not add to `cheatNum`.
        assertEquals(1, backend.table("attempts").single().get("cheatNum").asInt)
    }

    @Test
    fun job87_practice() {
        val list = member(R.id.ll_pratice) as PractiseListActivity
        val banks = list.practiseFragment!!.requireView()
        waitUntil { texts(banks).containsAll(listOf("基础护理题库", "心血管护理题库")) }
        tap(row(banks, "基础护理题库"), "基础护理题库")
        val intro = next(list, PractiseIntroActivity::class.java)
        // The intro shows the bank's question count, 4 here.
        assertEquals("4", intro.findViewById<TextView>(R.id.total).text.toString())
        intro.findViewById<View>(R.id.practise).performClick()
        val p = next(intro, PractiseDetailActivity::class.java)
        // Confirming without a choice only shows a toast and does not grade the question.
        answer(p, "成人正常脉搏范围是？", R.id.confirm)
        assertEquals("请选择你的答案", ShadowToast.getTextOfLatestToast())
        answer(p, "成人正常脉搏范围是？", R.id.ll_1, R.id.confirm)
        // A wrong choice shows the wrong state together with the right option letter.
        assertEquals("错误", question(p)!!.findViewById<TextView>(R.id.answer_state).text.toString())
        assertEquals("B", question(p)!!.findViewById<TextView>(R.id.rightAnswer).text.toString())
        // Each wrong answer adds the question to the wrong book on the backend.
        waitUntil { backend.table("wrongBook").size == 1 }
        // A second `confirm` on an answered question moves on to the next one.
        answer(p, "成人正常脉搏范围是？", R.id.confirm)
        // The error button opens a report dialog for the current question.
        answer(p, "属于生命体征的有？", R.id.error)
        dialogRoot().findViewById<EditText>(R.id.edit).setText("选项太少")
        dialogRoot().findViewById<View>(R.id.bt_confirm).performClick()
        // The report needs more than 10 characters, so this short text is rejected with a toast.
        assertEquals("请输入10字以上的内容", ShadowToast.getTextOfLatestToast())
        dialogRoot().findViewById<EditText>(R.id.edit).setText("题干应注明是成人的生命体征范围")
        dialogRoot().findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil { backend.table("questionReports").size == 1 }
        answer(p, "属于生命体征的有？", R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.confirm)
        assertEquals("正确", question(p)!!.findViewById<TextView>(R.id.answer_state).text.toString())
        // Each graded question leaves one practice row, two after these answers.
        waitUntil { backend.table("practice").size == 2 }
        // The question answered correctly is not added to the wrong book.
        assertEquals(listOf("bq-1"), backend.table("wrongBook").map { it.get("questionId").asString })

        val resumed = open(PractiseDetailActivity::class.java, intent(PractiseDetailActivity::class.java, "bankId" to "bank-1"))
        answer(resumed, "属于生命体征的有？")
        // Reopening the bank resumes at the question after the last one answered, which is 2 of 4.
        assertEquals("2/4", question(resumed)!!.findViewById<TextView>(R.id.number).text.toString())
        val again = open(PractiseListActivity::class.java, intent(PractiseListActivity::class.java, "organizationId" to "org-1"))
        waitUntil { texts(again.practiseHistoryFragment!!.requireView()).contains("基础护理题库") }
        // The history list shows only the banks that have been practised.
        assertFalse(texts(again.practiseHistoryFragment!!.requireView()).contains("心血管护理题库"))
    }

    @Test
    fun job88_wrongQuestionBook() {
        loginAs("13800000003")
        val practice = open(PractiseDetailActivity::class.java, intent(PractiseDetailActivity::class.java, "bankId" to "bank-1"))
        // The first `confirm` grades the wrong choice `ll_1`, and the second moves on to the next
        // question.
        answer(practice, "成人正常脉搏范围是？", R.id.ll_1, R.id.confirm, R.id.confirm)
        answer(practice, "属于生命体征的有？", R.id.ll_4, R.id.confirm)
        // Both wrong answers place a question in the wrong book, two rows in all.
        waitUntil { backend.table("wrongBook").size == 2 }
        val list = member(R.id.ll_pratice) as PractiseListActivity
        tap(row(list.practiseFragment!!.requireView(), "基础护理题库"), "基础护理题库")
        val intro = next(list, PractiseIntroActivity::class.java)
        intro.findViewById<View>(R.id.wrong).performClick()
        val w = next(intro, WrongDetailActivity::class.java)
        answer(w, "成人正常脉搏范围是？")
        // The wrong-question screen goes through only the two questions in the wrong book.
        assertEquals("1/2", question(w)!!.findViewById<TextView>(R.id.number).text.toString())
        answer(w, "成人正常脉搏范围是？", R.id.error)
        dialogRoot().findViewById<EditText>(R.id.edit).setText("答案解析过于简单，建议补充")
        dialogRoot().findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil { backend.table("questionReports").size == 1 }
        answer(w, "成人正常脉搏范围是？", R.id.ll_2, R.id.confirm)
        // A correct answer in the wrong book removes that question from the screen's list and from
        // the backend.
        waitUntil { w.examList.size == 1 }
        assertEquals(listOf("bq-2"), backend.table("wrongBook").map { it.get("questionId").asString })
        answer(w, "成人正常脉搏范围是？", R.id.confirm)
        // The remaining question is answered wrongly again.
        answer(w, "属于生命体征的有？", R.id.ll_4, R.id.confirm)
        assertEquals("错误", question(w)!!.findViewById<TextView>(R.id.answer_state).text.toString())
        pause()
        // A second wrong answer to a question already in the book does not add a duplicate row.
        assertEquals(listOf("bq-2"), backend.table("wrongBook").map { it.get("questionId").asString })
    }
}
