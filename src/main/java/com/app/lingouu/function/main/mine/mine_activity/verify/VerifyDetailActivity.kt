/*
 * Runs the verified-member application form: the user enters name, organization, department, job
 * title and position, picks a material type, and attaches a certificate photo and both sides of an
 * ID card. An optional response bean handed to launch is posted into the ViewModel's bean
 * LiveData, whose observer fills the form, loads the stored photos and derives clickable from
 * verifyStatus. That flag locks or unlocks the inputs and decides whether image taps open a picker
 * or a full-size preview. Each picker route returns a request code to onActivityResult, which
 * stores the local path, runs ID card recognition for the two ID sides and starts an upload; when
 * upLoad emits a request code, the matching image view reloads. Confirm gathers the text fields
 * into a SetUserVerifyInfoRequest, and any emission of finishActivityState closes the screen.
 */
package com.app.lingouu.function.main.mine.mine_activity.verify

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.SetUserVerifyInfoRequest
import com.app.lingouu.data.UserVerifyInfoAppResponse
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.mine.mine_activity.prefecture.PrefectureUnitActivity
import com.app.lingouu.util.ChoosePicUtils
import com.app.lingouu.util.GlideEngine
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.ChooseDialog
import com.app.lingouu.widget.NormalBottomDialog
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardResult
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class VerifyDetailActivity : BaseActivity() {
    companion object {
        /**
         * Puts the bean under the key "bean", which initState reads back with
         * getSerializableExtra, so both key strings must stay the same; a null bean is passed as
         * is and leaves the form without prefilled data.
         */
        fun launch(context: Context, bean: UserVerifyInfoAppResponse?) {
            context.startActivity(Intent().apply {
                setClass(context, VerifyDetailActivity::class.java)
                putExtra("bean", bean)
            })
        }

    }

    /**
     * Holds the request codes, local photo paths, picker lists and LiveData this screen observes;
     * it is assigned first in initState because the dialogs set up next read its lists.
     */
    lateinit var viewModel: VerifyDetailViewModel

    /**
     * Picker for the position; the chosen entry goes into tv_job_content, which setVerify sends as
     * position.
     */
    lateinit var jobBottomDialog: NormalBottomDialog
    /**
     * Picker for the title level; the chosen entry goes into tv_competent_content, which setVerify
     * sends as jobTitle.
     */
    lateinit var competentBottomDialog: NormalBottomDialog

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SetTextI18n")
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        viewModel = ViewModelProviders.of(this).get(VerifyDetailViewModel::class.java)
        jobBottomDialog = NormalBottomDialog(this)
        // The click handler indexes viewModel.jobList with the tapped position, so the list given
        // here and the list read on click must stay the same.
        jobBottomDialog.setData(viewModel.jobList)
        jobBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(pos: Int) {
                findViewById<TextView>(R.id.tv_job_content).text = viewModel.jobList[pos]
                jobBottomDialog.dismiss()
            }

        })

        competentBottomDialog = NormalBottomDialog(this)
        competentBottomDialog.setData(viewModel.competentList)
        competentBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(pos: Int) {
                findViewById<TextView>(R.id.tv_competent_content).text = viewModel.competentList[pos]
                competentBottomDialog.dismiss()
            }

        })

        (intent.getSerializableExtra("bean") as? UserVerifyInfoAppResponse)?.also {
            // postValue delivers on the main thread after initState returns, and LiveData hands
            // its latest value to observers added later, so the bean observer registered further
            // down still receives it; with no bean nothing is posted and the form keeps the
            // ViewModel's initial state.
            viewModel.bean.postValue(it)
        }

        //ocr do
        OCR.getInstance(this)
            .initAccessToken(object : OnResultListener<AccessToken> {
                override fun onResult(result: AccessToken) {
                    // Only a successful token fetch sets this flag; onError leaves it as it was.
                    viewModel.hasGotToken = true
                }

                override fun onError(error: OCRError) {

                }

            }, this)

        isOrNotLoginAndGoMyWantActivity()



        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "认证会员申请"
        }

        // The isShowing check keeps repeated taps from calling show on a dialog that is already
        // open.
        findViewById<ConstraintLayout>(R.id.cl_competent).setOnClickListener {
            if (!competentBottomDialog.isShowing) {
                competentBottomDialog.show()
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_stuff).setOnClickListener {
            // The chosen type comes back in onActivityResult under REQUEST_CODE_VERIFY_TYPE as the
            // "verifyType" extra.
            VerifyTypeActivity.launchForResult(this, viewModel.REQUEST_CODE_VERIFY_TYPE)
        }

        findViewById<ConstraintLayout>(R.id.cl_job).setOnClickListener {
            if (!jobBottomDialog.isShowing) {
                jobBottomDialog.show()
            }
        }
        findViewById<ConstraintLayout>(R.id.cl_organ).setOnClickListener {
            // The chosen unit comes back in onActivityResult under REQUEST_CODE_ORGAN as the
            // "name" extra.
            PrefectureUnitActivity.launch(this, viewModel.REQUEST_CODE_ORGAN)
        }

        // While the form is editable a tap starts a new photo (after login and camera permission
        // checks); while read-only it shows the stored certificate URL in a preview, with a null
        // URL turned into an empty path.
        findViewById<ImageView>(R.id.iv_certificate).setOnClickListener {
            if (viewModel.clickable.value == true) {
                if (SampleApplication.app.loginStatus) {
                    // When the flag is false this tap only checks or requests permissions, and the
                    // chooser opens on a later tap once the flag is true.
                    if (!viewModel.cameraPermission) {
                        autoObtainCameraPermission()
                    } else {
                        openCertificateChoose()
                    }
                } else {
                    jumpActivity(LoginAccountActivity::class.java, false)
                }

            } else {
                imageDetail(viewModel.bean.value?.data?.verifyFileUrl?:"")
            }
        }
        // Same pattern as the certificate image but with no camera permission check before the
        // chooser opens.
        findViewById<ImageView>(R.id.iv_id_card_front).setOnClickListener {
            if (viewModel.clickable.value == true) {
                if (SampleApplication.app.loginStatus) {
                    openFrontChoose()
                } else {
                    jumpActivity(LoginAccountActivity::class.java, false)
                }
            } else {
                imageDetail(viewModel.bean.value?.data?.idCardFrontUrl?:"")
            }
        }
        findViewById<ImageView>(R.id.iv_id_card_back).setOnClickListener {
            if (viewModel.clickable.value == true) {
                if (SampleApplication.app.loginStatus) {
                    openBackChoose()
                } else {
                    jumpActivity(LoginAccountActivity::class.java, false)
                }
            } else {
                imageDetail(viewModel.bean.value?.data?.idCardBackUrl?:"")
            }
        }

        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            setVerify()
        }

        // Each emitted request code selects one image view and reloads it from the local path kept
        // in the ViewModel; Glide shows the fallback drawable when that path is null.
        viewModel.upLoad.observe(this, Observer {
            when (it) {
                viewModel.REQUEST_CODE_IDCARD_FRONT -> {
                    Glide.with(this)
                        .load(viewModel.idCardFrontPath)
                        .fallback(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_photo_front, null))
                        .into(findViewById(R.id.iv_id_card_front))
                }
                viewModel.REQUEST_CODE_IDCARD_BACK -> {
                    Glide.with(this)
                        .load(viewModel.idCardBackPath)
                        .fallback(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_photo_back, null))
                        .into(findViewById(R.id.iv_id_card_back))
                }
                viewModel.REQUEST_CODE_IDENTY_CAMERA -> {
                    Glide.with(this)
                        .load(viewModel.idCardVerify)
                        .fallback(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_photo, null))
                        .into(findViewById(R.id.iv_certificate))
                }
            }
        })

        // The image views are not toggled here; their own click handlers read clickable.value
        // instead.
        viewModel.clickable.observe(this) {
            findViewById<EditText>(R.id.et_name).isFocusable = it
            findViewById<ConstraintLayout>(R.id.cl_organ).isClickable = it
            findViewById<EditText>(R.id.et_department).isFocusable = it
            findViewById<ConstraintLayout>(R.id.cl_competent).isClickable = it
            findViewById<ConstraintLayout>(R.id.cl_stuff).isClickable = it
            findViewById<ConstraintLayout>(R.id.cl_job).isClickable = it
            findViewById<Button>(R.id.bt_confirm).isClickable = it
            // A read-only form hides the confirm button entirely, so setVerify cannot be reached
            // from it.
            findViewById<Button>(R.id.bt_confirm).visibility = if (it) View.VISIBLE else View.GONE
        }

        // Runs for every posted bean, including the one from the launch intent, and rewrites every
        // field and image from it.
        viewModel.bean.observe(this) { bean ->
            if (bean != null) {
                val data = bean.data
                if (data != null) {
                    // An empty status or "REJECT" makes the form editable; "ACCEPT", "WAITING" and
                    // any other value lock it. For example, "WAITING" posts false, which locks the
                    // inputs, hides confirm and turns image taps into previews.
                    if (data.verifyStatus.isNullOrEmpty()) {
                        viewModel.clickable.postValue(true)
                    } else {
                        when (data.verifyStatus) {
                            "REJECT" -> viewModel.clickable.postValue(true)
                            "ACCEPT" -> viewModel.clickable.postValue(false)
                            "WAITING" -> viewModel.clickable.postValue(false)
                            else -> viewModel.clickable.postValue(false)
                        }
                    }
                    findViewById<EditText>(R.id.et_name).setText(data.realName)
                    findViewById<TextView>(R.id.et_organ).setText(data.hospital)
                    findViewById<EditText>(R.id.et_department).setText(data.department)
                    findViewById<TextView>(R.id.tv_job_content).setText(data.position)
                    // An unknown or null verifyType gives an empty label, which makes setVerify's
                    // completeness check fail until a type is chosen again; these labels differ
                    // from the ones onActivityResult writes.
                    findViewById<TextView>(R.id.tv_stuff_content).setText(when (data.verifyType) {
                        "DOCTOR" -> "执业医/药师证书"
                        "NURSE" -> "护士资格证书"
                        "STUDENT" -> "学生证"
                        "OTHER" -> "其他(研究所胸牌,工作证等)"
                        else -> ""
                    })
                    findViewById<TextView>(R.id.tv_competent_content).setText(data.jobTitle)

                    // The three image loads use the remote URLs from the bean; a null URL shows
                    // the matching placeholder drawable through fallback.
                    Glide.with(this)
                        .load(data.verifyFileUrl)
                        .fallback(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_photo, null))
                        .into(findViewById(R.id.iv_certificate))

                    Glide.with(this)
                        .load(data.idCardBackUrl)
                        .fallback(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_photo_back, null))
                        .into(findViewById(R.id.iv_id_card_back))

                    Glide.with(this)
                        .load(data.idCardFrontUrl)
                        .fallback(ResourcesCompat.getDrawable(resources, R.mipmap.ic_verify_photo_front, null))
                        .into(findViewById(R.id.iv_id_card_front))

                    // The reject reason is shown only for status "REJECT", and only the remark of
                    // the first resultList entry is used.
                    if (data.resultList != null && data.resultList.isNotEmpty() && data.verifyStatus == "REJECT") {
                        val firstBean = data.resultList[0]
                        if (firstBean != null) {
                            findViewById<TextView>(R.id.tv_remark).text = "拒绝理由：${firstBean.remark}"
                        }
                    }

                }
            }


        }

        // The emitted value is ignored; any emission closes the activity.
        viewModel.finishActivityState.observe(this) {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks return a code other than RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                viewModel.REQUEST_CODE_IDCARD_FRONT -> {
                    //获取选择器返回的数据
                    val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item is used, and an empty or null selection ends
                    // the branch with no upload.
                    if (selectList != null && selectList.isNotEmpty()) {
                        val path = selectList[0].path
                        if (path.startsWith("content://")) {
                            val path = selectList[0].realPath
                            viewModel.setIdCardPath(requestCode, path)
                        } else {
                            viewModel.setIdCardPath(requestCode, selectList[0].path)
                        }
                        // The upload starts only from onResult, after recognition has run; when
                        // recognition calls onError, a toast is shown and the photo is not
                        // uploaded.
                        RecognizeService.recIDCard(this, viewModel.idCardFrontPath, true, object : RecognizeService.ServiceListener1 {
                            override fun onResult(result: IDCardResult?) {
                                if (result != null) {
                                    // The recognized name is written through a posted Handler
                                    // task, and only when the result and its name words are
                                    // non-null.
                                    Handler().post {
                                        result.name?.words?.also {
                                            findViewById<EditText>(R.id.et_name).setText(it)
                                        }
                                    }
                                }
                                // Runs even when result is null, so a photo with no recognized
                                // name is still uploaded.
                                viewModel.verifyUpload(viewModel.REQUEST_CODE_IDCARD_FRONT, File(viewModel.idCardFrontPath))
                            }

                            override fun onError(error: String?) {
                                MToast.show(this@VerifyDetailActivity, error!!)
                            }
                        })
                    }
                }
                viewModel.REQUEST_CODE_IDCARD_BACK -> {
                    val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        val path = selectList[0].path
                        if (path.startsWith("content://")) {
                            val path = selectList[0].realPath
                            viewModel.setIdCardPath(viewModel.REQUEST_CODE_IDCARD_BACK, path)
                        } else {
                            viewModel.setIdCardPath(viewModel.REQUEST_CODE_IDCARD_BACK, selectList[0].path)
                        }
                        // Recognition here runs with the front flag false and its result is not
                        // read; only reaching onResult triggers the upload.
                        RecognizeService.recIDCard(this, viewModel.idCardBackPath, false, object : RecognizeService.ServiceListener1 {
                            override fun onResult(result: IDCardResult?) {
                                viewModel.verifyUpload(viewModel.REQUEST_CODE_IDCARD_BACK, File(viewModel.idCardBackPath))
                            }

                            override fun onError(error: String?) {
                                MToast.show(this@VerifyDetailActivity, error!!)
                            }
                        })
                    }
                }
                viewModel.REQUEST_CODE_IDENTY_CAMERA -> {
                    val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        val path = selectList[0].path
                        if (path.startsWith("content://")) {
                            val path = selectList[0].realPath
                            viewModel.setIdCardPath(viewModel.REQUEST_CODE_IDENTY_CAMERA, path)
                        } else {
                            viewModel.setIdCardPath(viewModel.REQUEST_CODE_IDENTY_CAMERA, selectList[0].path)
                        }
                        // The certificate has no recognition step, so the upload starts as soon as
                        // the path is stored.
                        viewModel.verifyUpload(viewModel.REQUEST_CODE_IDENTY_CAMERA, File(viewModel.idCardVerify))
                    }
                }
                viewModel.REQUEST_CODE_VERIFY_TYPE -> {
                    // A missing extra or a null result Intent falls back to VERIFY_TYPE_DOCTOR.
                    val verifyType = data?.getStringExtra("verifyType") ?: VerifyConstant.VERIFY_TYPE_DOCTOR
                    // The type is written into the bean, which starts empty when none was handed on.
                    viewModel.bean.value?.data?.verifyType = verifyType
                    // The else branch covers the doctor type and any value not matched above.
                    findViewById<TextView>(R.id.tv_stuff_content).text = when (verifyType) {
                        VerifyConstant.VERIFY_TYPE_NURSE -> "护士资格证书+身份证照片"
                        VerifyConstant.VERIFY_TYPE_STUDENT -> "学生证+身份证照片"
                        VerifyConstant.VERIFY_TYPE_OTHER -> "其他（研究所胸牌、工作证等）+身份证照片"
                        else -> "职业医/药师证书+身份证照片"
                    }
                }
                viewModel.REQUEST_CODE_ORGAN -> {
                    // Only a non-empty name replaces the organization text; an empty name leaves
                    // the earlier one in place.
                    val unitName = data?.extras?.get("name").toString()
                    if (unitName.isNotEmpty()) {
                        findViewById<TextView>(R.id.et_organ).text = unitName
                    }
                }
            }
        }
    }

    /**
     * Login is checked first, so a logged-out user goes to the login screen even when every field
     * is filled.
     */
    private fun setVerify() {
        if (!SampleApplication.app.loginStatus) {
            jumpActivity(LoginAccountActivity::class.java, false)
            return
        }
        // All six fields must be non-empty; for example, a blank department shows the "请输入完整数据"
        // toast and no request is built.
        if (findViewById<EditText>(R.id.et_department).text.toString().isNotEmpty() && findViewById<TextView>(R.id.et_organ).text.toString().isNotEmpty() && findViewById<TextView>(R.id.tv_competent_content).text.toString().isNotEmpty() && findViewById<TextView>(R.id.tv_job_content).text.toString().isNotEmpty() && findViewById<EditText>(R.id.et_name).text.toString().isNotEmpty() && findViewById<TextView>(R.id.tv_stuff_content).text.toString().isNotEmpty()) {
            // The material type label counts toward the check above but is not copied into the
            // request here.
            val request = SetUserVerifyInfoRequest()
            request.department = findViewById<EditText>(R.id.et_department).text.toString()
            request.hospital = findViewById<TextView>(R.id.et_organ).text.toString()
            request.jobTitle = findViewById<TextView>(R.id.tv_competent_content).text.toString()
            request.position = findViewById<TextView>(R.id.tv_job_content).text.toString()
            request.realName = findViewById<EditText>(R.id.et_name).text.toString()
            viewModel.setVerify(request)
        } else {
            MToast.show(this, "请输入完整数据")
        }
    }


    /**
     * Shows the image at path in a dialog whose window background is made transparent so only the
     * image stands out; callers pass an empty string when the stored URL is null.
     */
    private fun imageDetail(path: String) {
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null)
        val builder = AlertDialog.Builder(this).create()
        val image = inflate.findViewById<View>(R.id.large_image) as ImageView
        Glide.with(this)
            .load(path)
            .into(image)
        builder.setView(inflate)
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        builder.show()
    }

    /**
     * Camera and album both finish with REQUEST_CODE_IDCARD_FRONT, so either route comes back to
     * the same onActivityResult branch; the sheet is dismissed right after the picker is started.
     */
    private fun openFrontChoose() {
        //actionSheet dialog
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_photo_dialog_layout, null)
        val dialog = ChooseDialog(this, view, true, true)
        dialog.show()
        view.findViewById<TextView>(R.id.camera).setOnClickListener {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(viewModel.REQUEST_CODE_IDCARD_FRONT)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.album).setOnClickListener {
            ChoosePicUtils.picSingle(this, viewModel.REQUEST_CODE_IDCARD_FRONT)
            dialog.dismiss()
        }
    }

    /**
     * Same as openFrontChoose, but both routes return REQUEST_CODE_IDCARD_BACK.
     */
    private fun openBackChoose() {
        //actionSheet dialog
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_photo_dialog_layout, null)
        val dialog = ChooseDialog(this, view, true, true)
        dialog.show()
        view.findViewById<TextView>(R.id.camera).setOnClickListener {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(viewModel.REQUEST_CODE_IDCARD_BACK)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.album).setOnClickListener {
            ChoosePicUtils.picSingle(this, viewModel.REQUEST_CODE_IDCARD_BACK)
            dialog.dismiss()
        }
    }

    /**
     * Same as openFrontChoose, but both routes return REQUEST_CODE_IDENTY_CAMERA, which reaches
     * the upload-only certificate branch.
     */
    private fun openCertificateChoose() {
        //actionSheet dialog
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_photo_dialog_layout, null)
        val dialog = ChooseDialog(this, view, true, true)
        dialog.show()
        view.findViewById<TextView>(R.id.camera).setOnClickListener {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(viewModel.REQUEST_CODE_IDENTY_CAMERA)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.album).setOnClickListener {
            ChoosePicUtils.picSingle(this, viewModel.REQUEST_CODE_IDENTY_CAMERA)
            dialog.dismiss()
        }
    }

    private fun autoObtainCameraPermission() {
        // The flag is set only when CAMERA and READ_EXTERNAL_STORAGE are both already granted;
        // otherwise both are requested together under request code 1000 and the flag stays false.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.cameraPermission = true
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE),
                1000)
        }
    }

    /**
     * Layout resource used for this screen; every view id looked up above must exist in it.
     */
    override fun getId(): Int {
        return R.layout.activity_verify
    }
}
