/*
 * Drives the course page, checkout and share flows through Robolectric activities against the test
 * backend, then checks both what the screens show and which rows the backend tables gained. Most
 * tests log in, open a course page through page() or a tapped list item, tap controls, and wait
 * for backend rows or view states. page() and checkout() block until their activity has finished
 * its first load, so assertions run against loaded data. Tests that tap twice in a row call
 * fastClickGap() between the taps. Expected titles, prices and ids come from the seeded backend
 * records, so changing those records changes what these tests expect.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.main.buying_courses.BuyingCoursesActivity
import com.app.lingouu.function.main.homepage.adapter.CourseManagementEvaluateAdapter
import com.app.lingouu.function.main.homepage.adapter.SearchClassAdapter
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.wxapi.WXPayEntryActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CourseJobsTest : HomeAndCourseTest() {

    /** The course page as the course lists open it. */
    private fun page(id: String, vararg extras: Pair<String, String>): CourseManagementActivity {
        // Builds the launch intent as the lists do: courseId plus the courseName read from the
        // course's seeded record, then any extra key/value strings such as buyState or the spike
        // times. Setup alone is not enough: the method waits until add_study is enabled, taken
        // here as the sign that the course details have loaded, and settles before handing the
        // activity back.
        val i = Intent(RuntimeEnvironment.getApplication(), CourseManagementActivity::class.java).putExtra("courseId", id)
            .putExtra("courseName", course(id).get("courseName").asString)
        extras.forEach { (k, v) -> i.putExtra(k, v) }
        val a = Robolectric.buildActivity(CourseManagementActivity::class.java, i).setup().get()
        waitFor { a.findViewById<Button>(R.id.add_study).isEnabled }
        settle()
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * True when any row of the learning table names the course, which the join tap adds; it does
     * not check which user the row belongs to.
     */
    private fun learning(courseId: String) = backend.table("learning").any { it.get("courseId").asString == courseId }
    /**
     * Counts reaction rows of one kind on one target, so a collect and an uncollect can be checked
     * as 1 then 0 for the same course.
     */
    private fun reactions(kind: String, target: String) = backend.table("reactions").count { it.get("kind").asString == kind && it.get("targetId").asString == target }
    /**
     * A real sleep of 1100 ms placed between consecutive taps, so each call adds over a second to
     * the test run.
     */
    private fun fastClickGap() = Thread.sleep(1100)

    /**
     * Opens the first hot course from the home page, checks its header and tabs, toggles collect,
     * sends a paid course to checkout, then joins a free course and uses its study panel.
     */
    @Test
    fun job27_coursePage() {
        loginAs()
        val main = home()
        tapItem(rv(block(main, "热门课程"), SearchClassAdapter::class.java), 0)
        val intent = next(main)
        // Index 0 of the hot-courses list must carry course-2; the page below is built from this
        // very intent rather than through page().
        assertEquals("course-2", intent.getStringExtra("courseId"))
        val a = Robolectric.buildActivity(CourseManagementActivity::class.java, intent).setup().get()
        waitFor { a.findViewById<Button>(R.id.add_study).isEnabled }
        settle()
        assertEquals("心肺复苏与急救技能", text(a, R.id.tv_courseName))
        assertEquals("¥69", text(a, R.id.tv_course_management_price))
        assertEquals("¥99", text(a, R.id.tv_discount_by_fragment_course))
        assertTrue(shows(root(a), "详情", "目录", "评价"))

        // collect, then uncollect
        a.findViewById<View>(R.id.ll_want_study).performClick()
        // Waiting for the stored row before the second tap keeps the uncollect from racing the
        // collect.
        waitFor { reactions("COLLECT", "course-2") == 1 }
        fastClickGap()
        a.findViewById<View>(R.id.ll_want_study).performClick()
        waitFor { reactions("COLLECT", "course-2") == 0 }

        // a course for sale goes to checkout
        a.findViewById<Button>(R.id.add_study).performClick()
        val buy = next(a)
        // A course that is for sale opens BuyingCoursesActivity and passes its courseId on.
        assertEquals(BuyingCoursesActivity::class.java.name, buy.component!!.className)
        assertEquals("course-2", buy.getStringExtra("courseId"))

        // a free course: join, then the study panel, the copy link and enter study
        course("course-1").addProperty("downloadUrl", backend.baseUrl() + "files/course-1.pdf")
        var free = page("course-1", "buyState" to "2")
        assertEquals("加入学习", text(free, R.id.add_study))
        // Before joining, the download entry stays hidden while the join button is shown.
        assertEquals(View.GONE, free.findViewById<View>(R.id.ll_download).visibility)
        assertTrue(free.findViewById<View>(R.id.add_study).isShown)
        free.findViewById<Button>(R.id.add_study).performClick()
        // Joining both writes a learning row and hides add_study; both are waited for, so the
        // rebuilt page loads the joined state.
        waitFor { learning("course-1") && free.findViewById<View>(R.id.add_study).visibility == View.GONE }
        // The page is opened again so that its fresh load shows the study panel (bt_start_study)
        // for a course the user has now joined.
        free = page("course-1", "buyState" to "2")
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.bt_start_study).visibility)
        free.findViewById<View>(R.id.ll_download).performClick()
        // primaryClip!! fails the test if tapping the download entry copied nothing.
        val clip = (free.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(backend.baseUrl() + "files/course-1.pdf", clip.getItemAt(0).text.toString())
        fastClickGap()
        free.findViewById<View>(R.id.bt_start_study).performClick()
        // Entering study starts an activity for the course's first stage, st-course-1-1 in the
        // seeded data.
        val study = next(free)
        assertEquals("st-course-1-1", study.getStringExtra("stageId"))
        assertEquals("course-1", study.getStringExtra("courseId"))
    }

    /**
     * Runs without loginAs, so every tap that needs an account goes to the login screen. The spike
     * times come from the seeded spikes rows: the first drives a running countdown, the second a
     * spike that has not started.
     */
    @Test
    fun coursePageCountsDownASpikeAndSendsLoggedOutUsersToLogin() {
        val ongoing = page("course-4", "courseStatus" to "spike", "spikeId" to "spike-1",
            "startTime" to backend.table("spikes")[0].get("startTime").asString, "endTime" to backend.table("spikes")[0].get("endTime").asString)
        assertEquals(View.VISIBLE, ongoing.findViewById<View>(R.id.ic_buy_bar).visibility)
        settle()
        // spikeBean!! fails if the countdown bean was never bound; its hour field and over flag
        // are checked against what the first spike's times give.
        val bean = ongoing.viewDataBinding.spikeBean!!
        assertEquals("45", bean.hour)
        assertEquals(false, bean.over)
        val later = page("course-2", "courseStatus" to "spike", "spikeId" to "spike-2",
            "startTime" to backend.table("spikes")[1].get("startTime").asString, "endTime" to backend.table("spikes")[1].get("endTime").asString)
        assertTrue(shows(root(later), "开始"))
        // logged out: collecting and buying ask for a login and change nothing
        later.findViewById<View>(R.id.ll_want_study).performClick()
        assertTrue(shadowOf(later).nextStartedActivity.component!!.className.endsWith("LoginAccountActivity"))
        // The whole reactions table is checked, not only course-2, so a logged-out tap must store
        // no reaction of any kind.
        assertEquals(0, backend.table("reactions").size)
    }

    /**
     * Joins the free course-1, opens its evaluation tab and checks that comments, ratings, replies
     * and likes each reach the backend.
     */
    @Test
    fun job28_rateAndDiscussCourse() {
        loginAs()
        val a = page("course-1", "buyState" to "2")
        a.findViewById<Button>(R.id.add_study).performClick()
        waitFor { learning("course-1") && a.findViewById<View>(R.id.add_study).visibility == View.GONE }
        // Index 2 is the third tab, the evaluation list, following the 详情, 目录, 评价 order checked in
        // job27; false skips the page animation.
        a.findViewById<ViewPager>(R.id.course_management_viewpager).setCurrentItem(2, false)
        settle()
        val list = rv(root(a), CourseManagementEvaluateAdapter::class.java)
        // The seeded comment must be in the list before sending, so later list checks compare
        // against a loaded list.
        waitFor { itemTexts(list).contains("讲得很细致，适合新护士。") }

        // an empty comment is refused; a comment shows in the list
        a.findViewById<View>(R.id.tv_send).performClick()
        drainRequests() // the refused send and its list reload answer first: no reload overlaps the next
        // Only the seeded comment remains: sending with an empty box adds no row.
        assertEquals(1, backend.table("courseComments").size)
        a.findViewById<EditText>(R.id.et_comment).setText("步骤清楚，很实用")
        a.findViewById<View>(R.id.tv_send).performClick()
        drainRequests() // the list reloads before it is laid out: laying it out earlier asks for a second page that can answer last, empty
        waitFor { itemTexts(list).contains("步骤清楚，很实用") }
        assertTrue(itemTexts(list).contains("讲得很细致，适合新护士。"))

        // rate: the user's own evaluation can now be changed
        waitFor { a.findViewById<View>(R.id.item_my_evaluation).visibility == View.VISIBLE }
        // textView109 on the user's own evaluation opens the rating dialog; its first RatingBar
        // and first EditText are the fields filled below.
        a.findViewById<View>(R.id.textView109).performClick()
        val rate = ShadowAlertDialog.getLatestAlertDialog()
        all(rate.window!!.decorView, RatingBar::class.java)[0].rating = 3f
        all(rate.window!!.decorView, EditText::class.java)[0].setText("步骤清楚，三星")
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Success is judged by the stored row, which must carry both the new text and a score of
        // 3.
        waitFor { backend.table("courseComments").any { it.get("comment").asString == "步骤清楚，三星" && it.get("score").asInt == 3 } }

        // reply and like in the reply popup of the seeded comment
        val pos = (0 until list.adapter!!.itemCount).first { itemTexts(list, it + 1).contains("讲得很细致，适合新护士。") }
        item(list, pos).findViewById<View>(R.id.qa_assist).performClick()
        // The reply popup is taken as the most recent dialog, so no other dialog may open between
        // the tap and this line.
        val pop = ShadowDialog.getLatestDialog().window!!.decorView
        pop.findViewById<EditText>(R.id.et_reply_comment).setText("同意")
        fastClickGap()
        pop.findViewById<View>(R.id.send_message).performClick()
        val replies = pop.findViewById<RecyclerView>(R.id.pop_recycler)
        waitFor { replies.adapter!!.itemCount > 0 && itemTexts(replies).contains("同意") }
        // The reply is stored as a child of the seeded comment, cc-1.
        assertEquals("cc-1", backend.table("courseComments").first { it.get("comment").asString == "同意" }.get("parentId").asString)
        fastClickGap()
        all(pop, View::class.java).first { it.id == R.id.ll_qa_assis }.performClick()
        // The like is checked twice: as one UPVOTE row on cc-1 and as the count shown in the
        // popup.
        waitFor { reactions("UPVOTE", "cc-1") == 1 }
        waitFor { pop.findViewById<TextView>(R.id.qaAssistNum).text.toString() == "1" }
    }

    /**
     * Opens checkout for a non-spike purchase of the course and waits until remainPoint is set;
     * job29 shows it holds the user's available points, so the page has loaded the user before the
     * test goes on.
     */
    private fun checkout(courseId: String): BuyingCoursesActivity {
        val a = Robolectric.buildActivity(BuyingCoursesActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BuyingCoursesActivity::class.java).putExtra("courseId", courseId).putExtra("spike", false)).setup().get()
        waitFor { a.viewmodel.remainPoint.get() != null }
        return a
    }

    /**
     * Latest order for the course; ?.asString makes rows with no courseId member compare unequal
     * instead of failing, and last() throws if the course has no order.
     */
    private fun order(courseId: String) = backend.table("orders").last { it.get("courseId")?.asString == courseId }

    /**
     * Pays course-2 (¥69) with points plus WeChat, then with study coins; the seeded user gets
     * 1000 points first, and coins are added only before the final payment.
     */
    @Test
    fun job29_checkoutAndPay() {
        loginAs()
        backend.userByPhone("13800000001").addProperty("integral", 1000)
        val a = checkout("course-2")
        assertEquals("心肺复苏与急救技能", a.viewmodel.className.get())
        assertEquals("¥69.0", a.viewmodel.price.get())
        assertEquals("剩余可用1000积分", a.viewmodel.remainPoint.get())
        // points: 300 take 3 yuan off; more than the course allows is refused
        a.findViewById<EditText>(R.id.tv_point).setText("300")
        // 300 points give ¥69 − 3 = ¥66.00, that is 100 points per yuan.
        assertEquals("¥66.00", a.viewmodel.shifuprice.get())
        a.findViewById<EditText>(R.id.tv_point).setText("600")
        // 600 points exceed what the course allows: the field is cleared and a toast names the
        // limit.
        assertEquals("", a.findViewById<EditText>(R.id.tv_point).text.toString())
        assertEquals("使用积分不能超过最大使用数", ShadowToast.getTextOfLatestToast())
        // 450 points take whole yuan off, and the WeChat order charges what the screen shows
        a.findViewById<EditText>(R.id.tv_point).setText("450")
        // 450 points take 4 whole yuan off, not 4.5: ¥69 − 4 = ¥65.00.
        assertEquals("¥65.00", a.viewmodel.shifuprice.get())
        a.findViewById<CheckBox>(R.id.wechat_pay_check).isChecked = true
        a.findViewById<View>(R.id.tv_prepare_pay).performClick()
        waitFor { backend.table("orders").any { it.get("courseId")?.asString == "course-2" } }
        // The created order's price and integral must match the screen: 65.0 and 450.0.
        assertEquals(listOf(65.0, 450.0), listOf("price", "integral").map { order("course-2").get(it).asDouble })

        // study coins on a zero balance: refused, the order stays unpaid
        a.findViewById<CheckBox>(R.id.cb_pay).isChecked = true
        a.findViewById<View>(R.id.tv_prepare_pay).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // The failed coin payment leaves the order not PAID and the checkout open.
        assertNotEquals("PAID", order("course-2").get("orderStatus").asString)
        assertFalse(a.isFinishing)

        // with enough coins (set by the test) the order is paid and the course owned
        backend.userByPhone("13800000001").addProperty("balance", 100.0)
        a.findViewById<CheckBox>(R.id.cb_pay).isChecked = true
        a.findViewById<View>(R.id.tv_prepare_pay).performClick()
        // A paid order finishes the activity with RESULT_OK.
        waitFor { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // the most points the course allows (500) took 5 yuan off
        assertEquals(36.0, backend.userByPhone("13800000001").get("balance").asDouble, 0.001)
        assertEquals(500, backend.userByPhone("13800000001").get("integral").asInt)
        assertTrue(owns("course-2"))
    }

    /**
     * Asks the backend through the app's own API whether the course was bought; owned stays null
     * until a callback answers, and an error counts as not owned.
     */
    private fun owns(courseId: String): Boolean {
        var owned: Boolean? = null
        com.app.lingouu.http.ApiManagerHelper.getInstance().checkCourseIsBuy(courseId, object : com.app.lingouu.http.HttpListener<com.app.lingouu.data.BaseRes3Bean> {
            override fun success(ob: com.app.lingouu.data.BaseRes3Bean) { owned = ob.isData }
            override fun error(e: Throwable) { owned = false }
        })
        waitFor { owned != null }
        return owned!!
    }

    /**
     * Checks how checkout reacts to the payment result event: code "1" shows a cancel toast and
     * keeps the page, code "0" finishes it with RESULT_OK.
     */
    @Test
    fun job30_weChatPayResult() {
        loginAs()
        val a = checkout("course-2")
        // the WeChat SDK cannot load here (see report): the result is posted as WXPayEntryActivity.onResp posts it
        fun result(code: String) = org.greenrobot.eventbus.EventBus.getDefault().post(com.app.lingouu.data.EventBusBody().apply { fromActivity = WXPayEntryActivity.TAG; name = code })
        result("1")
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        result("0")
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /**
     * Opens the share sheet on course-2, then reports a finished share and checks both the
     * MainActivity.ACTION_SHARED broadcast and the course's forward count.
     */
    @Test
    fun job90_share() {
        loginAs()
        val a = page("course-2")
        a.findViewById<View>(R.id.right_title).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        listOf(R.id.shareFriend, R.id.shareCircleOfFriends, R.id.shareQq).forEach { assertTrue(sheet.findViewById<View>(it).isShown) }
        // a share sent is reported as WXEntryActivity.onResp does on WeChat's answer
        val received = mutableListOf<Intent>()
        // The receiver is registered before uploadTimes() runs, so the broadcast it leads to is
        // not missed.
        SampleApplication.app.registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { received.add(i) }
        }, android.content.IntentFilter(MainActivity.ACTION_SHARED))
        // uploadTimes() is called directly; the assertions below expect a broadcast carrying
        // course-2 and the COURSE tag, and forwardNum at 1 on the course record.
        com.app.lingouu.util.ShareFUtil.uploadTimes()
        waitFor { received.isNotEmpty() }
        assertEquals("course-2", received[0].getStringExtra("id"))
        assertEquals("COURSE", received[0].getStringExtra("tag"))
        assertEquals(1, course("course-2").get("forwardNum").asInt)
    }
}
