/*
 * Backs an organization application screen: it submits new or edited applications, loads an
 * existing application's detail and the available packages through ApiManagerHelper, and reports
 * results to the view through MutableLiveData. organizationDetail chains into getPackageList,
 * which fills mealList, showMealList and mealContentMessage; showMeal reuses showMealList when it
 * is filled and fetches it first otherwise. Failures show the throwable's text as a toast, while
 * success responses with a code other than 200 are dropped without feedback.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddOrganizationApplicationRequest
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationApplicationInfoAppResponse
import com.app.lingouu.data.OrganizationPackageAppListResponse
import com.app.lingouu.data.SetOrganizationApplicationRequest
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PrefectureDetailViewModel: ViewModel() {
    /**
     * Fixed choice lists exposed to the view; no method in this class reads them.
     */
    val jobList=listOf("院长/副院长", "护理部主任/护理部副主任", "科室主任/科室副主任", "科护士长/科副护士长", "护士长", "护士/普通医生/药师/职员", "无")
    val competentList=listOf("护士","护师","主管护师","副主管护师","主任护师","无/其他")
    val sexList=listOf("男","女")
    /**
     * mealList and showMealList are filled in the same loop, so index i of showMealList is always
     * the name of mealList[i].
     */
    var mealList= mutableListOf<OrganizationPackageAppListResponse.DataBean>()
    var mealContentMessage=MutableLiveData<String>()
    var showMealList= mutableListOf<String>()
    /**
     * Starts empty and is not written by any method here.
     */
    var mealId=""
    /**
     * postValue lets these LiveData fields be set from whatever thread runs the HTTP callbacks.
     */
    var finishActivityMsg=MutableLiveData<Boolean>()
    var showMealDialog=MutableLiveData<Boolean>()
    var organizationDetailInfo=MutableLiveData<OrganizationApplicationInfoAppResponse.DataBean>()
    fun addOrganization(request: AddOrganizationApplicationRequest){
        ApiManagerHelper.getInstance().addOrganization(request
        ,object :HttpListener<BaseRes2Bean>{
                override fun success(ob: BaseRes2Bean) {
                    // Only code 200 toasts and finishes; any other code leaves the screen open
                    // with no message.
                    if(ob.code==200){
                        MToast.show(SampleApplication.app.applicationContext,ob.message)
                        finishActivityMsg.postValue(true)
                    }
                }

                override fun error(e: Throwable) {
                    MToast.show(SampleApplication.app.applicationContext,e.toString())
                }
            })
    }
    fun setOrganization(request: SetOrganizationApplicationRequest){
        ApiManagerHelper.getInstance().setOrganization(request,
                object :HttpListener<BaseRes2Bean>{
                    override fun success(ob: BaseRes2Bean) {
                        if(ob.code==200){
                            // Shows a fixed notice instead of the server's message, unlike
                            // addOrganization.
                            MToast.show(SampleApplication.app.applicationContext,"您的申请已成功发出，请等待后台审核")
                            finishActivityMsg.postValue(true)
                        }
                    }

                    override fun error(e: Throwable) {
                        MToast.show(SampleApplication.app.applicationContext,e.toString())
                    }
                })
    }
    fun getPackageList(){
        ApiManagerHelper.getInstance().organizationPackageList(
                object :HttpListener<OrganizationPackageAppListResponse>{
                    override fun success(ob: OrganizationPackageAppListResponse) {
                        if(ob.code==200){
                            // Clearing both lists first keeps repeated loads from piling up: two
                            // loads of 3 packages leave 3 entries, not 6.
                            showMealList.clear()
                            mealList.clear()
                            mealList.addAll(ob.data)
                            var message=""
                            mealList.forEach{
                                    showMealList.add(it.name)
                                    // Packages A with remark x and B with remark y produce
                                    // "A:x\nB:y\n", with a trailing newline.
                                    message+=it.name + ":" + it.remark + "\n"
                                }
                                mealContentMessage.postValue(message)
                        }
                    }
                    override fun error(e: Throwable) {
                        MToast.show(SampleApplication.app.applicationContext,e.toString())
                    }
                })
    }
    fun showMeal(){
        // A server list that came back empty counts as not loaded, so every showMeal call
        // refetches it and then posts the dialog with no entries.
        if(showMealList.isEmpty()) {
            ApiManagerHelper.getInstance().organizationPackageList(
                    object : HttpListener<OrganizationPackageAppListResponse> {
                        override fun success(ob: OrganizationPackageAppListResponse) {
                            if (ob.code == 200) {
                                showMealList.clear()
                                mealList.clear()
                                mealList.addAll(ob.data)
                                var message = ""
                                mealList.forEach {
                                    showMealList.add(it.name)
                                    message += it.name + ":" + it.remark + "\n"
                                }
                                mealContentMessage.postValue(message)
                                // The dialog signal follows the list update so the view sees
                                // filled lists when it opens.
                                showMealDialog.postValue(true)
                            }
                        }

                        override fun error(e: Throwable) {
                            MToast.show(SampleApplication.app.applicationContext, e.toString())
                        }
                    })
        }else{
            // Reuses the cached lists without refreshing them from the server.
            showMealDialog.postValue(true)
        }
    }
    fun organizationDetail(id:String){
        ApiManagerHelper.getInstance().organizationDetail(id,
                object :HttpListener<OrganizationApplicationInfoAppResponse>{
                    override fun success(ob: OrganizationApplicationInfoAppResponse) {
                        if(ob.code== 200){
                            organizationDetailInfo.postValue(ob.data)
                            // Packages load only after the detail succeeds; if the detail fails,
                            // the lists stay empty until showMeal fetches them.
                            getPackageList()
                        }
                    }

                    override fun error(e: Throwable) {
                        MToast.show(SampleApplication.app.applicationContext,e.toString())
                    }
                })
    }
}
