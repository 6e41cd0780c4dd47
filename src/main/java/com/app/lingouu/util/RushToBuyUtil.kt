/*
 * Counts down a timed sale through one shared instance. Callers first set the start and end
 * strings, plus optional format and digit pattern, and then call addCallBack. Before the start
 * time it calls prepare and stops; otherwise it ticks once per second on the Handler, reporting
 * hours, minutes and seconds left until the end, then calls onOver. onDestory stops the ticks and
 * drops the callback.
 */
package com.app.lingouu.util

import android.os.Handler
import android.text.TextUtils
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat

class RushToBuyUtil {

   companion object{
       val intance:RushToBuyUtil = Holder.rush
       var is401:Boolean = false
   }

    private object Holder{
        internal var rush: RushToBuyUtil = RushToBuyUtil()
    }


    /**
     * Handler() binds to the Looper of the thread that first reaches intance, so that thread needs
     * one.
     */
    private var handler: Handler = Handler()
    private var startTime:String = ""
    private var endTime:String=""
    private var callback: RushCallBackListener ?= null
    private var format:String="yyyy-MM-dd HH:mm:ss"
    /**
     * A DecimalFormat pattern: "00" turns 5 into "05".
     */
    private var digit:String="00"

    fun injectionTime(start:String,end:String):RushToBuyUtil {
        startTime=start
        endTime=end
        return this
    }

    fun addDigit(digit:String):RushToBuyUtil {
        this.digit=digit
        return this
    }

    fun addFormat(format:String):RushToBuyUtil {
        this.format=format
        return this
    }

    @Throws(ParseException::class)
    fun addCallBack(back: RushCallBackListener){
        callback=back
        // With no start time, the callback is only stored and no timer starts.
        if(TextUtils.isEmpty(startTime)){
            return
        }
        // Throws ParseException if startTime does not match format.
        if(SimpleDateFormat(format).parse(startTime).time>System.currentTimeMillis()) {
            //离抢购时间还有多久
            callback?.prepare()
            this.stopAction()
            return
        }
        // The first tick comes after one second, not immediately.
        this.startAction()

    }

    interface RushCallBackListener{
        fun onAction(declare:String,mi:String,que:String)
        fun onOver()
        fun prepare()
    }

    private var runnable = Runnable {
        val currentTime=System.currentTimeMillis()
        if (endTime == null) {
            throw KotlinNullPointerException("EndTime can't null")
        }
        val endlongTime=SimpleDateFormat(format).parse(endTime).time
         // For 3,725,000 ms left: hour 1, minu 62 % 60 = 2, sec 3725 % 60 = 5, giving "01", "02",
         // "05". Hours do not wrap at 24.
         val differenceTime=endlongTime-currentTime
         if(currentTime>endlongTime){
            callback?.onOver()
            this.stopAction()
            return@Runnable
        }
         val decimal = DecimalFormat(digit)
         val hour=decimal.format(differenceTime/1000/60/60)
         val minu=decimal.format(differenceTime/1000/60%60)
         val sec=decimal.format(differenceTime/1000%60)
        callback?.onAction(hour, minu, sec)

        // Each tick schedules the next; the chain ends only through onOver or stopAction.
        this.resume()
    }

    //继续运行计时器
    private fun resume() {
        this.handler.postDelayed(runnable, 1000)
    }

    //开始运行计时器
    private fun startAction() {
        this.stopAction()
        if (this.handler == null) {
            this.handler = Handler()
        }
        this.handler?.postDelayed(runnable, 1000)
    }

    //停止计时器
    private fun stopAction() {
        // Null removes every pending post on this handler, including any queued tick.
        this.handler?.removeCallbacksAndMessages(null)
    }

    fun onDestory(){
        stopAction()
        callback = null
    }


}
