/*
 * Robolectric tests that drive the home feed, banners, flash sale, course lists, lecturer page,
 * live centre, web tool tiles and search screens against the stub backend. HomeAndCourseTest holds
 * the shared steps. waitFor moves the main looper forward in 100 ms steps until a condition holds.
 * all, texts and shows walk the view tree. item binds one list row outside layout. next and open
 * follow started intents into the screens they name. A typical test calls home() or builds one
 * screen, edits backend rows, triggers a refresh or a tap, and then waits for the bound data or
 * the next intent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.homepage.HomeVideoActivity
import com.app.lingouu.function.main.homepage.adapter.*
import com.app.lingouu.function.main.homepage.bigshot.activity.BigShotActivity
import com.app.lingouu.function.main.homepage.course_management.activity.CourseListActivity
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.homepage.live_broad_cast_detail.RecentLiveBroadcastDetailMergeActivity
import com.app.lingouu.function.main.homepage.subclass.SearchActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.video_course.VideoCourseActivity
import com.app.lingouu.function.main.webview.NormalWebViewActivity
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.time.Duration

/** What the home and course job tests share: the started app, finding views and list items, following screens. */
abstract class HomeAndCourseTest : AppTest() {

    /**
     * Runs before every test in each subclass, so every test starts with the same
     * SampleApplication.flag value.
     */
    @Before
    fun started() { SampleApplication.flag = 0 }

    /** Waits for [done] while the app's clock runs on (delayed posts, timers). */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) = waitUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Checks nothing, unlike waitFor. It moves the clock 200 ms five times (1 s in all), with a 10
     * ms real sleep each round so work on real background threads gets wall time to finish.
     */
    fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(10) }

    /**
     * Walks depth-first in pre-order and includes v itself. Callers that use first {} therefore
     * get the match nearest the top of the tree.
     */
    fun <T : View> all(v: View, cls: Class<T>): List<T> {
        val out = mutableListOf<T>()
        // cast cannot fail here because isInstance has already been checked on the same view.
        fun walk(x: View) { if (cls.isInstance(x)) out.add(cls.cast(x)!!); if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i)) }
        walk(v)
        return out
    }

    fun root(a: Activity) = a.window.decorView
    fun texts(v: View) = all(v, TextView::class.java).map { it.text.toString() }
    /**
     * True only if every word occurs as a substring of some TextView's text. A tile titled with
     * one word also matches a longer title that contains it, and no words at all gives true.
     */
    fun shows(v: View, vararg s: String) = texts(v).let { t -> s.all { w -> t.any { it.contains(w) } } }
    /**
     * Picks the list by its adapter type, not its id, and throws NoSuchElementException if no
     * RecyclerView has such an adapter.
     */
    fun rv(v: View, cls: Class<*>) = all(v, RecyclerView::class.java).first { cls.isInstance(it.adapter) }

    /** The item at [pos] of the list, bound as the list would. */
    fun item(rv: RecyclerView, pos: Int): View {
        // The holder is never attached to rv and never laid out. Only what onBindViewHolder sets
        // (texts, click listeners) is present on the returned view.
        val a = rv.adapter!!
        val vh = a.createViewHolder(rv, a.getItemViewType(pos))
        a.bindViewHolder(vh, pos)
        // Data-bound rows set their texts lazily, so pending bindings run here to make them
        // readable at once. Rows not inflated through data binding give null and are skipped.
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(vh.itemView)?.executePendingBindings()
        return vh.itemView
    }

    /**
     * Clicks the itemView of a freshly bound holder, so any listener set during binding fires.
     */
    fun tapItem(rv: RecyclerView, pos: Int) = item(rv, pos).performClick()

    /** The texts of the first [n] items of a list, bound as the list would. */
    fun itemTexts(rv: RecyclerView, n: Int = rv.adapter!!.itemCount) = (0 until n).flatMap { texts(item(rv, it)) }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so two calls in a row return
     * two different starts. If nothing starts within the time, waitFor fails before i!! is
     * reached.
     */
    fun next(a: Activity, within: Int = 10): Intent {
        var i: Intent? = null
        waitFor(within) { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    /**
     * Checks the target class first, so a wrong screen fails as an assertion rather than later as
     * a cast. An intent without a component throws on component!!.
     */
    fun <T : Activity> open(cls: Class<T>, i: Intent): T {
        assertEquals(cls.name, i.component!!.className)
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    /**
     * Dismisses whatever dialog appeared at startup, then waits for the hot-course block title. On
     * a timeout it prints every visible text before rethrowing, to help diagnose the failure.
     * settle then lets the remaining blocks bind.
     */
    fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.dismiss()
        try { waitFor { shows(root(main), "热门课程") } } catch (e: IllegalStateException) { println("HOME SHOWS " + texts(root(main))); throw e }
        settle()
        return main
    }

    /** The home block with this title. */
    fun block(main: Activity, title: String): View {
        // The direct children of ll_content are the blocks. A block matches only if a TextView
        // with id textView94 carries exactly this title.
        val content = main.findViewById<ViewGroup>(R.id.ll_content)
        return (0 until content.childCount).map { content.getChildAt(it) }.first { b -> all(b, TextView::class.java).any { it.id == R.id.textView94 && it.text == title } }
    }

    /**
     * Returns the backend's own row object. Tests change it in place with addProperty and expect
     * later responses to carry the change.
     */
    fun course(id: String) = backend.table("courses").first { it.get("id").asString == id }
}

class HomeJobsTest : HomeAndCourseTest() {

    @Test
    fun job16_browseHomeFeed() {
        val main = home()
        val r = root(main)
        // The stub data holds six banners.
        assertEquals(6, rv(r, LunboAdapter::class.java).adapter!!.itemCount)
        assertTrue(shows(r, "资讯查询", "证书查询", "学分查询", "专家共识", "医学计算", "用药助手", "配伍禁忌", "直播"))
        assertTrue(shows(r, "最新直播", "限时秒杀", "热门课程", "最新课程", "免费好课"))
        assertTrue(itemTexts(rv(r, SearchLiveBroadcastMergeAdapter::class.java)).containsAll(listOf("危重患者转运安全", "新生儿护理公开课")))
        assertTrue(itemTexts(rv(r, SearchClassAdapter::class.java)).containsAll(listOf("心肺复苏与急救技能", "静脉输液操作规范", "老年患者跌倒预防")))
        assertTrue(itemTexts(rv(r, ConsultationRefreshAdapterMain::class.java)).containsAll(listOf("新版护理分级标准解读", "夏季中暑的急救要点")))

        // pull to refresh shows what the backend now holds
        course("course-2").addProperty("courseName", "心肺复苏（新版）")
        // The refresh listener is the private field mListener, read by reflection and called
        // directly. setRefreshing(true) alone does not notify the listener.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.dataRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Looks the list up again on every poll instead of holding the view from before the
        // refresh.
        waitFor { itemTexts(rv(root(main), SearchClassAdapter::class.java)).contains("心肺复苏（新版）") }
    }

    @Test
    fun homeFeedShowsTheCachedFeedWhenTheBackendFails() {
        // This first load fills the feed while the backend still answers normally.
        home()
        course("course-2").addProperty("courseName", "不应出现")
        // the home route now fails (HTTP 500): a row that is not an object
        @Suppress("UNCHECKED_CAST")
        val tables = Backend::class.java.getDeclaredField("tables").apply { isAccessible = true }.get(backend) as MutableMap<String, JsonArray>
        // Swapping the whole dynamics table for a single non-object row makes the home route fail.
        tables["dynamics"] = JsonArray().apply { add(JsonPrimitive(1)) }
        // A second MainActivity is built directly, because home() would also dismiss dialogs and
        // settle.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shows(root(main), "热门课程") }
        assertTrue(itemTexts(rv(root(main), SearchClassAdapter::class.java)).contains("心肺复苏与急救技能"))
        // The renamed course must be absent, which shows that the list came from data loaded
        // before the rename.
        assertFalse(shows(root(main), "不应出现"))
    }

    @Test
    fun job17_openBanner() {
        val main = home()
        val banners = rv(root(main), LunboAdapter::class.java)
        // Expected targets listed by banner position. A null class stands for an ACTION_VIEW
        // intent whose data string ends with the given name.
        val expect = listOf(
            CourseManagementActivity::class.java to "course-2", ConsultationDetailActivity::class.java to "dyn-1", null to "about.html",
            com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity::class.java to "q-1", HomeVideoActivity::class.java to "vlog-1", BigShotActivity::class.java to "t-1")
        assertEquals(expect.size, banners.adapter!!.itemCount)
        // Each tap's intent is consumed by next before the following banner is tapped, so taps
        // cannot see each other's intents.
        expect.forEachIndexed { i, (cls, id) ->
            tapItem(banners, i)
            val intent = next(main)
            if (cls == null) {
                assertEquals(Intent.ACTION_VIEW, intent.action); assertTrue(intent.dataString!!.endsWith(id))
            } else {
                assertEquals(cls.name, intent.component!!.className)
                // The extra's key is not checked; any extra equal to the id passes.
                assertTrue(intent.extras!!.keySet().any { intent.extras!!.get(it) == id })
            }
        }
    }

    @Test
    fun job18_flashSaleCourse() {
        loginAs()
        val main = home()
        val r = root(main)
        // Two time tabs are expected from the stub spike data.
        assertEquals(2, rv(r, ItemTimeTabAdapter::class.java).adapter!!.itemCount)
        val spikes = rv(r, TimelimitedSecondkillAdapter::class.java)
        assertTrue(itemTexts(spikes).contains("老年患者跌倒预防"))
        tapItem(spikes, 0)
        val page = next(main)
        assertEquals("course-4", page.getStringExtra("courseId"))
        assertEquals("spike-1", page.getStringExtra("spikeId"))
        // the buy button of a course not bought opens checkout of the spike
        item(spikes, 0).findViewById<View>(R.id.tvBuy).performClick()
        val buy = next(main)
        assertEquals("spike-1", buy.getStringExtra("spikeId"))
        assertTrue(buy.getBooleanExtra("spike", false))
        // once bought (with coins the test grants), buying again is refused
        backend.userByPhone("13800000001").addProperty("balance", 300.0)
        buy("course-4")
        item(spikes, 0).findViewById<View>(R.id.tvBuy).performClick()
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "您已购买！" }
        // The refused buy must start no activity at all.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun job19_courseBlockList() {
        // the hot block holds 12 courses: 10 on the first page, 2 on the next
        val hot = backend.table("recommends").first { it.get("id").asString == "rec-4" }
        // Four rounds of three ids give 12 entries, duplicates included: ten on the first page and
        // two after loading more.
        hot.add("courseIds", JsonArray().apply { repeat(4) { listOf("course-1", "course-2", "course-4").forEach { add(it) } } })
        val main = home()
        block(main, "热门课程").findViewById<View>(R.id.tv_all).performClick()
        val list = open(CourseListActivity::class.java, next(main))
        val rec = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rec.adapter!!.itemCount == 10 }
        assertEquals("热门课程", list.findViewById<TextView>(R.id.center_title).text.toString())
        // Triggers the paged fetch that should bring the count from 10 to 12.
        list.findViewById<TwinklingRefreshLayout>(R.id.refreshView).startLoadMore()
        waitFor { rec.adapter!!.itemCount == 12 }
        // Drains any queued starts so that next(list) returns only the one caused by the tap
        // below.
        while (shadowOf(list).nextStartedActivity != null) Unit
        // Position 1 in the repeated sequence course-1, course-2, course-4 is course-2.
        tapItem(rec, 1)
        val opened = next(list)
        assertEquals(CourseManagementActivity::class.java.name, opened.component!!.className)
        assertEquals("course-2", opened.getStringExtra("courseId"))
    }

    @Test
    fun job20_videoCoursesByCategory() {
        // 9999 learners should put course-4 first once the list is sorted by popularity.
        course("course-4").addProperty("learningNum", 9999)
        val a = Robolectric.buildActivity(VideoCourseActivity::class.java).setup().get()
        waitFor { (a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).adapter?.count ?: 0) == 3 }
        settle()
        assertTrue(shows(root(a), "全部", "护理基础", "专科护理"))
        // A lambda, so each poll sees pages the ViewPager has created since the last poll.
        val lists = { all(root(a), RecyclerView::class.java).filter { it.id == R.id.popular_class_recycler } }
        waitFor { lists().any { it.adapter!!.itemCount == 4 } }
        // The all-categories list is the one that holds all four courses.
        val allList = lists().first { it.adapter!!.itemCount == 4 }
        // hot sort: most learners first
        all(root(a), View::class.java).first { it.id == R.id.ll_sort_hot }.performClick()
        // Waits on the adapter's data rather than the views, because the sort only has to reach
        // mdatas.
        waitFor { (allList.adapter as SearchClassRefreshNewAdapter).mdatas.firstOrNull()?.courseName == "老年患者跌倒预防" }
        assertEquals(listOf("老年患者跌倒预防", "静脉输液操作规范", "心肺复苏与急救技能", "儿童发热的居家护理"), (allList.adapter as SearchClassRefreshNewAdapter).mdatas.map { it.courseName })
        // After sorting, position 1 is course-1.
        tapItem(allList, 1)
        assertEquals("course-1", next(a).getStringExtra("courseId"))
        // The search entry opens SearchActivity in video-course mode.
        a.findViewById<View>(R.id.ll_search).performClick()
        assertEquals(ContentParams.SEARCH_TYPE_VIDEO_COURSE, next(a).getStringExtra("searchType"))
    }

    @Test
    fun job21_lecturerPage() {
        val main = home() // the lecturer block leads the home feed
        // Taps the first lecturer in the block found by its title.
        tapItem(rv(block(main, "大咖之声"), BigshotAdapter::class.java), 0)
        val page = open(BigShotActivity::class.java, next(main))
        waitFor { shows(root(page), "陈静") }
        settle()
        assertTrue(shows(root(page), "专栏详情", "专栏介绍", "相关课程")) // the home block opens the column (type 1)
        val web = all(root(page), WebView::class.java)
        // The introduction is given as HTML through loadDataWithBaseURL, so the check reads the
        // data string recorded by the shadow.
        assertTrue(web.any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("从事临床护理二十年") == true })
        val lists = all(root(page), RecyclerView::class.java).filter { it.adapter is BigShotClassRefreshAdapter }
        // Waits for at least two items, then binds only the first two of each matching list.
        waitFor { lists.any { it.adapter!!.itemCount >= 2 } }
        assertTrue(lists.flatMap { itemTexts(it, 2) }.containsAll(listOf("心肺复苏与急救技能", "静脉输液操作规范")))
    }

    @Test
    fun job22_liveCentre() {
        val main = home()
        block(main, "最新直播").findViewById<View>(R.id.tv_all).performClick()
        val centre = open(RecentLiveBroadcastDetailMergeActivity::class.java, next(main))
        val list = centre.findViewById<RecyclerView>(R.id.recyclerView)
        // recent lives first, then the past ones
        waitFor { centre.mAdapter.mdatas.any { it.title == "压力性损伤分期与处理（回放）" } }
        val titles = centre.mAdapter.mdatas.map { it.title }
        assertTrue(titles.indexOf("危重患者转运安全") < titles.indexOf("压力性损伤分期与处理（回放）"))
        assertTrue(itemTexts(list).containsAll(listOf("危重患者转运安全", "新生儿护理公开课", "45人预约", "回放")))
        // The index in mdatas is used as the adapter position, which assumes the rows follow the
        // data one to one.
        tapItem(list, titles.indexOf("新生儿护理公开课"))
        val room = next(centre)
        assertEquals(com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity::class.java.name, room.component!!.className)
        assertEquals("live-2", room.getStringExtra("id"))
    }

    @Test
    fun job23_webTools() {
        val main = home()
        // Maps each tile's label to a substring that the loaded URL must contain.
        val pages = mapOf("资讯查询" to "gov.cn", "证书查询" to "cpta.com.cn", "学分查询" to "haoyisheng", "医学计算" to "calculator", "直播" to "jinshuju")
        pages.forEach { (tile, url) ->
            all(root(main), TextView::class.java).first { it.text == tile }.performClick()
            val web = open(NormalWebViewActivity::class.java, next(main))
            assertTrue(shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains(url))
        }
    }

    /**
     * Builds SearchActivity directly with the mode in the searchType extra, without going through
     * home.
     */
    private fun search(type: String): SearchActivity =
        Robolectric.buildActivity(SearchActivity::class.java, Intent().putExtra("searchType", type)).setup().get()

    /**
     * The clock moves after typing and again after the tap, so the search request can return
     * before the caller checks.
     */
    private fun typeAndSearch(a: SearchActivity, word: String) {
        a.findViewById<EditText>(R.id.title_edit).setText(word)
        settle()
        a.findViewById<View>(R.id.iv_search).performClick()
        settle()
    }

    @Test
    fun job24_searchEverything() {
        loginAs()
        course("course-4").addProperty("courseName", "老年护理：跌倒预防")
        val main = home()
        // Tapping include16 on home must open search in history mode.
        main.findViewById<View>(R.id.include16).performClick()
        val intent = next(main)
        assertEquals(ContentParams.SEARCH_TYPE_HISTORY, intent.getStringExtra("searchType"))
        var s = open(SearchActivity::class.java, intent)
        val hot = rv(root(s), SearchPopularAdapter::class.java)
        waitFor { hot.adapter!!.itemCount >= 4 }
        assertTrue(itemTexts(hot).containsAll(listOf("静脉输液操作规范", "心肺复苏与急救技能")))

        // an empty search is kept out of the history
        typeAndSearch(s, "")
        // An empty search must leave the history_search preference empty.
        assertEquals("", SampleApplication.app.sharePreferenceTools.getString("history_search", ""))
        typeAndSearch(s, "护理")
        // A lambda, so each lookup finds the list that currently exists rather than one looked up
        // before the results arrived.
        val courses = { all(root(s), RecyclerView::class.java).first { it.adapter is SearchClassRefreshAdapter } }
        waitFor { courses().adapter!!.itemCount >= 2 }
        assertTrue(itemTexts(courses()).containsAll(listOf("儿童发热的居家护理", "老年护理：跌倒预防")))
        val tabs = all(root(s), androidx.viewpager.widget.ViewPager::class.java).first { it.id == R.id.vp_view }
        // Page 1 holds lives and page 2 holds the find results. Pages are switched without
        // animation.
        tabs.setCurrentItem(1, false)
        val lives = { all(root(s), RecyclerView::class.java).first { it.adapter is SearchLiveBroadcastMergeAdapter } }
        waitFor { lives().adapter!!.itemCount >= 2 }
        assertTrue(itemTexts(lives()).containsAll(listOf("新生儿护理公开课", "院内专场：护理质量管理")))
        tabs.setCurrentItem(2, false)
        val found = { all(root(s), RecyclerView::class.java).first { it.adapter is FindFragmentAdapter } }
        waitFor { found().adapter!!.itemCount >= 1 }
        assertTrue(itemTexts(found()).contains("新版护理分级标准解读"))
        tapItem(found(), 0)
        assertEquals(ConsultationDetailActivity::class.java.name, next(s).component!!.className)
        tapItem(lives(), 0)
        // The live room must open with the id of the first live in the adapter's data.
        assertEquals((lives().adapter as SearchLiveBroadcastMergeAdapter).mdatas[0].id, next(s).getStringExtra("id"))
        // the word is kept in the history and offered next time; the hot words follow the searches
        typeAndSearch(s, "急救")
        // A new SearchActivity reads the history kept from the earlier searches.
        s = search(ContentParams.SEARCH_TYPE_HISTORY)
        val history = rv(root(s), SearchHistoryAdapter::class.java)
        waitFor { history.adapter!!.itemCount == 2 }
        // Blank texts in the rows are dropped. The newest word comes first.
        assertEquals(listOf("急救", "护理"), itemTexts(history).filter { it.isNotBlank() })
        val hotNow = rv(root(s), SearchPopularAdapter::class.java)
        waitFor { hotNow.adapter!!.itemCount > 0 }
        // Only the first hot item is bound and read.
        assertEquals("急救", itemTexts(hotNow, 1)[0])
        // clearing the history empties the list and what is kept
        Thread.sleep(700)
        s.findViewById<View>(R.id.history_del).performClick()
        // In this dialog the negative button is the one that confirms clearing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        // Both the list and the kept preference must be empty afterwards.
        assertEquals(0, history.adapter!!.itemCount)
        assertEquals("", SampleApplication.app.sharePreferenceTools.getString("history_search", ""))
    }

    @Test
    fun job25_searchVideoCourses() {
        // With the rename, both expected results contain the search word.
        course("course-4").addProperty("courseName", "老年护理：跌倒预防")
        val s = search(ContentParams.SEARCH_TYPE_VIDEO_COURSE)
        typeAndSearch(s, "护理")
        // firstOrNull keeps each poll from throwing before the results list exists.
        val list = { all(root(s), RecyclerView::class.java).firstOrNull { it.id == R.id.popular_class_recycler } }
        waitFor { (list()?.adapter?.itemCount ?: 0) == 2 }
        assertTrue(itemTexts(list()!!).containsAll(listOf("儿童发热的居家护理", "老年护理：跌倒预防")))
    }

    @Test
    fun job26_searchShortVideos() {
        val s = search(ContentParams.SEARCH_TYPE_VIDEO)
        val topics = rv(root(s), SearchPopularAdapter::class.java)
        // The video search screen must show three topics before anything is typed.
        waitFor { topics.adapter!!.itemCount == 3 }
        assertTrue(itemTexts(topics).containsAll(listOf("护理日常", "急救知识", "考试经验")))
        typeAndSearch(s, "心肺复苏")
        val grid = { all(root(s), RecyclerView::class.java).firstOrNull { it.adapter is SearchVideoAdapter } }
        waitFor { (grid()?.adapter?.itemCount ?: 0) >= 1 }
        assertTrue(itemTexts(grid()!!).contains("一分钟学会心肺复苏按压手法"))
        // The query is also kept in the video_search preference.
        assertTrue(SampleApplication.app.sharePreferenceTools.getString("video_search", "").contains("心肺复苏"))
        // a refresh that finds nothing any more empties the grid
        backend.table("vlogs").forEach { it.addProperty("title", "已下架") }
        // Resets mPageNum to 0 and calls vLogSearch directly to fetch the first page again.
        s.supportFragmentManager.fragments.filterIsInstance<com.app.lingouu.function.main.homepage.subclass.SearchVideoFragment>().single().apply { mPageNum = 0; vLogSearch() }
        // childCount counts the laid-out rows, so it drops to 0 only once the grid shows an empty
        // result.
        waitFor { grid()!!.childCount == 0 }
    }

    /** A screen nothing starts, put in the search screen's content slot as a host would. */
    private fun <F : androidx.fragment.app.Fragment> hosted(f: F): Pair<SearchActivity, F> {
        // A video-course SearchActivity acts only as the host. commitNow attaches the screen in
        // place of search_fragment before settle runs.
        val host = search(ContentParams.SEARCH_TYPE_VIDEO_COURSE)
        host.supportFragmentManager.beginTransaction().replace(R.id.search_fragment, f).commitNow()
        settle()
        return host to f
    }

    @Test
    fun classificationFilter() {
        // 5000 learners should lift course-2 to the top once the list is sorted by the filter.
        course("course-2").addProperty("learningNum", 5000)
        val (host, f) = hosted(com.app.lingouu.function.main.homepage.selectedrecommendation.SelectedRecommendationNoLunboFragment.newInstance("c-1", "护理基础"))
        // The header text is the category name followed by a fixed suffix.
        waitFor { shows(root(host), "护理基础课程") && f.searchclassadapter.itemCount == 2 }
        assertEquals(listOf("静脉输液操作规范", "心肺复苏与急救技能"), f.searchclassadapter.mdatas.map { it.courseName })
        assertTrue(f.bigshotadapter.mDatas.any { it.realName == "陈静" })
        // Clicks both the label's parent and the label, so the popup opens whichever of the two
        // holds the listener.
        all(root(host), TextView::class.java).first { it.text == "筛选" }.let { (it.parent as View).performClick(); it.performClick() }
        // The popup is read from the application's shadow as the latest PopupWindow shown.
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pop.findViewById<View>(R.id.goodGood).performClick()
        waitFor { f.searchclassadapter.mdatas.firstOrNull()?.courseName == "心肺复苏与急救技能" }
        assertTrue(itemTexts(rv(root(host), SearchClassAdapter::class.java)).containsAll(listOf("心肺复苏与急救技能", "静脉输液操作规范")))
    }

    @Test
    fun normalSearchReturnsTheWord() {
        val a = Robolectric.buildActivity(com.app.lingouu.function.main.homepage.subclass.search_result.NormalSearchActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.title_edit).setText("静脉")
        a.findViewById<View>(R.id.iv_search).performClick()
        // The screen must finish with RESULT_OK and return the typed word in the result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("静脉", shadowOf(a).resultIntent.getStringExtra("result"))
    }

    @Test
    fun searchFindListsQuestionsAndNews() {
        val (host, f) = hosted(com.app.lingouu.function.main.homepage.subclass.main_search.SearchFindFragment.newInstance("发现"))
        // Waits until the adapter holds three news items and two questions.
        waitFor { f.adapter.dynamicData.size == 3 && f.adapter.questionData.size == 2 }
        assertTrue(f.adapter.dynamicData.map { it.title }.containsAll(listOf("新版护理分级标准解读", "手卫生依从性提升实践")))
        assertTrue(f.adapter.questionData.map { it.title }.containsAll(listOf("留置针一般保留几天？", "主管护师考试怎么准备？")))
        assertTrue(host.window.decorView.isShown)
    }
}
