/*
 * Walks the clinical reference screens under Robolectric: drug compatibility browsing and search,
 * the medication assistant, expert consensus with its login gate and PDF, and the nurse-tab
 * entries for English lessons, cases and international education. Screens are driven by their
 * visible text: settle runs the main looper and forces a full-size layout so lists create their
 * rows, texts gathers what is on screen, and click finds a label and presses the nearest clickable
 * ancestor. Started intents are popped with next and opened as the following screen, and results
 * are checked both on screen and in the backend's tables.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.main.eng.EngLearnActivity
import com.app.lingouu.widget.Mp3View
import org.robolectric.shadows.ShadowDialog
import com.app.lingouu.function.main.expert.ExpertConsensusActivity
import com.app.lingouu.function.main.expert.ExpertConsensusDetailActivity
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsActivity
import com.app.lingouu.function.main.incompatibility.fragment.DrugsFiveFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsThirdFragment
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.medication.MedicationAssistantActivity
import com.app.lingouu.function.main.nurse.GlobalEduActivity
import com.app.lingouu.function.main.webview.NormalWebViewActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.function.main.nurse.NurseExampleActivity
import com.app.lingouu.function.main.pdf.util.PDFViewActivity
import com.app.lingouu.function.main.homepage.subclass.SearchActivity
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsSearchActivity
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class ClinicalJobsTest : AppTest() {
    @Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran

    /**
     * setClass changes the intent passed in, which is why callers that reuse an intent hand over a
     * copy.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get().also { settle(it) }

    /**
     * Three rounds of 100 ms looper time, a forced measure and layout at 1080 by 4000 pixels, and
     * a short real sleep give asynchronous answers time to arrive and let RecyclerViews bind
     * enough rows; the tall height keeps long lists on screen.
     */
    private fun settle(a: Activity) {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val d = a.window.decorView
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, 1080, 4000)
            Thread.sleep(10)
        }
    }

    /**
     * Only visible views are walked, so hidden subtrees are skipped entirely; EditText and blank
     * texts are left out, so typed input never counts as shown text.
     */
    private fun texts(a: Activity): List<String> {
        settle(a)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v !is EditText && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    /**
     * Passes once every wanted string is a substring of some visible text, so a short fragment
     * matches a longer label.
     */
    private fun shows(a: Activity, vararg wanted: String) = waitUntil { texts(a).let { t -> wanted.all { w -> t.any { it.contains(w) } } } }

    /**
     * The first visible TextView with exactly this text is found depth-first, then the walk climbs
     * its parents to the first view with a click listener, such as a list row, and clicks it. If
     * no ancestor has a listener, v is null and the !! fails the test.
     */
    private fun click(a: Activity, text: String) {
        shows(a, text)
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(a.window.decorView)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        settle(a)
    }

    /**
     * Counts the adapter's items, not laid-out rows, and gives 0 if no adapter is set yet.
     */
    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0

    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun job50_ivDrugCompatibility() {
        val a = open(IncompatibilityDrugsActivity::class.java)
        shows(a, "抗感染药物", "心血管系统用药", "消化系统用药")
        click(a, "心血管系统用药")
        shows(a, "盐酸胺碘酮注射液", "硝酸甘油注射液", "盐酸多巴胺注射液")
        click(a, "盐酸多巴胺注射液")
        shows(a, "Dopamine Hydrochloride Injection")
        // The last fragment is fetched again on every call because each step replaces it.
        val third = { a.supportFragmentManager.fragments.last() as DrugsThirdFragment }
        // Dopamine has one incompatible drug and no mixture entry, so the mix row is hidden.
        waitUntil { third().incompatibleList.size == 1 && a.findViewById<View>(R.id.rl_mix).visibility == View.GONE }
        a.findViewById<View>(R.id.rl_incompatible).performClick(); settle(a)
        shows(a, "不宜配伍", "碳酸氢钠注射液")
        // Back returns to the third fragment, whose compatible list holds two drugs.
        a.onBackPressed(); settle(a)
        waitUntil { third().compatibleList.size == 2 }
        a.findViewById<View>(R.id.rl_compatible).performClick(); settle(a)
        shows(a, "可配伍", "氯化钾注射液", "硝酸甘油注射液")
        click(a, "硝酸甘油注射液")
        waitUntil { (a.supportFragmentManager.fragments.last() as DrugsFiveFragment).reactionList.isNotEmpty() }
        a.findViewById<View>(R.id.rl_reaction).performClick(); settle(a)
        assertEquals("不良反应", a.findViewById<TextView>(R.id.center_title).text)
        assertEquals("心悸、心律失常；外渗可致局部组织坏死。", a.findViewById<TextView>(R.id.tv_content).text)
    }

    /**
     * The search box on the first screen opens SearchActivity, and submitting a query there starts
     * the results screen with the query.
     */
    @Test
    fun job51_drugSearch() {
        val first = open(IncompatibilityDrugsActivity::class.java)
        first.findViewById<View>(R.id.search_edit).performClick()
        val search = open(SearchActivity::class.java, next(first))
        search.findViewById<EditText>(R.id.title_edit).setText("头孢")
        search.findViewById<View>(R.id.iv_search).performClick()
        val found = open(IncompatibilityDrugsSearchActivity::class.java, next(search))
        shows(found, "注射用头孢曲松钠", "注射用头孢他啶")
        assertEquals(2, rows(found))
        click(found, "注射用头孢他啶")
        shows(found, "Ceftazidime for Injection", "复达欣")
        // The same search activity runs a second query; next pops the newer intent, and a name
        // with no match gives zero rows.
        search.findViewById<EditText>(R.id.title_edit).setText("不存在的药")
        search.findViewById<View>(R.id.iv_search).performClick()
        val none = open(IncompatibilityDrugsSearchActivity::class.java, next(search))
        assertEquals(0, rows(none))
    }

    @Test
    fun job52_medicationAssistant() {
        val a = open(MedicationAssistantActivity::class.java)
        shows(a, "抗菌药物临床应用", "静脉治疗护理技术操作规范", "高警示药品管理")
        click(a, "抗菌药物临床应用")
        shows(a, "围手术期预防用药", "青霉素类药物皮肤试验")
        click(a, "围手术期预防用药")
        shows(a, "参考文献", "给药时机", "用药疗程")
        click(a, "给药时机")
        shows(a, "静脉给药时间", "术中追加")
        // The answer text stays hidden until its heading is clicked.
        assertFalse(texts(a).any { it.startsWith("静脉输注应在皮肤") })
        click(a, "静脉给药时间")
        shows(a, "静脉输注应在皮肤、黏膜切开前0.5～1小时内")
        // Back leaves the expanded item and returns to the level listing references and the other
        // headings.
        a.onBackPressed(); settle(a)
        shows(a, "参考文献", "用药疗程")
    }

    @Test
    fun job53_expertConsensus() {
        val list = open(ExpertConsensusActivity::class.java)
        shows(list, "静脉治疗护理技术操作专家共识", "成人住院患者跌倒风险评估专家共识")
        list.findViewById<EditText>(R.id.find_search).setText("跌倒")
        // Typing in the search field filters the list without a button press, leaving one row.
        waitUntil { rows(list) == 1 }
        click(list, "成人住院患者跌倒风险评估专家共识")
        val toDetail = next(list)
        assertEquals("ec-2", toDetail.getStringExtra("id"))
        // A copy of the intent, so toDetail goes unchanged to the second open after login.
        val gated = open(ExpertConsensusDetailActivity::class.java, Intent(toDetail))
        assertEquals(LoginAccountActivity::class.java.name, next(gated).component!!.className)
        loginAs()
        val detail = open(ExpertConsensusDetailActivity::class.java, toDetail)
        shows(detail, "成人住院患者跌倒风险评估专家共识", "护理学会老年护理专委会")
        assertEquals("护理学会老年护理专委会", detail.findViewById<TextView>(R.id.tv_announcer).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_readNum).text.toString().endsWith("次阅读"))
        // The read count is checked in the backend table, not only in the on-screen label.
        assertTrue(backend.table("consensus").first { it["id"].asString == "ec-2" }["readNum"].asInt > 100)
        detail.findViewById<View>(R.id.bt_read).performClick()
        val toPdf = next(detail)
        // The read button passes the PDF's full URL, built from the backend base URL, to the
        // viewer, which writes the file to its cache directory.
        assertEquals(backend.baseUrl() + "files/ec-2.pdf", toPdf.getStringExtra("url"))
        val pdf = open(PDFViewActivity::class.java, toPdf)
        val saved = File(pdf.cacheDir, "consensus.pdf")
        waitUntil { saved.length() > 0 }
        // A saved file starting with the PDF header shows the download was stored whole.
        assertTrue(String(saved.readBytes()).startsWith("%PDF"))
    }

    private fun nurseTab(entry: String): Intent {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.id_tab_nurse).performClick(); settle(main)
        // Pops every intent started while the tab opened, so next(main) below returns only the one
        // from clicking the entry.
        while (shadowOf(main).nextStartedActivity != null) Unit
        click(main, entry)
        return next(main)
    }

    @Test
    fun job54_dailyNursingEnglish() {
        // Registers a 60000 ms duration for both audio URLs so the media player shadow can prepare
        // them; the player shows this as 1:00.
        for (f in listOf("de-2-article.mp3", "de-2-vocabulary.mp3")) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "files/" + f), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val list = open(EngLearnActivity::class.java, nurseTab("护理英语"))
        shows(list, "Taking Vital Signs", "Hand Hygiene")
        click(list, "Hand Hygiene")
        val detail = open(com.app.lingouu.function.main.eng.EngLearnDetailActivity::class.java, next(list))
        shows(detail, "Hand Hygiene")
        // The article body goes into the WebView through loadData, so its data, not a URL, is
        // checked.
        waitUntil { shadowOf(detail.findViewById<WebView>(R.id.text_content)).lastLoadData?.data?.contains("Clean your hands") == true }
        // Opening the detail raises the lesson's view count to 1.
        assertEquals(1, backend.table("dailyEnglish").first { it["id"].asString == "de-2" }["viewsNum"].asInt)
        shows(detail, "Hand Hygiene.mp3", "1:00")
        val mp3 = detail.findViewById<Mp3View>(R.id.contentMp3)
        mp3.findViewById<View>(R.id.button).performClick()
        assertTrue(mp3.mediaPlayer!!.isPlaying)
        // The top-right action opens a dialog.
        detail.findViewById<View>(R.id.right_left_title).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun job55_nursingCases() {
        val toCases = nurseTab("护理案例")
        val gated = open(NurseExampleActivity::class.java, Intent(toCases))
        assertEquals(LoginAccountActivity::class.java.name, next(gated).component!!.className)
        loginAs()
        val cases = open(NurseExampleActivity::class.java, toCases)
        val web = cases.findViewById<WebView>(R.id.webview)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        // The assertion message is the loaded URL, so a failure shows what was loaded instead of
        // the expected token parameter.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("token=ksbao-u-1&"))
    }

    @Test
    fun job56_internationalEducation() {
        ApiManagerHelper.set401(false) // a guest
        val edu = open(GlobalEduActivity::class.java, nurseTab("国际教育"))
        val pages = listOf(R.id.ll_ACSM, R.id.ll_ISPN, R.id.ll_IBCLC, R.id.ll_nurse_eng).map { id ->
            edu.findViewById<View>(id).performClick()
            next(edu).also { assertTrue(it.component!!.className.endsWith("NormalWebViewActivity")) }
        }
        // Each of the four entries starts the web view screen with a different type extra.
        assertEquals(4, pages.map { it.getStringExtra("type") }.distinct().size)
        val opened = open(NormalWebViewActivity::class.java, pages.last())
        // Four dataPush rows are expected after the four entries, one per course name checked
        // below, and the guest's page stays open.
        waitUntil { backend.table("dataPush").size == 4 }
        drainRequests()
        assertFalse(opened.isFinishing)
        assertEquals(setOf("ACSM", "ISPN", "IBCLC", "护理英语"), backend.table("dataPush").map { it["courseName"].asString }.toSet())
    }
}
