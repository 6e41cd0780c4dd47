package com.app.lingouu

import android.os.Looper
import com.app.lingouu.data.CreateCourseOrderRequest
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.http.BaseApi
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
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

    /** Logs a seeded user in through the app's own UserApi, as LoginAccountActivity does. */
    fun loginAs(phone: String = "13800000001", password: String = "123456") {
        val api = RetrofitFactory.getService(UserApi::class.java)
        val login = api.login(UserRequestBean().apply { account = phone; pwd = password; loginType = "PASSWORD" }).blockingFirst()
        check(login.code == 200) { "login: ${login.message}" }
        SampleApplication.app.changeLoginStatus(login.data)
        SampleApplication.app.saveUserInfor(api.getInfor(login.data).blockingFirst())
    }

    /** Creates the logged-in user's order for a course, as checkout does; returns its id. */
    fun courseOrder(courseId: String, integral: Int = 0): String = RetrofitFactory.getService(BaseApi::class.java)
        .getPayOrder(SampleApplication.app.token, CreateCourseOrderRequest().apply { this.courseId = courseId; this.integral = integral }).blockingFirst().data.id

    /** Buys a course with study coins the test granted, as checkout does. */
    fun buy(courseId: String, integral: Int = 0) =
        check(RetrofitFactory.getService(BaseApi::class.java).payCurrencyOrderId(SampleApplication.app.token, courseOrder(courseId, integral)).blockingFirst().code == 200)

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
