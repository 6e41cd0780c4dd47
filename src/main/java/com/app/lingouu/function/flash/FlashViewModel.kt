/*
 * Counts down once per second using a Handler on the thread that created it. start clears pending
 * posts and runs the runnable immediately. Each run either schedules itself again and reports the
 * remaining seconds to the activity, or, at zero, cancels and calls the activity's stop.
 */
package com.app.lingouu.function.flash

import android.os.Handler
import androidx.lifecycle.ViewModel

class FlashViewModel : ViewModel() {
    var activity //启动时候
            : FlashActivity? = null
    var TIME = 3
    var handler: Handler = Handler()

    var runnable: Runnable = Runnable {
        // Starting from TIME = 3, the runs report 3, 2 and 1, then the zero run stops the timer.
        // TIME is then set to 5 and decremented to 4, which is the value a later start would begin
        // from.
        if (TIME == 0) {
            stop()
            if (activity != null) {
                //监听到结束
                activity!!.stop()
            }
            TIME = 5
        } else {
            resume()
            if (activity != null) {
                //时间滚到哪了当前的时间
                activity!!.next(TIME)
            }
        }
        TIME--
    }

    //开始倒计时
    fun start() {
        stop()
        handler.post(runnable)
    }

    //取消倒计时
    fun stop() {
        // Passing a null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    //每秒记录一次 做运行
    fun resume() {
        handler.postDelayed(runnable, 1000)
    }

    override fun onCleared() {
        stop()
        // Clearing the reference keeps this view model from holding on to the activity after its
        // owner is gone.
        activity = null
        super.onCleared()
    }
}
