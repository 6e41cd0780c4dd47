package com.app.lingouu.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import com.app.lingouu.SampleApplication
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.http.DownloadInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Downloads the cached sections (SampleApplication.getDownLoad) one after another into
 * PublicConstant.filePath, resuming partial files. Progress is kept in each DownloadInfo, saved
 * back with setDownLoad, and announced to the screen that set a progress handler: a message with
 * arg1 0 while a file loads, arg1 1 when one finishes; what is the item's index.
 */
class DownLoadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Started with startForegroundService on Android 8+, so it must become a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "课程缓存", NotificationManager.IMPORTANCE_LOW))
            startForeground(1, Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("课程缓存")
                .build())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startAll()
        return START_STICKY
    }

    companion object {
        private const val CHANNEL = "download"
        private const val NOTIFY_INTERVAL = 500L
        private var handler: Handler? = null
        private var downInforList: MutableList<DownloadInfo>? = null
        private val newQueue = ConcurrentLinkedQueue<DownloadInfo>()
        @Volatile
        private var running = false
        @Volatile
        private var stopped = false

        fun setProgressHandler(progressHandler: Handler) {
            handler = progressHandler
        }

        fun stopHandler() {
            handler = null
        }

        /**
         * Every cached section with its progress; loaded from the saved list on first use.
         */
        fun getDownInforList(): MutableList<DownloadInfo>? {
            if (downInforList == null) downInforList = SampleApplication.app.getDownLoad()
            return downInforList
        }

        /**
         * Sections waiting for their turn (the one loading is no longer in it).
         */
        fun getNewQueue(): Collection<DownloadInfo> = newQueue

        /**
         * Adds sections saved since the last call, then queues every unfinished one that has a url
         * and starts the worker if it is idle.
         */
        @Synchronized
        fun startAll() {
            val list = getDownInforList()!!
            SampleApplication.app.getDownLoad()
                .filter { saved -> list.none { it.url == saved.url && it.data?.id == saved.data?.id } }
                .forEach { list.add(it) }
            newQueue.clear()
            newQueue.addAll(list.filter { it.progress < 100 && !it.url.isNullOrEmpty() })
            stopped = false
            if (!running) {
                running = true
                Thread { work() }.start()
            }
        }

        /**
         * Empties the queue; the file being loaded stops at its current length and resumes from
         * there on the next startAll.
         */
        fun stopAll() {
            stopped = true
            newQueue.clear()
        }

        private fun work() {
            while (true) {
                val info = synchronized(this) {
                    (if (stopped) null else newQueue.poll()).also { if (it == null) running = false }
                } ?: break
                try {
                    download(info)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                save()
            }
        }

        private fun download(info: DownloadInfo) {
            val dir = File(PublicConstant.filePath)
            dir.mkdirs()
            val file = File(dir, info.fileName ?: info.url!!.substringAfterLast('/'))
            val done = if (file.exists()) file.length() else 0L
            val connection = URL(info.url).openConnection() as HttpURLConnection
            if (done > 0) connection.setRequestProperty("Range", "bytes=$done-")
            val resumed = connection.responseCode == HttpURLConnection.HTTP_PARTIAL
            if (connection.responseCode != HttpURLConnection.HTTP_OK && !resumed) throw IOException("HTTP " + connection.responseCode)
            var read = if (resumed) done else 0L
            info.contentLength = read + connection.contentLengthLong
            val start = SystemClock.elapsedRealtime()
            val startRead = read
            var lastNotify = 0L
            connection.inputStream.use { input ->
                FileOutputStream(file, resumed).use { output ->
                    val buffer = ByteArray(8192)
                    while (!stopped) {
                        val n = input.read(buffer)
                        if (n == -1) break
                        output.write(buffer, 0, n)
                        read += n
                        val now = SystemClock.elapsedRealtime()
                        info.readLength = read
                        info.realTime = (read - startRead) * 1000 / maxOf(1L, now - start)
                        info.progress = if (info.contentLength > 0) (read * 100 / info.contentLength).toInt() else 0
                        if (now - lastNotify >= NOTIFY_INTERVAL && read < info.contentLength) {
                            lastNotify = now
                            notify(info, 0)
                        }
                    }
                }
            }
            if (!stopped && read >= info.contentLength) {
                info.progress = 100
                info.savePath = file.path
                notify(info, 1)
            }
        }

        @Synchronized
        private fun notify(info: DownloadInfo, finished: Int) {
            val h = handler ?: return
            h.obtainMessage(getDownInforList()!!.indexOf(info), finished, 0).sendToTarget()
        }

        @Synchronized
        private fun save() {
            SampleApplication.app.setDownLoad(getDownInforList()!!)
        }
    }
}
