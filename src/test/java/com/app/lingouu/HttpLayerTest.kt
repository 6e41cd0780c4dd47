/*
 * Sends one navigation-pages request through ApiManagerHelper to the test backend and runs the
 * main looper until the listener answers. It then checks the answer against the backend's table
 * and checks that success ran on the main thread.
 */
package com.app.lingouu

import android.os.Looper
import com.app.lingouu.data.NavigationPagesBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpLayerTest : AppTest() {

    @Test
    fun requestReachesTheBackendAndAnswersOnTheMainThread() {
        var answer: NavigationPagesBean? = null
        var thread: Thread? = null
        ApiManagerHelper.getInstance().navigationPages(object : HttpListener<NavigationPagesBean> {
            override fun success(data: NavigationPagesBean) {
                answer = data
                thread = Thread.currentThread()
            }

            // Rethrowing makes an error answer fail the test.
            override fun error(throwable: Throwable) = throw throwable
        })
        waitUntil { answer != null }
        assertEquals(200, answer!!.code)
        assertEquals(backend.table("navigationPages").size, answer!!.data.size)
        // Picture paths come back as absolute URLs under the backend's base URL.
        assertTrue(answer!!.data[0].pictureInfo.startsWith(backend.baseUrl()))
        assertSame(Looper.getMainLooper().thread, thread)
    }
}
