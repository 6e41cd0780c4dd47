/*
 * Collects a feedback text, an optional problem type and a list of images, then submits them in
 * two stages: each chosen image is uploaded one at a time, and only after the last upload succeeds
 * is the feedback record sent with the returned image strings. The image grid's adapter is the
 * source of chosen paths; it is filled from the picture selector (result code 0) or the camera
 * (result code 1). Tapping a grid item first checks camera and storage permission and only opens
 * the picker once the permission flag is set. A progress dialog shown at submit is closed on every
 * path that ends the submission.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.data.AddFeekBackBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.function.main.find.adapter.AskImageAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.ChoosePicUtils
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PhotoUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.ChooseDialog
import com.app.lingouu.widget.GridSpaceItemDecoration
import com.app.lingouu.widget.MyGridLayoutManager
import com.app.lingouu.widget.PermissionDialog
import com.luck.picture.lib.PictureSelector

import java.io.File

import kotlinx.android.synthetic.main.activity_feedback.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 意见反馈
 */
class MyFeedbackActivity : BaseActivity() {

    /**
     * Set to true only when both camera and storage are already granted at check time; until then
     * every grid tap runs the permission check again instead of opening the picker.
     */
    private var cameraPermission: Boolean = false
    private var dialog: PermissionDialog? = null
    /**
     * Holds the chosen image paths and raises the click that leads to permission checking or
     * picking.
     */
    lateinit var feedBackImageAdapter: AskImageAdapter
    /**
     * Index into chooseImageList of the image currently being uploaded.
     */
    var pushSize: Int = 0
    /**
     * Target file for the camera capture; kept across recreation through the saved instance state
     * so result code 1 can still read it.
     */
    private lateinit var tempFile: File
    /**
     * Strings returned by each successful upload, in upload order; sent as the feedback's file
     * list.
     */
    var pushImageList = mutableListOf<String>()
    var chooseImageList = mutableListOf<String>()

    override fun getId(): Int {
        return R.layout.activity_feedback
    }

    override fun initState(bundle: Bundle?, dataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        center_title.visibility = View.VISIBLE
        center_title.text = "意见反馈"
        initRec()
        initListener()
    }

    private fun initListener() {
        button3.setOnClickListener {
            // Takes the adapter's current paths at the moment of submit, so images added later do
            // not affect a running upload.
            chooseImageList = feedBackImageAdapter.mdata
            checkUploadMsg()
        }
        // These two listeners make the checkboxes mutually exclusive, so at most one problem type
        // is chosen.
        error_check.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                other_check.setChecked(false)
            }
        }
        other_check.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                error_check.setChecked(false)
            }
        }
    }

    //校验上传信息
    private fun checkUploadMsg() {
        if (TextUtils.isEmpty(editText5.text.toString())) {
            MToast.show(this, "请输入内容！")
            // Moves the cursor to the end of the (empty) text field after the warning.
            editText5.setSelection(editText5.text.toString().length)
            return
        }
        showDialog(this)
        // Each submit uploads every chosen image again, from the first.
        pushSize = 0
        pushImageList.clear()
        // With no images the upload stage is skipped and the feedback is sent directly.
        if (chooseImageList.size != 0) {
            pushPicture(chooseImageList.get(pushSize))
        } else {
            addFeekBack()
        }
    }

    private fun autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermission = true
        } else {
            // The explanation dialog is shown alongside the system request and is dismissed when
            // the result for request code 1000 arrives.
            dialog = PermissionDialog(this, "存储，相机", "用于读取或者拍摄设置头像，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置不授权该权限将不能添加文件图片相关内容，不影响您使用App")
            dialog!!.show()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                1000
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1000) {
            // Relies on the dialog having been created by autoObtainCameraPermission, which is the
            // only place code 1000 is requested.
            dialog!!.dismiss()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun pushPicture(localMedia: String) {
        val mFile = File(localMedia)
        // The compressed file, not the original, is what gets uploaded.
        val file = PhotoUtil.compressImage(mFile, 3000L)
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("image/*"), file)
        //  创建MultipartBody.Part  file=后台保存的变量
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiManagerHelper.getInstance().uploadFilesMyFeedBack(
            part,
            object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    println("tester  上传的图片为 ${ob.data}")
                    if (ob.code == 200) {
                        pushImageList.add(ob.data!!)
                        // Chains the next upload from inside the success callback. With 3 images:
                        // index 0 succeeds, 0 <= 1 so index 1 is uploaded; 1 <= 1 so index 2 is
                        // uploaded; 2 <= 1 is false, so the feedback is sent. Any failure stops
                        // the chain and closes the dialog.
                        if (pushSize <= chooseImageList.size - 2) {
                            pushPicture(chooseImageList.get(++pushSize))
                        } else {
                            addFeekBack()
                        }
                    } else {
                        closeDialog()
                        MToast.show(this@MyFeedbackActivity, getString(R.string.send_fail))
                    }
                }

                override fun error(e: Throwable) {
                    closeDialog()
                    MToast.show(this@MyFeedbackActivity, getString(R.string.send_fail))
                }
            })
    }

    private fun addFeekBack() {
        val addFeekBackBean = AddFeekBackBean()
        addFeekBackBean.content = editText5.text.toString()
        addFeekBackBean.fileList = pushImageList
        // If both boxes were somehow checked, "OTHER" wins because it is assigned last; if neither
        // is checked, problemType is left unset.
        if (error_check.isChecked()) {
            addFeekBackBean.problemType = "FUNCTION"
        }
        if (other_check.isChecked()) {
            addFeekBackBean.problemType = "OTHER"
        }
        ApiManagerHelper.getInstance().addFeedBack(addFeekBackBean, object :
            HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                closeDialog()
                if (ob.code == 200) {
                    // After a successful submit, each string in pushImageList is passed to
                    // PhotoUtil.deletePhoto before the screen closes.
                    for (i in 0..pushImageList.size-1){
                        PhotoUtil.deletePhoto(pushImageList.get(i))
                    }
                    MToast.show(this@MyFeedbackActivity, getString(R.string.send_success))
                    finish()
                } else {
                    MToast.show(this@MyFeedbackActivity, ob.message)
                }
            }

            override fun error(e: Throwable) {
                closeDialog()
                MToast.show(this@MyFeedbackActivity, getString(R.string.send_fail))
            }
        })

    }

    fun openChoose(postion: Int) {
        val view =
            LayoutInflater.from(this).inflate(R.layout.bottom_photo_dialog_layout, null)
        val dialog = ChooseDialog(
            this,
            view,
            true,
            true
        )
        dialog.show()
        val close = view.findViewById<TextView>(R.id.camera)
        close.setOnClickListener {
            openCamera()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.album).setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun openPhoto() {
        ChoosePicUtils.picMore(this, 0, 3)
    }

    private fun openCamera() {
        tempFile = File(
            Environment.getExternalStorageDirectory().path,
            System.currentTimeMillis().toString() + ".jpg"
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    this,
                    "com.lingouu.provider",
                    tempFile
                )
            )
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        // Request code 1 is matched by the camera branch in onActivityResult.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results add nothing to the grid.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {
                    // Code 0 results are read as PictureSelector picks; each item's real path is
                    // added to the grid.
                    val imgList = PictureSelector.obtainMultipleResult(data)
                    if (!imgList.isNullOrEmpty()) {
                        for (media in imgList) {
                            feedBackImageAdapter.addList(media.realPath)
                        }
                    }
                }

                1 -> {
                    println("tester ${tempFile.path}")
                    feedBackImageAdapter.addList(tempFile.path)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check avoids an exception when the camera was never opened.
        if (::tempFile.isInitialized) {
            outState.putString("tempFile", tempFile.path)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("tempFile")?.let { tempFile = File(it) }
    }

    private fun initRec() {
        // A 4-column grid with scrolling disabled. Spacing is 6.5 dp converted to pixels and
        // truncated, e.g. density 3.0 gives 19.5, stored as 19.
        val gridLayoutManager = MyGridLayoutManager(this, 4)
        feedback_recyclerview.addItemDecoration(
            GridSpaceItemDecoration(
                AndroidUtil.getDensity(this).times(6.5f).toInt()
            )
        )
        gridLayoutManager.setScrollEnabled(false)
        feedback_recyclerview.layoutManager = gridLayoutManager
        feedBackImageAdapter = AskImageAdapter()
        feedback_recyclerview.adapter = feedBackImageAdapter
        feedBackImageAdapter.setItemOnclickListener(object : BaseAdapter.ItemOnclickListener {
            override fun onClick() {
                //获取相机、存储权限
                if (!cameraPermission) {
                    autoObtainCameraPermission()
                } else {
                    openPhoto()
                }
            }
        })
    }

}
