package com.app.lingouu.function.main.homepage.bigshot.activity

import androidx.lifecycle.ViewModel
import com.app.lingouu.data.TeacherShotBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class BigShotViewModel : ViewModel() {

    var activity : BigShotActivity? = null

    /**
     * The response goes to updataInfor. On an error it gets null, so the screen still ends its
     * loading and builds the tabs.
     */
    fun getData(teacherId:String){
        ApiManagerHelper.getInstance().getTeacherDetail(teacherId,object : HttpListener<TeacherShotBean>{
            override fun success(ob: TeacherShotBean) {
                activity?.updataInfor(ob)
            }

            override fun error(e: Throwable) {
                activity?.updataInfor(null)
            }
        })
    }
}
