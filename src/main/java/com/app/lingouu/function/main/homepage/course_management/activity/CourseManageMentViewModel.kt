/*
 * Loads a course's details and purchase state and reports them to an attached activity.
 * getDetail() or getDetailSpike() fetches the course into bean and then calls isBuy(). isBuy()
 * checks the purchase with the server and passes bean to activity.updataInfor in both its success
 * and error callbacks. addLearning() is a separate call that needs a logged-in user.
 */
package com.app.lingouu.function.main.homepage.course_management.activity

import androidx.lifecycle.ViewModel

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.google.gson.Gson

/**
 * 用于课程详情界面的viewmodel
 */
class CourseManageMentViewModel : ViewModel() {

    var isLearning = false

    var bean: SpikeCourseResBean.DataBean? = null

    /**
     * 课程购买状态
    "0":未购买
    "3":已购买状态
    "2":免费状态
     */
    var buyState: String = "0"
    var courseId: String = ""

    var activity: CourseManagementActivity? = null
    var buyOk = false
    /**
     * Must only run after bean is set, because both callbacks pass bean!! to the activity.
     */
    fun isBuy(id: String) {
        courseId = id
        ApiManagerHelper.getInstance().checkCourseIsBuy(id,object : HttpListener<BaseRes3Bean>{
            override fun success(ob: BaseRes3Bean) {
                ob.run {
                    // Only a 200 response whose isData is true marks the course bought; otherwise
                    // buyState keeps the value it had before the call.
                    if (ob.code==200&&ob.isData){
                        buyState = "3"
                    }
                }
                activity?.updataInfor(bean!!)
            }
            override fun error(e: Throwable) {
                activity?.updataInfor(bean!!)
            }
        })
    }

    fun getDetail(id: String) {
        ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean>{
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code == 200){
                    bean = ob.data
                    // A free course starts at "2" and any other at "0"; isBuy() can still move
                    // either to "3", so a free course the user already bought ends at "3".
                    if (ob.data.sellingType=="FREE"){
                        buyState = "2"
                    }else{
                        buyState = "0"
                    }
                    isBuy(bean!!.id)
                }else{
                    // activity must be attached here, or the !! throws.
                    MToast.show(activity!!, ob.message)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    fun getDetailSpike(id: String) {
        println("hanmo  获取秒杀详情 ")
        ApiManagerHelper.getInstance().getLookSpikeCourseDetailById(id, object : HttpListener<SpikeCourseResBean>{
            override fun success(ob: SpikeCourseResBean) {
                println("hanmo  获取秒杀详情 ${Gson().toJson(ob)}")
                // Unlike getDetail(), this checks no code and does not reset buyState, which keeps
                // whatever value it held.
                ob.data?.let {
                    bean = it
                    isBuy(it.id)
                }
            }
            override fun error(e: Throwable) {
            }
        })
    }

    fun addLearning(id: String) {
        // When logged out, the activity is asked to open login and no request is sent.
        if (!SampleApplication.app.loginStatus) {
            activity?.goLogin()
            return
        }
        ApiManagerHelper.getInstance().addLearning(id, object : HttpListener<BaseResBean>{
            override fun success(ob: BaseResBean) {
                // The server message is shown for any code, but only a 200 tells the activity the
                // course was added.
                MToast.show(activity!!, ob.message)
                if (ob.code == 200){
                    activity?.addLearningSuccess()
                }
            }
            override fun error(e: Throwable) {
                MToast.show(activity!!, "加入学习失败")
            }

        })
    }
}
