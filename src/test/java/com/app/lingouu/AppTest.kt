package com.app.lingouu

import android.os.Looper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Base of the app's tests: one stand-in backend for the whole run, reset before each test, with
 * the app's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val backend: Backend by lazy {
            Backend.start(0).also { System.setProperty("lingouu.baseUrl", it.baseUrl()) }
        }
    }

    @Before
    fun resetBackend() {
        backend.reset()
    }

    /** Runs the main looper until [done] holds: answers come back from the network threads. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
