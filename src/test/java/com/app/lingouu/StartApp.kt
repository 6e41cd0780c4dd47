/*
 * Walks the app from its launcher activity. Each activity is built with Robolectric, and the clock
 * runs until it starts another, which is launched in turn until none follows. On the last activity
 * the latest dialog, if there is one, is printed and dismissed. Then each bottom tab found is
 * clicked and its screen printed. print lists the visible text of a view tree; settle advances the
 * main looper in steps.
 */
package com.app.lingouu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command (tools/start.sh): the host creates SampleApplication and the manifest's
 * launcher activity, against the stand-in backend; each screen reached is printed.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        var activity: Activity = launch(launcher())
        var next = follow(activity)
        while (next != null) {
            activity = launch(next)
            next = follow(activity)
        }
        ShadowDialog.getLatestDialog()?.let { dialog ->
            print("dialog on ${activity.javaClass.simpleName}", dialog.window!!.decorView)
            dialog.dismiss()
        }
        // Tabs missing from the last activity's layout are skipped.
        for (tab in listOf(R.id.id_tab_find, R.id.id_tab_nurse, R.id.id_tab_mine, R.id.id_tab_main)) {
            activity.findViewById<View>(tab)?.let { tabView ->
                tabView.performClick()
                settle(activity)
                print("${activity.javaClass.simpleName}, tab ${activity.resources.getResourceEntryName(tab)}", activity.window.decorView)
            }
        }
    }

    private fun launcher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The launcher is read from the manifest; the !! fails the test when none is declared.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    private fun launch(intent: Intent): Activity {
        // The class is loaded from the component name, so only explicit intents can be launched.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        print(activity.javaClass.simpleName, activity.window.decorView)
        return activity
    }

    /**
     * Lets the clock run and the backend answer until the activity starts another, swiping on
     * through pages (the guide) as a user would; gives up after 8 s.
     */
    private fun follow(activity: Activity): Intent? {
        // Each of the 40 rounds looks for a started activity, then settles; every tenth round (i =
        // 9, 19, 29, 39) moves the first shown pager on by one page.
        repeat(40) { i ->
            shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it }
            if (i % 10 == 9) pager(activity.window.decorView)?.let { it.currentItem = it.currentItem + 1 }
            settle()
        }
        return null
    }

    /**
     * Depth-first search for the first shown ViewPager that has an adapter; hidden subtrees are
     * not searched.
     */
    private fun pager(v: View): ViewPager? = when {
        !v.isShown -> null
        v is ViewPager && v.adapter != null -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { pager(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Runs the clock; drawing the screen lets scrolling pagers reach their page, as on a device. */
    private fun settle(activity: Activity? = null) {
        repeat(5) {
            // Moves the looper's clock 200 ms and runs what becomes due, so delayed posts fire;
            // five rounds move it 1 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Width and height are raised to at least 1 px, since createBitmap rejects zero sizes
            // before layout.
            activity?.window?.decorView?.let { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
            // Real sleeps give the network threads time to answer.
            Thread.sleep(20)
        }
    }

    private fun print(title: String, root: View) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is hidden or has no visible area is skipped together with its children.
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            // Newlines become spaces so each text prints on one line.
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("== $title")
        texts.forEach { println("   $it") }
    }
}
