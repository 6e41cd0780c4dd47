/*
 * Drives the app's first screens through Robolectric: the launch flow with its guide pages or
 * advert, the privacy consent dialog, the main tabs with exit on a double back, the version update
 * dialog, and playback/download settings loaded from the backend. `fresh` resets the static state
 * these screens share through `SampleApplication` and the login helpers, so each test starts like
 * a first launch. `main` and `flash` build the real activities, while `dialogWith` finds the shown
 * dialog whose window holds a given view id. `mainStarts` drains the started-activity queue of an
 * activity and counts the starts of `MainActivity`, so each call counts only the starts since the
 * previous call.
 */
package com.app.lingouu.jobs

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.AppTest
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.flash.FlashActivity
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutCurrencyActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.util.LoginDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 1-5: launch, privacy consent, tabs and exit, update check, playback/download settings. */
class StartJobsTest : AppTest() {

    @Before
    fun fresh() {
        // Clears the static 401 state, which would otherwise make the app behave as logged out.
        ApiManagerHelper.set401(false) // no logout left from an earlier test
        // Resets the shared launch flag before each test. The flash screen and `main()` set it
        // again.
        SampleApplication.flag = -1
        // The static `dialogUtil` of `LoginDialog.Holder` is swapped by reflection for a fresh
        // `LoginDialog`, so no dialog state from an earlier test carries over.
        LoginDialog.Holder::class.java.getDeclaredField("dialogUtil").apply { isAccessible = true }.set(null, LoginDialog()) // no dialog of an earlier test
    }

    /**
     * Takes the newest shown dialog whose window contains `id`, or null when no dialog has that
     * view.
     */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.window?.findViewById<View>(id) != null }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun launcher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * Starts the flash screen with the launcher intent, the same one the system uses to open the
     * app.
     */
    private fun flash(): FlashActivity = Robolectric.buildActivity(FlashActivity::class.java, launcher()).setup().get()

    private fun main(): MainActivity {
        // Set before the activity is built, because `MainActivity` reads it during setup.
        SampleApplication.flag = 0
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // A short idle lets the screen run the work it posts to the main looper while it starts,
        // such as showing its dialogs.
        idle(50)
        return a
    }

    /** Started activities of [a] that are MainActivity. */
    private fun mainStarts(a: android.app.Activity): Int {
        // Each `nextStartedActivity` call removes an intent from the queue, so the loop drains all
        // starts and counts only those for `MainActivity`.
        var n = 0
        while (true) {
            val i = shadowOf(a).nextStartedActivity ?: return n
            if (i.component?.className == MainActivity::class.java.name) n++
        }
    }

    @Test
    fun job01_launchShowsGuidePagesThenMain() {
        val a = flash()
        // The flash screen sets the launch flag to 0 as soon as it starts.
        assertEquals(0, SampleApplication.flag)
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        idle(1000)
        waitUntil { pager.adapter != null }
        assertEquals(View.VISIBLE, pager.visibility)
        // The adapter holds 4 pages: three guide pages and the blank page that ends the guide.
        assertEquals(4, pager.adapter!!.count) // three guide pages from the backend and the closing blank page
        // The indicator has one dot for each guide page only, so 3 rather than 4.
        assertEquals(3, a.findViewById<LinearLayout>(R.id.pageIndicatorView).childCount)
        pager.setCurrentItem(1, false)
        // Moving to a middle guide page starts no other screen.
        assertNull(shadowOf(a).nextStartedActivity)
        pager.setCurrentItem(3, false)
        // Reaching the last, blank page starts Main exactly once and closes the flash screen.
        assertEquals(1, mainStarts(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun job01_launchShowsAdvertWithCountdownAndSkip() {
        // With the user status saved, the launch counts as a returning user, so the flash screen
        // shows the advert instead of the guide.
        SampleApplication.app.saveUserStatus(true) // a returning user: version 26 stored
        val a = flash()
        idle(1000)
        val ad = a.findViewById<ImageView>(R.id.adver)
        waitUntil { ad.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.findViewById<ViewPager>(R.id.viewPager).visibility)
        val skip = a.findViewById<TextView>(R.id.skip)
        // The countdown begins at 3 seconds and drops one step for each second of idle time.
        assertEquals("跳过 | 3S", skip.text.toString())
        idle(1000)
        assertEquals("跳过 | 2S", skip.text.toString())
        // During the countdown the advert screen does not start Main by itself.
        assertNull(shadowOf(a).nextStartedActivity)
        skip.performClick()
        assertEquals(1, mainStarts(a))
    }

    @Test
    fun launchAdvertCountdownEndsInOneJumpToMain() {
        SampleApplication.app.saveUserStatus(true)
        val a = flash()
        idle(1000)
        waitUntil { a.findViewById<ImageView>(R.id.adver).visibility == View.VISIBLE }
        // Four more seconds take the countdown past zero, which starts Main on its own.
        idle(4000)
        // After the countdown ends, only the skip label remains, without the seconds.
        assertEquals("跳过", a.findViewById<TextView>(R.id.skip).text.toString())
        a.findViewById<TextView>(R.id.skip).performClick() // a late tap does not start Main again
        // The automatic start and the late tap together produce only one Main start.
        assertEquals(1, mainStarts(a))
    }

    @Test
    fun job02_privacyConsentLinksAndAgree() {
        val a = main()
        val dialog = dialogWith(R.id.tv_content)!!
        assertTrue(dialog.isShowing)
        val content = dialog.window!!.findViewById<TextView>(R.id.tv_content)
        // The consent text holds exactly two clickable spans: the user agreement link first, then
        // the privacy policy link.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links[0].onClick(content)
        val page = shadowOf(a).nextStartedActivity
        assertEquals("用户协议", page.getStringExtra("title_name"))
        // The agreement page is built from the intent the link started, so it gets the same
        // extras.
        val about = Robolectric.buildActivity(AboutCurrencyActivity::class.java, page).setup().get()
        val web = about.findViewById<WebView>(R.id.webview)
        // The web view receives the agreement through `loadDataWithBaseURL` once the backend
        // answers.
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("使用本平台即表示同意本协议"))
        links[1].onClick(content)
        assertEquals("隐私协议", shadowOf(a).nextStartedActivity.getStringExtra("title_name"))

        // Consent has not been stored before the user agrees.
        assertFalse(SampleApplication.app.secretStatus)
        dialog.window!!.findViewById<TextView>(R.id.tv_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(SampleApplication.app.secretStatus)
        assertTrue(SampleApplication.app.userStatus)
        // Agreeing stores consent, marks the user as returning, saves version code 26 and records
        // a non-empty MAC address.
        assertEquals(26, SampleApplication.app.oldVersionCode)
        assertTrue(SampleApplication.app.macAddress.isNotEmpty())

        main() // next start: no consent dialog again
        // A second start shows no new consent dialog, so the newest dialog holding `tv_content` is
        // still the first one.
        assertSame(dialog, dialogWith(R.id.tv_content))
    }

    @Test
    fun privacyRefusalAsksAgainOrClosesTheApp() {
        val a = main()
        val consent = dialogWith(R.id.tv_content)!!
        consent.window!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        // Refusing consent opens an alert asking the user to think again.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button returns to the consent dialog without closing the app.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Dialog buttons send their answer through the main looper, so a short idle lets it take
        // effect.
        idle(10) // dialog buttons answer through the main looper
        assertFalse(prompt.isShowing)
        assertTrue(consent.isShowing)
        assertFalse(a.isFinishing)
        consent.window!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(10)
        assertTrue(a.isFinishing)
        // Consent stays unstored after a refusal.
        assertFalse(SampleApplication.app.secretStatus)
    }

    @Test
    fun job03_switchTabsAndDoubleBackToExit() {
        // Consent and returning-user status are stored in advance, so no consent dialog covers the
        // tabs.
        SampleApplication.app.saveSecretStatus(true)
        SampleApplication.app.saveUserStatus(true)
        val a = main()
        val pager = a.findViewById<ViewPager>(R.id.viewpager)
        // The main pager has four pages, one per tab.
        assertEquals(4, pager.adapter!!.count)
        val orange = ContextCompat.getColor(a, R.color.text_FFEA6101)
        // Each triple holds a tab, the pager page it must select and the label that must turn
        // orange. The tabs are visited in an order that ends back on the first page.
        for ((tab, page, label) in listOf(Triple(R.id.id_tab_find, 1, R.id.tv_find2), Triple(R.id.id_tab_mine, 2, R.id.tv_mine),
                Triple(R.id.id_tab_nurse, 3, R.id.tv_nurse), Triple(R.id.id_tab_main, 0, R.id.tv_main2))) {
            a.findViewById<View>(tab).performClick()
            idle(300)
            assertEquals(page, pager.currentItem)
            assertEquals(orange, a.findViewById<TextView>(label).currentTextColor)
            // Exactly one of the four labels is orange after each switch.
            assertEquals(1, listOf(R.id.tv_main2, R.id.tv_find2, R.id.tv_mine, R.id.tv_nurse).count { a.findViewById<TextView>(it).currentTextColor == orange })
        }
        drainRequests() // a guest's own requests answer without a logout or a new main screen
        // For a guest, the tabs' own requests must neither cause a 401 logout nor restart the main
        // screen.
        assertFalse(ApiManagerHelper.is401())
        assertEquals(0, mainStarts(a))
        a.onBackPressed()
        // The first back press only shows the "press again to exit" toast.
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        // A second back press, made right after the first, closes the main screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun job04_updateDialogWhenBackendHasNewerVersion() {
        // Raises the backend's Android version to 9.0.0, newer than the app, and gives it release
        // notes.
        val v = backend.table("versions").first { it.get("point").asString == "ANDROID" }
        v.addProperty("versionNo", "9.0.0")
        v.addProperty("versionInfo", "修复播放问题")
        SampleApplication.app.saveSecretStatus(true)
        SampleApplication.app.saveUserStatus(true)
        val a = main()
        waitUntil { dialogWith(R.id.tv_update_content) != null }
        val dialog = dialogWith(R.id.tv_update_content) as AlertDialog
        val texts = mutableListOf<String>()
        // Gathers the text of every `TextView` in the dialog tree, because the title and notes sit
        // in a custom layout.
        fun walk(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        // Shows the collected texts as the failure message, so the actual dialog content appears
        // when this fails.
        assertTrue(texts.toString(), texts.contains("发现新版本") && texts.contains("修复播放问题"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(10)
        // `generateSequence` keeps reading until `nextStartedActivity` returns null, which drains
        // every start.
        val started = generateSequence { shadowOf(a).nextStartedActivity }.toList()
        // The update button opens exactly one `ACTION_VIEW` intent, pointing at the APK file on
        // the backend.
        assertEquals(listOf(backend.baseUrl() + "files/app.apk"), started.filter { it.action == Intent.ACTION_VIEW }.map { it.data.toString() })
    }

    @Test
    fun updateCheckStaysQuietWhenVersionIsNotNewer() {
        SampleApplication.app.saveSecretStatus(true)
        SampleApplication.app.saveUserStatus(true)
        main()
        idle(500)
        // The real sleep gives work running off the main looper time to finish, and the idle that
        // follows delivers what it posted back, so a late update dialog would be seen.
        Thread.sleep(500)
        idle(500)
        assertNull(dialogWith(R.id.tv_update_content))
    }

    @Test
    fun job05_settingsFromBackendAreStoredLocally() {
        // Saves settings on the user's backend record before login, so they come back with the
        // user's data.
        backend.userByPhone("13800000002").add("settings", com.google.gson.JsonParser.parseString(
            "{\"VIDEO_CONTINUE_PLAY\":false,\"ALLOW_WATCH_VIDEO\":true,\"ALLOW_DOWNLOAD_VIDEO\":true}"))
        loginAs("13800000002")
        SampleApplication.app.saveSecretStatus(true)
        SampleApplication.app.saveUserStatus(true)
        main()
        // Waits for the watch permission, the setting that changes from its default and so shows
        // that the backend settings have arrived.
        waitUntil { SampleApplication.app.myFlowSetting.isPermissionToWatch }
        val s = SampleApplication.app.myFlowSetting
        // Auto-play follows the backend's false value.
        assertFalse(s.isVideoAutoPlay)
        assertTrue(s.isPermissionToWatch)
        assertTrue(s.isPermissionToDownLoad)
    }
}
