/*
 * Loads an organization course's lessons for a video activity and reports learning progress back
 * to the server. getSectionList fetches the chapters, flattens every chapter's lessons into one
 * list in chapter order, and hands that list to the activity held in the activity field. That
 * field must be set before a response arrives. saveSection posts one lesson's played seconds,
 * while saveProgressAndPushOnline posts the whole course's ratio of summed lesson progress to
 * summed duration.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint

import androidx.lifecycle.ViewModel

import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.data.SetLearningProgressRequest
import com.app.lingouu.data.SetOrganizationCourseLearningProgressRequest
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.UtilsBigDecimal

class PreCourseVideoViewModel : ViewModel() {
    var activity: PreCourseVideoActivity? = null
    var isLearning = false
    fun getSectionList(id: String) {
        getDetail(id)
    }

    private fun getDetail(id: String) {
        ApiManagerHelper.getInstance().organizationChapter(id, object : HttpListener<ChapterListResponse> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: ChapterListResponse) {
                // Only code 200 with non-null data updates the list; code 200 with null data does
                // nothing, and any other code shows the server's message.
                if (ob.code == 200) {
                    val data = ob.data
                    if (data != null) {
                        val sectionBeans : MutableList<ChapterListResponse.DataBean.LessonsBean> = mutableListOf()
                        // Chapters A{l1, l2} and B{l3} become [l1, l2, l3], keeping chapter order
                        // and then lesson order.
                        for (i in data) {
                            sectionBeans.addAll(i.lessons)
                        }
                        activity?.updataSection(sectionBeans)
                    }
                } else {
                    MToast.show(activity!!, ob.message)
                }
            }

            override fun error(e: Throwable) {
                MToast.show(activity!!, e.toString())
            }
        })
    }

    fun saveProgressAndPushOnline(courseId: String, list: MutableList<ChapterListResponse.DataBean.LessonsBean>) {
        val organizationCourseRequest = SetOrganizationCourseLearningProgressRequest()
        organizationCourseRequest.setCourseId(courseId)
        // Starts at 0.0 and is overwritten by the computed ratio after the loop.
        organizationCourseRequest.setProgress(0.0)
        var sumProcess: Double = 0.0
        var sumRaw: Double = 0.0
        for (d in list) {
            sumProcess += d.lessonProgress
            sumRaw += d.duration
        }
        // Total progress over total duration, for example sums of 100 and 300 give 0.333..., which
        // is then passed to UtilsBigDecimal.numSizeDouble with 2.
        val doubleValue = UtilsBigDecimal.numSizeDouble(sumProcess / sumRaw, 2)
        organizationCourseRequest.setProgress(doubleValue)
        //当前课程进度
        ApiManagerHelper.getInstance().organizationCourseProgress(organizationCourseRequest, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                (println("小节进度总进度保存成功 "+organizationCourseRequest.getProgress()))
            }

            // Failures are ignored here, so the update is neither retried nor shown to the user.
            override fun error(e: Throwable) {}
        })
    }

    fun saveSection(sectionId: String, playedTime: Int) {

        val lPR = SetLearningProgressRequest()
        lPR.setLessonId(sectionId)
        lPR.setSeconds(playedTime.toInt())
        //当前小节进度 已播放时长
        ApiManagerHelper.getInstance().organizationLessonProgress(lPR, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                (println("小节进度保存成功 : $playedTime"))
            }

            // As with the course total, a failed lesson update is silently dropped.
            override fun error(e: Throwable) {}
        })
    }

    /**
     * Delegates to saveSection, and lastProgress is sent as the lesson's played seconds.
     */
    fun saveSectionProgress(sectionId: String, lastProgress: Int) {
        saveSection(sectionId, lastProgress)
    }
}
