/*
 * Robolectric tests of the live room (watching, clarity, full screen, replay), buying and
 * reserving, restricted entry through whitelist, password and sign-up dialogs, and the reservation
 * lists, all against the stub backend. room builds BroadCastRoomActivity for a live id. videoUri
 * reads the room's private stream address by reflection, and tests wait for it to become non-empty
 * before checking anything else. rows lays a RecyclerView out at a fixed size so it creates real
 * child rows, and addRow inserts backend rows through the backend's private add method. The dialog
 * helpers always act on the latest dialog, so each step targets the one shown most recently.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.main.homepage.live_broad_cast_detail.RecentLiveBroadcastDetailActivity
import com.app.lingouu.function.main.homepage.live_broadcast.live_room.BroadCastRoomActivity
import com.app.lingouu.function.main.study.MyReservationActivity
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class LiveJobsTest : AppTest() {

    @Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran

    /**
     * setup() runs the activity through create, start and resume with the id extra in place, so
     * loading starts at once.
     */
    private fun room(id: String): BroadCastRoomActivity = Robolectric.buildActivity(BroadCastRoomActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BroadCastRoomActivity::class.java).putExtra("id", id)).setup().get()

    /**
     * Stays empty until the room has loaded its stream address, which is why tests wait on
     * isNotEmpty().
     */
    private fun videoUri(a: BroadCastRoomActivity) =
        BroadCastRoomActivity::class.java.getDeclaredField("videoUri").apply { isAccessible = true }.get(a) as String

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * An exact 1080 x 6000 measure and layout makes the layout manager create real children. The
     * tall height lets every test row fit without scrolling. Only attached children are returned,
     * so the list must be laid out again after its data changes.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Any TextView subclass counts, so button and edit texts are included, in depth-first order.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * Every value is added as a string property.
     */
    private fun addRow(table: String, vararg values: Pair<String, String>) {
        backend.javaClass.getDeclaredMethod("add", String::class.java, com.google.gson.JsonObject::class.java).apply { isAccessible = true }
            .invoke(backend, table, com.google.gson.JsonObject().apply { values.forEach { (k, v) -> addProperty(k, v) } })
    }

    private fun dialogText(id: Int, value: String) = ShadowAlertDialog.getLatestDialog().findViewById<EditText>(id).setText(value)
    private fun dialogClick(id: Int) = ShadowAlertDialog.getLatestDialog().findViewById<View>(id).performClick()
    /**
     * The dialogs keep bt_confirm unclickable until their fields are filled, so this reports
     * whether that has happened.
     */
    private fun confirmTakesTaps() = ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.bt_confirm).isClickable

    @Test
    fun job35_watchLiveOrReplay() {
        loginAs()
        val a = room("live-1")
        waitUntil { videoUri(a).isNotEmpty() }
        assertEquals("危重患者转运安全", text(a, R.id.tv_title))
        assertEquals("LIVE", text(a, R.id.tv_title_state))
        // The address is the backend base URL plus the file path of this live's stream.
        assertEquals(backend.baseUrl() + "files/live-live-1.mp4", videoUri(a))
        val pager = a.findViewById<ViewPager>(R.id.live_broadcast_room_viewpager)
        assertEquals(listOf(a.getString(R.string.introduce), a.getString(R.string.chat)), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        a.findViewById<View>(R.id.ic_play).performClick()
        assertTrue(a.isLiveStart)
        a.findViewById<View>(R.id.tv_definition).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.clarity_selection).visibility)
        val list = a.findViewById<ListView>(R.id.listview)
        // Picks position 1. The check below reads LIVE_LOCALCLARITY with 4 as the default, so 1
        // can come only from this pick.
        list.performItemClick(null, 1, 1)
        assertEquals(1, SampleApplication.app.sharePreferenceTools.getInt("LIVE_LOCALCLARITY", 4))
        assertEquals(View.GONE, a.findViewById<View>(R.id.clarity_selection).visibility)
        a.findViewById<View>(R.id.iv_enlarge).performClick()
        // Enlarging must request landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        // the replay plays its record
        val replay = room("live-3")
        waitUntil { videoUri(replay).isNotEmpty() }
        assertEquals("回放", text(replay, R.id.tv_title_state))
        assertEquals(backend.baseUrl() + "files/rec-3.mp4", videoUri(replay))
    }

    @Test
    fun job36_reserveOrUnlock() {
        loginAs()
        val a = room("live-2")
        waitUntil { text(a, R.id.add_study).startsWith("解锁直播") }
        assertEquals("解锁直播 ¥29.9", text(a, R.id.add_study))
        a.findViewById<View>(R.id.add_study).performClick()
        // The unlock opens checkout for a result, so it is read from the for-result queue.
        val buy = shadowOf(a).nextStartedActivityForResult.intent
        // Only the simple class names are compared.
        assertEquals("com.app.lingouu.function.main.homepage.course_management.buying_courses.BuyingCoursesActivity".substringAfterLast('.'), buy.component!!.className.substringAfterLast('.'))
        assertTrue(buy.getBooleanExtra("isLive", false))
        // paid (test only): the room offers a reservation
        addRow("orders", "userId" to "u-1", "liveId" to "live-2", "orderStatus" to "PAID")
        val paid = room("live-2")
        waitUntil { text(paid, R.id.add_study) == "我要预约" }
        paid.findViewById<View>(R.id.add_study).performClick()
        assertEquals("直播前15分钟，系统将通过信息和提醒通知您！", ShadowAlertDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogContent).text.toString())
        dialogClick(R.id.tvDialogSure)
        waitUntil { text(paid, R.id.add_study) == "已预约" }
        // Exactly one appointment row must exist for this user and live.
        assertEquals(1, backend.table("appointments").count { it["userId"].asString == "u-1" && it["liveId"].asString == "live-2" })
        // A fresh room must read the reservation back from the backend.
        val again = room("live-2")
        waitUntil { text(again, R.id.add_study) == "已预约" }
    }

    @Test
    fun job37_restrictedLive() {
        // Whitelist, password and sign-up all apply to live-1, so entering it means passing three
        // dialogs in turn.
        backend.table("lives").first { it["id"].asString == "live-1" }.apply {
            add("whiteList", JsonArray().apply { add(JsonPrimitive("13800000001")) })
            addProperty("password", "8888"); addProperty("needSignUp", true)
        }
        loginAs()
        val a = room("live-1")
        waitUntil { a.viewModel.whiteListDialog?.isShowing == true }
        assertFalse(confirmTakesTaps()) // nothing typed yet
        dialogText(R.id.et_phone, "13800000009")
        dialogClick(R.id.tv_verify)
        waitUntil { ShadowToast.getTextOfLatestToast() == "该手机号不在白名单内" }
        dialogText(R.id.et_phone, "13800000001")
        dialogClick(R.id.tv_verify)
        // Waits until the backend has sent a code to this number, and reads that code below.
        waitUntil { backend.lastSmsCode("13800000001") != null }
        dialogText(R.id.et_verity, "000000") // a wrong code
        dialogClick(R.id.bt_confirm)
        waitUntil { ShadowToast.getTextOfLatestToast() == "白名单验证失败" }
        dialogText(R.id.et_verity, backend.lastSmsCode("13800000001")!!)
        dialogClick(R.id.bt_confirm)
        waitUntil { a.viewModel.passwordDialog?.isShowing == true }
        assertFalse(confirmTakesTaps())
        // One pass is recorded once the whitelist check succeeds.
        assertEquals(1, backend.table("whitePasses").size)
        dialogText(R.id.edit, "8888")
        dialogClick(R.id.bt_confirm)
        waitUntil { a.viewModel.signInDialog?.isShowing == true }
        assertFalse(confirmTakesTaps())
        // The phone number typed here is only seven digits long, which triggers the length
        // message.
        for ((id, v) in listOf(R.id.et_name to "王芳", R.id.et_unit to "示例医院", R.id.et_class to "心内科", R.id.et_job to "护士", R.id.et_phone to "1380000")) dialogText(id, v)
        dialogClick(R.id.bt_confirm)
        assertEquals("手机号位数不够", ShadowToast.getTextOfLatestToast())
        // The right length with a comma in it must fail the format check instead.
        dialogText(R.id.et_phone, "1,800000001")
        dialogClick(R.id.bt_confirm)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        dialogText(R.id.et_phone, "13800000001")
        dialogClick(R.id.bt_confirm)
        // The stream address is filled only after the sign-up succeeds.
        waitUntil { videoUri(a).isNotEmpty() }
        val signUp = backend.table("signUps").single()
        assertEquals("王芳", signUp["name"].asString)
        // next visit: no dialogs, sign out
        val again = room("live-1")
        // On a second visit the button offers signing out, and no whitelist dialog is ever
        // created.
        waitUntil { text(again, R.id.add_study) == "签退" && videoUri(again).isNotEmpty() }
        assertNull(again.viewModel.whiteListDialog)
        again.findViewById<View>(R.id.add_study).performClick()
        waitUntil { again.isFinishing }
        assertEquals("签退成功", ShadowToast.getTextOfLatestToast())
        // Signing out must set endTime on the single sign-up row.
        assertNotNull(backend.table("signUps").single()["endTime"])
    }

    @Test
    fun job38_myReservedLives() {
        loginAs()
        for (id in listOf("live-2", "live-4")) addRow("appointments", "userId" to "u-1", "liveId" to id)
        val a = Robolectric.buildActivity(MyReservationActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.my_reservation_recycler)
        // The first layout comes before the data arrives. The second, after the wait, picks up the
        // bound rows.
        rows(rv)
        waitUntil { a.adapter.mdatas.size == 2 }
        val items = rows(rv)
        assertTrue(items.take(2).any { texts(it).containsAll(listOf("新生儿护理公开课", "46人预约")) })
        assertTrue(items.take(2).any { texts(it).contains("院内专场：护理质量管理") })
        items[0].performClick()
        assertEquals(BroadCastRoomActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun recentLiveBroadcastDetail_listsRecentAndPast() {
        val a = Robolectric.buildActivity(RecentLiveBroadcastDetailActivity::class.java).setup().get()
        val pager = a.findViewById<ViewPager>(R.id.live_viewpager)
        assertEquals(listOf("近期直播", "往期直播"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        for (page in 0..1) {
            pager.setCurrentItem(page, false)
            // Idling lets the newly selected page create its view before it is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val rv = a.fragments[page].requireView().findViewById<RecyclerView>(R.id.live_recycler)
            rows(rv)
            val expected = if (page == 0) listOf("危重患者转运安全", "新生儿护理公开课") else listOf("压力性损伤分期与处理（回放）")
            // rows runs again on every poll, so rows bound after the data arrives are counted.
            waitUntil { rows(rv).flatMap { texts(it) }.containsAll(expected) }
        }
    }
}
