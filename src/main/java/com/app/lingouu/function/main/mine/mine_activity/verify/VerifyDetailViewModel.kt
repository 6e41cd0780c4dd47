/*
 * Backs an identity-verification form. Each image (proof, ID card front, ID card back) is uploaded
 * on its own as a multipart part, and the server address in the reply is stored in the matching
 * field of bean's data, chosen by the request code passed in. setVerify needs all three uploads
 * done first: it checks the stored addresses, copies them and verifyType into the request, and
 * posts finishActivityState on a 200 reply.
 */
package com.app.lingouu.function.main.mine.mine_activity.verify

import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.SetUserVerifyInfoRequest
import com.app.lingouu.data.UserVerifyInfoAppResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VerifyDetailViewModel : ViewModel() {

    /**
     * These codes also act as the type keys of setIdCardPath and verifyUpload: 105 is the proof
     * image, 106 the ID card front and 107 the back. A code that matches no branch is ignored
     * there.
     */
    val REQUEST_CODE_VERIFY_TYPE = 100
    val REQUEST_CODE_IDENTY_CAMERA = 105
    val REQUEST_CODE_IDCARD_FRONT = 106
    val REQUEST_CODE_IDCARD_BACK = 107
    val REQUEST_CODE_ORGAN = 108
    val competentList =
        listOf("护士", "护师", "主管护师", "副主管护师", "主任护师", "无")

    val jobList =
        listOf("院长/副院长", "护理部主任/护理部副主任", "科室主任/科室副主任", "科护士长/科副护士长", "护士长", "护士/普通医生/药师/职员", "无")

    /**
     * Starts as an empty response, and upload and submit work through bean.value?.data, so their
     * apply blocks are skipped while data is null.
     */
    var bean = MutableLiveData(UserVerifyInfoAppResponse())

    var finishActivityState = MutableLiveData<Boolean>()

    var clickable = MutableLiveData(true)
    /**
     * Holds the request code of the last image whose upload returned 200, for example 106 after
     * the front side succeeds.
     */
    var upLoad: MutableLiveData<Int> = MutableLiveData()

    //身份证正面
    var idCardFrontPath: String = ""
    //身份证背面
    var idCardBackPath: String = ""
    //证明
    var idCardVerify: String = ""

    /**
     * Keeps local file paths, apart from the server addresses that verifyUpload writes into bean's
     * data.
     */
    fun setIdCardPath(type: Int, filePath: String){
        when(type){
            REQUEST_CODE_IDCARD_FRONT -> idCardFrontPath = filePath
            REQUEST_CODE_IDCARD_BACK -> idCardBackPath = filePath
            REQUEST_CODE_IDENTY_CAMERA -> idCardVerify = filePath
        }
    }

    var cameraPermission = false
    var hasGotToken = false

    /**
     * Shows a long toast when hasGotToken is false and returns the flag, so a caller can stop on
     * false.
     */
    private fun checkTokenStatus(): Boolean {
        if (!hasGotToken) {
            Toast.makeText(
                SampleApplication.app.applicationContext,
                "token还未成功获取",
                Toast.LENGTH_LONG
            ).show()
        }
        return hasGotToken
    }

    //上传
    fun verifyUpload(type: Int, file: File){
        // The whole file goes as one form part named file, under its own file name.
        var requestFile =
            RequestBody.create(MediaType.parse("image/*"), file)
        var body =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiManagerHelper.instance.verifyUpload(body, object : HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {
                if(ob.code==200){
                    //存地址
                    bean.value?.data?.apply {
                        when(type){
                            REQUEST_CODE_IDENTY_CAMERA -> verifyFile =  ob.data
                            REQUEST_CODE_IDCARD_FRONT -> idCardFront = ob.data
                            REQUEST_CODE_IDCARD_BACK -> idCardBack = ob.data

                        }
                    }
                    // postValue works from any thread, whatever thread the listener runs on, and
                    // runs whether or not data was present.
                    upLoad.postValue(type)
                }else{
                    MToast.show(SampleApplication.app.applicationContext, R.string.send_fail)
                }
            }


            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, R.string.send_fail)
            }
        })
    }

    //提交
    fun setVerify(request: SetUserVerifyInfoRequest){
        // The data label lets the request.apply block below reach this object's fields, because
        // inside it the bare names idCardBack, idCardFront and verifyFile mean the request's own
        // properties.
        this.bean.value?.data?.apply data@{
            // apply is inline, so return leaves setVerify itself. The proof is checked first, so
            // with a proof but no back side the ID card toast shows and nothing is sent.
            if(verifyFile.isNullOrEmpty()){
                MToast.show(SampleApplication.app.applicationContext, "请上传证明")
                return
            }
            if(idCardFront.isNullOrEmpty() || idCardBack.isNullOrEmpty()){
                MToast.show(SampleApplication.app.applicationContext, "请上传身份证")
                return
            }
            ApiManagerHelper.instance.setVerify(request.apply {
                verifyType = this@data.verifyType
                idCardBack = this@data.idCardBack
                idCardFront = this@data.idCardFront
                verifyFile = this@data.verifyFile
            }, object : HttpListener<BaseRes2Bean>{
                override fun success(ob: BaseRes2Bean) {

                    if(ob.code==200){
                        MToast.show(SampleApplication.app.applicationContext, ob.message)
                        finishActivityState.postValue(true)
                    }else{
                        MToast.show(SampleApplication.app.applicationContext, "失败")
                    }
                }

                override fun error(e: Throwable) {
                    MToast.show(SampleApplication.app.applicationContext, "失败")
                }
            })
        }
    }
}
