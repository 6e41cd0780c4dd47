/*
 * Lets the user pick sections of one course to download. initState reads courseId, image, stageId
 * and a JSON list of sections from the launching Intent, checks storage permission, and then
 * builds the list, the space summary and the confirm listener, in that order. The Intent values
 * must be set before initRec runs, because it copies them into ChooseCacheAdapter only once.
 * Confirming passes the adapter's chosen items to SampleApplication.addDownLoad, opens
 * CacheManagementActivity and calls DownLoadService.startAll. The round check box checks or clears
 * every row through the adapter.
 */
package com.app.lingouu.function.main.mine.mine_activity.cache_management

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ActivityChooseCacheBinding
import com.app.lingouu.databindingbean.CacheManagebean
import com.app.lingouu.function.main.homepage.adapter.ChooseCacheAdapter
import com.app.lingouu.service.DownLoadService
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.RoundCheckBoxView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChooseCacheActivity : BaseActivity() {
    /**
     * Empty strings remain when the matching Intent extra is absent.
     */
    private var courseId = ""
    private var image = ""
    private var stageId = ""
    lateinit var databind: ActivityChooseCacheBinding
    lateinit var adapter: ChooseCacheAdapter
    private var mDatas: MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean> =
        mutableListOf()

    override fun getId(): Int {
        return R.layout.activity_choose_cache
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        databind = binding as ActivityChooseCacheBinding
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).text = "缓存管理"
        intent?.getStringExtra("courseId")?.let {
            courseId = it
        }
        intent?.getStringExtra("candownLoad")?.let {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // SectionListBean objects rather than maps. A missing extra leaves mDatas empty, and
            // malformed JSON makes fromJson throw JsonSyntaxException.
            mDatas = Gson().fromJson(
                it,
                object : TypeToken<MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean>>() {}.type
            )
        }
        intent?.getStringExtra("image")?.let {
            image = it
        }
        intent?.getStringExtra("stageId")?.let {
            stageId = it
        }
        findViewById<TextView>(R.id.right_title).setOnClickListener {
            // Opens the management screen without queueing anything.
            jumpActivity(CacheManagementActivity::class.java, false)
        }
        cheakPermission()
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "选择缓存"
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        initWidgetView()
        initContent()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_sure_cache).setOnClickListener {
            //把数据放到缓存中
            SampleApplication.getApp().addDownLoad(adapter.mDataChooseItem)
            jumpActivity(CacheManagementActivity::class.java, false)
            DownLoadService.startAll()
            MToast.show(this,"加入缓存成功")
        }
    }

    private fun initWidgetView() {
        initRec()
        findViewById<RoundCheckBoxView>(R.id.roundCheckBoxView).setOnCheckedChangeListener { buttonView, isChecked ->
            if (adapter != null) {
                // isChecked is passed straight through: true marks every row and false clears
                // every row.
                adapter.checkAll(isChecked)
            }
        }
    }

    private fun initRec() {
        val layoutManager = LinearLayoutManager(this)
        adapter = ChooseCacheAdapter()
        findViewById<RecyclerView>(R.id.rc_choose_cache_recycler).layoutManager = layoutManager
        adapter.mDatas = mDatas
        adapter.image = image
        adapter.courseId = courseId
        adapter.stageId = stageId
        findViewById<RecyclerView>(R.id.rc_choose_cache_recycler).adapter = adapter
    }

    private fun initContent() {
        var cacheManagebean = CacheManagebean()
        cacheManagebean.setCache("已下载课程M，可用空间" + AndroidUtil.getAvailMemory(this))
        databind.bean = cacheManagebean
    }

    private fun cheakPermission() {
        // Only a denied WRITE_EXTERNAL_STORAGE triggers the request, and the request then asks for
        // both read and write access.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            requestPermission(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), true
            )
        }
    }

}
