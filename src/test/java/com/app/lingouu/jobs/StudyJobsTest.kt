/*
 * Drives the app's study, notes and offline-cache screens under Robolectric against the test
 * backend, and checks both what the screens show (toasts, dialogs, list rows) and the rows the
 * backend stored. The helpers support this. `studyIntent` builds the study screen's launch intent.
 * `rows` and `row` force a `RecyclerView` to lay out and bind its children. `texts` gathers the
 * visible strings, and `next` follows the screen that an activity started. The tests share state
 * held by `SampleApplication` and the static download list of `DownLoadService`, which
 * `freshDownloads` clears. Each test calls `loginAs` before it builds any activity.
 */
package com.app.lingouu.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.FlowSettingBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.function.main.mine.mine_activity.cache_management.CacheManagementActivity
import com.app.lingouu.function.main.mine.mine_activity.cache_management.CachingInProgressActivity
import com.app.lingouu.function.main.mine.mine_activity.cache_management.ChooseCacheActivity
import com.app.lingouu.http.DownloadInfo
import com.app.lingouu.service.DownLoadService
import com.app.lingouu.widget.RoundCheckBoxView
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.function.main.note.MyNoteListActivity
import com.app.lingouu.function.main.note.NoteActivity
import com.app.lingouu.function.main.note.NoteDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class StudyJobsTest : AppTest() {

    /**
     * Runs before every test, so a `flag` value left by an earlier test never carries over.
     */
    @Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran

    /**
     * The tests pass type "2" for course-1, whose sections all play, and type "0" for course-2,
     * where only the first section plays. `stageId` defaults to empty, and `enterIsCourse` is
     * always true.
     */
    private fun studyIntent(courseId: String, type: String, stageId: String = "") =
        Intent(RuntimeEnvironment.getApplication(), IndividualCourseOperationsActivity::class.java)
            .putExtra("type", type).putExtra("courseId", courseId).putExtra("stageId", stageId).putExtra("enterIsCourse", true)

    private fun rows(rv: RecyclerView): List<View> {
        // Measures and lays out at an exact 8000 by 8000 size, so that the list attaches as many
        // rows as fit. Only attached children are returned, not every adapter item; rows past that
        // size are missing, which `row` handles by scrolling first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 8000, 8000)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) // bindings run on the next frame
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The row at [i] of a list whose rows may each fill its width. */
    private fun row(rv: RecyclerView, i: Int): View {
        (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(i, 0)
        // The scroll puts position `i` at the top with zero offset before the layout pass, so that
        // row is bound even when each row fills the list. The `!!` throws if the holder still is
        // not bound.
        rows(rv)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Depth-first, in child order. `EditText` and `Switch` are `TextView`s too, so their text is
     * included, while views that are not text views and have no children add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * `nextStartedActivity` consumes the recorded intent, and a null one fails at `component`. The
     * new activity is built from that same intent, so the extras the screen put on it carry over.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun job31_studySections() {
        loginAs()
        val controller = Robolectric.buildActivity(IndividualCourseOperationsActivity::class.java, studyIntent("course-1", "2", "st-course-1-1")).setup()
        val a = controller.get()
        // The first section's `definition` list is filled only after loading; waiting for it means
        // the screen has selected and loaded section 0.
        waitUntil { a.adapter.mDatas.size == 4 && a.adapter.mDatas[0].definition?.isNotEmpty() == true }
        assertEquals("共4课时", a.findViewById<TextView>(R.id.textView120).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ijk_player).visibility)
        // The media addresses must point at the local test backend, so playback never leaves the
        // test server.
        assertTrue(a.adapter.mDatas[0].definition!![0].url!!.startsWith(backend.baseUrl()))
        val sections = a.findViewById<RecyclerView>(R.id.period_recycler)
        assertTrue(texts(row(sections, 1)).contains("第1章第2节 操作要点"))
        row(sections, 2).performClick()
        // Clicking row 2 selects the third section; its `definition` list fills once that section
        // loads.
        waitUntil { a.adapter.mDatas[2].definition?.isNotEmpty() == true }
        a.findViewById<View>(R.id.ll_collection).performClick()
        // The collect tap stores a COLLECT reaction whose target is the course id, not the section
        // id.
        waitUntil { backend.table("reactions").any { it["kind"].asString == "COLLECT" && it["targetId"].asString == "course-1" } }
        controller.pause()
        // After `pause()` the test waits for both a study-time row for u-1 and a progress row for
        // course-1, and only then reads the saved progress.
        waitUntil { backend.table("studyTime").any { it["userId"].asString == "u-1" } && backend.table("progress").any { it["courseId"].asString == "course-1" } }
        // Section ids follow stage, then section. Row 2 is the first section of the second stage,
        // hence `sec-course-1-2-1`.
        assertEquals("sec-course-1-2-1", SampleApplication.app.getMyProgressById("course-1").sectionId)
        // the next open resumes the section studied last
        val again = Robolectric.buildActivity(IndividualCourseOperationsActivity::class.java, studyIntent("course-1", "2", "st-course-1-1")).setup().get()
        waitUntil { again.adapter.mDatas.size == 4 }
        // Position 2 is the section saved above, so the second screen restores that selection.
        assertEquals(2, again.adapter.selectPos)
    }

    @Test
    fun job31_trialGatingAndCellularWarning() {
        loginAs()
        val a = Robolectric.buildActivity(IndividualCourseOperationsActivity::class.java, studyIntent("course-2", "0", "st-course-2-1")).setup().get()
        waitUntil { a.adapter.mDatas.size == 4 }
        val sections = a.findViewById<RecyclerView>(R.id.period_recycler)
        row(sections, 1).performClick()
        // The toast is read directly after the click, so this refusal happens without waiting on
        // the backend.
        assertEquals("加入学习后才能观看", ShadowToast.getTextOfLatestToast())
        row(sections, 0).performClick()
        waitUntil { a.adapter.mDatas[0].definition?.isNotEmpty() == true }
        // The refused click on row 1 left the selection at 0.
        assertEquals(0, a.adapter.selectPos)
        // unowned: nothing may be downloaded
        a.findViewById<View>(R.id.ll_cache).performClick()
        // This toast is awaited rather than read at once.
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买课程后才能缓存" }
        // With the flow setting saved as allowing downloads, a `right_title` tap opens the
        // mobile-data warning dialog instead of acting at once.
        SampleApplication.app.saveMyFlowSetting(FlowSettingBean().apply { isPermissionToDownLoad = true })
        a.findViewById<View>(R.id.right_title).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("您正在用数据流量下载！"))
        dialog.findViewById<View>(R.id.tvDialogSure).performClick()
        // Confirming the warning finds nothing to download for this course.
        assertEquals("没有可供下载的视频！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job32_notes() {
        loginAs()
        val write = Robolectric.buildActivity(NoteActivity::class.java, Intent().putExtra("courseId", "course-1")
            .putExtra("sectionName", "第1节").putExtra("stageName", "第1章 基础知识")).setup().get()
        val save = write.findViewById<TextView>(R.id.tv_save)
        assertFalse(save.isEnabled) // an empty note cannot be saved
        write.findViewById<EditText>(R.id.tv_note_edittext).setText("拔针后按压五分钟")
        // The checked switch makes the note public: the stored row's `open` field is asserted true
        // below.
        write.findViewById<Switch>(R.id.switch_auto).isChecked = true
        save.performClick()
        // A successful save finishes the note screen.
        waitUntil { write.isFinishing }
        // `single` also proves the text was stored exactly once.
        backend.table("notes").single { it["note"].asString == "拔针后按压五分钟" }.let { assertTrue(it["open"].asBoolean); assertEquals("u-1", it["userId"].asString) }
        write.findViewById<EditText>(R.id.tv_note_edittext).setText("第二条")
        save.performClick()
        // The finishing screen still saves a second note. That makes 3 rows: the two from u-1 plus
        // the `note-1` row already in the table.
        waitUntil { backend.table("notes").size == 3 }

        val list = Robolectric.buildActivity(MyNoteListActivity::class.java, Intent().putExtra("courseId", "course-1")).setup().get()
        // The list shows only u-1's two notes for course-1, not `note-1`.
        waitUntil { list.adatper.mDatas.size == 2 }
        // Row 0 holds the later note "第二条": the check below shows it is the one deleted.
        rows(list.findViewById(R.id.note_list_recycler))[0].findViewById<View>(R.id.btDel).performClick()
        waitUntil { list.adatper.mDatas.size == 1 }
        // `note-1` is compared by id because its text is not asserted here.
        assertEquals(listOf("note-1", "拔针后按压五分钟"), backend.table("notes").map { if (it["id"].asString == "note-1") "note-1" else it["note"].asString })

        // a public note of another user, from the study screen, is liked
        val study = Robolectric.buildActivity(IndividualCourseOperationsActivity::class.java, studyIntent("course-1", "2", "st-course-1-1")).setup().get()
        // Two public notes for course-1, one of them `note-1` from another user.
        waitUntil { study.publicnoteadataper.mDatas.size == 2 }
        // the public notes may load more than once: take the row once it shows
        val pub = { rows(study.findViewById(R.id.my_note_all_recycler)).firstOrNull { texts(it).contains("穿刺前务必核对医嘱和患者身份。") } }
        waitUntil { pub() != null }
        pub()!!.performClick()
        val detail = next(study, NoteDetailActivity::class.java)
        detail.findViewById<View>(R.id.cs_thumbs_up).performClick()
        // The like raises the shown count from 0 to 1 and stores an UPVOTE reaction by u-1 on
        // `note-1`.
        waitUntil { detail.findViewById<TextView>(R.id.tv_give_the_thumbs_up).text.toString() == "1" }
        assertTrue(backend.table("reactions").any { it["kind"].asString == "UPVOTE" && it["targetId"].asString == "note-1" && it["userId"].asString == "u-1" })
        Thread.sleep(700) // past the 600 ms fast-click guard
        detail.findViewById<View>(R.id.cs_thumbs_up).performClick() // taken back: the count goes down to 0
        waitUntil { detail.findViewById<TextView>(R.id.tv_give_the_thumbs_up).text.toString() == "0" }
    }

    /**
     * `set(null, …)` works only on a static field. Nulling `downInforList` stops a download list
     * from an earlier test being reused.
     */
    private fun freshDownloads() =
        DownLoadService::class.java.getDeclaredField("downInforList").apply { isAccessible = true }.set(null, null)

    @Test
    fun job33_downloadForOffline() {
        freshDownloads()
        loginAs()
        // Storage permissions are granted before any download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val study = Robolectric.buildActivity(IndividualCourseOperationsActivity::class.java, studyIntent("course-1", "2", "st-course-1-1")).setup().get()
        waitUntil { study.adapter.mDatas.size == 4 && study.adapter.mDatas[0].definition?.isNotEmpty() == true }
        row(study.findViewById(R.id.period_recycler), 1).performClick()
        // Rows 0 and 1 are the sections opened so far, so only their `definition` lists are
        // filled.
        waitUntil { study.adapter.mDatas[1].definition?.isNotEmpty() == true }
        study.findViewById<View>(R.id.ll_cache).performClick()
        // The test waits with `peek`, which does not consume the intent, so `next` can still take
        // it.
        waitUntil { shadowOf(study).peekNextStartedActivity() != null }
        val choose = next(study, ChooseCacheActivity::class.java)
        val picks = rows(choose.findViewById(R.id.rc_choose_cache_recycler))
        // One row for each of the four sections.
        assertEquals(4, picks.size)
        picks[3].findViewById<RoundCheckBoxView>(R.id.roundCheckBoxView).isChecked = true // no address yet: refused
        assertEquals("该视频地址错误，无法缓存", ShadowToast.getTextOfLatestToast())
        // Rows 0 and 1 accept the check because their addresses were loaded above.
        picks[0].findViewById<RoundCheckBoxView>(R.id.roundCheckBoxView).isChecked = true
        picks[1].findViewById<RoundCheckBoxView>(R.id.roundCheckBoxView).isChecked = true
        choose.findViewById<View>(R.id.tv_sure_cache).performClick()
        // Confirming the choice opens the cache management screen.
        assertEquals(CacheManagementActivity::class.java.name, shadowOf(choose).nextStartedActivity.component!!.className)
        waitUntil { SampleApplication.app.downLoad.let { d -> d.size == 2 && d.all { it.progress == 100 } } }
        val saved = SampleApplication.app.downLoad
        // The downloads keep the order in which they were picked: row 0, then row 1.
        assertEquals(listOf("sec-course-1-1-1", "sec-course-1-1-2"), saved.map { it.data!!.id })
        assertTrue(saved.all { File(it.savePath).length() > 0 })
    }

    @Test
    fun job34_offlineCache() {
        freshDownloads()
        // Removes the files left by the download test, so both videos must be fetched again.
        File(PublicConstant.filePath).deleteRecursively()
        loginAs()
        // Two entries that have not been downloaded yet, each pointing at `files/<videoId>.mp4` on
        // the backend.
        SampleApplication.app.setDownLoad(listOf("v-course-1-1-1" to "sec-course-1-1-1", "v-course-1-1-2" to "sec-course-1-1-2").map { (v, sec) ->
            DownloadInfo().apply {
                data = SpikeCourseResBean.DataBean.StagesBean.SectionListBean().apply { id = sec; courseSectionName = sec; courseSectionType = "VIDEO"; videoId = v }
                courseId = "course-1"; stageId = "st-course-1-1"; type = "VIDEO"; url = backend.baseUrl() + "files/$v.mp4"; fileName = "$sec.mp4"
            }
        })
        val manage = Robolectric.buildActivity(CacheManagementActivity::class.java).setup().get()
        // Data binding would apply values on a later frame; executing it now lets `texts` read the
        // bound strings.
        manage.databind.executePendingBindings()
        assertTrue(texts(manage.window.decorView).any { it.startsWith("未下载，可用空间") })
        val groups = rows(manage.findViewById(R.id.cache_recycler))
        // Group 0 counts both entries as remaining.
        assertTrue(texts(groups[0]).contains("剩余2个课件"))
        groups[0].performClick()
        val progress = next(manage, CachingInProgressActivity::class.java)
        assertEquals(2, progress.downAdapter.itemCount)
        progress.findViewById<View>(R.id.tv_pause_all).performClick() // nothing queued yet
        assertEquals("当前没有任务！", ShadowToast.getTextOfLatestToast())
        progress.findViewById<View>(R.id.tv_action_all).performClick()
        // Both the screen's own list and the app's saved list must reach 100 before the rows are
        // checked.
        waitUntil { progress.downAdapter.list.all { it.progress == 100 } && SampleApplication.app.downLoad.all { it.progress == 100 } }
        val list = progress.findViewById<RecyclerView>(R.id.rc_cache_in_progress_recycler)
        // `rows` lays the list out afresh on each call, so every check reads current rows.
        waitUntil { rows(list).size == 2 && rows(list).all { r -> texts(r).any { it.startsWith("下载完成") } } }
        rows(list)[1].performClick()
        val study = next(progress, IndividualCourseOperationsActivity::class.java)
        waitUntil { study.adapter.mDatas.size == 4 && study.adapter.mDatas[1].definition?.isNotEmpty() == true }
        // Row 1 of the cache list opens the study screen with section 1 selected.
        assertEquals(1, study.adapter.selectPos)
        // The selected section plays from the local `savePath` instead of the backend address.
        assertEquals(SampleApplication.app.downLoad[1].savePath, study.adapter.mDatas[1].definition!![0].url)
        val done = Robolectric.buildActivity(CacheManagementActivity::class.java).setup().get()
        done.databind.executePendingBindings()
        // A new management screen now shows the finished state.
        assertTrue(texts(done.window.decorView).any { it.startsWith("已下载课程") })
        assertTrue(texts(rows(done.findViewById(R.id.cache_recycler))[1]).contains("缓存完毕"))
    }
}
