/*
 * Shows the PDF at the "url" extra as a column of page images. onCreate sets up the list, then one
 * background task downloads the file with OkHttp, writes it to a single fixed cache file, turns
 * every page into a bitmap and hands the bitmaps to the main thread, where the adapter shows them.
 * onDestroy disposes the task so no result reaches a closed screen.
 */
package com.app.lingouu.function.main.pdf.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.util.MToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import com.app.lingouu.util.FileUtil as PdfPages

/**
 * Shows the PDF at the "url" extra: downloads it into the cache folder, renders its pages and
 * lists them one under another.
 */
class PDFViewActivity : AppCompatActivity() {
    private val pages = mutableListOf<Bitmap>()
    private var load: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = PageAdapter()
        setContentView(list)
        // A missing extra becomes an empty url, which makes the request builder throw inside the
        // task and ends in the load-failure message.
        val url = intent.getStringExtra("url") ?: ""
        load = Observable.fromCallable {
            val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()
                ?: throw IOException("empty response")
            // Each open overwrites the same cache file; an empty returned path counts as a failed
            // save.
            val path = FileUtil.writeFileToDisk(File(cacheDir, "consensus.pdf").path, body)
            if (path.isEmpty()) throw IOException("cannot save $url")
            PdfPages.pdfToBitmap(File(path), this)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread, so the page list is only changed there.
                pages.addAll(it)
                list.adapter?.notifyDataSetChanged()
            }, {
                // Any failure, whether in download, save or rendering, ends in this one message
                // and leaves the list empty.
                MToast.show(this, "文件加载失败")
            })
    }

    override fun onDestroy() {
        load?.dispose()
        load = null
        super.onDestroy()
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                adjustViewBounds = true
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(pages[position])
        }

        override fun getItemCount(): Int = pages.size
    }
}
