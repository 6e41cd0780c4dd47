/*
 * Robolectric tests for the organisation area: applying to create one, joining one, its home
 * screen, member profiles, credits and ranking, notices, member management and leaving.
 * OrgTestBase finds and taps views by their shown text, walking up to a clickable parent as a
 * touch would. It opens each next screen from the intent the previous one started. Platform
 * decisions such as accepting or rejecting an application are made by editing rows of the backend
 * tables directly, and results are checked in those tables as well as on screen. Several helpers
 * log in as another account, so which account is logged in depends on the last helper called.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddOrganizationApplicationRequest
import com.app.lingouu.function.main.mine.mine_activity.prefecture.*
import com.app.lingouu.http.BaseApi
import com.app.lingouu.http.RetrofitFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Helpers of the organisation job tests: screens are read and tapped through what they show. */
abstract class OrgTestBase : AppTest() {
    @Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran


    /**
     * Robolectric setup runs create, start, resume and visible. The default intent has no extras.
     */
    protected fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Only shown TextViews count, so hidden tabs, pages and rows are left out. ViewGroups are
     * tested first and recursed into depth first.
     */
    protected fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * Every visible text in the activity's window. Dialogs have their own windows and are read
     * through dialogRoot instead.
     */
    protected fun shown(a: Activity) = texts(a.window.decorView)

    /**
     * The first shown TextView whose whole text equals text, searched depth first. Partial matches
     * don't count, and the result is null if nothing matches.
     */
    protected fun find(v: View, text: String): TextView? = when (v) {
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        is TextView -> if (v.isShown && v.text.toString() == text) v else null
        else -> null
    }

    /** Taps the shown text: the view itself or the nearest clickable parent, as a finger would. */
    protected fun tap(root: View, text: String) {
        // The failure message lists the visible texts, so it shows what was on screen.
        var v: View = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        // Climbs while the view isn't clickable. If no ancestor is clickable, the click lands on
        // the topmost view reached.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Lets answers that change nothing on screen arrive. */
    protected fun pause(ms: Long = 600) { val end = System.currentTimeMillis() + ms; waitUntil { System.currentTimeMillis() > end } }

    /**
     * The root of the most recent dialog's window; this throws if no dialog has been shown.
     */
    protected fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Sends an area application for the logged-in account and blocks until it is answered. Only
     * the hospital and package vary; the other fields are fixed form data.
     */
    protected fun apply(hospital: String, pkg: String = "pkg-2") =
        RetrofitFactory.getService(BaseApi::class.java).addOrganization(SampleApplication.getApp().token, AddOrganizationApplicationRequest().apply {
            this.hospital = hospital; ward = "外科"; packageId = pkg; realName = "李明"; sex = "男"; jobNum = "2001"; jobTitle = "护师"; position = "护士"
        }).blockingFirst()

    /** u-2 (李明) asks to join org-1, as the join form sends it. */
    protected fun askToJoinAsLiMing() {
        // Leaves this account logged in, so callers log in again as the account they test.
        loginAs("13800000002")
        RetrofitFactory.getService(BaseApi::class.java).enterOrganization(SampleApplication.getApp().token, com.app.lingouu.data.EnterOrganizationRequest().apply {
            organizationId = "org-1"; realName = "李明"; jobNum = "3001"; sex = "男"; ward = "急诊科"; level = "N1"; jobTitle = "护师"; position = "无"
        }).blockingFirst()
    }

    /**
     * The first application row for that hospital; it throws if there is none. Tests edit the
     * returned row to stand for platform decisions and read it back after screens save.
     */
    protected fun application(hospital: String) = backend.table("applications").first { it.get("hospital").asString == hospital }

    /**
     * Strings and Booleans use their own putExtra overloads. Anything else must be Serializable or
     * the cast throws; the organisation list passed by homeOf goes through that branch.
     */
    protected fun intent(cls: Class<*>, vararg extras: Pair<String, Any>) = Intent(RuntimeEnvironment.getApplication(), cls).apply {
        for ((k, v) in extras) when (v) { is String -> putExtra(k, v); is Boolean -> putExtra(k, v); else -> putExtra(k, v as java.io.Serializable) }
    }

    /**
     * Consumes the next started intent, asserts its target, and builds the new screen from it so
     * its extras arrive.
     */
    protected fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i.component!!.className)
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    /**
     * A hidden view prunes its whole subtree, and a matching view is returned without searching
     * inside it.
     */
    protected fun shownById(v: View, id: Int): List<View> = when {
        !v.isShown -> emptyList()
        v.id == id -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownById(v.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Dialog items can arrive asynchronously, so the text is awaited before the tap.
     */
    protected fun pickIn(dialogView: View, text: String) { waitUntil { find(dialogView, text) != null }; tap(dialogView, text) }

    /**
     * The organisation list of whichever account is logged in now, fetched blocking.
     */
    protected fun myOrgs() = RetrofitFactory.getService(BaseApi::class.java).myOrganizationList(SampleApplication.getApp().token).blockingFirst()

    /**
     * Waits for the text, then takes either the RecyclerView itself or the single shown
     * recyclerView under list. single throws if there are none or several. It returns the attached
     * child row that contains the text.
     */
    protected fun row(list: View, text: String): View {
        waitUntil { find(list, text) != null }
        val rows = (if (list is androidx.recyclerview.widget.RecyclerView) list else shownById(list, R.id.recyclerView).single()) as ViewGroup
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { find(it, text) != null }
    }

    /**
     * Logs in, then opens the area home with that account's organisation list as the
     * organizationData extra.
     */
    protected fun homeOf(phone: String) = loginAs(phone).let { open(PrefectureInfoActivity::class.java, intent(PrefectureInfoActivity::class.java, "organizationData" to myOrgs())) }
}
/** Organisation (prefecture) jobs 74-83. */
class OrgJobsTest : OrgTestBase() {

    /**
     * Job 76 replaces the io scheduler. Clearing it after every test keeps a failure there from
     * leaking into later tests.
     */
    @After
    fun realIo() { RxJavaPlugins.setIoSchedulerHandler(null) }

    @Test
    fun job74_prefectureEntry() {
        // The second seeded account applies twice. The second application is then marked rejected,
        // with a remark, directly in the table.
        loginAs("13800000002")
        apply("示例市中心医院")
        apply("示例县人民医院").also { application("示例县人民医院").apply { addProperty("status", "REJECT"); addProperty("remark", "资料不全") } }
        val a = open(InterconnectActivity::class.java)
        // The rejected application shows its remark behind the rejection reason prefix.
        waitUntil { shown(a).contains("示例县人民医院") }
        assertTrue(shown(a).containsAll(listOf("示例市中心医院", "拒绝原因：资料不全")))
        // Tapping the rejected entry opens its detail in state REJECT.
        tap(a.window.decorView, "示例县人民医院")
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(PrefectureDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("REJECT", detail.getStringExtra("state"))
        // ll_2 leads to joining an existing area; ll_1 starts a new application, passing an empty
        // id.
        a.findViewById<View>(R.id.ll_2).performClick()
        assertEquals(EnterPrefectureActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<View>(R.id.ll_1).performClick()
        assertEquals("", shadowOf(a).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun job75_applyForArea() {
        loginAs("13800000002")
        // An empty id and an empty state open a blank application form.
        val a = open(PrefectureDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PrefectureDetailActivity::class.java).putExtra("id", "").putExtra("state", ""))
        // The package description must load first, so that the submit below is handled by a ready
        // screen.
        waitUntil { a.findViewById<TextView>(R.id.tv_meal_content).text.isNotEmpty() }
        // Submitting the empty form sends nothing and keeps the screen open. pause gives a wrongly
        // sent request time to show up in the table.
        a.findViewById<View>(R.id.right_title).performClick()
        pause()
        assertTrue(backend.table("applications").isEmpty() && !a.isFinishing)
        a.findViewById<EditText>(R.id.et_name).setText("李明")
        a.findViewById<EditText>(R.id.et_icu).setText("急诊科")
        a.findViewById<View>(R.id.cl_unit).performClick()
        // The unit picker is started for a result and built from that intent. Its result is handed
        // back by hand, because the two activities are separate Robolectric instances.
        val unitReq = shadowOf(a).nextStartedActivityForResult
        val unit = open(PrefectureUnitActivity::class.java, unitReq.intent)
        unit.findViewById<EditText>(R.id.find_search).setText("中心")
        // Searching narrows the list to the matching hospital, whose row is then tapped.
        tap(row(unit.findViewById(R.id.recyclerView), "示例市中心医院"), "示例市中心医院")
        shadowOf(a).receiveResult(unitReq.intent, shadowOf(unit).resultCode, shadowOf(unit).resultIntent)
        a.findViewById<View>(R.id.cl_meal).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The package chosen in the dialog is stored as pkg-2, as the assertion below shows.
        tap(dialogRoot(), "专业版")
        a.findViewById<View>(R.id.right_title).performClick()
        waitUntil { a.isFinishing }
        val sent = application("示例市中心医院")
        // The application is stored as WAITING, with the form's package, name and ward.
        assertEquals(listOf("WAITING", "pkg-2", "李明", "急诊科"), listOf("status", "packageId", "realName", "ward").map { sent.get(it).asString })

        // After the row is marked rejected, reopening the form with its id refills it, including
        // the package label, for a resubmission.
        sent.addProperty("status", "REJECT")
        val id = sent.get("id").asString
        val again = open(PrefectureDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PrefectureDetailActivity::class.java).putExtra("id", id).putExtra("state", "REJECT"))
        waitUntil { again.findViewById<EditText>(R.id.et_name).text.toString() == "李明" }
        assertEquals("专业版", again.findViewById<TextView>(R.id.tv_meal).text.toString())
        again.findViewById<EditText>(R.id.et_name).setText("李明明")
        again.findViewById<View>(R.id.right_title).performClick()
        waitUntil { again.isFinishing }
        // The resubmission updates the same application and puts it back to WAITING.
        assertEquals("李明明", sent.get("realName").asString)
        assertEquals("WAITING", sent.get("status").asString)

        // Once accepted, the application can't be resubmitted: the submit button is gone and the
        // next step is shown.
        sent.addProperty("status", "ACCEPT")
        val done = open(PrefectureDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PrefectureDetailActivity::class.java).putExtra("id", id).putExtra("state", "ACCEPT"))
        assertEquals(View.GONE, done.findViewById<View>(R.id.right_title).visibility)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.tv_next).visibility)
    }

    /** A second organisation: u-1's application for 示例市中心医院, accepted by the platform. */
    private fun secondOrg() {
        // Leaves the first account logged in with two organisations: the seeded one and the one
        // from this accepted application.
        loginAs("13800000001"); apply("示例市中心医院"); application("示例市中心医院").addProperty("status", "ACCEPT")
    }

    @Test
    fun job76_joinOrganisation() {
        // The second account sees both areas, and typing in the search hides the one that doesn't
        // match.
        secondOrg(); loginAs("13800000002")
        val a = open(EnterPrefectureActivity::class.java)
        waitUntil { shown(a).containsAll(listOf("示例市第一人民医院", "示例市中心医院")) }
        a.findViewById<EditText>(R.id.find_search).setText("中心")
        waitUntil { !shown(a).contains("示例市第一人民医院") }
        // Presses the join button in the matching row.
        tap(row(a.findViewById(R.id.recyclerView), "示例市中心医院"), "申请加入")
        // the organisation's answer (empty: no profile yet) fills the form; on a device it is in long before the user types
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Only building the form runs with the trampoline io scheduler. The organisation's answer
        // is therefore applied synchronously before typing, and the handler is cleared right
        // after.
        val p = next(a, PreProfileActivity::class.java)
        RxJavaPlugins.setIoSchedulerHandler(null)
        assertEquals("加入专区", p.findViewById<TextView>(R.id.center_title).text.toString())
        p.findViewById<EditText>(R.id.tv_name).setText("李明"); p.findViewById<EditText>(R.id.tv_number).setText("2001")
        // Each field opens a picker dialog, whose item is awaited and then tapped.
        for ((field, item) in listOf(R.id.cl_sex to "男", R.id.cl_energy to "N1", R.id.cl_job to "护士长", R.id.cl_position to "护师")) {
            p.findViewById<View>(field).performClick(); pickIn(dialogRoot(), item)
        }
        // With the ward left empty, the form is refused and no join request is stored.
        p.findViewById<View>(R.id.right_title).performClick()
        assertEquals("请填写正确信息", ShadowToast.getTextOfLatestToast()) // the ward is empty
        assertTrue(backend.table("enters").isEmpty())
        p.findViewById<EditText>(R.id.et_ward).setText("急诊科")
        p.findViewById<View>(R.id.right_title).performClick()
        waitUntil { p.isFinishing }
        val sent = backend.table("enters").single()
        // Every picked value is stored under its matching key, with the request WAITING for
        // review.
        assertEquals(listOf("WAITING", "李明", "2001", "男", "急诊科", "N1", "护士长", "护师"),
            listOf("status", "realName", "jobNum", "sex", "ward", "level", "position", "jobTitle").map { sent.get(it).asString })
        // The request points at the organisation created from the accepted application.
        assertEquals("示例市中心医院", backend.table("organizations").first { it.get("id") == sent.get("organizationId") }.get("hospital").asString)
        val again = open(EnterPrefectureActivity::class.java)
        // The row now shows awaiting review. Opening it shows the sent form read-only, with submit
        // hidden.
        tap(row(again.findViewById(R.id.recyclerView), "示例市中心医院"), "等待审核")
        val view = next(again, PreProfileActivity::class.java)
        waitUntil { view.findViewById<EditText>(R.id.tv_name).text.toString() == "李明" }
        assertEquals(View.GONE, view.findViewById<View>(R.id.right_title).visibility)
    }

    @Test
    fun job77_organisationHome() {
        secondOrg()
        val orgs = myOrgs()
        // secondOrg leaves two organisations, in the order the list returns them.
        assertEquals(2, orgs.data.size)
        val a = open(PrefectureInfoActivity::class.java, intent(PrefectureInfoActivity::class.java, "organizationData" to orgs))
        val names = orgs.data.map { it.hospital!! }
        // Opens the chooser dialog, checks that it lists every organisation, and presses its one
        // shown switch control. With two organisations, each press moves to the other one.
        fun switch() {
            a.findViewById<View>(R.id.center_title).performClick()
            waitUntil { shownById(dialogRoot(), R.id.tv_change).size == 1 }
            assertTrue(texts(dialogRoot()).containsAll(names))
            shownById(dialogRoot(), R.id.tv_change).single().performClick()
        }
        assertEquals(names[0], a.findViewById<TextView>(R.id.center_title).text.toString())
        switch()
        assertEquals(names[1], a.findViewById<TextView>(R.id.center_title).text.toString())
        switch()
        assertEquals(names[0], a.findViewById<TextView>(R.id.center_title).text.toString())
        // The member card depends on which organisation comes first: the seeded org-1, or the
        // accepted application with the ward and position fixed by apply.
        val me = if (orgs.data[0].id == "org-1") "王芳" to "心内科 - 护士长" else "李明" to "外科 - 护士"
        waitUntil { a.findViewById<TextView>(R.id.tv_11).text.toString() == me.first }
        assertEquals(me.second, a.findViewById<TextView>(R.id.tv_content).text.toString())
        // All four module entries are visible, and notices open with the current organisation's
        // id.
        for (m in listOf(R.id.ll_video_learn, R.id.ll_exame, R.id.ll_pratice, R.id.ll_notice)) assertEquals(View.VISIBLE, a.findViewById<View>(m).visibility)
        a.findViewById<View>(R.id.ll_notice).performClick()
        assertEquals(orgs.data[0].id, shadowOf(a).nextStartedActivity.getStringExtra("organizationId"))
        a.findViewById<View>(R.id.ll_right).performClick()
        // The top-right menu is a popup window, read through the application shadow; this account
        // sees its manager entry.
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, pop.findViewById<View>(R.id.tv_manager).visibility)
        pop.findViewById<View>(R.id.tv_manager).performClick()
        val mgr = shadowOf(a).nextStartedActivity
        assertEquals(MemberManagerActivity::class.java.name, mgr.component!!.className)
        // cl_1 opens the member profile screen.
        a.findViewById<View>(R.id.cl_1).performClick()
        assertEquals(PreProfileActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun job78_memberProfile() {
        // The third seeded account is member m-2 of org-1, as the saved row checked below shows.
        loginAs("13800000003")
        val orgs = myOrgs()
        val home = open(PrefectureInfoActivity::class.java, intent(PrefectureInfoActivity::class.java, "organizationData" to orgs))
        // memberInfo must be loaded before the profile entry is tapped.
        waitUntil { home.memberInfo != null }
        home.findViewById<View>(R.id.cl_1).performClick()
        val p = next(home, PreProfileActivity::class.java)
        assertEquals("个人资料", p.findViewById<TextView>(R.id.center_title).text.toString())
        assertEquals("张丽", p.findViewById<EditText>(R.id.tv_name).text.toString())
        // An empty ward is refused with a toast. A filled ward and a new level from the picker are
        // then saved.
        p.findViewById<EditText>(R.id.et_ward).setText("")
        p.findViewById<View>(R.id.right_title).performClick()
        assertEquals("请填写正确信息", ShadowToast.getTextOfLatestToast())
        p.findViewById<EditText>(R.id.et_ward).setText("急诊科")
        p.findViewById<View>(R.id.cl_energy).performClick(); pickIn(dialogRoot(), "N3")
        p.findViewById<View>(R.id.right_title).performClick()
        waitUntil { p.isFinishing }
        val m = backend.table("members").first { it.get("id").asString == "m-2" }
        assertEquals(listOf("急诊科", "N3"), listOf(m.get("ward").asString, m.get("level").asString))
    }

    @Test
    fun job79_creditsAndRanking() {
        loginAs("13800000001")
        val home = open(PrefectureInfoActivity::class.java, intent(PrefectureInfoActivity::class.java, "organizationData" to myOrgs()))
        // The total of 15 is the two credit entries, +10 and +5; today's score is 5.
        waitUntil { home.findViewById<TextView>(R.id.tv_score).text.toString() == "15" }
        assertEquals("5", home.findViewById<TextView>(R.id.tv_today_score).text.toString())
        home.findViewById<View>(R.id.ll_1_2).performClick()
        val credits = next(home, CreditDetailActivity::class.java)
        waitUntil { shown(credits).contains("季度护理理论考试") }
        assertTrue(shown(credits).containsAll(listOf("心电监护仪的规范使用", "考试达标", "视频学习", "+10", "+5")))
        assertEquals("15", credits.findViewById<TextView>(R.id.tv_point).text.toString())

        home.findViewById<View>(R.id.cl_rank).performClick()
        val rank = next(home, PreRankingActivity::class.java)
        // The today and total rankings are read from the views of their two fragments.
        val today = rank.todayFragment!!.requireView()
        val total = rank.totalFragment!!.requireView()
        waitUntil { texts(today).contains("张丽") && texts(total).contains("张丽") }
        // True when a appears and comes before b. If b is missing, indexOf gives -1, the range is
        // empty, and the check fails.
        fun first(v: View, a: String, b: String) = texts(v).indexOf(a) in 0 until texts(v).indexOf(b)
        // Today the third account leads, 8 to 5; in total the first account leads, 15 to 8.
        assertTrue(first(today, "张丽", "王芳") && texts(today).containsAll(listOf("8", "5")))
        assertTrue(first(total, "王芳", "张丽") && texts(total).containsAll(listOf("15", "8")))
    }

    @Test
    fun job80_readNotices() {
        // The latest tab lists both notices, while the read tab doesn't yet hold the first one.
        loginAs("13800000003")
        val home = open(PrefectureInfoActivity::class.java, intent(PrefectureInfoActivity::class.java, "organizationData" to myOrgs()))
        home.findViewById<View>(R.id.ll_notice).performClick()
        val a = next(home, PublishInfoActivity::class.java)
        val latest = a.lastFragment!!.requireView()
        waitUntil { texts(latest).containsAll(listOf("本月业务学习安排", "护理质控检查通知")) }
        assertTrue(texts(a.readFragment!!.requireView()).none { it == "本月业务学习安排" })
        val rows = shownById(latest, R.id.recyclerView).single() as ViewGroup
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { find(it, "护理质控检查通知") != null }
        // Confirming the second notice marks its receipt rc-3 read and removes it from the latest
        // list; the first notice stays.
        row.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { !texts(latest).contains("护理质控检查通知") }
        assertTrue(texts(latest).contains("本月业务学习安排"))
        assertTrue(backend.table("receipts").first { it.get("id").asString == "rc-3" }.get("isRead").asBoolean)
        // When reopened with the organisation id, the read tab lists the confirmed notice.
        val again = open(PublishInfoActivity::class.java, intent(PublishInfoActivity::class.java, "organizationId" to "org-1"))
        waitUntil { texts(again.readFragment!!.requireView()).contains("护理质控检查通知") }
    }

    /**
     * memberInfo must be loaded before the menu opens; item is then clicked in the most recent
     * popup's content.
     */
    private fun menu(home: PrefectureInfoActivity, item: Int) {
        waitUntil { home.memberInfo != null }
        home.findViewById<View>(R.id.ll_right).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
    }

    /**
     * The first notice row with that title; it throws if there is none.
     */
    private fun notice(title: String) = backend.table("notices").first { it.get("title").asString == title }

    @Test
    fun job81_publishNotices() {
        // The first account manages org-1 and opens the publish list from the menu.
        val home = homeOf("13800000001")
        menu(home, R.id.tv_pub)
        val list = next(home, PublishActivity::class.java)
        // Waits for the list to show the first notice before acting on it.
        row(list.window.decorView, "本月业务学习安排")
        // close toggles availability: the first press disables the notice in the table, and the
        // second enables it again.
        row(list.window.decorView, "护理质控检查通知").findViewById<View>(R.id.close).performClick()
        waitUntil { !notice("护理质控检查通知").get("isAvailable").asBoolean }
        row(list.window.decorView, "护理质控检查通知").findViewById<View>(R.id.close).performClick()
        waitUntil { notice("护理质控检查通知").get("isAvailable").asBoolean }

        // The statistics screen splits the two members into one read and one unread tab and names
        // both of them.
        row(list.window.decorView, "本月业务学习安排").findViewById<View>(R.id.statistic).performClick()
        val stats = next(list, PreStatisticsActivity::class.java)
        val tabs = stats.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_tab)
        waitUntil { tabs.getTabAt(0)?.text == "已读（1)" && tabs.getTabAt(1)?.text == "未读（1)" }
        assertTrue(shown(stats).containsAll(listOf("王芳", "张丽")))

        list.findViewById<View>(R.id.publish).performClick()
        val d = next(list, PublishDetailActivity::class.java)
        // Submitting an empty notice is refused with a toast.
        d.findViewById<View>(R.id.right_title).performClick()
        assertEquals("请填写相关内容", ShadowToast.getTextOfLatestToast())
        d.findViewById<EditText>(R.id.et_title).setText("夜班交接要求")
        d.findViewById<EditText>(R.id.et_content).setText("交接班须床旁进行。")
        d.findViewById<View>(R.id.iv_group).performClick()
        val choose = next(d, PreMemberChooseActivity::class.java)
        // Picks the member by climbing from the member's name to the nearest clickable parent.
        row(choose.window.decorView, "张丽").let { r -> var v = find(r, "张丽") as View; while (!v.isClickable) v = v.parent as View; v.performClick() }
        choose.findViewById<View>(R.id.right_title).performClick()
        // The chooser's result is delivered by hand; the request intent only needs the right
        // component.
        shadowOf(d).receiveResult(Intent(d, PreMemberChooseActivity::class.java), Activity.RESULT_OK, shadowOf(choose).resultIntent)
        assertEquals("已选:张丽", d.findViewById<TextView>(R.id.tv_choose_group).text.toString())
        d.findViewById<View>(R.id.cl_time).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The time dialog's positive button sets a time starting with today's ISO date, and that
        // exact text is stored as publishTime.
        waitUntil { d.findViewById<TextView>(R.id.tv_time).text.startsWith(java.time.LocalDate.now().toString()) }
        val time = d.findViewById<TextView>(R.id.tv_time).text.toString()
        d.findViewById<View>(R.id.right_title).performClick()
        waitUntil { d.isFinishing }
        val n = notice("夜班交接要求")
        assertEquals(time, n.get("publishTime").asString)
        // The notice is sent only to member m-2, so its account u-3 alone gets a receipt.
        assertEquals(listOf("m-2"), n.getAsJsonArray("memberIdList").map { it.asString })
        assertEquals(listOf("u-3"), backend.table("receipts").filter { it.get("noticeId").asString == n.get("id").asString }.map { it.get("userId").asString })

        // Editing from a freshly opened list reloads the content and saves the change into the
        // same notice.
        val again = open(PublishActivity::class.java, intent(PublishActivity::class.java, "organizationId" to "org-1"))
        row(again.window.decorView, "夜班交接要求").findViewById<View>(R.id.edit).performClick()
        val edit = next(again, PublishDetailActivity::class.java)
        assertEquals("交接班须床旁进行。", edit.findViewById<EditText>(R.id.et_content).text.toString())
        edit.findViewById<EditText>(R.id.et_content).setText("交接班须床旁进行并签字。")
        edit.findViewById<View>(R.id.right_title).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("交接班须床旁进行并签字。", n.get("content").asString)
    }

    @Test
    fun job82_manageMembers() {
        // The second account's join request is made first, then the first account opens member
        // management.
        askToJoinAsLiMing()
        val home = homeOf("13800000001")
        menu(home, R.id.tv_manager)
        val a = next(home, MemberManagerActivity::class.java)
        val members = a.managerFragment!!.requireView()
        // Each row carries the member's enabled state in its label.
        row(members, "王芳（启用)")
        // A long press on the nearest long-clickable parent of the name opens the action dialog.
        row(members, "张丽（启用)").let { r -> var v = find(r, "张丽（启用)") as View; while (!v.isLongClickable) v = v.parent as View; v.performLongClick() }
        // Setting the member as administrator changes m-2's role to ADMIN. Disabling then flips
        // isAvailable and changes the label.
        pickIn(dialogRoot(), "设为管理")
        val m2 = { backend.table("members").first { it.get("id").asString == "m-2" } }
        waitUntil { m2().get("role").asString == "ADMIN" }
        row(members, "张丽（启用)").let { r -> var v = find(r, "张丽（启用)") as View; while (!v.isLongClickable) v = v.parent as View; v.performLongClick() }
        pickIn(dialogRoot(), "禁用")
        waitUntil { !m2().get("isAvailable").asBoolean }
        row(members, "张丽（禁用)")

        // The requests tab lists the applicant. Its check screen shows the ward sent by
        // askToJoinAsLiMing.
        val requests = a.requestFragment!!.requireView()
        tap(row(requests, "李明"), "李明")
        val check = next(a, MemberCheckActivity::class.java)
        assertEquals("急诊科", check.findViewById<TextView>(R.id.tv_ward).text.toString())
        // Confirming accepts the only join request, and a reopened manager lists the new member as
        // enabled.
        check.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { check.isFinishing }
        assertEquals("ACCEPT", backend.table("enters").single().get("status").asString)
        val again = open(MemberManagerActivity::class.java, intent(MemberManagerActivity::class.java, "organizationId" to "org-1", "memberId" to "m-1"))
        row(again.managerFragment!!.requireView(), "李明（启用)")
    }

    @Test
    fun job83_myAreasAndLeaving() {
        // The first account ends up with three areas: the seeded one, the accepted application and
        // a pending one.
        secondOrg(); apply("示例县人民医院")
        val home = homeOf("13800000001")
        // The settings entry opens the list of the account's areas.
        menu(home, R.id.tv_setting)
        val check = next(home, PreCheckActivity::class.java)
        waitUntil { shown(check).containsAll(listOf("示例市第一人民医院", "示例市中心医院", "示例县人民医院")) }
        tap(check.findViewById(R.id.recyclerView), "示例市第一人民医院")
        val mgr = next(check, PreManagerActivity::class.java)
        // tv_hospital is expected to show the member's job title, and tv_position the
        // administrator role.
        waitUntil { mgr.findViewById<TextView>(R.id.tv_hospital).text.toString() == "护士长" }
        assertEquals("管理员", mgr.findViewById<TextView>(R.id.tv_position).text.toString())
        mgr.findViewById<View>(R.id.cl_pre).performClick()
        val members = next(mgr, PreMemberActivity::class.java)
        waitUntil { shown(members).containsAll(listOf("王芳（启用)", "张丽（启用)")) }
        // As sole administrator the account can't leave: the screen closes with a toast, and
        // member m-1 stays.
        mgr.findViewById<View>(R.id.bt_quite).performClick()
        waitUntil { mgr.isFinishing }
        assertEquals("您是唯一管理员，不能退出专区", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.table("members").any { it.get("id").asString == "m-1" })
        // The pending application opens its detail in state WAITING.
        tap(check.findViewById(R.id.myrecyclerView), "示例县人民医院")
        assertEquals("WAITING", shadowOf(check).nextStartedActivity.getStringExtra("state"))

        // A join request is made so the ordinary member's screen has one to show. The third
        // account then opens the manager screen with admin set to false.
        askToJoinAsLiMing()
        loginAs("13800000003")
        val quit = open(PreManagerActivity::class.java, intent(PreManagerActivity::class.java, "organizationId" to "org-1", "admin" to false))
        waitUntil { quit.findViewById<TextView>(R.id.tv_position).text.toString() == "普通成员" }
        quit.findViewById<View>(R.id.cl_pre).performClick()
        val requests = next(quit, PreMemberActivity::class.java) // an ordinary member sees the join requests
        // The count label reports one applicant, whose row is then found.
        waitUntil { shown(requests).contains("申请加入的成员  1人") }
        row(requests.window.decorView, "李明")
        // Leaving as an ordinary member deletes m-2, after which the account has no organisations.
        quit.findViewById<View>(R.id.bt_quite).performClick()
        waitUntil { quit.isFinishing }
        assertTrue(backend.table("members").none { it.get("id").asString == "m-2" })
        assertTrue(myOrgs().data.isEmpty())
    }
}
