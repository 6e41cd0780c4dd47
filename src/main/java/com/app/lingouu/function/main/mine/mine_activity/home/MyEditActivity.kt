/*
 * Lets the user fill in or edit their profile and avatar, then send it to the server. initState
 * binds the cached user to the layout and wires the city picker, the selectors and the listeners.
 * Taking an avatar is a chain. A tap on imageView32 goes through the permission check and
 * openChoose, then the camera or the gallery. That result is cropped, and the crop result is shown
 * as a circle and uploaded by upLoadHeader. The upload fills avatar, which saveInfor sends later.
 * tempFile and cropImageUri are shared between these steps and survive recreation through the
 * saved instance state. isRegister switches the screen into a first-login mode with a skip action.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.DataDictBean
import com.app.lingouu.data.DataDictReqBean
import com.app.lingouu.data.UpdataMyInforBean
import com.app.lingouu.databinding.ActivityMyEditBinding
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PhotoUtil
import com.app.lingouu.util.SelectorUtil
import com.app.lingouu.widget.ChooseDialog
import com.app.lingouu.widget.PermissionDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.lljjcoder.style.citypickerview.CityPickerView

import java.io.File
import java.io.FileNotFoundException

import kotlinx.android.synthetic.main.activity_my_edit.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyEditActivity : BaseActivity() {

    /**
     * File Uri of crop_image.jpg in the external cache. It is set just before each crop request
     * and read back when the CROP_PICTURE result arrives. Every crop reuses the same path, so the
     * previous image is overwritten.
     */
    private var cropImageUri: Uri? = null

    /**
     * Request code passed to PhotoUtil.cropImageUri and matched in onActivityResult. It differs
     * from the album code (1) and the camera code (3).
     */
    private val CROP_PICTURE = 2

    /**
     * Output file for the camera. Being lateinit, reading it before openCamera or before a restore
     * from saved state throws, which is why onSaveInstanceState checks isInitialized.
     */
    private lateinit var tempFile:File

    /**
     * Rationale dialog shown while the system permission prompt for request 1000 is open;
     * onRequestPermissionsResult dismisses it.
     */
    private var dialog: PermissionDialog? = null

    private lateinit var databind: ActivityMyEditBinding
    /**
     * Server-side image value returned by a successful upload. It stays empty until then, and
     * saveInfor falls back to the cached user's avatar while it is empty.
     */
    private var avatar : String = ""


    private val ALBUM_REQUEST_CODE: Int = 0x0001
    private var isPhoto: Boolean = false

    private val CAMERA_REQUEST_CODE: Int = 0x0003

    /**
     * Read from the launching intent on first use and false when the extra is absent. It shows the
     * skip action and hides back, is sent as firstLogin, and decides where a successful save
     * leads.
     */
    val isRegister by lazy {
        intent.getBooleanExtra("isRegister", false)
    }

    /**
     * Created with the activity, but initState must call init(this) before initPick configures it
     * or et_city shows it.
     */
    private var mPicker = CityPickerView()

    /**
     * Lets content draw behind the status and navigation bars, with a transparent status bar on
     * API 21+. fitsSystemWindows on include4 keeps that header clear of the bars. databind is
     * assigned first because initData writes through it.
     */
    override fun initState(savedInstanceState: Bundle?, bind: ViewDataBinding?) {
        databind = bind as ActivityMyEditBinding
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = Color.TRANSPARENT;
        }
        mPicker.init(this)
        include4.fitsSystemWindows = true
        right_title.visibility = View.VISIBLE
        right_title.text = getString(R.string.save)
        // In first-login mode the user can only save or skip, since the back control is hidden.
        if (isRegister){
            right_left_title.text = "跳过"
            right_left_title.setTextColor(resources.getColor(R.color.textColorSecond))
            right_left_title.visibility = View.VISIBLE
            back_layout.visibility = View.GONE
        }
        initData()

        initPick()
        initListener()

    }

    /**
     * Uses a province-and-city wheel. onSelected joins the chosen names into et_city, which
     * saveInfor later sends as location.
     */
    private fun initPick() {
        val cityConfig = CityConfig.Builder()
        cityConfig.setCityWheelType(CityConfig.WheelType.PRO_CITY)
        mPicker.setConfig(cityConfig.build())
        mPicker.setOnCityItemClickListener(object :
            OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                et_city.text = "${province?.name}${city?.name}${district?.name}"
            }

            override fun onCancel() {
                ToastUtils.showLongToast(
                    this@MyEditActivity,
                    "已取消"
                )
            }
        })
    }

    /**
     * Hands the cached user object to data binding, so the form opens pre-filled; with no cached
     * user the bean is null.
     */
    private fun initData() {
        val userInfor = SampleApplication.app.getUserInfor()
        val user = userInfor?.data
        databind.bean = user

    }

    /**
     * Wires every control. The note counter is recomputed after each edit, so typing 12 characters
     * shows "12/240".
     */
    private fun initListener() {
        edt_order_note_text.addTextChangedListener  (object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                textView25.text = "${s.toString().length}/240"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        right_left_title.setOnClickListener {
            skip()
        }
        et_city.setOnClickListener {
            mPicker.showCityPicker()

        }
        et_department.setOnClickListener {
            getDepartment()
        }
        right_title.setOnClickListener {
            saveInfor()
        }
        // The chooser opens only once cameraPermission is true. Otherwise this tap runs the
        // permission check, which sets the flag when both permissions are already granted.
        imageView32.setOnClickListener {

            if (!cameraPermission){
                autoObtainCameraPermission()
            }else{
                openChoose()
            }
        }
        // Sex uses a fixed two-item list instead of a server dictionary.
        sex.setOnClickListener{
            var list:MutableList<String> = ArrayList()
            list.add("男")
            list.add("女")
            showSelectorDict(list,sex)
        }


    }

    /**
     * Fetches the dictionary entries for the named category and collects their value fields. On a
     * non-200 code or a request error, the selector is still shown, with an empty list.
     */
    private fun getDepartment() {
        val dataDictReqBean = DataDictReqBean()
        dataDictReqBean.name = "科室"
        ApiManagerHelper.getInstance().getDataDict(dataDictReqBean, object : HttpListener<DataDictBean> {
            override fun success(ob: DataDictBean) {
                var list: MutableList<String> = ArrayList()
                if (ob.code == 200) {
                    val size = ob.data.size
                    for (i: Int in 0 until size) {
                        list.add(ob.data[i].value)
                    }
                }
                showSelectorDict(list,et_department)

            }

            override fun error(e: Throwable) {
                var list: MutableList<String> = ArrayList()
                showSelectorDict(list,et_department)
            }
        })
    }

    /**
     * A null list shows nothing. Otherwise SelectorUtil.Builder gets the list and a listener that
     * writes the chosen string into showView.
     */
    private fun showSelectorDict(list: MutableList<String>?, showView: TextView) {
        if (list != null) {
            SelectorUtil.Builder(this,list, object : SelectorUtil.SelectorSelectListener{
                override fun onSelect(msg: String) {
                    showView.text = msg
                }
            })

        }
    }

    /**
     * Becomes true only inside autoObtainCameraPermission, when CAMERA and READ_EXTERNAL_STORAGE
     * are both already granted.
     */
    private var cameraPermission = false
    private fun autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {//有权限
            cameraPermission=true
        } else {//没有权限，申请权限。
            // The rationale dialog is shown first so it stays visible alongside the system prompt.
            // Request code 1000 links this call to onRequestPermissionsResult.
            dialog = PermissionDialog(this,"存储，相机","用于读取或者拍摄设置头像，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置不授权该权限将不能添加文件图片相关内容，不影响您使用App")
            dialog!!.show()
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1000
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request 1000 is handled here, and it just closes the rationale. Whether access was
        // granted is picked up by the next autoObtainCameraPermission check.
        when (requestCode) {
            1000 -> {
                dialog!!.dismiss()

            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        print("tester 我保存的地址对不对呢 $avatar")
    }

    override fun getId(): Int {
        return R.layout.activity_my_edit
    }

    /**
     * Requires name, sex, field, hospital, department and city to be non-empty; the note is
     * optional. A field holding only spaces still counts as filled. The loading dialog is shown
     * before the request and closed first in both callbacks.
     */
    private fun saveInfor() {
        val note = edt_order_note_text.text.toString()
        val name = nickname.text.toString()
        val sex = sex.text.toString()
        val field = et_field.text.toString()
        val hospital = et_hospital.text.toString()
        val department = et_department.text.toString()
        val city = et_city.text.toString()
        val upDataInfor = UpdataMyInforBean()
        if (!name.isNullOrEmpty()&&!sex.isNullOrEmpty()&&!field.isNullOrEmpty()&&!hospital.isNullOrEmpty()&&!department.isNullOrEmpty()&&!city.isNullOrEmpty()){
            val userInfor = SampleApplication.app.getUserInfor()
            upDataInfor.appUserId = userInfor?.data?.id
            upDataInfor.department = department
            upDataInfor.hospital = hospital
            upDataInfor.location = city
            upDataInfor.sex = sex
            upDataInfor.remark = note
            upDataInfor.realm = field
            upDataInfor.nickname = name
            upDataInfor.firstLogin = isRegister
            print("tester 我保存的地址对不对呢 $avatar")
            // A fresh upload wins. Otherwise the cached user's avatar is resent so the profile
            // image is kept.
            if (!TextUtils.isEmpty(avatar)){
                upDataInfor.fileImg = avatar
            }else{
                upDataInfor.fileImg = SampleApplication.app.getUserInfor()?.data?.avatar
            }
            showDialog(this)
            ApiManagerHelper.getInstance().updataMyInfo(upDataInfor, object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    closeDialog()
                    if (ob.code == 200){
                        // First login goes to MainActivity and finishes this screen and the login
                        // screen. A normal edit stays here and reloads the user info through
                        // BaseRetrofit.
                        if (isRegister){
                            jumpActivity(MainActivity::class.java, true)
                            finish()
                            removeLoginActivity()
                        }else{
                            BaseRetrofit.getInstance().getUserInfor(this@MyEditActivity)
                            MToast.show(this@MyEditActivity,"保存成功")
                        }
                    }else{
                        MToast.show(this@MyEditActivity,ob.message)
                    }
                }

                override fun error(e: Throwable) {
                    MToast.show(this@MyEditActivity,getString(R.string.send_fail))
                    closeDialog()
                }

            })
        }else{
            ToastUtils.showShortToast(this, "请填写必要信息")
        }

    }

    /**
     * Sends only the user id, firstLogin and skip=true. On success it navigates without calling
     * closeDialog, and onDestroy closes the dialog once finish takes effect.
     */
    fun skip() {
        val upDataInfor = UpdataMyInforBean()
        val userInfor = SampleApplication.app.getUserInfor()
        upDataInfor.appUserId = userInfor?.data?.id
        upDataInfor.firstLogin = isRegister
        upDataInfor.skip = true

        showDialog(this)
        ApiManagerHelper.getInstance().updataMyInfo(upDataInfor, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200){
                    jumpActivity(MainActivity::class.java, true)
                    finish()
                    removeLoginActivity()
                }else{
                    MToast.show(this@MyEditActivity,ob.message)
                    closeDialog()
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@MyEditActivity,getString(R.string.send_fail))
                closeDialog()
            }

        })
    }

    /**
     * Each option starts its action and then dismisses the bottom dialog.
     */
    fun openChoose(){
        val inflate = LayoutInflater.from(this).inflate(R.layout.bottom_photo_dialog_layout, null)
        val dialog = ChooseDialog(this, inflate, true, true)
        dialog.show()
        inflate.findViewById<TextView>(R.id.camera).setOnClickListener {
            openCamera()
            dialog.dismiss()

        }
        inflate.findViewById<TextView>(R.id.album).setOnClickListener {
            openPhoto()
            dialog.dismiss()
        }
    }
    private fun openCamera() {
        tempFile = File(
            Environment.getExternalStorageDirectory().path,
            "${System.currentTimeMillis()}.jpg"
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= 24) {//7.0 或更高版本
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            val fileUri = FileProvider.getUriForFile(
                this,
                "com.lingouu.provider",
                tempFile
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }


    /**
     * Permission is checked again here, because the album branch also reads storage.
     */
    private fun openPhoto() {
        if (!cameraPermission) {
            autoObtainCameraPermission()
        } else {
            var intent: Intent
            var version = Build.VERSION.SDK_INT
            if (version < 19) {
                intent = Intent(Intent.ACTION_GET_CONTENT);
                intent.type = "image/*";

            } else {
                intent = Intent(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

            }
            startActivityForResult(intent, ALBUM_REQUEST_CODE)
        }
    }

    override
    /**
     * Any result other than RESULT_OK, such as a cancelled camera, picker or crop, is ignored.
     * Album and camera results both feed the cropper with a 1:1 aspect and a 300x300 output. The
     * crop result then drives the display and the upload.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ALBUM_REQUEST_CODE) {//有可能点击舍弃
                if (null != data) {
                    var originalUri: Uri
                    // PhotoUtil.getPath converts the picked content Uri into a file path. On API
                    // 24+ that file is wrapped back into a provider Uri before it is passed to the
                    // cropper.
                    originalUri = Uri.parse(PhotoUtil.getPath(this, data.data))//专程file开头的uri
                    var file: File?
                    if (Build.VERSION.SDK_INT >= 24) {
                        file = File(originalUri.path!!);
                        originalUri = FileProvider.getUriForFile(this, "com.lingouu.provider", file)
                    }
                    cropImageUri = Uri.fromFile(File(externalCacheDir, "crop_image.jpg"))
                    PhotoUtil.cropImageUri(this, originalUri, cropImageUri, 1, 1, 300, 300, CROP_PICTURE)

                }
            }  else if (requestCode == CAMERA_REQUEST_CODE) {
                val fileUri: Uri?
                if (Build.VERSION.SDK_INT >= 24) {
                    // tempFile is assigned in openCamera and restored after the activity is
                    // recreated. It must use the same
                    // provider authority as openCamera.
                    fileUri = FileProvider.getUriForFile(this, "com.lingouu.provider", File(tempFile?.path))
                } else {
                    fileUri = Uri.fromFile(tempFile)
                }
                val file = File(tempFile?.path)
                // If the camera did not write the file, there is nothing to crop, so handling
                // stops here.
                if (!file.exists()) {
                    finishActivity(requestCode);
                    return;
                }
                cropImageUri = Uri.fromFile(File(externalCacheDir, "crop_image.jpg"))
                PhotoUtil.cropImageUri(this, fileUri, cropImageUri, 1, 1, 300, 300, CROP_PICTURE)

            } else if (requestCode == CROP_PICTURE) {

                // The crop must have produced its file before it is decoded.
                val file = File(cropImageUri?.path)
                if (!file.exists()) {
                    finishActivity(requestCode);
                    return;
                }
                // Guards against loading into a destroyed activity, since Glide.with rejects
                // destroyed activities.
                if (!isDestroyed) {
                    val options: RequestOptions = RequestOptions().centerCrop().fitCenter().error(R.mipmap.ic_avatar_default);
                    try {
                        // use closes the stream after decoding. A null stream or an undecodable
                        // file leaves bitmap null, which skips both the display and the upload.
                        val bitmap = contentResolver.openInputStream(cropImageUri!!)?.use { BitmapFactory.decodeStream(it) }
                        if (null != bitmap) {
                            Glide.with(this).asBitmap().load(bitmap).apply(options).into(object :
                                BitmapImageViewTarget(imageView32 as ImageView) {


                                // Replaces Glide's plain bitmap with a circular drawable, so the
                                // avatar shows as a circle.
                                override fun setResource(resource: Bitmap?) {
                                    val roundedBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(resources, resource);
                                    //是否为圆形
                                    roundedBitmapDrawable.isCircular = true;
                                    runOnUiThread {
                                        imageView32.setImageDrawable(roundedBitmapDrawable)
                                    }

                                }
                            })
                            // Upload starts as soon as the display is requested. Until the server
                            // replies, avatar keeps its previous value, so a save made before that
                            // sends the old image.
                            upLoadHeader(cropImageUri?.path)
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                }
            }
        }

    }

    private fun upLoadHeader(s: String?) {

        isPhoto = true
        showDialog(this)
        val file = File(s!!)
        val mediaType: MediaType? = MediaType.parse("image/*")
        val requestBody: RequestBody = RequestBody.create(mediaType, file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        ApiManagerHelper.getInstance().upLoadAvatar(part,object : HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {

                if (ob.code == 200){
                    val data = ob.data
                    if (data != null){
                        avatar = data
                    }
                }else{
                    MToast.show(this@MyEditActivity,getString(R.string.send_fail))
                }
                println("tester avatar $avatar")
                closeDialog()
            }

            override fun error(e: Throwable) {
                MToast.show(this@MyEditActivity,getString(R.string.send_fail))
                closeDialog()
            }

        })
    }


    /**
     * The crop and camera screens can cause this activity to be recreated. Both paths are saved so
     * onActivityResult can still find the files.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::tempFile.isInitialized) {
            outState.putString("tempFile", tempFile.path)
        }
        outState.putParcelable("cropImageUri", cropImageUri)
    }

    /**
     * The platform calls this before the pending onActivityResult, so tempFile and cropImageUri
     * are back in place when the result arrives.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("tempFile")?.let { tempFile = File(it) }
        savedInstanceState.getParcelable<Uri>("cropImageUri")?.let { cropImageUri = it }
    }

    /**
     * Closes the loading dialog so it does not outlive the activity, for example after skip
     * finishes without closing it.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeDialog()
    }

}
