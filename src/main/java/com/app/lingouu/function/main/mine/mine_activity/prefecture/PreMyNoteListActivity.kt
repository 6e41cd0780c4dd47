/*
 * Shows the user's own notes for one course as a paged list with pull-to-refresh and load-more,
 * and opens a note's detail on tap. pull and push set the page number and the pullOrPush flag.
 * getData then requests ten notes, copies each into a PublicNoteListBean ContentBean and hands the
 * batch to the adapter with that flag. isLast is set when a response code is not 200 or a request
 * fails, and it stops further load-more requests until the next pull. Each answer or failure stops
 * the swipe spinner, re-enables pull-to-refresh and closes the adapter's footer.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.data.CourseNoteWapPageResponse
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.QueryCourseNoteWapPageRequest
import com.app.lingouu.function.main.note.NoteDetailActivity
import com.app.lingouu.function.main.note.adapter.MyNoteListAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemDecoration
import com.google.gson.Gson

class PreMyNoteListActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener {

    var isLast = false// 是否是最后一页
    var pullOrPush = false// 刷新或加载
    /**
     * Page number for the next getData call. getData reads it synchronously, before the caller
     * increments it.
     */
    var num = 0
    var adatper = MyNoteListAdapter()
    /**
     * Stays empty when the launch intent has no courseId extra.
     */
    var courseId = ""
    override fun initState(save: Bundle?, dataBinding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "我的笔记"
        if(intent.getStringExtra("courseId")!=null){
            courseId = intent.getStringExtra("courseId")!!
        }
        initRec()
        initListener()

    }


    /**
     * 初始化监听
     */
    private fun initListener() {
        // Each swipe restarts the list from page 0 through pull.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setOnRefreshListener {
            pull()
        }
    }

    /**
     * 初始化列表
     */
    private fun initRec() {
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.note_list_recycler).apply {
            layoutManager = linearLayoutManager
            addItemDecoration(BaseSpaceItemDecoration((9 * AndroidUtil.getDensity(this@PreMyNoteListActivity)).toInt()))
            adapter = adatper
        }
        adatper.setItemSelectedListener(this)
        // The adapter's footer calls refresh when more items are wanted, which loads the next page
        // through push.
        adatper.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                push()
            }
        })

    }

    /**
     * 下拉刷新
     */
    private fun pull() {
        // true tells refreshList that the batch comes from a pull rather than a load-more.
        pullOrPush = true
        isLast = false
        num = 0
        getData()
        // Incremented after getData has already put 0 into the request, so the next push asks for
        // page 1. For example, a pull requests 0, then pushes request 1 and then 2.
        num++
    }

    /**
     *上拉加载
     */
    private fun push() {
        // After a failure or a non-200 code, no request is sent and only the footer is closed,
        // until the next pull clears isLast.
        if (isLast) {
            adatper.closeRefresh()
            return
        }
        // Pull-to-refresh is turned off while loading more. It is turned back on when the
        // request in getData answers or fails.
        findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setEnabled(false)
        pullOrPush = false
        getData()
        num++
    }

    fun getData() {

        val searchReq=QueryCourseNoteWapPageRequest()
        searchReq.pageNum=num
        searchReq.pageSize=10
        searchReq.courseId=courseId
        ApiManagerHelper.getInstance().organizationNoteSearchMy(searchReq,object:HttpListener<CourseNoteWapPageResponse>{
            override fun success(ob: CourseNoteWapPageResponse) {
                // A non-200 code counts as the end of the list. A 200 with null data changes
                // nothing but the refresh widgets.
                if(ob.code==200){
                    val noteData = ob.data
                    if (noteData!=null) {
                        isLast=false
                        var dataList= arrayListOf<PublicNoteListBean.DataBean.ContentBean>()
                        val content = noteData.content
                        if (content != null) {
                            for (data in content){
                                // Maps the response's chapterName and lessonName onto sectionName
                                // and stageName, the fields the adapter's bean type provides.
                                val bean=PublicNoteListBean.DataBean.ContentBean()
                                bean.id=data.id
                                bean.avatar=data.avatar
                                bean.createTime=data.createTime
                                bean.note=data.note
                                bean.sectionName=data.chapterName
                                bean.stageName=data.lessonName
                                bean.courseName=data.courseName
                                dataList.add(bean)
                            }
                        }
                        // When content is null, an empty list is still passed with the current
                        // pullOrPush flag.
                        adatper.refreshList(pullOrPush,dataList)
                    }
                }else{
                    isLast=true
                }
                // Restores both refresh widgets whichever branch ran above, undoing the disable
                // done in push.
                if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setRefreshing(false)
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setEnabled(true)
                }
                adatper.closeRefresh()

            }

            override fun error(e: Throwable) {
                isLast=true
                if (findViewById<SwipeRefreshLayout>(R.id.srf_refresh) != null) {
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setRefreshing(false)
                    findViewById<SwipeRefreshLayout>(R.id.srf_refresh).setEnabled(true)
                }
                adatper.closeRefresh()
            }

        })

    }


    /**
     * 笔记
     */
    override fun onClick(position: Int) {
        // position indexes the adapter's own data list, the same list that refreshList fills.
        val itemData = adatper.mDatas[position]
        val intent = Intent(this@PreMyNoteListActivity, NoteDetailActivity::class.java)
        // The note is handed over as Gson JSON under "noteBean", along with "type" set to 0.
        intent.putExtra("noteBean", Gson().toJson(itemData))
        intent.putExtra("type", 0)
        jumpActivity(intent, false)
    }

    override fun getId(): Int {
        return R.layout.activity_note_list
    }


}
