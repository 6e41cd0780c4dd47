/*
 * Exercises the news, question-and-answer and knowledge-capsule screens under Robolectric against
 * the backend that AppTest provides. open builds each screen and then settles its window; settle
 * alternately idles the main looper and forces a 1080 by 6000 layout so asynchronously loaded rows
 * get bound. texts, shows, shownText, click and rowWith all locate views by visible text from a
 * root. tap and click pause 650 ms before each click and settle afterwards. Fragments without a
 * screen of their own are placed in a ConsultationActivity frame by host, and results are checked
 * with rows, which filters a backend table on one string field.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.main.find.ConsultationActivity
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.find.ConsultationFragment
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.function.main.find.KnowledgeCapsuleFragment
import com.app.lingouu.function.main.find.MyAskActivity
import com.app.lingouu.function.main.find.QuestionsAndAnswersFragment
import com.app.lingouu.function.main.homepage.subclass.MySearchConsultationActivity
import com.app.lingouu.function.main.homepage.subclass.MySearchQAndAActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.mine.mine_activity.MyQAndAActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveKnowledgeCapsuleActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveQAndAActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyAnswerFragment
import com.app.lingouu.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class NewsJobsTest : AppTest() {
    @Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran

    /**
     * setClass replaces any component on the Intent, so callers pass only extras; settling before
     * returning gives the first data load time to lay out.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get().also { settle(it.window.decorView) }

    private fun settle(root: View) {
        // Three rounds, each advancing the main looper by 100 ms, measuring at exactly 1080 by
        // 6000, laying out, then sleeping 10 ms of real time. Work posted during one pass can then
        // run and be laid out in the next, for 300 ms of looper time per call.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 6000)
            Thread.sleep(10)
        }
    }

    private fun texts(root: View): List<String> {
        // Settles first, then collects the non-blank texts of visible views only. EditText
        // contents are skipped so typed input never counts as shown content, and a hidden view
        // prunes its whole subtree.
        settle(root)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v !is EditText && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Passes once every wanted string is a substring of some shown text; the strings may sit in
     * different views.
     */
    private fun shows(root: View, vararg wanted: String) = waitUntil { texts(root).let { t -> wanted.all { w -> t.any { it.contains(w) } } } }

    /** The shown TextView holding [text], once it shows. */
    private fun shownText(root: View, text: String): View {
        // shows has just confirmed the text is visible, which is what the !! on the result relies
        // on. The search returns the first visible TextView, depth first, whose text contains it.
        shows(root, text)
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString().contains(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root)!!
    }

    private fun click(root: View, text: String) {
        var v: View? = shownText(root, text)
        // The text view itself often has no click listener, so this climbs parents until one does,
        // such as a row root. If none has one, v ends as null and the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        Thread.sleep(650)
        v!!.performClick()
        settle(root)
    }

    /** The list row that shows [text]. */
    private fun rowWith(root: View, text: String): View {
        var v = shownText(root, text)
        // Climbs to the direct child of a RecyclerView, which is the row's item view; a text
        // outside any list fails once a parent is not a View.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun tap(v: View) { Thread.sleep(650); v.performClick(); settle(v.rootView) }

    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun host(f: Fragment): ConsultationActivity {
        val a = open(ConsultationActivity::class.java)
        // The activity only provides the frame container here. commitNow attaches the fragment
        // synchronously, and userVisibleHint is set as a pager would set it for the page it shows.
        a.supportFragmentManager.beginTransaction().replace(R.id.frame, f).commitNow()
        f.userVisibleHint = true
        settle(a.window.decorView)
        return a
    }

    /**
     * The decor view of the latest dialog, so searches cover its whole content.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Keeps rows whose value at key is the string value; rows lacking the key or holding JSON null
     * are skipped instead of throwing.
     */
    private fun rows(table: String, key: String, value: String) = backend.table(table).filter { it[key]?.takeIf { !it.isJsonNull }?.asString == value }

    @Test
    fun job46_newsList() {
        val a = open(ConsultationActivity::class.java)
        val root = a.window.decorView
        shows(root, "新版护理分级标准解读", "夏季中暑的急救要点", "手卫生依从性提升实践")
        click(root, "夏季中暑的急救要点")
        // A tapped news row passes its id as the id extra.
        assertEquals("dyn-2", next(a).getStringExtra("id"))
        // The reply broadcast for dyn-2 with num 7 must update that item's replyNum in the
        // fragment's adapter data without a reload.
        a.sendBroadcast(Intent(MainActivity.ACTION_SHARED).putExtra("tag", "reply").putExtra("id", "dyn-2").putExtra("num", 7))
        settle(root)
        val list = a.supportFragmentManager.fragments.filterIsInstance<ConsultationFragment>().single().consultationadapter.mDatas
        assertEquals(7, list.first { it.id == "dyn-2" }.replyNum)
    }

    @Test
    fun job47_readAndDiscussNews() {
        loginAs("13800000003")
        val a = open(ConsultationDetailActivity::class.java, Intent().putExtra("id", "dyn-1"))
        val root = a.window.decorView
        shows(root, "解读很清楚，收藏了。", "评论 2")
        assertTrue(shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("本文梳理了分级护理的主要变化"))
        val input = a.findViewById<EditText>(R.id.et_reply)
        Thread.sleep(650); input.onEditorAction(EditorInfo.IME_ACTION_SEND) // an empty comment: the backend refuses it
        waitUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.send_fail) }
        input.setText("分级护理要落实到床旁")
        Thread.sleep(650); input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The new comment shows, and the count goes from 2 to 3.
        shows(root, "分级护理要落实到床旁", "评论 3")
        assertEquals("u-3", rows("dynamicComments", "content", "分级护理要落实到床旁").single()["userId"].asString)
        click(root, "解读很清楚，收藏了。")
        val pop = dialog()
        shows(pop, "同感，科室正在学习。")
        pop.findViewById<EditText>(R.id.et_reply_comment).setText("我们也在学")
        tap(pop.findViewById(R.id.send_message))
        // The reply is stored with parentId set to the comment whose dialog was opened.
        waitUntil { rows("dynamicComments", "content", "我们也在学").singleOrNull()?.get("parentId")?.asString == "dc-1" }
        ShadowDialog.getLatestDialog().dismiss()
        shows(root, "等 共2条回复>") // the comment row hears of the reply without reopening
        tap(rowWith(root, "解读很清楚，收藏了。").findViewById(R.id.ll_qa_assis))
        // ll_qa_assis on the comment row records a reaction of type DYNAMIC_COMMENT for that
        // comment.
        waitUntil { rows("reactions", "targetId", "dc-1").any { it["reservationType"].asString == "DYNAMIC_COMMENT" } }
        tap(a.findViewById(R.id.consultation_detail_zan))
        tap(a.findViewById(R.id.consultation_detail_follow))
        // Like and favourite on the article must leave exactly these two reaction kinds.
        waitUntil { rows("reactions", "targetId", "dyn-1").map { it["kind"].asString }.toSet() == setOf("UPVOTE", "COLLECT") }
        tap(a.findViewById(R.id.right_image2))
        tap(dialog().findViewById(R.id.shareFriend))
        // WeChat answers the sent share through WXEntryActivity
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(SendMessageToWX.Resp().apply { errCode = 0; transaction = "webpage1" })
        // The share response with errCode 0 must raise the article's forwardNum to 13.
        waitUntil { backend.table("dynamics").first { it["id"].asString == "dyn-1" }["forwardNum"].asInt == 13 }
    }

    @Test
    fun knowledgeCapsules_likeAndCollect() {
        loginAs()
        val a = host(KnowledgeCapsuleFragment.newInstance(""))
        val deck = a.findViewById<RecyclerView>(R.id.know_recycler)
        shows(deck, "七步洗手法", "生命体征正常值", "跌倒风险评估")
        // Cards are searched among the laid-out children rather than by adapter position.
        val card = (0 until deck.childCount).map { deck.getChildAt(it) }.first { texts(it).contains("生命体征正常值") }
        tap(card.findViewById(R.id.zan))
        tap(card.findViewById(R.id.shoucang))
        waitUntil { rows("reactions", "targetId", "cap-2").map { it["kind"].asString }.toSet() == setOf("UPVOTE", "COLLECT") }
        // Both counters on the card must read 1 after the like and the favourite.
        waitUntil { card.findViewById<TextView>(R.id.textView102).text == "1" && card.findViewById<TextView>(R.id.textView103).text == "1" }
        val saved = open(MyCollectiveKnowledgeCapsuleActivity::class.java)
        shows(saved.window.decorView, "生命体征正常值")
        // Only the favourited capsule appears in the saved list.
        assertFalse(texts(saved.window.decorView).any { it.contains("七步洗手法") || it.contains("跌倒风险评估") })
    }

    @Test
    fun job48_questionAndAnswers() {
        loginAs("13800000003")
        val a = open(FindShowQuestionAndAnswerActivity::class.java, Intent().putExtra("id", "q-1"))
        val root = a.window.decorView
        shows(root, "不同材质的留置针保留时间有区别吗？", "一般72-96小时")
        a.findViewById<EditText>(R.id.et_reply).apply { setText("换成耐高压的可以更久") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        shows(root, "换成耐高压的可以更久")
        assertEquals("u-3", rows("answers", "content", "换成耐高压的可以更久").single()["userId"].asString)
        tap(a.findViewById(R.id.consultation_detail_zan))
        tap(a.findViewById(R.id.consultation_detail_follow))
        waitUntil { rows("reactions", "targetId", "q-1").size == 2 }
        // The ans-1 row is found by its index in the adapter data, not by text, and return_linear
        // opens its reply dialog.
        tap(a.findViewById<RecyclerView>(R.id.find_show_recycler).findViewHolderForAdapterPosition(a.adapter.mDatas.indexOfFirst { it.id == "ans-1" })!!.itemView.findViewById(R.id.return_linear))
        val pop = dialog()
        shows(pop, "谢谢护士长！")
        pop.findViewById<EditText>(R.id.et_reply_comment).setText("补充一下")
        tap(pop.findViewById(R.id.send_message))
        waitUntil { rows("answerComments", "content", "补充一下").size == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        shows(a.findViewById(R.id.find_show_recycler), "等 共2条回复>") // the answer row shows its replies at once
        val dots = mutableListOf<View>()
        // Collects the visible ll_left_dot views in tree order and picks one by ans-1's adapter
        // index, so each row must show one dot and rows must follow data order.
        fun walk(v: View) { if (v.id == R.id.ll_left_dot && v.visibility == View.VISIBLE) dots.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(a.findViewById<RecyclerView>(R.id.find_show_recycler))
        val ans1 = a.adapter.mDatas.indexOfFirst { it.id == "ans-1" }
        tap(dots[ans1])
        // The popup's content view starts the accept, and the confirm dialog then sets
        // acceptedAnswerId on the question.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
        dialog().findViewById<View>(R.id.tvDialogSure).performClick()
        waitUntil { backend.table("questions").first { it["id"].asString == "q-1" }["acceptedAnswerId"]?.takeIf { !it.isJsonNull }?.asString == "ans-1" }
        waitUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.accept_success) }
    }

    @Test
    fun job48_onlyTheAskerAccepts() {
        loginAs("13800000002")
        val a = open(FindShowQuestionAndAnswerActivity::class.java, Intent().putExtra("id", "q-1"))
        shows(a.window.decorView, "一般72-96小时")
        Thread.sleep(650)
        // Calls the adapter's dot listener for position 0 directly, without the popup; the sleep
        // before it matches the pause in tap.
        a.adapter.dotOnclickListener!!.onClick(0); settle(a.window.decorView)
        dialog().findViewById<View>(R.id.tvDialogSure).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "只能采纳自己问题的回答" }
        // A refused accept leaves acceptedAnswerId as JSON null.
        assertTrue(backend.table("questions").first { it["id"].asString == "q-1" }["acceptedAnswerId"].isJsonNull)
    }

    @Test
    fun job49_askAQuestion() {
        loginAs()
        val a = open(MyAskActivity::class.java)
        val root = a.window.decorView
        shows(root, "临床护理", "护理考试", "职业发展")
        a.findViewById<EditText>(R.id.editText5).setText("术后疼痛评估用哪个量表？")
        tap(a.findViewById(R.id.question_send))
        // The title is checked first, so a body alone yields the title toast.
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.textView65).setText("疼痛评估")
        click(root, "护理考试")
        val files = (1..2).map { File(a.cacheDir, "p$it.jpg").apply { writeBytes(byteArrayOf(1, 2, it.toByte())) } }
        // Returns both files as ClipData items of one Intent, the multi-select form of a picker
        // result.
        val pick = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) } }
        val grid = a.findViewById<RecyclerView>(R.id.ask_recyclerview)
        // The last cell of the grid is the add cell.
        tap(grid.getChildAt(grid.childCount - 1))
        tap(dialog().findViewById(R.id.album))
        waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        val req = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, pick); settle(root)
        tap(a.findViewById(R.id.question_send))
        waitUntil { a.isFinishing }
        val q = rows("questions", "title", "疼痛评估").single()
        // The chosen category is stored as categoryId qc-2.
        assertEquals("qc-2", q["categoryId"].asString)
        assertEquals(2, q["imgList"].asJsonArray.size())
    }

    @Test
    fun questionsFragment_listsOpensAndAsks() {
        val a = host(QuestionsAndAnswersFragment.newInstance(""))
        val root = a.window.decorView
        shows(root, "不同材质的留置针保留时间有区别吗？", "求复习资料和经验。")
        a.findViewById<EditText>(R.id.find_search).setText("留置针")
        // Typing in the search box filters the list until the other question is gone.
        waitUntil { !texts(root).any { it.contains("求复习资料") } }
        click(root, "不同材质的留置针")
        assertEquals("q-1", next(a).getStringExtra("id"))
        tap(a.findViewById(R.id.suspension))
        // suspension opens the ask screen.
        assertEquals(MyAskActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun searchScreens_findNewsAndQuestions() {
        // The searchField extra supplies the query; results must include only matching items.
        val news = open(MySearchConsultationActivity::class.java, Intent().putExtra("searchField", "护理"))
        shows(news.window.decorView, "新版护理分级标准解读")
        assertFalse(texts(news.window.decorView).any { it.contains("夏季中暑") })
        val qa = open(MySearchQAndAActivity::class.java, Intent().putExtra("searchField", "考试"))
        shows(qa.window.decorView, "求复习资料和经验。")
        assertFalse(texts(qa.window.decorView).any { it.contains("不同材质") })
        click(qa.window.decorView, "求复习资料和经验。")
        assertEquals("q-2", next(qa).getStringExtra("id"))
    }

    @Test
    fun myQuestionsAndCollectedQuestions() {
        loginAs("13800000003")
        val mine = open(MyQAndAActivity::class.java)
        shows(mine.window.decorView, "不同材质的留置针保留时间有区别吗？")
        assertFalse(texts(mine.window.decorView).any { it.contains("求复习资料") })
        val q = open(FindShowQuestionAndAnswerActivity::class.java, Intent().putExtra("id", "q-2"))
        shows(q.window.decorView, "求复习资料和经验。")
        tap(q.findViewById(R.id.consultation_detail_follow))
        // Following the question adds one reaction, which puts it in the collected list.
        waitUntil { rows("reactions", "targetId", "q-2").size == 1 }
        val saved = open(MyCollectiveQAndAActivity::class.java)
        shows(saved.window.decorView, "求复习资料和经验。")
    }

    @Test
    fun myAnswers_deleteOne() {
        loginAs()
        val a = host(MyAnswerFragment.newInstance(""))
        val root = a.window.decorView
        shows(root, "留置针一般保留几天？", "一般72-96小时")
        // root.findViewById returns the first dot in the tree, so the first listed answer is
        // deleted; the wait confirms it was ans-1.
        tap(root.findViewById(R.id.dot))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
        waitUntil { backend.table("answers").none { it["id"].asString == "ans-1" } }
        waitUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.del_success) }
    }
}
