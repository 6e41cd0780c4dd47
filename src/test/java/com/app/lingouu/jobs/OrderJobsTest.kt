/*
 * Robolectric tests that drive the order, study-coin, points, invitation, linked-account and
 * favourites screens by clicking their views, then check what the screens show and what the test
 * backend stored. Data is seeded through the inherited backend and login helpers, or through
 * direct BaseApi calls with the current token. Each test then opens activities with open, follows
 * started intents with started or next, and reads lists after forcing a layout with laid. Screens
 * fill asynchronously, so most checks are waitUntil conditions rather than one-off assertions.
 * Every test logs in before opening a screen, and spend must run before the coin and points tests
 * read totals.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.CreateLiveOrderRequest
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.function.main.mine.mine_activity.MyCollectionActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveClassActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveConsultationActivity
import com.app.lingouu.function.main.mine.mine_activity.home.*
import com.app.lingouu.function.main.mine.mine_activity.home.order.MyOrderActivity
import com.app.lingouu.http.BaseApi
import com.app.lingouu.http.RetrofitFactory
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OrderJobsTest : AppTest() {
    /**
     * A getter rather than a stored value, so every access returns the current Robolectric
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @org.junit.Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran
    /**
     * The API and token are also getters, so each call picks up whatever token the latest loginAs
     * left in the application.
     */
    private val api get() = RetrofitFactory.getService(BaseApi::class.java)
    private val token get() = SampleApplication.app.token

    /**
     * Robolectric's setup runs create, start, resume and visible. The default intent carries no
     * extras, so screens that need extras must be given the intent they were started with.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Reads and consumes the next intent the activity started. It fails unless that intent targets
     * cls, and returns it so callers can check its extras.
     */
    private fun started(from: Activity, cls: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    /**
     * Follows a navigation: the new screen is built from the very intent the old one started, so
     * its extras arrive.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = open(cls, started(from, cls))

    /**
     * Flattens every TextView under v, depth first, whether visible or not. EditTexts and Buttons
     * are included because they are TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measures with spec 0 (unspecified), then lays out on a 1080x4000 area. This makes the
     * RecyclerView bind rows, so findViewHolderForAdapterPosition returns them; rows that fall
     * beyond 4000 pixels stay null.
     */
    private fun laid(r: RecyclerView) = r.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    private fun list(a: Activity, id: Int): RecyclerView = laid(a.findViewById(id))

    /**
     * The account of the default login, read back from the backend so tests can set or check its
     * stored fields.
     */
    private fun user() = backend.userByPhone("13800000001")

    /** Buys two courses with granted coins and points, then logs in again so the app holds the new totals. */
    private fun spend() {
        // The login comes first so that buy runs as this account.
        loginAs()
        // Grants 300 coins and 2000 points. The totals asserted later follow from these: coins 300
        // - 64 - 139 = 97, and points 2000 - 500 - 1000 = 500.
        user().apply { addProperty("balance", 300.0); addProperty("integral", 2000) }
        buy("course-2", 500)
        buy("course-4", 1000)
        loginAs()
    }

    /** Picks a start date (yesterday; without an end the search is refused) and an end date (today). */
    private fun pickRange(a: Activity) {
        fun pick(id: Int, daysAgo: Int) {
            a.findViewById<View>(id).performClick()
            // The click shows a DatePickerDialog. updateDate followed by the positive button makes
            // the choice a user would make.
            val d = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Today minus daysAgo days, so 1 gives yesterday and 0 gives today.
            val c = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -daysAgo) }
            d.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH))
            d.onClick(d, DialogInterface.BUTTON_POSITIVE)
            // Runs the work posted to the main looper, so the listener's effects (such as the
            // toast checked below) are in place.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        pick(R.id.start, 1)
        // Only the start has been set at this point, so the screen answers with the toast asking
        // for an end time.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        pick(R.id.end, 0)
    }

    @Test
    fun job68_orders() {
        loginAs()
        // The 300 coins let buy pay for course-2. course-4 is only ordered and the live order only
        // created, which leaves two orders unpaid.
        user().addProperty("balance", 300.0)
        buy("course-2")
        courseOrder("course-4")
        api.liveCreate(token, CreateLiveOrderRequest().apply { liveId = "live-2" }).blockingFirst()
        // Declared var because the screen is opened again at the end to see the canceled order.
        var a = open(MyOrderActivity::class.java)
        // Returns the first n rows of the given tab. It waits until the adapter holds n + 1 items
        // (one more than the orders) and the last order row is bound.
        fun rows(tab: Int, n: Int): List<View> {
            val pager = a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
            pager.setCurrentItem(tab, false)
            // The fragment is picked by index among the BaseFragment instances, so tab order and
            // fragment order must match. The lambda refetches and lays out again on each call
            // because the list refills asynchronously.
            val rv = { laid(a.supportFragmentManager.fragments.filterIsInstance<com.app.lingouu.base.BaseFragment>()[tab].requireView().findViewById<RecyclerView>(R.id.recyclerView)) }
            waitUntil { rv().adapter!!.itemCount - 1 == n && rv().findViewHolderForAdapterPosition(n - 1) != null }
            return (0 until n).map { rv().findViewHolderForAdapterPosition(it)!!.itemView }
        }
        fun row(rows: List<View>, title: String) = rows.first { texts(it).contains(title) }
        // Tab 0 lists all three orders, tab 1 the two unpaid ones, and tab 3 (after the cancel)
        // the single closed one.
        val all = rows(0, 3)
        // The paid course shows completed (已完成), and the unpaid live order shows awaiting payment
        // at ¥29.90.
        assertTrue(texts(row(all, "心肺复苏与急救技能")).contains("已完成"))
        assertTrue(texts(row(all, "新生儿护理公开课")).containsAll(listOf("待支付", "¥29.90")))
        // Tapping a finished order opens the course management screen for that course.
        row(all, "心肺复苏与急救技能").performClick()
        assertEquals("course-2", started(a, com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity::class.java).getStringExtra("courseId"))
        val waiting = rows(1, 2)
        // Pay now on the unpaid course leads to the purchase screen for course-4.
        row(waiting, "老年患者跌倒预防").findViewById<View>(R.id.immediatePayment).performClick()
        assertEquals("course-4", started(a, com.app.lingouu.function.main.buying_courses.BuyingCoursesActivity::class.java).getStringExtra("courseId"))
        row(waiting, "新生儿护理公开课").findViewById<View>(R.id.cancellationOfOrder).performClick()
        // The cancellation is verified in the backend's orders table, not on screen.
        waitUntil { backend.table("orders").any { it["liveId"]?.asString == "live-2" && it["orderStatus"].asString == "CANCELED" } }
        // the closed tab shows it when the orders are opened again
        a = open(MyOrderActivity::class.java)
        assertTrue(texts(row(rows(3, 1), "新生儿护理公开课")).contains("交易关闭"))
    }

    @Test
    fun job69_studyCoins() {
        spend()
        val bal = open(MyBalanceActivity::class.java)
        // 97 is the 300 granted minus the 64 and 139 spent by spend.
        assertEquals("¥97.0", bal.findViewById<TextView>(R.id.textView16).text.toString())
        bal.findViewById<View>(R.id.recharge).performClick()
        val r = next(bal, MyRechargeActivity::class.java)
        // Submitting with no amount chosen is refused with a toast.
        r.findViewById<View>(R.id.button3).performClick()
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast())
        // Position 2 of the laid-out amount list is the 25-coin option.
        val item = list(r, R.id.recharge_recyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(texts(item).contains("25学习币"))
        // The amount is selected through a raw ACTION_DOWN touch at (1, 1) on the item, not
        // through performClick.
        item.findViewById<View>(R.id.curreny).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        r.findViewById<View>(R.id.button3).performClick()
        // Confirming opens a payment dialog, and choosing WeChat pay there creates the recharge
        // order.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.wechat_pay).performClick()
        // Exactly one BALANCE order exists, for 25 and still WAITING. The balance stays 97 because
        // no payment completes.
        waitUntil { backend.table("orders").any { it["orderType"].asString == "BALANCE" } }
        val recharge = backend.table("orders").single { it["orderType"].asString == "BALANCE" }
        assertEquals(25.0, recharge["price"].asDouble, 0.0)
        assertEquals("WAITING", recharge["orderStatus"].asString)
        assertEquals(97.0, user()["balance"].asDouble, 0.0)
        bal.findViewById<View>(R.id.consumption_details).performClick()
        val d = next(bal, BalanceDetailsActivity::class.java)
        assertEquals("余额明细", d.findViewById<TextView>(R.id.center_title).text.toString())
        // The details list is only queried once a date range is set; after that, both purchase
        // debits appear.
        pickRange(d)
        waitUntil { texts(list(d, R.id.balance_details_recycler)).containsAll(listOf("-64.0", "-139.0")) }
    }

    @Test
    fun job70_points() {
        spend()
        val a = open(MyIntegralActivity::class.java)
        // 500 is the 2000 points granted minus the 500 and 1000 spent.
        assertEquals("500", a.findViewById<TextView>(R.id.tv_integral).text.toString())
        waitUntil { a.findViewById<View>(R.id.webView).visibility == View.VISIBLE }
        a.findViewById<View>(R.id.right_title).performClick()
        val d = next(a, BalanceDetailsActivity::class.java)
        assertEquals("积分明细", d.findViewById<TextView>(R.id.center_title).text.toString())
        pickRange(d)
        // At least two entries, one of them mentioning 500, show that the point deductions
        // arrived.
        waitUntil { list(d, R.id.balance_details_recycler).adapter!!.itemCount >= 2 && texts(list(d, R.id.balance_details_recycler)).any { it.contains("500") } }
        a.findViewById<View>(R.id.button3).performClick()
        // The mall button opens a web screen whose loaded URL carries the user id and the current
        // points.
        val mall = next(a, WebViewActivity::class.java)
        val web = mall.findViewById<android.webkit.WebView>(R.id.lunbo_web_view)
        waitUntil { shadowOf(web).lastLoadedUrl?.contains("uid=u-1&credits=500") == true }
    }

    @Test
    fun job71_inviteFriends() {
        loginAs()
        val a = open(InviteGoodFriendsActivity::class.java)
        val rec = list(a, R.id.recyclerView)
        // The wait lists and lays out again on each check until the adapter holds two items.
        waitUntil { list(a, R.id.recyclerView).adapter!!.itemCount == 2 }
        // Tapping the image in the second row opens a dialog.
        rec.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's views are not laid out on their own here. Its decor view is therefore
        // measured at exactly 1080 wide and at most 1920 high, then laid out, before its views are
        // read.
        dialog.window!!.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
        assertEquals("王芳", dialog.findViewById<TextView>(R.id.tv_name).text.toString())
        // Saving the picture reports success with a toast.
        dialog.findViewById<View>(R.id.bt_save_picture).performClick()
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.right_title).performClick()
        val record = next(a, InviteRecordActivity::class.java)
        // The record screen counts two invitees and names both of them.
        waitUntil { record.findViewById<TextView>(R.id.tv_invite_people).text.contains("2位") }
        waitUntil { texts(list(record, R.id.ir_recycler)).containsAll(listOf("李明", "张丽")) }
    }

    @Test
    fun job72_linkedAccounts() {
        // The WeChat link is seeded before login, so the linked-account list shows it.
        user().add("wechatUser", com.google.gson.JsonParser.parseString("{\"openid\":\"wx-1\",\"nickname\":\"微信小王\"}"))
        loginAs()
        val a = open(AssociatedAccountActivity::class.java)
        val rec = list(a, R.id.aa_recyclerview)
        fun row(i: Int) = list(a, R.id.aa_recyclerview).findViewHolderForAdapterPosition(i)!!.itemView
        // The rows are the phone number, the WeChat nickname, and an unlinked slot (暂无关联); the
        // third row's button later starts QQ authorisation.
        assertEquals(listOf("13800000001", "微信小王", "暂无关联"), (0..2).map { row(it).findViewById<TextView>(R.id.content).text.toString() })
        // Unbinding WeChat asks for confirmation. Afterwards the stored link is gone and the row
        // offers binding again.
        row(1).findViewById<View>(R.id.button5).performClick()
        ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.tvDialogSure).performClick()
        waitUntil { !user().has("wechatUser") && texts(row(1)).contains("绑定") }
        row(2).findViewById<View>(R.id.button5).performClick()
        assertTrue(started(a, com.app.lingouu.function.QQAuthActivity::class.java).getBooleanExtra("isBind", false))
        // The phone row leads to rebinding the number.
        row(0).findViewById<View>(R.id.button5).performClick()
        val p = next(a, MyChangeBindPhoneActivity::class.java)
        p.findViewById<EditText>(R.id.tv_input_phone).setText("13900000009")
        p.findViewById<View>(R.id.send_code).performClick()
        waitUntil { backend.lastSmsCode("13900000009") != null }
        // The wrong code is chosen so it can never equal the real one: 000000, unless that is the
        // code sent, in which case 111111.
        p.findViewById<EditText>(R.id.textView13).setText("000000".takeIf { it != backend.lastSmsCode("13900000009") } ?: "111111")
        p.findViewById<View>(R.id.button3).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // After the refusal, the account is still found under the old number.
        assertNotNull(user())
        // A fresh screen completes the rebind with the real code sent to the new number earlier.
        // The backend then finds the account by the new number.
        val p2 = open(MyChangeBindPhoneActivity::class.java)
        p2.findViewById<EditText>(R.id.tv_input_phone).setText("13900000009")
        p2.findViewById<EditText>(R.id.textView13).setText(backend.lastSmsCode("13900000009"))
        p2.findViewById<View>(R.id.button3).performClick()
        waitUntil { backend.userByPhone("13900000009") != null }
    }

    @Test
    fun job73_favourites() {
        loginAs()
        // Three targets are set up through the API before any screen opens. check throws unless
        // each call returns code 200.
        for ((id, type) in listOf("course-1" to "COURSE", "course-3" to "COURSE", "dyn-2" to "DYNAMIC"))
            check(api.cancelFabulous(token, IsItCollectionReqBean().apply { targetId = id; reservationType = type }).blockingFirst().code == 200)
        val c = open(MyCollectionActivity::class.java)
        c.findViewById<View>(R.id.want_study_class).performClick()
        val classes = next(c, MyCollectiveClassActivity::class.java)
        // Both collected courses are listed, but their order isn't assumed, so the second course's
        // position is searched for.
        waitUntil { texts(list(classes, R.id.class_recyclerView)).containsAll(listOf("静脉输液操作规范", "儿童发热的居家护理")) }
        val pos = (0..1).first { texts(list(classes, R.id.class_recyclerView).findViewHolderForAdapterPosition(it)!!.itemView).contains("儿童发热的居家护理") }
        list(classes, R.id.class_recyclerView).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // The click's navigation can arrive later, so the test waits for a started intent before
        // reading it.
        waitUntil { shadowOf(classes).peekNextStartedActivity() != null }
        val course = started(classes, com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity::class.java)
        assertEquals("course-3", course.getStringExtra("courseId"))
        c.findViewById<View>(R.id.consultation).performClick()
        val news = next(c, MyCollectiveConsultationActivity::class.java)
        // The collected dynamic appears in the consultation list, searched across the whole
        // window.
        waitUntil { texts(news.window.decorView).contains("夏季中暑的急救要点") }
        // uncollected on its page, it leaves the list
        val page = open(com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity::class.java, course)
        // add_study being enabled is taken as the page having loaded before the collect toggle is
        // pressed.
        waitUntil { page.findViewById<View>(R.id.add_study).isEnabled }
        page.findViewById<View>(R.id.ll_want_study).performClick()
        // The backend no longer holds a COLLECT reaction by u-1 on course-3.
        waitUntil { backend.table("reactions").none { it["targetId"].asString == "course-3" && it["kind"].asString == "COLLECT" && it["userId"].asString == "u-1" } }
        val again = open(MyCollectiveClassActivity::class.java)
        // Waiting for the remaining course first ensures the absence check below runs on a loaded
        // list.
        waitUntil { texts(list(again, R.id.class_recyclerView)).contains("静脉输液操作规范") }
        assertFalse(texts(list(again, R.id.class_recyclerView)).contains("儿童发热的居家护理"))
    }
}
