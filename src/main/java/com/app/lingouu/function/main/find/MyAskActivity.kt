/*
 * Screen for writing a question with a title, content, category, optional reward points, an
 * anonymous flag and up to three images. Images come from the album picker (request 0) or the
 * camera (request 1) and reach askImageAdapter through onActivityResult. When the user taps send,
 * checkUploadMsg validates the input and then starts a chain. pushPicture uploads the chosen
 * images one at a time, using pushSize as the index and collecting each returned value in
 * pushImageList. After the last upload, sendQuestion posts everything. A progress dialog stays
 * open from validation until the post succeeds or any step fails.
 */
package com.app.lingouu.function.main.find

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.PutQuestionToReqBean
import com.app.lingouu.data.QuestionCategoryBean
import com.app.lingouu.function.main.find.adapter.AskImageAdapter
import com.app.lingouu.function.main.find.adapter.AskTypeAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.imageselector.Glide4Engine
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PhotoUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.ChooseDialog
import com.app.lingouu.widget.GridSpaceItemDecoration
import com.app.lingouu.widget.MyGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_ask.*
import kotlinx.android.synthetic.main.bottom_photo_dialog_layout.view.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyAskActivity : BaseActivity() {

    lateinit var askImageAdapter: AskImageAdapter
    lateinit var askTypeAdapter: AskTypeAdapter
    /**
     * Camera output target, set by openCamera before the camera starts and read back when request
     * 1 returns.
     */
    private var tempFile: File? = null
    /**
     * Server-returned values for the uploaded images, in upload order; cleared at the start of
     * each send.
     */
    var pushImageList: MutableList<String> = ArrayList()
    /**
     * Upload queue, taken from the adapter's current list each time send is tapped.
     */
    var chooseImageList: MutableList<String> = ArrayList()
    /**
     * Index into chooseImageList of the image currently being uploaded.
     */
    var pushSize: Int = 0
    /**
     * Reward points parsed at send time; 0 when the field is blank.
     */
    var integral = 0

    override fun getId(): Int {
        return R.layout.activity_ask
    }

    /**
     * initRec runs first so both lateinit adapters exist before the click listener or the category
     * response can touch them.
     */
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        question_send.visibility = View.VISIBLE
        switch_anonymous.isChecked = false
        initRec()
        initListener()
        getCateGory()
        initView()
        autoObtainCameraPermission()
    }

    private fun initView() {
        tv_integral.text = "剩余：" + SampleApplication.app!!.getUserInfor()?.data?.integral
    }

    private fun initListener() {
        question_send.setOnClickListener {
            // The image list is read at click time, so images added after a send started are not
            // in that upload run.
            chooseImageList = askImageAdapter.mdata
            checkUploadMsg()
        }
    }

    /**
     * 验证必输项
     */
    private fun checkUploadMsg() {
        // Each check shows a toast and returns at the first missing field, putting the cursor at
        // the end of the text so typing can resume.
        if (TextUtils.isEmpty(textView65.text.toString())) {
            MToast.show(this, "请输入标题！")
            textView65.setSelection(textView65.text.toString().length)
            return
        }

        if (TextUtils.isEmpty(editText5.text.toString())) {
            MToast.show(this, "请输入内容！")
            editText5.setSelection(editText5.text.toString().length)
            return
        }

        // This check also blocks sending when the category request failed or returned no data,
        // since then nothing can be chosen.
        if (TextUtils.isEmpty(askTypeAdapter.getChosenCategoryId())) {
            MToast.show(this, "选择分类！")
            return
        }
        integral = if (TextUtils.isEmpty(rewardIntegral.text.toString())) {
            0
        } else {
            rewardIntegral.text.toString().toInt()
        }
        // pushSize and pushImageList are reset so that a retry after a failed upload starts again
        // from the first image.
        showDialog(this)
        pushSize = 0
        pushImageList.clear()
        // With no images, the question goes straight out with an empty imgList.
        if (chooseImageList.size == 0) {
            sendQuestion()
        } else {
            pushPicture(chooseImageList[pushSize])
        }
    }

    /**
     * Uploads one image as a multipart part named "file". On success it recurses to the next
     * index, or calls sendQuestion after the last image.
     */
    private fun pushPicture(url: String) {
        val file = File(url)//filePath 图片地址
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ApiManagerHelper.getInstance().upLoadFile(body, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200) {
                    pushImageList.add(ob.data!!)
                    // With three images, size - 2 is 1: pushSize 0 uploads index 1, pushSize 1
                    // uploads index 2, and pushSize 2 fails the test and sends the question.
                    if (pushSize <= chooseImageList.size - 2) {
                        pushPicture(chooseImageList[++pushSize])
                    } else {
                        sendQuestion()
                    }
                } else {
                    // Any non-200 code ends the chain here and the question is not sent; already
                    // collected values stay until the next send clears them.
                    closeDialog()
                    MToast.show(this@MyAskActivity, getString(R.string.send_fail))
                }
            }

            override fun error(e: Throwable) {
                closeDialog()
                MToast.show(this@MyAskActivity, getString(R.string.send_fail))
            }
        })
    }


    /**
     * Builds the request from the fields as they read when the last upload finishes.
     */
    private fun sendQuestion() {
        val bean = PutQuestionToReqBean()
        bean.content = editText5.text.toString()
        bean.title = textView65.text.toString()
        bean.imgList = pushImageList
        bean.isAnonymous = switch_anonymous.isChecked
        bean.questionCategoryId = askTypeAdapter.getChosenCategoryId()
        bean.rewardIntegral = integral
        ApiManagerHelper.getInstance().putQuestion(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                closeDialog()
                if (ob.code == 200) {
                    // Only after the server accepts the question are the uploaded values passed to
                    // PhotoUtil.deletePhoto, and then the screen closes.
                    for (i in 0 until pushImageList.size) {
                        PhotoUtil.deletePhoto(pushImageList[i])
                    }
                    finish()
                    MToast.show(this@MyAskActivity, getString(R.string.send_success))
                } else {
                    // The server's message is shown and the screen stays open, so the user can
                    // edit and send again.
                    MToast.show(this@MyAskActivity, ob.message)
                }
            }

            override fun error(e: Throwable) {
                closeDialog()
                MToast.show(this@MyAskActivity, getString(R.string.send_fail))
            }
        })
    }

    /**
     * Cancelled or failed picks are ignored; request code 0 is the album and 1 is the camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取图片路径，显示图片(需要权限)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                0 -> {
                    askImageAdapter.addList(Matisse.obtainPathResult(data!!))
                }
                1 -> {
                    // Adds the photo the camera was told to write into tempFile; nothing is added
                    // if tempFile is null.
                    tempFile?.path?.let { askImageAdapter.addList(it) }
                }
            }
        }
    }

    private fun initRec() {
        // Four columns with scrolling turned off.
        val gridLayoutManager = MyGridLayoutManager(this, 4)
        gridLayoutManager.setScrollEnabled(false)
        askImageAdapter = AskImageAdapter()
        ask_recyclerview.layoutManager = gridLayoutManager
        ask_recyclerview.adapter = askImageAdapter
        ask_recyclerview.itemAnimator = DefaultItemAnimator()
        // Caps the list at three images and lets the picker choose only the remaining slots: for
        // example, with one image already added, the album allows two more.
        askImageAdapter.setItemOnclickListener(object : BaseAdapter.ItemOnclickListener {
            override fun onClick() {
                if (3 == askImageAdapter.mdata.size) {
                    MToast.show(this@MyAskActivity, "最多添加三个！")
                    return
                }
                openChoose(3 - askImageAdapter.mdata.size)
            }
        })
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // The spacing is 4 dp converted to pixels; at density 2.0 this gives 8 px.
        type_recyclerview.addItemDecoration(GridSpaceItemDecoration((4 * AndroidUtil.getDensity(this)).toInt()))
        askTypeAdapter = AskTypeAdapter()
        askTypeAdapter.setHasStableIds(true)
        type_recyclerview.layoutManager = flexboxLayoutManager
        type_recyclerview.adapter = askTypeAdapter
    }


    /**
     * On failure or null data the category list stays empty.
     */
    private fun getCateGory() {
        ApiManagerHelper.getInstance().getQuestionCategory(object : HttpListener<QuestionCategoryBean> {
            override fun success(ob: QuestionCategoryBean) {
                if (ob.data != null) {
                    askTypeAdapter.mdata = ob.data!!
                    askTypeAdapter.notifyDataSetChanged()
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    /**
     * Asks for camera and storage read access together with request code 1000, and only when at
     * least one of them is not granted.
     */
    private fun autoObtainCameraPermission() {
        //相机动态权限的申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                1000
            )
        }
    }

    /**
     * i is the number of remaining slots and is passed only to the album picker; the camera path
     * always adds one photo.
     */
    fun openChoose(i: Int) {
        val qivePicture = LayoutInflater.from(this).inflate(R.layout.bottom_photo_dialog_layout, null)
        val bottomDialog = ChooseDialog(this, qivePicture, true, true)//默认构造方法,需要自己主动去show()

        bottomDialog.show()
        qivePicture.camera.setOnClickListener {
            openCamera()
            bottomDialog.dismiss()
        }

        qivePicture.album.setOnClickListener {
            openPhoto(i)
            bottomDialog.dismiss()
        }
    }

    private fun openPhoto(pictures: Int) {
        // Emits a single item and subscribes on the io scheduler, but observes on the main thread,
        // so onNext starts Matisse on the main thread.
        Observable.create(ObservableOnSubscribe<String> { t: ObservableEmitter<String> ->
            t.onNext("")
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(webUrl: String) {
                    Matisse.from(this@MyAskActivity)
                        .choose(MimeType.ofImage())
                        .theme(R.style.MyTheme)
                        .maxSelectable(pictures)
                        .countable(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(Glide4Engine())
                        .forResult(0)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun openCamera() {
        // The file name comes from the current time in milliseconds, under the external storage
        // root.
        tempFile = File(Environment.getExternalStorageDirectory().path, System.currentTimeMillis().toString() + ".jpg") //指定照片保存路径（SD卡）
        //下面这句指定调用相机拍照后的照片存储的路径
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= 24) {
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.lingouu.provider", tempFile!!)
            )
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        // Request code 1 routes the result to the tempFile branch of onActivityResult.
        startActivityForResult(intent, 1)
    }

}
