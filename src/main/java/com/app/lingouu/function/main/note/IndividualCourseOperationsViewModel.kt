/*
 * Loads one course for IndividualCourseOperationsActivity and tracks the user's study progress.
 * getDetail copies the course fields into the activity, chooses which sections to show and sets
 * allProgress from the chosen stage. saveSectionProgress keeps the highest progress seen for each
 * section in sectionProgressList and sends each rise through saveSection.
 * saveProgressAndPushOnline averages that list and sends the course total, but only when the total
 * is not below allProgress. This makes getDetail's result a lower bound for what gets reported.
 * The activity must be set before getSectionList runs.
 */
package com.app.lingouu.function.main.note

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.MyStudyCourseProgressReqBean
import com.app.lingouu.data.MyStudySectionIdProgressReqBean
import com.app.lingouu.data.MyStudySectionProgress
import com.app.lingouu.data.PushStudyDurationReqBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.UtilsBigDecimal
import com.google.gson.Gson

class IndividualCourseOperationsViewModel : ViewModel(){
    public var activity: IndividualCourseOperationsActivity? = null
    public var allProgress = 0.0
    public var isLearning = false

    fun getSectionList(id : String, stageId: String){
        getDetail(id, stageId)
        // activity?.buyOk!! throws when activity or buyOk is null. When it is true, the course is
        // fetched a second time 10000 ms later through a Handler on the calling thread's looper.
        if(activity?.buyOk!!){
            activity?.buyOk = true
            Handler().postDelayed(Runnable {
                getDetail(id, stageId)
            },10000)
        }
    }


    fun getDetail(id : String, stageId: String){
        ApiManagerHelper.getInstance().getLookCourseDetailById(id,object :HttpListener<SpikeCourseResBean>{
            override fun success(ob: SpikeCourseResBean) {
                if(ob.data!=null){
                    val data = ob.data
                    isLearning = data.isLearning
                    activity?.broadCastRoomBean?.watchPeaple = data.viewsNumber.toString()+"次"
                    activity?.broadCastRoomBean?.courseName = data.courseName
                    activity?.broadCastRoomBean?.intro = data.courseIntro
                    activity?.broadCastRoomBean?.courseName = data.courseName


                    // With no stageId, only the first stage's sections are shown. This needs at
                    // least one stage, or stages[0] throws.
                    if(TextUtils.isEmpty(stageId)){//默认
                        activity?.updataSection(data.stages[0].sectionList)
                        activity?.stageName = data.stages[0].title
                        allProgress = data.stages[0].progress
                        activity?.courseName = data.courseName
                    }else{
                        // With a stageId, the sections of every stage are joined in order. The
                        // name and progress come from the stage whose id matches. If no stage
                        // matches, stageName and allProgress keep their earlier values.
                        val sectionBeanList = java.util.ArrayList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean>()
                        for(i in data.stages.indices){
                            sectionBeanList.addAll(data.stages[i].sectionList)
                            if(data.stages[i].id == stageId){
                                activity?.stageName = data.stages[i].title
                                allProgress = data.stages[i].progress
                                activity?.courseName = data.courseName
                            }
                        }
                        activity?.updataSection(sectionBeanList)
                    }
                }
            }

            override fun error(e: Throwable) {
            }

        })
    }

    /**
     * The duration is sent as given. A failure is ignored.
     */
    fun pushStudyTime(time:Int){
        val bean = PushStudyDurationReqBean()
        bean.duration = time
        ApiManagerHelper.getInstance().pushStudyDuration(bean,object :HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {
                println("小节时间进度保存成功 ${time}")
            }

            override fun error(e: Throwable) {
            }

        })
    }

    fun saveProgressAndPushOnline(courseId : String, sectionCount: Int) {
        val bean = MyStudyCourseProgressReqBean()
        bean.courseId = courseId
        var total = 0.0
        bean.progress = 0.0
        for (i in sectionProgressList.indices) {
            total += sectionProgressList[i].sectionProgress
        }
        // The total is divided by the sectionCount argument, not by the list size. For example,
        // entries of 1.0 and 0.5 with sectionCount 4 give 1.5 / 4 = 0.375. A sectionCount of 0
        // gives Infinity or NaN instead of throwing.
        bean.progress = total / sectionCount
        // Blocks totals that would fall below the stage progress from getDetail. For example, with
        // allProgress 0.5, the value 0.375 is not sent. NaN passes this check.
        if(bean.progress < allProgress){
            return
        }
        println("小节进度总进度保存成功 ${bean.progress}    ${sectionCount}")
        ApiManagerHelper.getInstance().saveMyStudyProgress(bean,object :HttpListener<BaseResBean>{
            override fun success(ob: BaseResBean) {
            }

            override fun error(e: Throwable) {
            }

        })
    }

    /**
     * saveSectionProgress keeps at most one entry per sectionId here. saveProgressAndPushOnline
     * only reads the list.
     */
    var sectionProgressList: MutableList<MyStudySectionProgress> = java.util.ArrayList<MyStudySectionProgress>()

    //计算保存小节进度
    fun saveSection(sectionId: String, progress : Double){
        val bean = MyStudySectionIdProgressReqBean()
        bean.sectionId = sectionId
        // The value sent goes through the same numSizeDouble(…, 2) call used for the entries
        // cached in saveSectionProgress.
        bean.progress = UtilsBigDecimal.numSizeDouble(progress,2)
        ApiManagerHelper.getInstance().saveMyStudySectionProgress(bean,object :HttpListener<BaseResBean>{
            override fun success(ob: BaseResBean) {
                println("小节进度保存成功 ${progress}")
            }

            override fun error(e: Throwable) {
            }

        })
    }

    fun saveSectionProgress(sectionId: String, progress : Double){
        val myStudySectionProgress = MyStudySectionProgress()

        // The first report always creates an entry and is sent, whatever its value.
        if(sectionProgressList.size == 0){
            val temp = MyStudySectionProgress()
            temp.sectionId = sectionId
            temp.sectionProgress = UtilsBigDecimal.numSizeDouble(progress,2)
            sectionProgressList.add(temp)
            saveSection(sectionId,progress)
            return
        }else{
            for (i in sectionProgressList.indices) {
                if(sectionId == sectionProgressList[i].sectionId){
                    // Only a rise replaces the entry and is sent. For example, with 0.6 stored, a
                    // report of 0.4 does nothing. The raw progress is compared with the stored
                    // value after numSizeDouble.
                    if(progress > sectionProgressList[i].sectionProgress){
                        myStudySectionProgress.sectionId = sectionId
                        myStudySectionProgress.sectionProgress = UtilsBigDecimal.numSizeDouble(progress,2)
                        sectionProgressList[i] = myStudySectionProgress
                        saveSection(sectionId,progress)
                    }
                }
            }

            // A section that matches no existing entry is appended as a new entry.
            if(sectionProgressList.none { it.sectionId == sectionId }){
                val temp = MyStudySectionProgress()
                temp.sectionId = sectionId
                temp.sectionProgress = UtilsBigDecimal.numSizeDouble(progress,2)
                sectionProgressList.add(temp)
                saveSection(sectionId,progress)
            }

        }
        // Logs the whole cached list as JSON after each report that does not hit the early return.
        println("小节保存进度 ${Gson().toJson(sectionProgressList)}")
    }

}
