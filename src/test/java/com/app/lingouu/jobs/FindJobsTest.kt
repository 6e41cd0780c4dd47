/*
 * Exercises the discovery tab's short-video features in Robolectric: the video grid, recording,
 * the swipe-through detail player, the following feed, comments, user pages and the banner video.
 * Tests either open MainActivity and switch to the find tab through findTab(), or start a video
 * activity directly with the extras it reads, then force layout with settle() or rows() so list
 * items exist before they are tapped. Backend effects are checked as rows in the reactions,
 * follows, reports and vlogComments tables, and screen changes as the next started activity or the
 * latest dialog. Several tests open a screen logged out first to check the login redirect, then
 * log in and open it again.
 */
package com.app.lingouu.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.find.FindFragment
import com.app.lingouu.function.main.find.UserFollowFragment
import com.app.lingouu.function.main.find.UserHomeActivity
import com.app.lingouu.function.main.find.UserHomeVideoDetailActivity
import com.app.lingouu.function.main.find.VideoDetailActivity
import com.app.lingouu.function.main.find.VideoDetailFragment
import com.app.lingouu.function.main.find.VideosFragment
import com.app.lingouu.function.main.homepage.HomeVideoActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyVideoDetailActivity
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.util.LiveEventBusRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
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
import java.time.Duration

class FindJobsTest : AppTest() {

    @Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran

    /**
     * Forces a measure and layout pass of the whole window at a fixed 1080×1920 size, then
     * advances the main looper's clock by 100 ms so posted and delayed work due within that time
     * runs.
     */
    private fun settle(a: Activity) {
        val d = a.window.decorView
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        d.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Lays the list out 8000 px tall so enough items are bound to be returned as children; only
     * attached children are listed, so items beyond that height would be missing.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Collects every text depth-first in child order; an EditText is a TextView so its content
     * counts too, and views that are neither give nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * Builds MainActivity, taps the find tab and lays it out; single() fails if there is no
     * FindFragment or more than one.
     */
    private fun findTab(): Pair<MainActivity, FindFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.id_tab_find).performClick()
        settle(main)
        return main to main.supportFragmentManager.fragments.filterIsInstance<FindFragment>().single()
    }

    /**
     * Exactly one child fragment of type T must exist under f, or single() throws.
     */
    private inline fun <reified T : Fragment> child(f: Fragment) = f.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the intent off Robolectric's queue, so each started activity
        // can be read only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Reads the player's private url field by reflection; getDeclaredField searches only
     * StandardGSYVideoPlayer itself, not its superclasses.
     */
    private fun playerUrl(v: View) = StandardGSYVideoPlayer::class.java.getDeclaredField("url").apply { isAccessible = true }.get(v) as String?

    private fun detailFragments(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<VideoDetailFragment>()

    /**
     * Lists the three seeded videos, checks that paging stops at them, and opens the second one in
     * the detail player.
     */
    @Test
    fun job39_browseShortVideos() {
        val (main, find) = findTab()
        val videos = child<VideosFragment>(find)
        val grid = videos.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { videos.nameList.size == 3 }
        assertEquals(listOf("护理考试刷题心得", "急诊科的一个夜班", "一分钟学会心肺复苏按压手法"), videos.nameList.map { it.title })
        val cells = rows(grid)
        assertTrue(cells.flatMap { texts(it) }.containsAll(listOf("护理考试刷题心得", "急诊科的一个夜班")))
        // the next page adds nothing more
        videos.mPageNum = 1
        videos.vLogSearch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(3, videos.nameList.size)
        cells[1].findViewById<View>(R.id.ll).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, intent.component!!.className)
        // The tapped cell's index is passed as position, here 1 for the second cell.
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    /**
     * Walks the record button through three states: logged out goes to login, logged in without
     * permissions shows a dialog naming storage, camera and recording, and with the four
     * permissions granted the camera activity opens.
     */
    @Test
    fun job40_recordVideo() {
        val (main, find) = findTab()
        val fab = child<VideosFragment>(find).requireView().findViewById<View>(R.id.floatbutton)
        fab.performClick() // logged out
        assertEquals(LoginAccountActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        loginAs()
        fab.performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("存储,相机,录音") })
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        fab.performClick()
        val rec = shadowOf(main).nextStartedActivity
        assertEquals("com.marvhong.videoeditor.ui.activity.VideoCameraActivity", rec.component!!.className)
        // The class is loaded by name from the intent's component rather than referenced directly.
        val camera = Robolectric.buildActivity(Class.forName(rec.component!!.className).asSubclass(Activity::class.java), rec).setup().get()
        // Breadth-first search of the camera window: each step yields the next level of child
        // views until a level is empty, and single() requires exactly one ListView, the topic
        // list.
        val topics = (camera.window.decorView as ViewGroup).let { d -> generateSequence(listOf<View>(d)) { l -> l.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<ListView>().single() }
        waitUntil { topics.adapter.count == 3 }
        // The topic list shows the three seeded topics, each prefixed with #.
        assertEquals(listOf("#护理日常", "#急救知识", "#考试经验"), (0..2).map { topics.adapter.getItem(it) })
    }

    /**
     * Opens the detail player at position 2, first logged out to see the login redirect, then as a
     * seeded user who already follows the video's author, and acts on the video: collect,
     * unfollow, report and the two navigation taps.
     */
    @Test
    fun job41_watchAndActOnVideos() {
        val start = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("position", 2)
        val out = Robolectric.buildActivity(VideoDetailActivity::class.java, start).setup().get()
        waitUntil { out.list.size == 3 }
        settle(out)
        // The page in front is taken as the first resumed detail fragment.
        val f0 = detailFragments(out).first { it.isResumed }
        f0.requireView().findViewById<View>(R.id.tv_stars).performClick() // logged out: asks to log in
        assertEquals(LoginAccountActivity::class.java.name, shadowOf(out).nextStartedActivity.component!!.className)

        loginAs("13800000003")
        // A fresh activity is built after loginAs so the page loads with the logged-in user's
        // state.
        val a = Robolectric.buildActivity(VideoDetailActivity::class.java, start).setup().get()
        waitUntil { a.list.size == 3 }
        settle(a)
        // Waits until the resumed fragment's bean has a non-empty playUrl, since the assertions
        // below read it.
        waitUntil { detailFragments(a).any { it.isResumed && it.bean.playUrl?.isNotEmpty() == true } }
        val f = detailFragments(a).first { it.isResumed }
        // Position 2 is the third video of the feed, vlog-1, whose title job39 also lists third.
        assertEquals("vlog-1", f.bean.id)
        assertEquals(backend.baseUrl() + "files/vlog-src-1.mp4", f.bean.playUrl)
        val v = f.requireView()
        assertEquals("一分钟学会心肺复苏按压手法", v.findViewById<TextView>(R.id.tv_title).text.toString())
        waitUntil { v.findViewById<TextView>(R.id.tv_follow).text == "已关注" }
        v.findViewById<View>(R.id.tv_stars).performClick()
        waitUntil { backend.table("reactions").any { it["kind"].asString == "COLLECT" && it["targetId"].asString == "vlog-1" } }
        v.findViewById<View>(R.id.tv_follow).performClick()
        // Unfollowing needs the dialog's confirm; afterwards no follow row remains for any user.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { v.findViewById<TextView>(R.id.tv_follow).text == "立即关注" }
        assertTrue(backend.table("follows").isEmpty())
        v.findViewById<View>(R.id.tv_more).performClick()
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(R.id.bt_confirm).performClick() // empty reason
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast())
        report.findViewById<EditText>(R.id.edit).setText("内容不实")
        report.findViewById<View>(R.id.bt_confirm).performClick()
        // The report row must carry both the video id and the reason typed.
        waitUntil { backend.table("reports").any { it["vlogId"].asString == "vlog-1" && it["reason"].asString == "内容不实" } }
        // The comment entry opens MyVideoDetailActivity, and the author's avatar opens
        // UserHomeActivity.
        v.findViewById<View>(R.id.tv_message).performClick()
        assertEquals(MyVideoDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        v.findViewById<View>(R.id.image).performClick()
        assertEquals(UserHomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * As the following user, checks the feed of followed videos, collects the first one, unfollows
     * its author and then empties the feed with a logout event.
     */
    @Test
    fun job42_followingFeed() {
        loginAs("13800000003")
        val (_, find) = findTab()
        val follow = child<UserFollowFragment>(find)
        waitUntil { follow.nameList.size == 2 }
        val list = follow.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val items = rows(list)
        assertEquals(listOf("急诊科的一个夜班", "一分钟学会心肺复苏按压手法"), items.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // The first feed item is vlog-2; its imageView92 control stores a COLLECT reaction on it.
        items[0].findViewById<View>(R.id.imageView92).performClick()
        waitUntil { backend.table("reactions").any { it["kind"].asString == "COLLECT" && it["targetId"].asString == "vlog-2" } }
        // onCancelFollow is called directly for author u-2, and the follow row is removed only
        // after the dialog's confirm.
        follow.onCancelFollow("u-2")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { backend.table("follows").isEmpty() }
        // Posting true on OUT_STATE through LiveEventBus, then idling the main looper, must clear
        // the feed and show the no-data view.
        LiveEventBus.get(LiveEventBusRequest.OUT_STATE.toString(), Boolean::class.java).post(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(follow.nameList.isEmpty())
        assertEquals(View.VISIBLE, follow.requireView().findViewById<View>(R.id.ll_no_data).visibility)
    }

    /**
     * Minimal bean with the id, title and topic of the seeded vlog-1, passed to
     * MyVideoDetailActivity as its bean extra.
     */
    private fun vlog1() = MyVlogPageResponse.DataBean.ContentBean().apply { id = "vlog-1"; title = "一分钟学会心肺复苏按压手法"; topic = "急救知识" }

    /**
     * Loads the comments of vlog-1, checks that sending an empty box stores nothing and that a
     * sent comment is stored and shown first, then collects the video.
     */
    @Test
    fun job43_videoComments() {
        loginAs()
        val a = Robolectric.buildActivity(MyVideoDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyVideoDetailActivity::class.java).putExtra("bean", vlog1())).setup().get()
        waitUntil { a.nameList.size == 1 && a.playUrl!!.isNotEmpty() }
        assertEquals("学到了！", a.nameList[0].comment)
        val box = a.findViewById<EditText>(R.id.et_comment)
        box.onEditorAction(EditorInfo.IME_ACTION_SEND) // empty: the backend keeps nothing
        // The toast signals that the empty send was answered; the extra 300 ms lets any reload
        // finish before the row count is read.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, backend.table("vlogComments").size)
        box.setText("按压深度讲得很清楚")
        box.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitUntil { a.nameList.size == 2 }
        // The new comment sits at index 0, ahead of the seeded one.
        assertEquals("按压深度讲得很清楚", a.nameList[0].comment)
        assertEquals(2, backend.table("vlogComments").size)
        a.findViewById<View>(R.id.tv_stars).performClick()
        waitUntil { backend.table("reactions").any { it["kind"].asString == "COLLECT" && it["targetId"].asString == "vlog-1" } }
    }

    /**
     * Opens the page of author u-2, follows and unfollows them, then opens a video from their
     * trends grid.
     */
    @Test
    fun job44_userPage() {
        loginAs()
        val bean = VlogAppPageResponse.DataBean.ContentBean().apply { id = "vlog-1"; userId = "u-2" }
        val a = Robolectric.buildActivity(UserHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserHomeActivity::class.java).putExtra("bean", bean)).setup().get()
        waitUntil { a.mData != null }
        drainRequests() // the page's own follow check answers before the tap
        assertEquals("李明", a.findViewById<TextView>(R.id.textView3).text.toString())
        val button = a.findViewById<TextView>(R.id.button8)
        assertEquals("立即关注", button.text.toString())
        button.performClick()
        waitUntil { button.text == "已关注" }
        // After one follow tap u-2 has two follow rows, the seeded one plus the new one;
        // unfollowing brings the count back to one.
        assertEquals(2, backend.table("follows").count { it["userId"].asString == "u-2" })
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { button.text == "立即关注" }
        assertEquals(1, backend.table("follows").count { it["userId"].asString == "u-2" })
        settle(a)
        // TrendsFragment is matched by simple class name, and single() requires exactly one such
        // fragment.
        val trends = a.supportFragmentManager.fragments.single { it.javaClass.simpleName == "TrendsFragment" }
        val grid = trends.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // rows() lays the grid out again on every poll, so the wait ends once both videos of this
        // author are bound.
        waitUntil { rows(grid).size == 2 }
        rows(grid)[0].findViewById<View>(R.id.ll).performClick()
        val detail = next(a, UserHomeVideoDetailActivity::class.java)
        settle(detail)
        waitUntil { detailFragments(detail).any { it.isResumed } }
    }

    /**
     * Opens the banner video vlog-1 as a guest and then as a logged-in user, checking that the
     * guest view loads without setting the 401 flag and that collecting needs a login.
     */
    @Test
    fun job45_bannerVideo() {
        // The 401 flag is reset first, so the is401() check below reflects only what the guest
        // screens do.
        ApiManagerHelper.set401(false)
        Robolectric.buildActivity(MainActivity::class.java).setup() // a guest opens the banner from the main screen
        drainRequests()
        val out = Robolectric.buildActivity(HomeVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeVideoActivity::class.java).putExtra("id", "vlog-1")).setup().get()
        waitUntil { out.bean != null }
        drainRequests()
        assertFalse(out.isFinishing)
        assertEquals("立即关注", out.findViewById<TextView>(R.id.tv_follow).text.toString())
        assertFalse(ApiManagerHelper.is401())
        out.findViewById<View>(R.id.tv_stars).performClick()
        assertEquals(LoginAccountActivity::class.java.name, shadowOf(out).nextStartedActivity.component!!.className)
        loginAs("13800000003")
        val a = Robolectric.buildActivity(HomeVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeVideoActivity::class.java).putExtra("id", "vlog-1")).setup().get()
        // Waits for both the loaded bean and a URL on the player, read through playerUrl().
        waitUntil { a.bean != null && playerUrl(a.findViewById(R.id.videoView)) != null }
        assertEquals(backend.baseUrl() + "files/vlog-src-1.mp4", playerUrl(a.findViewById(R.id.videoView)))
        assertEquals("一分钟学会心肺复苏按压手法", a.findViewById<TextView>(R.id.tv_title).text.toString())
        a.findViewById<View>(R.id.tv_stars).performClick()
        waitUntil { backend.table("reactions").any { it["kind"].asString == "COLLECT" && it["targetId"].asString == "vlog-1" } }
        // The comment entry opens MyVideoDetailActivity.
        a.findViewById<View>(R.id.tv_message).performClick()
        assertEquals(MyVideoDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
