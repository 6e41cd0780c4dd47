/*
 * Builds course-list requests for VideoCourseFragment and sends each page of results back to it
 * through the activity reference. getCourse sends a category search with keyword, sort and page
 * when category is true, and otherwise a recommendation query with only the id and page. Each
 * response either updates isLast and passes its content to initData, or marks the list as
 * finished.
 */
package com.app.lingouu.function.main.video_course.fragment

import androidx.lifecycle.ViewModel

import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.AllCourseReqBean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.RecommendCourseReqBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class VideoCourseViewModel : ViewModel() {
    var activity: VideoCourseFragment? = null
    /**
     * Set from the server's last-page flag on success, and set to true after a non-200 code or a
     * failed request.
     */
    var isLast = false

    fun getCourse(id: String,search: String,category: Boolean,isTimeSelected: Boolean,isHotSelected: Boolean){
        if(category){
            getCategoryCourseList(id ,search,isTimeSelected,isHotSelected)
        }else{
            getRecommentList(id)
        }
    }


    fun getCategoryCourseList(id:String,search: String,isTimeSelected: Boolean,isHotSelected: Boolean) {
        val allCourseReqBean = AllCourseReqBean()
        allCourseReqBean.categoryId = id
        // A true isHotSelected sends LATEST. For example, the fragment's first load (true, true)
        // requests DESC with LATEST.
        allCourseReqBean.sort = if (isTimeSelected) "DESC" else "ASC"
        allCourseReqBean.type = if (isHotSelected) "LATEST" else "HOTTEST"
        allCourseReqBean.keywords = search
        allCourseReqBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        // Read when the request is built, so the fragment's page counter must already be set.
        allCourseReqBean.pageNum = activity?.mPageNum ?: 0

        ApiManagerHelper.getInstance().getAllCourse(allCourseReqBean, object : HttpListener<MyCollectionCourseBean> {
            override fun success(ob: MyCollectionCourseBean) {
                if (ob.code == 200) {
                    isLast = ob!!.data!!.isLast!!
                    ob.data?.content?.let { activity?.initData(it) }
                } else {
                    isLast = true
                }
            }

            override fun error(e: Throwable) {
                isLast = true
            }
        })

    }

    /**
     * Sends no keyword or sort fields, so the sort buttons have no effect on this query.
     */
    fun getRecommentList(id: String) {
        val searchBean = RecommendCourseReqBean()
        searchBean.recommendId = id
        searchBean.pageNum = activity?.mPageNum ?: 0
        searchBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getRecommendList(searchBean, object : HttpListener<MyCollectionCourseBean> {
            override fun success(ob: MyCollectionCourseBean) {
                if (ob!!.code == 200) {
                    isLast = ob!!.data!!.isLast!!
                    ob.data?.content?.let{
                        activity?.initData(it)
                    }
                } else {
                    isLast = true
                }
            }

            override fun error(e: Throwable) {
                isLast = true
            }
        })
    }

}
