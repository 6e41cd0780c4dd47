/*
 * Drives the account screens end to end under Robolectric: each test opens an activity, types into
 * fields, clicks, follows the intent it starts to the next screen, and checks toasts, the
 * application's login state and the user record the backend holds. open builds an activity through
 * setup(), and follow pops the next started intent, checks its target class and builds that
 * activity from it. Time is moved by waitUntil for asynchronous answers and by idle, which
 * advances the main looper's clock for countdowns and posted work. fresh runs before every test
 * because the flags it resets are static and would otherwise keep an earlier test's values.
 */
package com.app.lingouu.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.function.QQAuthActivity
import com.app.lingouu.function.WBAuthActivity
import com.app.lingouu.function.WX2EntryActivity
import com.app.lingouu.function.binding.code.BindingCodeActivity
import com.app.lingouu.function.binding.phone.BindingPhoneActivity
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.login.login_phone.LoginActivity
import com.app.lingouu.function.main.expert.ExpertConsensusDetailActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.mine.mine_main.MineFragment
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutCurrencyActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyEditActivity
import com.app.lingouu.function.main.mine.mine_activity.interesting.MyInterestingActivity
import com.app.lingouu.function.register.code.EnterCodeActivity
import com.app.lingouu.function.register.phone.EnterPhoneActivity
import com.app.lingouu.function.register.psd.EnterPsdActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.LoginDialog
import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Account jobs 6-15 and 89: login, SMS login, register, reset, third-party login, binding, interests, gate, expiry. */
class AccountJobsTest : AppTest() {

    @Before
    fun fresh() {
        // These fields live on classes rather than on an activity, so a value left by an earlier
        // test in the same process would change which screen a login leads to.
        SampleApplication.flag = 0
        SampleApplication.thirdLoginstatus = -1
        WX2EntryActivity.bind = false
        ApiManagerHelper.set401(false)
        // dialogUtil is a private static field of the holder, so it is reached by reflection, and
        // set(null, ...) writes the static value.
        LoginDialog.Holder::class.java.getDeclaredField("dialogUtil").apply { isAccessible = true }.set(null, LoginDialog()) // no dialog of an earlier test
    }

    /**
     * A getter rather than a stored value: SampleApplication.app is read again on each use, so
     * every test sees the current application instance.
     */
    private val app get() = SampleApplication.app

    /**
     * setup() runs the activity through create, start, resume and visible; the default intent
     * simply targets cls.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity [from] started next must be [cls]; it is built from that intent. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so a second call returns
        // the following intent or null. For that reason waits that must leave the intent for
        // follow use peekNextStartedActivity.
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i?.component?.className)
        return open(cls, i)
    }

    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Depth-first walk that returns the text of every TextView, including EditText and button
     * subclasses, hidden ones included; any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Calls the login endpoint directly, bypassing the UI, and blocks for the first answer; tests
     * use the returned code to check whether the backend now accepts a phone and password pair.
     */
    private fun passwordLogin(phone: String, pwd: String) = RetrofitFactory.getService(UserApi::class.java)
        .login(UserRequestBean().apply { account = phone; this.pwd = pwd; loginType = "PASSWORD" }).blockingFirst()

    @Test
    fun job07_passwordLogin() {
        // The empty-field toast is raised at once on the click, so it is asserted without waiting,
        // while the wrong-password toast comes from a server answer and needs waitUntil.
        val a = open(LoginAccountActivity::class.java)
        click(a, R.id.button3)
        assertEquals("请输入账号", toast())
        type(a, R.id.et_account, "13800000001")
        type(a, R.id.et_psd, "654321")
        click(a, R.id.button3)
        waitUntil { toast() == "账号或密码错误" }
        assertFalse(app.loginStatus)
        type(a, R.id.et_psd, "123456")
        click(a, R.id.button3)
        waitUntil { app.userInfor != null }
        assertTrue(app.loginStatus)
        assertTrue(app.token.isNotEmpty())
        assertEquals("王芳", app.userInfor!!.data.nickname)
        // After a successful login the screen closes itself.
        assertTrue(a.isFinishing)
    }

    @Test
    fun job08_smsLogin() {
        val a = open(LoginAccountActivity::class.java)
        click(a, R.id.textView10)
        val sms = follow(a, LoginActivity::class.java)
        // Sending a code with no phone typed gives the same empty-account toast as the password
        // screen.
        click(sms, R.id.tv_send_code)
        assertEquals("请输入账号", toast())
        type(sms, R.id.et_phone, "13800000002")
        click(sms, R.id.tv_send_code)
        val send = sms.findViewById<TextView>(R.id.tv_send_code)
        // The send button shows a countdown once the code is sent, so its label ending in the
        // countdown suffix marks that the request got through.
        waitUntil { send.text.endsWith("S后重新发送") }
        val code = backend.lastSmsCode("13800000002")!!
        // Chooses a code sure to be wrong: if the sent code is 000000 the test types 111111,
        // otherwise 000000.
        type(sms, R.id.et_code, if (code == "000000") "111111" else "000000")
        click(sms, R.id.button3)
        waitUntil { toast() == "验证码错误" }
        assertFalse(app.loginStatus)
        type(sms, R.id.et_code, code)
        click(sms, R.id.button3)
        waitUntil { app.userInfor != null }
        assertTrue(app.loginStatus)
        assertEquals("13800000002", app.userInfor!!.data.phone)
    }

    @Test
    fun job09_register() {
        val login = open(LoginAccountActivity::class.java)
        click(login, R.id.account_fast_register)
        val phone = follow(login, EnterPhoneActivity::class.java)
        type(phone, R.id.et_phone, "13900000009")
        click(phone, R.id.next)
        assertNull(shadowOf(phone).nextStartedActivity) // terms not yet accepted
        click(phone, R.id.agree_cop)
        // This number already belongs to a user, so the server refuses it; the test then returns
        // to the unused number.
        type(phone, R.id.et_phone, "13800000001")
        click(phone, R.id.next)
        waitUntil { toast() == "该手机号已注册" }
        type(phone, R.id.et_phone, "13900000009")
        click(phone, R.id.next)
        // Peek rather than pop, so follow on the next line can still read the intent.
        waitUntil { shadowOf(phone).peekNextStartedActivity() != null }
        val code = follow(phone, EnterCodeActivity::class.java)
        // The countdown label starts at 119 seconds; one second of looper time later it reads 118.
        waitUntil { texts(code.window.decorView).any { it == "119S后重新发送" } }
        idle(1000)
        assertTrue(texts(code.window.decorView).contains("118S后重新发送"))
        idle(125_000) // the count ends and the resend label stays
        // After the countdown ends, the label reverts to the get_code string.
        assertTrue(texts(code.window.decorView).contains(code.getString(R.string.get_code)))
        click(code, R.id.code_next)
        assertEquals("请输入验证码", toast())
        type(code, R.id.editText3, backend.lastSmsCode("13900000009")!!)
        click(code, R.id.code_next)
        val psd = follow(code, EnterPsdActivity::class.java)
        // Three characters is under the six-character minimum, so the length toast appears without
        // a server call; abc123 is exactly six and passes.
        type(psd, R.id.et_psd, "abc")
        click(psd, R.id.r_and_l_next)
        assertEquals("密码长度为6-16位", toast())
        type(psd, R.id.et_psd, "abc123")
        click(psd, R.id.r_and_l_next)
        waitUntil { shadowOf(psd).peekNextStartedActivity() != null }
        // A new user is sent to the profile editor instead of the main screen, and the editor
        // shows its right_left_title view in this mode.
        val edit = follow(psd, MyEditActivity::class.java)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.right_left_title).visibility)
        assertTrue(app.loginStatus)
        assertEquals("abc123", backend.userByPhone("13900000009")!!.get("password").asString)
        assertEquals(200, passwordLogin("13900000009", "abc123").code)
        // the new user fills the profile, 领域 typed, and saves it
        type(edit, R.id.nickname, "新护士")
        click(edit, R.id.sex); select("女")
        type(edit, R.id.et_field, "重症护理")
        type(edit, R.id.et_hospital, "示例市中心医院")
        click(edit, R.id.et_department)
        select("急诊科")
        click(edit, R.id.et_city)
        // The city dialog is accepted with its preselected choice, which the expected location
        // value at the end of this test must match.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dialog's dismissal and the resulting text update run before saving.
        idle(10)
        click(edit, R.id.right_title)
        waitUntil { edit.isFinishing }
        val saved = backend.userByPhone("13900000009")!!
        // The two lists are matched by position: each backend field name on the next line pairs
        // with the value at the same index here.
        assertEquals(listOf("新护士", "女", "重症护理", "示例市中心医院", "急诊科", "北京北京"),
            listOf("nickname", "sex", "realm", "hospital", "department", "location").map { saved.get(it).asString })
    }

    @Test
    fun job10_resetPassword() {
        val login = open(LoginAccountActivity::class.java)
        click(login, R.id.forget_psd)
        val phone = follow(login, EnterPhoneActivity::class.java)
        // In password-reset mode the terms checkbox is hidden, so next works without accepting
        // anything.
        assertEquals(View.GONE, phone.findViewById<View>(R.id.agree_cop).visibility)
        type(phone, R.id.et_phone, "13800000003")
        click(phone, R.id.next)
        val code = follow(phone, EnterCodeActivity::class.java)
        waitUntil { backend.lastSmsCode("13800000003") != null }
        val sent = backend.lastSmsCode("13800000003")!!
        type(code, R.id.editText3, if (sent == "000000") "111111" else "000000")
        click(code, R.id.code_next)
        // The code screen does not check the code itself; the wrong code surfaces only when the
        // password step submits, and the stored password stays the original 123456.
        val wrong = follow(code, EnterPsdActivity::class.java)
        type(wrong, R.id.et_psd, "newpass1")
        click(wrong, R.id.r_and_l_next)
        waitUntil { toast() == "验证码错误" }
        assertEquals("123456", backend.userByPhone("13800000003")!!.get("password").asString)

        // The earlier code activity is still alive, so the right code is typed into it and a new
        // password screen is followed from it.
        type(code, R.id.editText3, sent)
        click(code, R.id.code_next)
        val psd = follow(code, EnterPsdActivity::class.java)
        assertEquals("重新登陆", psd.findViewById<TextView>(R.id.r_and_l_next).text.toString())
        type(psd, R.id.et_psd, "newpass1")
        click(psd, R.id.r_and_l_next)
        waitUntil { app.userInfor != null }
        assertTrue(app.loginStatus)
        assertEquals("13800000003", app.userInfor!!.data.phone)
        // After the reset, the new password logs in and the old one no longer returns 200.
        assertEquals(200, passwordLogin("13800000003", "newpass1").code)
        assertNotEquals(200, passwordLogin("13800000003", "123456").code)
    }

    /** An unbound QQ account: the SDK stand-in reports no QQ, then the profile callback logs in by openid → binding. */
    private fun qqUnbound(): BindingPhoneActivity {
        val login = open(LoginAccountActivity::class.java)
        // Calls the view model's QQ handler directly with the window's root view instead of
        // clicking a button.
        login.viewModel.qqLogin(login.window.decorView)
        val qq = follow(login, QQAuthActivity::class.java)
        click(qq, R.id.third_login)
        assertNull(shadowOf(qq).nextStartedActivity)
        // The openid is set by hand, and the profile callback is then invoked with a JSON profile,
        // as the SDK would on success.
        qq.openId = "qq-openid-9"
        qq.userInfoListener.onComplete(org.json.JSONObject("{\"nickname\":\"小护士\",\"gender\":\"女\"}"))
        waitUntil { shadowOf(qq).peekNextStartedActivity() != null }
        // An openid with no bound phone records the third-party login type and stores the openid,
        // yet leaves the user logged out, which is why the binding screen follows.
        assertEquals(SharedConstants.LoginType.QQ, SampleApplication.thirdLoginstatus)
        assertEquals("qq-openid-9", app.getThirdOpenId(SharedConstants.LoginType.QQ))
        assertFalse(app.loginStatus)
        return follow(qq, BindingPhoneActivity::class.java)
    }

    @Test
    fun job12_qqLogin() {
        qqUnbound()
    }

    @Test
    fun job11_wechatLogin() {
        val entry = open(WX2EntryActivity::class.java)
        click(entry, R.id.third_login) // the real SDK hands the auth request to the WeChat app
        // The auth click starts an intent whose target package is the WeChat app.
        assertEquals("com.tencent.mm", shadowOf(entry).nextStartedActivity.component!!.packageName)
        val wx = open(WXEntryActivity::class.java)
        wx.onResp(SendAuth.Resp().apply { errCode = -2 }) // user cancelled in WeChat
        assertTrue(wx.isFinishing)
        // The first entry activity finished after the cancelled response, so a fresh one is built
        // to log in with an openid.
        val wx2 = open(WXEntryActivity::class.java)
        wx2.loginP("wx-openid-1")
        waitUntil { shadowOf(wx2).peekNextStartedActivity() != null }
        follow(wx2, BindingPhoneActivity::class.java)
        assertEquals(SharedConstants.LoginType.WX, SampleApplication.thirdLoginstatus)
        assertFalse(app.loginStatus)
    }

    @Test
    fun job13_weiboLogin() {
        val wb = open(WBAuthActivity::class.java)
        click(wb, R.id.third_login)
        // With no Weibo login available, the button only shows a toast; loginP then supplies the
        // uid directly.
        assertEquals("Weibo login not available", toast())
        wb.loginP("wb-uid-1")
        waitUntil { shadowOf(wb).peekNextStartedActivity() != null }
        follow(wb, BindingPhoneActivity::class.java)
        assertEquals(SharedConstants.LoginType.WB, SampleApplication.thirdLoginstatus)
    }

    @Test
    fun job14_bindPhoneToThirdPartyAccount() {
        val bind = qqUnbound()
        click(bind, R.id.button2)
        assertEquals("请输入手机号", toast())
        // Seven digits fail the phone format check, so the format toast appears without a server
        // call.
        type(bind, R.id.et_phone, "1380000")
        click(bind, R.id.button2)
        assertEquals("请输入正确的手机号", toast())
        type(bind, R.id.et_phone, "13800000003")
        click(bind, R.id.button2)
        val code = follow(bind, BindingCodeActivity::class.java)
        waitUntil { backend.lastSmsCode("13800000003") != null }
        val sent = backend.lastSmsCode("13800000003")!!
        type(code, R.id.editText3, if (sent == "000000") "111111" else "000000")
        click(code, R.id.button2)
        waitUntil { toast() == "验证码错误" }
        type(code, R.id.editText3, sent)
        click(code, R.id.button2)
        waitUntil { app.userInfor != null }
        assertTrue(app.loginStatus)
        assertEquals("13800000003", app.userInfor!!.data.phone)
        // Binding attaches the QQ openid to the existing user with this phone, and the third-party
        // login flag goes back to -1.
        assertEquals("qq-openid-9", backend.userByPhone("13800000003")!!.getAsJsonObject("qqUser").get("openid").asString)
        assertEquals(-1, SampleApplication.thirdLoginstatus)
        // the next QQ login of the same account goes straight in
        app.removeLoginInfor()
        val qq = open(QQAuthActivity::class.java)
        qq.loginP("qq-openid-9")
        waitUntil { app.userInfor != null }
        assertNull(shadowOf(qq).nextStartedActivity)
        assertEquals("13800000003", app.userInfor!!.data.phone)
    }

    private fun interests(phone: String): MyInterestingActivity {
        loginAs(phone)
        // type 0 is passed in the launch intent.
        val a = open(MyInterestingActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyInterestingActivity::class.java).putExtra("type", 0))
        val sections = a.findViewById<ViewGroup>(R.id.linearLayout)
        // The screen fills two sections from the server; the extra idle lets their lists lay out
        // their items.
        waitUntil { sections.childCount == 2 }
        idle(100)
        return a
    }

    /** The tag views of every section, in order, by their label. */
    private fun tags(a: Activity): Map<String, View> {
        // Keys are the first text found in each item and values are its itemLine view, which takes
        // the click and carries the selected state; a linked map keeps section and item order.
        // Only items the RecyclerView has laid out as children are found.
        val out = linkedMapOf<String, View>()
        val sections = a.findViewById<ViewGroup>(R.id.linearLayout)
        for (i in 0 until sections.childCount) {
            val rec = sections.getChildAt(i).findViewById<RecyclerView>(R.id.interestRec1)
            for (j in 0 until rec.childCount) out[texts(rec.getChildAt(j)).first()] = rec.getChildAt(j).findViewById(R.id.itemLine)
        }
        return out
    }

    private fun counter(a: Activity): String {
        idle(50) // the bound counter text updates on the next frame
        // first throws if no visible text contains the counter suffix, so a missing counter fails
        // the test here.
        return texts(a.window.decorView).first { it.contains("/6已选好") }
    }

    @Test
    fun job15_chooseInterests() {
        val a = interests("13800000003")
        val sections = a.findViewById<ViewGroup>(R.id.linearLayout)
        assertEquals(listOf("护理基础", "专科护理"), (0..1).map { sections.getChildAt(it).findViewById<TextView>(R.id.tvInterestingTitle).text.toString() })
        // The top-right action reads as skip on this screen.
        assertEquals("跳过", a.findViewById<TextView>(R.id.right_title).text.toString())
        val tags = tags(a)
        assertEquals(listOf("基础护理", "急救护理", "儿科护理", "老年护理"), tags.keys.toList())
        tags["急救护理"]!!.performClick()
        tags["儿科护理"]!!.performClick()
        // Two picks from an empty start give 2 of 6.
        assertEquals("2/6已选好2个知识点", counter(a))
        click(a, R.id.tv_choose_ok)
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val u = backend.userByPhone("13800000003")!!
        // The saved category ids follow the order in which the tags were picked, and saving clears
        // the first-login flag.
        assertEquals(listOf("c-12", "c-21"), u.getAsJsonArray("categoryIds").map { it.asString })
        assertFalse(u.get("firstLogin").asBoolean)
        assertEquals(listOf("急救护理", "儿科护理"), app.userInfor!!.data.categories.map { it.name })
    }

    @Test
    fun interestsStopAtSixAndSkipKeepsTheOldChoice() {
        // Five category ids are written into the user record before login, so the screen opens
        // with five tags already selected.
        backend.userByPhone("13800000001")!!.add("categoryIds", com.google.gson.JsonParser.parseString("[\"c-1\",\"c-2\",\"c-11\",\"c-12\",\"c-21\"]"))
        val a = interests("13800000001")
        assertEquals("5/6已选好5个知识点", counter(a))
        val tags = tags(a)
        assertTrue(tags["基础护理"]!!.isSelected)
        // A sixth pick reaches the limit of 6.
        tags["老年护理"]!!.performClick()
        assertEquals("6/6已选好6个知识点", counter(a))
        tags["基础护理"]!!.performClick() // unpick: allowed at the limit
        assertFalse(tags["基础护理"]!!.isSelected)
        assertEquals("5/6已选好5个知识点", counter(a))
        click(a, R.id.right_title) // skip: nothing saved
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        // The stored array keeps its five entries after the skip.
        assertEquals(5, backend.userByPhone("13800000001")!!.getAsJsonArray("categoryIds").size())
    }

    @Test
    fun job89_loginGateThenActionProceeds() {
        // The same row object is polled below, so each read of readNum sees the backend's current
        // count.
        val consensus = backend.table("consensus").first { it.get("id").asString == "ec-1" }
        val reads = consensus.get("readNum").asInt
        val detail = open(ExpertConsensusDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ExpertConsensusDetailActivity::class.java).putExtra("id", "ec-1"))
        // Opening the detail while logged out immediately starts the login screen.
        val login = follow(detail, LoginAccountActivity::class.java)
        // The read count goes up by one even for the gated visit.
        waitUntil { consensus.get("readNum").asInt == reads + 1 }
        type(login, R.id.et_account, "13800000002")
        type(login, R.id.et_psd, "123456")
        click(login, R.id.button3)
        waitUntil { consensus.get("readNum").asInt == reads + 2 } // the gated detail loads again once logged in
        assertTrue(login.isFinishing)
        assertTrue(app.loginStatus)
        // logged in: no gate
        val again = open(ExpertConsensusDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ExpertConsensusDetailActivity::class.java).putExtra("id", "ec-1"))
        // Once logged in, the detail starts no other activity.
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun job06_sessionExpiryLogsOutOnceAndResetsMain() {
        loginAs("13800000001")
        // Both status flags are saved as true before the main screen opens.
        app.saveSecretStatus(true)
        app.saveUserStatus(true)
        val main = open(MainActivity::class.java)
        idle(50)
        drainRequests() // the main screen's own requests answer before the session expires
        // A second activity is opened on top of the main screen, so the test can check that both
        // are closed on expiry.
        val top = open(AboutCurrencyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AboutCurrencyActivity::class.java).putExtra("title_name", "关于我们"))
        shadowOf(main).clearNextStartedActivities()
        backend.reset() // the server forgets the session: the next answer is 401
        for (i in 0..1) ApiManagerHelper.getInstance().getUserInfor<Any>(null)
        waitUntil { !app.loginStatus }
        // Looper idling, a real-time sleep and more idling let answers on other threads arrive and
        // then let their posted main-thread work run.
        idle(500)
        Thread.sleep(300)
        idle(500)
        assertEquals("", app.token)
        assertNull(app.userInfor)
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.count { it.action == MainActivity.ACTION_UPDATEUI })
        assertTrue(top.isFinishing)
        assertTrue(main.isFinishing)
        // generateSequence pops started intents until it gets null; one of them must restart
        // MainActivity.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun job06_sessionExpiryOnMineTabShowsLoggedOut() {
        loginAs("13800000001")
        app.saveSecretStatus(true)
        app.saveUserStatus(true)
        // The controller is kept so the activity can be paused and resumed later.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<View>(R.id.id_tab_mine).performClick()
        val mine = c.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Waits for the Mine tab's first profile load to succeed while the session is still valid.
        waitUntil { mine.mineViewModel?.ownInfoBean?.value?.code == 200 }
        drainRequests() // a late answer from the first screens would log out before the Mine tab's refresh
        backend.reset() // the server forgets the session
        c.pause().resume() // back on the Mine tab, its refresh meets the expired session
        waitUntil { !app.loginStatus && mine.mineViewModel?.ownInfoBean?.value?.code == 401 }
        // A second resume redraws the tab in its logged-out state, with the login prompt and a
        // zero balance.
        c.pause().resume()
        waitUntil { c.get().findViewById<TextView>(R.id.textView22).text.toString() == "请先登陆" }
        assertEquals("0", c.get().findViewById<TextView>(R.id.tv_my_balance).text.toString())
    }
}
