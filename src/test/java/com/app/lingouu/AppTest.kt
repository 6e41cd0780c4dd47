package com.app.lingouu

import android.os.Looper
import com.app.lingouu.data.CreateCourseOrderRequest
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.http.BaseApi
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import org.junit.After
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

    /**
     * Lets the app's requests in flight answer (none running for 100 ms): after a backend reset
     * they would answer 401 and log the user out. Runs after each test, so none reaches the next.
     */
    @After
    fun drainRequests() {
        val http = BaseRetrofit.instance.baseRetrofit.callFactory() as okhttp3.OkHttpClient
        var quietSince = System.currentTimeMillis()
        waitUntil {
            if (http.dispatcher().runningCallsCount() > 0) quietSince = System.currentTimeMillis()
            System.currentTimeMillis() - quietSince > 100
        }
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

    /** Taps the row showing [value] in the app's selector dialog (SelectorUtil) once the latest dialog shows it. */
    fun select(value: String) {
        fun shows(v: android.view.View): Boolean = v is android.widget.TextView && v.text.toString() == value ||
            v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        fun row() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selectorSelector)
            ?.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
            ?.let { r -> (0 until r.adapter!!.itemCount).mapNotNull { r.findViewHolderForAdapterPosition(it)?.itemView } }?.firstOrNull { shows(it) }
        waitUntil { row() != null }
        row()!!.performClick()
    }
}
