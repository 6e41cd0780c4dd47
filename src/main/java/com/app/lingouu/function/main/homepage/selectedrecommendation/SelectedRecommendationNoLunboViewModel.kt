/*
 * Fetches classification data for a category and type, then hands the result to the attached
 * fragment, either to build the whole view or just to refresh the course list. If the request
 * fails, it falls back to a ClassificationBean cached under "my_infor".
 */
package com.app.lingouu.function.main.homepage.selectedrecommendation

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.CateGroyReqBean
import com.app.lingouu.data.ClassificationBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class SelectedRecommendationNoLunboViewModel : ViewModel() {

    /**
     * Set this before calling getData; while it is null, every callback still runs but updates
     * nothing.
     */
    var fragment : SelectedRecommendationNoLunboFragment ?= null

    fun getData(categoryId: String, type : String,isFirst : Boolean){
        val classificationBean = CateGroyReqBean()
        classificationBean.categoryId = categoryId
        classificationBean.type = type
        ApiManagerHelper.getInstance().getClassification(classificationBean,object :HttpListener<ClassificationBean>{
            override fun success(ob: ClassificationBean) {
                fragment?.closeRequest()
                if(ob.code==200){
                    // An empty type or the first load rebuilds the whole view; later loads with a
                    // type replace only the course list.
                    if(TextUtils.isEmpty(type)||isFirst)
                        initView(ob)
                    else
                        ob.data?.courseList?.let { fragment?.initCourse(it) }
                }
            }

            override fun error(e: Throwable) {
                fragment?.closeRequest()
                // If no model is cached, the error leaves the view unchanged.
                val ob = SampleApplication.app.sharePreferenceTools.getModel("my_infor", ClassificationBean::class.java)
                if(ob!=null)
                    initView(ob)
            }

        })

    }

    //加载分类数据
    fun initView(ob: ClassificationBean){
        ob.data?.let { fragment?.initDataToView(it) }
    }

}
