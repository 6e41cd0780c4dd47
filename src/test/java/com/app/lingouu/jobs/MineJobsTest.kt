/*
 * Drives the Mine tab and the screens it leads to under Robolectric, from tap to stored data. Each
 * test logs in through the inherited loginAs and opens a screen with open, or reaches it with
 * next, which checks the class of the started Intent and builds that activity from the Intent. The
 * test then acts on views by id and checks either the shown text or what backend.table and
 * backend.userByPhone return. Lists go through laid first so their view holders exist. Picker
 * screens are driven by reading nextStartedActivityForResult after the tap and handing a result
 * back with receiveResult, so the tap must come first.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.mine.mine_main.MineFragment
import com.app.lingouu.function.main.mine.mine_activity.ChargePsdActivity
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutCurrencyActivity
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutUsMainActivity
import com.app.lingouu.function.main.mine.mine_activity.about_us.CommonProblemActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyFeedbackActivity
import com.app.lingouu.function.main.mine.mine_activity.message.MyMessageActivity
import com.app.lingouu.function.main.mine.setting.AccountLogOutActivity
import com.app.lingouu.function.main.mine.setting.LogOutSuccessActivity
import com.app.lingouu.function.main.mine.setting.SettingActivity
import androidx.appcompat.app.AppCompatActivity
import com.app.lingouu.data.AddCourseCommentBean
import com.app.lingouu.data.PushStudyDurationReqBean
import com.app.lingouu.function.main.mine.mine_activity.home.MyStudyActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyhomePageActivity
import com.app.lingouu.http.BaseApi
import com.app.lingouu.http.RetrofitFactory
import androidx.lifecycle.ViewModelProvider
import com.app.lingouu.function.main.mine.mine_activity.prefecture.PrefectureUnitActivity
import com.app.lingouu.function.main.mine.mine_activity.verify.VerifyDetailActivity
import com.app.lingouu.function.main.mine.mine_activity.verify.VerifyDetailViewModel
import com.app.lingouu.function.main.mine.mine_activity.verify.VerifyTypeActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.app.lingouu.function.main.mine.mine_activity.home.MyEditActivity
import org.robolectric.shadows.ShadowToast

class MineJobsTest : AppTest() {
    /**
     * Evaluated on every use rather than cached, so it always returns the application
     * RuntimeEnvironment holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every test starts with SampleApplication.flag at 0, the state the
     * trailing note ties to FlashActivity having run.
     */
    @org.junit.Before
    fun started() { SampleApplication.flag = 0 } // FlashActivity ran

    /**
     * Robolectric's setup takes the activity through create, start, postCreate, resume and visible
     * before returning it. The default Intent targets cls in the test application, while next
     * passes the Intent the previous screen really started, so its extras reach the new activity.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Builds the activity the given one started last, from its Intent. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the Intent from the queue, so one tap can feed only one next
        // call; if nothing was started the access on the following line throws.
        val intent = shadowOf(from).nextStartedActivity
        // Comparing class names stops a wrong navigation here, with both names in the failure,
        // before any activity is built.
        assertEquals(cls.name, intent.component?.className)
        return open(cls, intent)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Collects TextView texts depth first in child order, so the list keeps the layout order that
     * assertions compare against. EditText counts because it is a TextView, and other views add
     * nothing; a layout holding a number view and then a label view gives [number, label].
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the layout uses a 1080 by 4000 box so the list
     * binds its rows. Without this pass findViewHolderForAdapterPosition returns null and the !!
     * calls below throw.
     */
    private fun laid(r: RecyclerView) = r.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /**
     * Lays the list out again on each call, so calling it after data arrives sees the rebound
     * rows.
     */
    private fun list(a: Activity, id: Int): RecyclerView = laid(a.findViewById(id))

    /**
     * Clicking id_tab_mine switches MainActivity to the Mine page, so the Mine views can be read
     * straight from the activity.
     */
    private fun mineTab(): MainActivity = open(MainActivity::class.java).also { it.findViewById<View>(R.id.id_tab_mine).performClick() }

    /**
     * Looked up again on each call, so assertions see the stored values at that moment; after
     * account deletion the result is expected to be null.
     */
    private fun user() = backend.userByPhone("13800000001")

    @Test
    fun job57_dashboard() {
        // Balance and points are written to the stored user before login, so the dashboard's
        // values come from these numbers.
        user().apply { addProperty("balance", 12.5); addProperty("integral", 300) }
        loginAs()
        val main = mineTab()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Waits for three results together: the balance text 12.5, the visible unread-message dot
        // and the fragment's verify data. The asserts below read all three.
        waitUntil { text(main, R.id.tv_my_balance) == "12.5" && main.findViewById<View>(R.id.message_dot).visibility == View.VISIBLE && mine.mineViewModel?.verifyBean?.value != null }
        assertEquals("300", text(main, R.id.tv_integral))
        // The unverified label; job63 and verificationIsReadOnlyWhileWaiting expect it to change
        // once a verification is submitted.
        assertEquals("用户认证", text(main, R.id.textView100))
        // texts keeps child order, so this checks that the number comes before its label inside
        // ll_integral.
        assertEquals(listOf("300", "积分"), texts(main.findViewById(R.id.ll_integral)))
    }

    @Test
    fun job61_messages() {
        loginAs()
        val a = open(MyMessageActivity::class.java)
        val rec = list(a, R.id.message_recycler)
        waitUntil { texts(rec).containsAll(listOf("欢迎使用", "课程更新")) }
        // Opening the first row marks one message read; the wait below expects exactly one unread
        // message to remain.
        rec.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { backend.table("messages").count { !it["isRead"].asBoolean } == 1 }
        a.findViewById<View>(R.id.read).performClick()
        // Read-all and delete each raise a confirmation dialog, and tvDialogSure on the latest
        // dialog confirms it.
        ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.tvDialogSure).performClick()
        waitUntil { backend.table("messages").none { !it["isRead"].asBoolean } }
        a.findViewById<View>(R.id.delete).performClick()
        ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.tvDialogSure).performClick()
        waitUntil { backend.table("messages").isEmpty() }
        // Goes through list again so the check reads the rows rebound after deletion, not the
        // holders laid out before.
        waitUntil { texts(list(a, R.id.message_recycler)).none { it == "欢迎使用" || it == "课程更新" } }
    }

    @Test
    fun job62_feedback() {
        loginAs()
        // Grants the permissions on the Robolectric application, so the permission check on the
        // first tap of the add cell passes without a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = mineTab()
        main.findViewById<View>(R.id.feedback).performClick()
        val a = next(main, MyFeedbackActivity::class.java)
        a.findViewById<View>(R.id.button3).performClick()
        // Submitting with empty content must stop at this toast, before any upload.
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast())
        // the add cell: the first tap checks the permissions, the next opens PictureSelector,
        // which ignores an open within 800 ms of the last one (a static shared by every screen)
        fun addCell() = list(a, R.id.feedback_recyclerview).let { it.findViewHolderForAdapterPosition(it.adapter!!.itemCount - 1)!!.itemView }
        addCell().performClick()
        Thread.sleep(850)
        addCell().performClick()
        // Reading the request removes it from the queue; receiveResult answers that same request's
        // Intent.
        val pick = shadowOf(a).nextStartedActivityForResult
        // Writes two image files to the cache directory from the Base64 constant, so the returned
        // media paths point at files that exist.
        val photos = (1..2).map { java.io.File(a.cacheDir, "fb$it.png").apply { writeBytes(android.util.Base64.decode(PNG, 0)) } }
        val picked = photos.map { com.luck.picture.lib.entity.LocalMedia().apply { path = it.path; realPath = it.path } }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(ArrayList(picked)))
        // The grid keeps the add cell after the pictures, so two picked photos give three items.
        assertEquals(3, list(a, R.id.feedback_recyclerview).adapter!!.itemCount)
        a.findViewById<EditText>(R.id.editText5).setText("视频播放时偶尔卡顿")
        a.findViewById<View>(R.id.error_check).performClick() // 功能异常
        a.findViewById<View>(R.id.button3).performClick()
        // The screen finishes once the save succeeds, so this wait orders the backend read after
        // the upload.
        waitUntil { a.isFinishing }
        val fb = backend.table("feedback").single()
        assertEquals("视频播放时偶尔卡顿", fb["content"].asString)
        assertEquals("u-1", fb["userId"].asString)
        assertEquals("FUNCTION", fb["problemType"].asString)
        // Each uploaded picture is stored as a reference containing file-, so a count of two shows
        // that both were uploaded before the feedback was saved.
        assertEquals(2, fb["fileList"].asJsonArray.count { it.asString.contains("file-") })
    }

    @Test
    fun job64_settings() {
        loginAs()
        val main = mineTab()
        main.findViewById<View>(R.id.setting).performClick()
        // Keeps the controller instead of the activity so the test can pause and resume it; the
        // wait after the pause expects the setting to reach the backend.
        val s = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        s.get().findViewById<Switch>(R.id.switch_look).performClick()
        val look = s.get().findViewById<Switch>(R.id.switch_look).isChecked
        // Whichever state the click left the switch in must also show at once in the app's
        // in-memory flow setting.
        assertEquals(look, SampleApplication.app.myFlowSetting.isPermissionToWatch)
        s.pause()
        // The settings object may be absent, hence the safe calls; the stored flag must equal the
        // switch state.
        waitUntil { user().getAsJsonObject("settings")?.get("ALLOW_WATCH_VIDEO")?.asBoolean == look }
        s.resume()
        s.get().findViewById<View>(R.id.cache_clear).performClick()
        // Clearing the cache only has to raise a confirmation dialog here; the dialog is not
        // confirmed.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        s.get().findViewById<View>(R.id.logout).performClick()
        // Logout clears loginStatus and finishes the settings screen before the click returns.
        assertFalse(SampleApplication.app.loginStatus)
        assertTrue(s.get().isFinishing)
    }

    @Test
    fun job65_changePassword() {
        loginAs()
        val a = open(ChargePsdActivity::class.java)
        a.findViewById<EditText>(R.id.input_oldpsw_edt).setText("123456")
        a.findViewById<EditText>(R.id.input_new_edt).setText("abcdef")
        // The confirmation differs from the new password in its last character, so the mismatch
        // toast appears and the session stays logged in.
        a.findViewById<EditText>(R.id.confirm_new_edt).setText("abcdeg")
        a.findViewById<View>(R.id.button3).performClick()
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertTrue(SampleApplication.app.loginStatus)
        a.findViewById<EditText>(R.id.confirm_new_edt).setText("abcdef")
        a.findViewById<View>(R.id.button3).performClick()
        // A successful change finishes the screen, logs out and stores the new password; logging
        // in with it afterwards shows the stored value works.
        waitUntil { a.isFinishing }
        assertFalse(SampleApplication.app.loginStatus)
        assertEquals("abcdef", user()["password"].asString)
        loginAs(password = "abcdef")
    }

    @Test
    fun job66_deleteAccount() {
        loginAs()
        val s = open(SettingActivity::class.java)
        s.findViewById<View>(R.id.account_logout).performClick()
        val a = next(s, AccountLogOutActivity::class.java)
        a.findViewById<View>(R.id.button_apply).performClick()
        // The apply request completes asynchronously, so the test waits until a start is queued
        // before next consumes it.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        next(a, LogOutSuccessActivity::class.java).findViewById<View>(R.id.sure).performClick()
        // After the confirmation the user row is gone from the backend and the app is logged out.
        assertNull(user())
        assertFalse(SampleApplication.app.loginStatus)
    }

    @Test
    fun job67_aboutAndFaq() {
        // No loginAs: the about pages and the FAQ load without a session.
        val about = open(AboutUsMainActivity::class.java)
        about.findViewById<View>(R.id.user_agreement).performClick()
        val agreement = next(about, AboutCurrencyActivity::class.java)
        assertEquals("用户协议", text(agreement, R.id.center_title))
        // Waits until the agreement page has made its web view visible.
        waitUntil { agreement.findViewById<View>(R.id.webview).visibility == View.VISIBLE }
        // The about activity stays alive under Robolectric after it starts other screens, so taps
        // still reach it, and each next reads its own start queue.
        about.findViewById<View>(R.id.common_problem).performClick()
        val faq = next(about, CommonProblemActivity::class.java)
        val rec = list(faq, R.id.rc_problem)
        waitUntil { texts(list(faq, R.id.rc_problem)).containsAll(listOf("如何购买课程？", "积分有什么用？")) }
        // Position 1 is the second question, and its answer reaches the detail screen as the
        // questionBody extra.
        rec.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = next(faq, AboutCurrencyActivity::class.java)
        assertEquals("积分可抵扣课程费用，也可兑换积分课程。", detail.intent.getStringExtra("questionBody"))
        about.findViewById<View>(R.id.contact_us).performClick()
        val contact = next(about, com.app.lingouu.function.main.webview.NormalWebViewActivity::class.java)
        assertEquals("客服", text(contact, R.id.center_title))
        // Only checks that the loaded URL contains contactus, not the full address.
        assertTrue(shadowOf(contact.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl.contains("contactus"))
    }

    @Test
    fun job59_homePage() {
        // Logs in as a second seeded user and posts a course comment through the API, so the posts
        // tab has one entry by this user to delete; blockingFirst waits for the call.
        loginAs("13800000002")
        RetrofitFactory.getService(BaseApi::class.java).addCourseComment(SampleApplication.app.token,
            AddCourseCommentBean().apply { courseId = "course-1"; comment = "操作规范讲得清楚"; score = 5.0 }).blockingFirst()
        val a = open(MyhomePageActivity::class.java)
        val frags = (a as AppCompatActivity).supportFragmentManager.fragments
        // Fragment 0 is treated as the video tab and fragment 1 as the posts tab; each helper lays
        // its recycler out again on every call.
        fun videos() = laid(frags[0].requireView().findViewById(R.id.recyclerView))
        waitUntil { texts(videos()).containsAll(listOf("一分钟学会心肺复苏按压手法", "急诊科的一个夜班")) }
        // Row order is not assumed: of the first two rows, the one showing the second video's
        // title is picked.
        val row = (0..1).map { videos().findViewHolderForAdapterPosition(it)!!.itemView }.first { texts(it).contains("急诊科的一个夜班") }
        row.findViewById<View>(R.id.ll_dot).performClick()
        // The row menu is a PopupWindow, and tv_delete in its content removes that vlog.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete).performClick()
        waitUntil { backend.table("vlogs").none { it["id"].asString == "vlog-2" } }
        // Only the chosen vlog is removed; the other stays.
        assertTrue(backend.table("vlogs").any { it["id"].asString == "vlog-1" })
        fun posts() = laid(frags[1].requireView().findViewById(R.id.recyclerView))
        // Switches pages with smooth scrolling off.
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_my_viewpager).setCurrentItem(1, false)
        waitUntil { texts(posts()).contains("静脉输液操作规范") }
        posts().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.dot).performClick()
        // Here the popup's whole content view carries the click that deletes the comment.
        shadowOf(app).latestPopupWindow.contentView.performClick()
        waitUntil { backend.table("courseComments").none { it["userId"].asString == "u-2" } }
        a.findViewById<EditText>(R.id.tv_introduction).setText("急诊护士，夜班常驻")
        // There is no save button for the introduction; the wait expects the remark field to
        // follow the edited text.
        waitUntil { backend.userByPhone("13800000002")["remark"].asString == "急诊护士，夜班常驻" }
    }

    @Test
    fun job60_studyCentre() {
        loginAs()
        val api = RetrofitFactory.getService(BaseApi::class.java)
        val token = SampleApplication.app.token
        // Seeds the study centre through the API with two courses in learning, a duration of 5400
        // and one live booking, each call blocking until it completes. The wait below expects
        // today's time to read as 1 hour from the 5400.
        api.addLearning(token, "course-1").blockingFirst()
        api.addLearning(token, "course-3").blockingFirst()
        api.pushStudyDuration(token, PushStudyDurationReqBean().apply { duration = 5400 }).blockingFirst()
        api.orderLive(token, "live-2").blockingFirst()
        val main = mineTab()
        main.findViewById<View>(R.id.ask).performClick()
        val a = next(main, MyStudyActivity::class.java)
        waitUntil { text(a, R.id.today_study_time) == "1小时" && texts(list(a, R.id.my_study_main_recycler)).containsAll(listOf("静脉输液操作规范", "儿童发热的居家护理")) }
        // A single push of study time gives a count of one study day.
        assertEquals("1天", text(a, R.id.study_days))
        waitUntil { a.findViewById<View>(R.id.ic_reservation_class).visibility == View.VISIBLE }
        assertTrue(texts(a.findViewById(R.id.ic_reservation_class)).contains("新生儿护理公开课"))
        (0..1).map { list(a, R.id.my_study_main_recycler).findViewHolderForAdapterPosition(it)!!.itemView }.first { texts(it).contains("儿童发热的居家护理") }.performClick()
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        // The course detail receives the course id as an extra, and course-3 shows that the tapped
        // row, not the first one, was used.
        assertEquals("course-3", shadowOf(a).nextStartedActivity.getStringExtra("courseId"))
    }

    @Test
    fun job58_editProfile() {
        loginAs()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = mineTab()
        main.findViewById<View>(R.id.imageView4).performClick()
        val a = next(main, MyEditActivity::class.java)
        // The form starts with the current nickname of the logged-in user.
        assertEquals("王芳", text(a, R.id.nickname))
        a.findViewById<EditText>(R.id.nickname).setText("")
        a.findViewById<View>(R.id.right_title).performClick()
        // An empty nickname blocks saving with the required-information toast.
        assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.nickname).setText("王护士")
        a.findViewById<View>(R.id.sex).performClick()
        // Sex and department come from pickers, not typing; each click is followed by select with
        // the value later asserted on the user row.
        select("男")
        a.findViewById<View>(R.id.et_department).performClick()
        select("急诊科")
        a.findViewById<View>(R.id.et_city).performClick()
        // Accepts the city dialog with its preselected choice; idling the main looper delivers the
        // callback, so the field shows the joined province and city.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("北京北京", text(a, R.id.et_city))
        a.findViewById<EditText>(R.id.et_hospital).setText("示例市中心医院")
        // avatar from the gallery, then the crop screen writes its result
        a.findViewById<View>(R.id.imageView32).performClick()
        // Clicked a second time; the next line uses the dialog that this second click shows.
        a.findViewById<View>(R.id.imageView32).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.album).performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        val photo = java.io.File(a.externalCacheDir, "photo.png").apply { writeBytes(android.util.Base64.decode(PNG, 0)) }
        // The gallery returns a file Uri in the external cache, and the activity then starts a
        // crop request.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        val crop = shadowOf(a).nextStartedActivityForResult
        // The crop result is read from crop_image.jpg in the external cache, so the file is
        // written before RESULT_OK is returned with an empty Intent.
        photo.copyTo(java.io.File(a.externalCacheDir, "crop_image.jpg"), true)
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        // avatar is a private field, so reflection reads it; it becomes non-empty once the cropped
        // picture is stored, matching the file- reference asserted below.
        val avatar = MyEditActivity::class.java.getDeclaredField("avatar").apply { isAccessible = true }
        waitUntil { (avatar.get(a) as String).isNotEmpty() }
        a.findViewById<View>(R.id.right_title).performClick()
        waitUntil { user()["nickname"].asString == "王护士" }
        assertEquals("男", user()["sex"].asString)
        assertEquals("急诊科", user()["department"].asString)
        assertEquals("北京北京", user()["location"].asString)
        assertTrue(user()["avatar"].asString.contains("file-"))
        // Besides the backend, the app's cached user info must also carry the new nickname after
        // the save.
        waitUntil { SampleApplication.app.userInfor?.data?.nickname == "王护士" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the save's loading dialog is closed
    }

    /**
     * The Base64 text decoded into every test photo file in this class.
     */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOwqr6KFTEMLQkAVkJigb8wms4AAAAASUVORK5CYII="

    /**
     * Opens nothing itself: the previous click must have shown a dialog with a recyclerView. The
     * helper lays that list out, checks every row and clicks tv in the first row whose text
     * contains value, so partial matches count. It throws if no row matches.
     */
    private fun bottomPick(value: String) {
        val rec = laid(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView))
        (0 until rec.adapter!!.itemCount).map { rec.findViewHolderForAdapterPosition(it)!!.itemView }.first { texts(it).contains(value) }
            .findViewById<View>(R.id.tv).performClick()
    }

    /** Picks the nurse type on the verification form through VerifyTypeActivity. */
    private fun chooseNurseType(a: Activity) {
        // Robolectric delivers no result between the two activities, so the type screen is built
        // from the request Intent. Its result code and Intent are then handed back to the form
        // with receiveResult.
        a.findViewById<View>(R.id.cl_stuff).performClick()
        val typeReq = shadowOf(a).nextStartedActivityForResult
        val type = open(VerifyTypeActivity::class.java, typeReq.intent)
        // imageView67 is the option that leads to the NURSE type, and right_title confirms it.
        type.findViewById<View>(R.id.imageView67).performClick()
        type.findViewById<View>(R.id.right_title).performClick()
        shadowOf(a).receiveResult(typeReq.intent, shadowOf(type).resultCode, shadowOf(type).resultIntent)
    }

    @Test
    fun job63_verification() {
        loginAs()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = mineTab()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitUntil { mine.mineViewModel?.verifyBean?.value != null } // the form works on the verify info the tab hands on
        assertEquals("用户认证", text(main, R.id.textView100))
        main.findViewById<View>(R.id.textView100).performClick()
        val a = next(main, VerifyDetailActivity::class.java)
        a.findViewById<View>(R.id.bt_confirm).performClick()
        // Confirming an empty form stops at the incomplete-data toast.
        assertEquals("请输入完整数据", ShadowToast.getTextOfLatestToast())
        chooseNurseType(a)
        assertTrue(text(a, R.id.tv_stuff_content).startsWith("护士资格证书"))
        a.findViewById<View>(R.id.cl_job).performClick()
        // bottomPick needs the sheet that the click just before opened.
        bottomPick("护士长")
        a.findViewById<View>(R.id.cl_competent).performClick()
        bottomPick("主管护师")
        a.findViewById<View>(R.id.cl_organ).performClick()
        val unitReq = shadowOf(a).nextStartedActivityForResult
        val unit = open(PrefectureUnitActivity::class.java, unitReq.intent)
        unit.findViewById<EditText>(R.id.find_search).setText("第一")
        // Typing filters the unit list; the wait expects exactly one matching hospital to remain.
        waitUntil { texts(list(unit, R.id.recyclerView)) == listOf("示例市第一人民医院") }
        list(unit, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv).performClick()
        // As in chooseNurseType, the unit picker's result is handed back to the form by
        // receiveResult.
        shadowOf(a).receiveResult(unitReq.intent, shadowOf(unit).resultCode, shadowOf(unit).resultIntent)
        assertEquals("示例市第一人民医院", text(a, R.id.et_organ))
        a.findViewById<EditText>(R.id.et_name).setText("王芳")
        a.findViewById<EditText>(R.id.et_department).setText("心内科")
        a.findViewById<View>(R.id.bt_confirm).performClick()
        // With the text fields filled, the form next stops because proof photos are required.
        assertEquals("请上传证明", ShadowToast.getTextOfLatestToast())
        // the certificate and both ID-card photos, as the picker returns them; OCR reads no name here
        val photo = java.io.File(a.externalCacheDir, "cert.png").apply { writeBytes(android.util.Base64.decode(PNG, 0)) }
        a.findViewById<View>(R.id.iv_certificate).performClick() // the first tap asks for the permissions
        // All three images take the same path: tap, wait out the picker's guard, choose the album
        // option, then return one LocalMedia for the request that was just started.
        for (view in listOf(R.id.iv_certificate, R.id.iv_id_card_front, R.id.iv_id_card_back)) {
            a.findViewById<View>(view).performClick()
            Thread.sleep(850) // PictureSelector opens no second picker within 800 ms
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.album).performClick()
            val media = com.luck.picture.lib.entity.LocalMedia().apply { path = photo.path; realPath = photo.path }
            val req = shadowOf(a).nextStartedActivityForResult
            shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(arrayListOf(media)))
        }
        // A lambda, so each wait check fetches the view model again and sees its latest bean.
        val data = { ViewModelProvider(a)[VerifyDetailViewModel::class.java].bean.value?.data }
        // All three image fields must be non-empty, meaning each upload has finished before the
        // form is submitted.
        waitUntil { listOf(data()?.verifyFile, data()?.idCardFront, data()?.idCardBack).all { !it.isNullOrEmpty() } }
        // The name stays as typed because recognition set none.
        assertEquals("王芳", text(a, R.id.et_name))
        a.findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil { a.isFinishing }
        val sent = backend.table("verifications").single()
        // Compares the seven stored fields as one list so a mismatch shows every value. WAITING
        // and NURSE come from the app, and the other values come from the form.
        assertEquals(listOf("WAITING", "NURSE", "王芳", "示例市第一人民医院", "心内科", "护士长", "主管护师"),
            listOf("verifyStatus", "verifyType", "realName", "hospital", "department", "position", "jobTitle").map { sent.get(it).asString })
        val again = mineTab()
        // A Mine tab opened again reads the new status and shows the under-review label.
        waitUntil { text(again, R.id.textView100) == "认证审核中" }
    }

    @Test
    fun verificationOpenedWithoutInfoKeepsTheChosenType() {
        loginAs()
        val a = open(VerifyDetailActivity::class.java) // as a tap before the tab's verify info has come opens it
        chooseNurseType(a)
        // Even without verify info, the view model records the type chosen on the type screen.
        assertEquals("NURSE", ViewModelProvider(a)[VerifyDetailViewModel::class.java].bean.value?.data?.verifyType)
    }

    @Test
    fun verificationIsReadOnlyWhileWaiting() {
        loginAs()
        // Submits a verification straight through the API, so the account is already waiting for
        // review before the tab loads.
        RetrofitFactory.getService(BaseApi::class.java).setVerify(SampleApplication.app.token, com.app.lingouu.data.SetUserVerifyInfoRequest().apply {
            realName = "王芳"; hospital = "示例市第一人民医院"; verifyType = "NURSE" }).blockingFirst()
        val main = mineTab()
        waitUntil { text(main, R.id.textView100) == "认证审核中" }
        main.findViewById<View>(R.id.textView100).performClick()
        val a = next(main, VerifyDetailActivity::class.java)
        // While the verification waits for review, the confirm button is gone and the fields show
        // the submitted data.
        waitUntil { a.findViewById<View>(R.id.bt_confirm).visibility == View.GONE }
        assertEquals("王芳", text(a, R.id.et_name))
    }
}
