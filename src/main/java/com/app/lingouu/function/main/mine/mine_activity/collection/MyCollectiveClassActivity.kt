/*
 * Shows the signed-in user's favourited courses in a paged list and opens a course when a row is
 * tapped. Swipe-to-refresh calls pull, which reloads from page 0, and the adapter's load-more
 * callback calls push, which asks for the next page; both go through getData. The shared fields
 * num, pullOrPush and isLast carry the paging state between these calls. A tap goes through two
 * requests in a row: isBuy checks whether the course is bought, then getDetail picks which screen
 * to open.
 */
package com.app.lingouu.function.main.mine.mine_activity.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.mine.adapter.MyCollectiveClassAdapter
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager

/**
 * 我收藏的课程
 */
class MyCollectiveClassActivity : BaseActivity(),BaseFooterAdapter.ItemOnclickSelectListener {
    override fun getId() = R.layout.activity_my_want_study_class

    /**
     * initState itself requests no data. The list loads only when pull or the adapter's
     * refresh-more callback runs.
     */
    override fun initState(savedInstanceState: Bundle?, noNetLayout: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, -1)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "我收藏的课程"

        // initRec must run before initListener, because the lateinit adapter has to exist before a
        // pull can clear its data.
        initRec()

        initListener()
    }
    lateinit var mycollectiveclassadapter: MyCollectiveClassAdapter

    /**
     * true while the current load is a refresh from page 0, and false while it is a load-more
     * request.
     */
    var pullOrPush: Boolean = false
    /**
     * Index of the next page to request.
     */
    var num = 0
    /**
     * Set from the server's isLast flag, or forced to true on a non-200 reply; while it is true,
     * push does nothing more.
     */
    var isLast = false

    override fun onClick(pos: Int) {
        isBuy(pos)
    }

    /**
     * 调用接口判断该课程是否已购买
     */
    fun isBuy(pos: Int){
        // The id is read at tap time and passed on, so getDetail can check that the row was not
        // replaced in the meantime.
        val id = mycollectiveclassadapter.mDatas[pos].id
        ApiManagerHelper.getInstance().checkCourseIsBuy(id, object :HttpListener<BaseRes3Bean>{
            override fun success(ob: BaseRes3Bean) {
                // isData is passed on as the bought flag that picks the target screen.
                getDetail(id,pos, ob.isData)
            }

            // If the request fails, the tap is dropped; the only message is the network error
            // toast that ApiManagerHelper shows.
            override fun error(e: Throwable) {

            }

        })
    }
    /**
     * 根据课程id获取课程详情并跳转到对应页面
     */
    fun getDetail(id:String,pos:Int,data:Boolean){
        ApiManagerHelper.getInstance().getLookCourseDetailById(
            id,
            object :HttpListener<SpikeCourseResBean>{
                override fun success(ob: SpikeCourseResBean) {
                    if (ob.code == 200) {
                        // The list may have been refreshed or cleared while both requests were
                        // pending, so the tap is dropped unless the same course is still at pos.
                        val item = mycollectiveclassadapter.mDatas.getOrNull(pos)
                        if (item == null || item.id != id) return
                        // A bought course opens IndividualCourseOperationsActivity, and one that
                        // is not bought opens CourseManagementActivity.
                        if (data){
                            val intent = Intent(
                                this@MyCollectiveClassActivity,
                                IndividualCourseOperationsActivity::class.java
                            )
                            intent.putExtra("type", "3")
                            intent.putExtra(
                                "image",
                                mycollectiveclassadapter.mDatas[pos].bannerImgUrl)
                            intent.putExtra(
                                "courseId",
                                mycollectiveclassadapter.mDatas[pos].id
                            )
                            // buyState "2" is added only for FREE courses; other course types send
                            // no buyState extra.
                            if (ob.data.courseType == "FREE"){
                                intent.putExtra("buyState","2")
                            }
                            // The banner image URL is sent as shareUrl on both screens.
                            intent.putExtra(
                                "shareUrl",
                                mycollectiveclassadapter.mDatas[pos].bannerImgUrl
                            )
                            intent.putExtra("choosePos", -1)
                            jumpActivity(intent, false)
                        }else{
                            val intent = Intent(
                                this@MyCollectiveClassActivity,
                                CourseManagementActivity::class.java
                            )
                            intent.putExtra("showType", "1")
                            if (ob.data.courseType == "FREE"){
                                intent.putExtra("buyState","2")
                            }
                            intent.putExtra(
                                "courseName",
                                mycollectiveclassadapter.mDatas[pos].courseName
                            )
                            intent.putExtra(
                                "shareUrl",
                                mycollectiveclassadapter.mDatas[pos].bannerImgUrl
                            )
                            intent.putExtra(
                                "courseId",
                                mycollectiveclassadapter.mDatas[pos].id
                            )
                            jumpActivity(intent, false)
                        }
                    }else{
                        MToast.show(this@MyCollectiveClassActivity,ob.message)
                    }
                }

                // A failed detail request drops the tap without feedback.
                override fun error(e: Throwable) {

                }

            }
        )
    }
    private fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            pull()
        }
    }

    /**
     * 初始化adapter
     */
    private fun initRec() {
        //设置布局管理器
        val manager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.class_recyclerView).layoutManager = manager
        mycollectiveclassadapter = MyCollectiveClassAdapter()
        findViewById<RecyclerView>(R.id.class_recyclerView).adapter = mycollectiveclassadapter
        mycollectiveclassadapter.setActivity(this)

        mycollectiveclassadapter.setItemSelectedListener(this)

        // The footer's refresh callback is the only path to push.
        mycollectiveclassadapter.setRefreshMoreListener(object :
            BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                push()
            }
        })
    }

    /**
     * 下拉刷新
     */
    private fun pull() {
        // The rows are cleared at once, before the response arrives.
        mycollectiveclassadapter.mDatas.clear()
        pullOrPush = true
        isLast = false
        num = 0
        getData()
        // getData has just reset num to 0, so this makes the first push after a refresh ask for
        // page 1.
        num++
    }

    private fun push() {
        // With no more pages left, the footer spinner is closed and no request is sent.
        if (isLast) {
            mycollectiveclassadapter.closeRefresh()
            return
        }
        // Swipe-refresh is disabled while a page loads, so a pull cannot interleave with it. Both
        // callbacks in getData turn it back on.
        findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = false
        pullOrPush = false
        getData()
        // The counter advances as soon as the request is sent. For example, a push with num 1
        // requests page 1 and leaves num at 2.
        num++
    }

/**
 * 分页获取用户收藏的课程列表
 */
    fun getData(){
        val bean = BasePageReqBean()
        // The mode is captured now because pullOrPush can change before the response returns, and
        // refreshList must use the mode of this request.
        val isPull = pullOrPush
        if (pullOrPush) {
            bean.pageNum = 0
            num = 0
        } else {
            bean.pageNum = num
        }
        // Fixed page size of 10 rows.
        bean.pageSize = 10
        ApiManagerHelper.getInstance().getMyReservationCourse(
            bean,
            object : HttpListener<MyCollectionCourseBean> {
                override fun success(ob: MyCollectionCourseBean) {
                    var isOk = ob.code == 200
                    if (isOk) {
                        //code为200时解析数据
                        val data = ob.data
                        // If the body is null, isLast and the list stay unchanged.
                        if (data != null) {
                            isLast = data.isLast
                            mycollectiveclassadapter.refreshList(isPull, data.content)
                        }
                    } else {
                        // A non-200 reply ends paging until the next pull resets isLast.
                        isLast = true
                    }
                    // Success and failure both close the footer, stop the refresh spinner and
                    // re-enable swipe-refresh, so the UI never stays locked after push.
                    mycollectiveclassadapter.closeRefresh()
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = true
                }

                override fun error(e: Throwable) {
                    mycollectiveclassadapter.closeRefresh()
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = true
                }
            })
    }
}
