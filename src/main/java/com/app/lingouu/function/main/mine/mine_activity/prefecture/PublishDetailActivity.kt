/*
 * Lets a user create or edit a notice for an organization: a title, content, up to three images, a
 * publish time and a choice of all members or selected members. Images are picked through
 * ChoosePicUtils, uploaded one at a time with noticeUpload, and the returned server paths are kept
 * in serverPath, which the horizontal image list renders. Member choice comes back from
 * PreMemberChooseActivity as an activity result. The presence of a "bean" extra switches the
 * screen to edit mode, and the publish button then calls setNotice instead of addNotice.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AddOrganizationNoticeRequest
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.app.lingouu.data.SetOrganizationNoticeRequest
import com.app.lingouu.function.main.mine.adapter.PubDetailImageAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.ChoosePicUtils
import com.app.lingouu.util.DateUtils
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.WheelPickerUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Receives image-slot clicks from PubDetailImageAdapter through onItemClick and onMore.
 */
class PublishDetailActivity : BaseActivity(), PubDetailImageAdapter.onItemClickListener {
    val REQUEST_CODE_PHOTO = 106
    val REQUEST_CODE_PHOTO_SINGLE = 107
    val REQUEST_CODE_CHOOSE_MEMBER = 108

    /**
     * Image cap used by onMore and by the hard-coded 3 checks in initState and the upload
     * callback.
     */
    val MAX_PHOTO = 3

    val CHECKBOX_TYPE_ALL = "ALL"
    val CHECKBOX_TYPE_PART = "PART"
    val CHECKBOX_TYPE_DEFAULT = "DEFAULT"

    /**
     * Stays DEFAULT until a checkbox is tapped; only ALL makes addNotice send allMember = true.
     */
    var checkType: String = "DEFAULT"
    lateinit var mAdapter: PubDetailImageAdapter
    /**
     * Starts with a single empty entry that is kept at the end of the list; empty entries are
     * filtered out before any request is built.
     */
    var serverPath: MutableList<String> = arrayListOf("")
    var memberIdList: MutableList<String> = ArrayList()
    var bean: OrganizationNoticeAppListResponse.DataBean.ContentBean? = null
    var publishTime: String = ""
    /**
     * Set by onItemClick before the single-image picker opens, so the REQUEST_CODE_PHOTO_SINGLE
     * result knows which entry to overwrite.
     */
    var currentSinglePosition: Int = 0
    /**
     * The `as String` cast throws on first access if the extra is absent, so callers must start
     * this screen through launch with an id.
     */
    val organizationId by lazy {
        intent.getStringExtra("organizationId") as String
    }

    companion object {
        /**
         * Pass a bean to open the screen in edit mode; leave it null to create a new notice.
         */
        fun launch(
            context: Context,
            bean: OrganizationNoticeAppListResponse.DataBean.ContentBean? = null,
            organizationId: String
        ) {
            val intent = Intent(context, PublishDetailActivity::class.java)
            intent.putExtra("bean", bean)
            intent.putExtra("organizationId", organizationId)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_publish_detail
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        val title = findViewById<TextView>(R.id.center_title)
        title.visibility = View.VISIBLE
        title.text = "发布公告"

        // The safe cast leaves bean null when no notice was passed, which keeps the screen in
        // create mode.
        bean = intent.getSerializableExtra("bean") as? OrganizationNoticeAppListResponse.DataBean.ContentBean

        val right = findViewById<TextView>(R.id.right_title)
        right.visibility = View.VISIBLE
        right.text = "发布"
        right.setOnClickListener {
            // Both the title and the content must be non-empty before anything is sent; otherwise
            // only a toast appears.
            if (findViewById<EditText>(R.id.et_content).text.toString().isNotEmpty() && findViewById<EditText>(
                    R.id.et_title
                ).text.toString().isNotEmpty()
            ) {
                // run returns Unit, which is non-null, so the elvis branch runs only when bean
                // itself is null.
                bean?.run {
                    setNotice()
                } ?: let {
                    addNotice()
                }
            } else {
                MToast.show(this, "请填写相关内容")
            }
        }
        //图片列表
        mAdapter = PubDetailImageAdapter().apply { mData = serverPath;listener = this@PublishDetailActivity }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PublishDetailActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = mAdapter
        }
        // Only switches the selection to ALL and swaps the two checkbox icons; memberIdList is not
        // cleared.
        findViewById<ImageView>(R.id.iv_group_all).setOnClickListener {
            checkType = CHECKBOX_TYPE_ALL
            findViewById<ImageView>(R.id.iv_group_all).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.checkbox_choosed,
                    null
                )
            )
            findViewById<ImageView>(R.id.iv_group).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.checkbox_unchoosed,
                    null
                )
            )
        }
        //选择部分
        findViewById<ImageView>(R.id.iv_group).setOnClickListener {
            //选择成员
            val memberList = ArrayList<String>()
            memberList.addAll(memberIdList)
            // Hands over a copy of the current ids so the chooser can preselect them; the result
            // arrives in onActivityResult under REQUEST_CODE_CHOOSE_MEMBER.
            PreMemberChooseActivity.launch(
                this@PublishDetailActivity,
                REQUEST_CODE_CHOOSE_MEMBER,
                organizationId,
                memberList
            )
            // PART is set as soon as the chooser opens, before any result comes back.
            checkType = CHECKBOX_TYPE_PART
            findViewById<ImageView>(R.id.iv_group_all).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.checkbox_unchoosed,
                    null
                )
            )
            findViewById<ImageView>(R.id.iv_group).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.checkbox_choosed,
                    null
                )
            )

        }
        //时间弹窗
        findViewById<ConstraintLayout>(R.id.cl_time).setOnClickListener {
            WheelPickerUtil.showWheelPicker(this@PublishDetailActivity) { year, month, day, hour, minute ->
                val time = "${year + month + day + hour + minute}00"
                println("WheelTime : time")
                publishTime = DateUtils.parseTime(time)
                findViewById<TextView>(R.id.tv_time).text = publishTime
            }
        }

        // Edit mode hides the bottom block and disables the time picker, because setNotice sends
        // neither members nor a time.
        bean?.run {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_time).isClickable = false
            findViewById<TextView>(R.id.tv_time).text = publishTime
            findViewById<EditText>(R.id.et_title).setText(this.title)
            findViewById<EditText>(R.id.et_content).setText(content)
            //图片列表
            serverPath.clear()
            // Adds an empty trailing slot only while fewer than 3 images exist; for example 2
            // files give [a, b, ""].
            serverPath.addAll(fileList)
            if (fileList.size < 3)
                serverPath.add("")
            mAdapter.notifyDataSetChanged()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled pickers or choosers leave all state untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(intent)
                if (selectList?.isNotEmpty() == true) {
                    // Each selected image is uploaded separately, so paths are added in the order
                    // the server replies, not the order they were picked.
                    selectList.forEach { localMedia ->
                        val part = MultipartBody.Part.createFormData(
                            "file",
                            "ic_image",
                            RequestBody.create(MediaType.parse("image/*"), File(localMedia.realPath))
                        )
                        //上传服务器
                        ApiManagerHelper.getInstance().noticeUpload(organizationId, part,
                            object : HttpListener<BaseRes2Bean> {
                                override fun success(ob: BaseRes2Bean) {
                                    if (ob.code == 200) {
                                        // Inserting at index 0 keeps the empty slot last; for
                                        // example [a, ""] becomes [b, a, ""].
                                        serverPath.add(0, ob.data)
                                        // Once there are four entries, for example [c, b, a, ""],
                                        // the adapter is given only the first 3, which drops the
                                        // empty slot from view.
                                        if (serverPath.size > 3)
                                            mAdapter.mData = serverPath.subList(0, 3)
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }

                                override fun error(e: Throwable) {
                                    MToast.show(this@PublishDetailActivity, e.toString())
                                }
                            })
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_SINGLE) {
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(intent)
                if (selectList?.isNotEmpty() == true) {
                    // The single picker may return a list; only its first item is used.
                    val localMedia = selectList[0]
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        "ic_image",
                        RequestBody.create(MediaType.parse("image/*"), File(localMedia.realPath))
                    )
                    //上传服务器
                    ApiManagerHelper.getInstance().noticeUpload(organizationId, part,
                        object : HttpListener<BaseRes2Bean> {
                            override fun success(ob: BaseRes2Bean) {
                                if (ob.code == 200) {
                                    // Replaces the tapped slot in place, so the list size does not
                                    // change.
                                    serverPath[currentSinglePosition] = ob.data
                                    mAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun error(e: Throwable) {
                                MToast.show(this@PublishDetailActivity, e.toString())
                            }
                        })

                }
            } else if (requestCode == REQUEST_CODE_CHOOSE_MEMBER) {
                // The chooser result replaces the previous selection rather than adding to it.
                memberIdList.clear()
                intent?.getStringArrayListExtra("data")?.apply {
                    memberIdList.addAll(this)
                }
                intent?.getStringArrayListExtra("name")?.apply {
                    var text = ""
                    // Joins the names with commas and skips empty names; for example ["A", "",
                    // "B"] builds "A,B,", and the next step trims it to "A,B".
                    this.forEach {
                        text += if (it.isNotEmpty()) "$it," else it
                    }
                    if (text.isNotEmpty() && text.last().toString() == ",")
                        text = text.substring(0, (text.length - 1))
                    findViewById<TextView>(R.id.tv_choose_group).visibility =
                        if (text.isEmpty()) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tv_choose_group).text =
                        "已选:$text"
                }
            }
        }
    }

    /**
     * 新建通知
     */
    private fun addNotice() {
        val request = AddOrganizationNoticeRequest().apply {
            // Drops the empty slot so that only uploaded server paths are sent.
            fileList = serverPath.filter { it.isNotEmpty() }.toMutableList()
            // DEFAULT and PART both yield false here; with PART, the chosen ids go in
            // memberIdList.
            allMember = checkType == CHECKBOX_TYPE_ALL
            content = findViewById<EditText>(R.id.et_content).text.toString()
            title = findViewById<EditText>(R.id.et_title).text.toString()
            organizationId = this@PublishDetailActivity.organizationId
            memberIdList = this@PublishDetailActivity.memberIdList
            publishTime = this@PublishDetailActivity.publishTime
        }
        ApiManagerHelper.getInstance().addNotice(request, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200) {
                    MToast.show(this@PublishDetailActivity, "新建成功")
                    finish()
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@PublishDetailActivity, e.toString())
            }
        })
    }

    /**
     * 编辑通知
     */
    private fun setNotice() {
        val request = SetOrganizationNoticeRequest().apply {
            // An edit sends only files, content, title and id, so members and publish time are not
            // changed by this request.
            fileList = serverPath.filter { it.isNotEmpty() }.toMutableList()
            content = findViewById<EditText>(R.id.et_content).text.toString()
            title = findViewById<EditText>(R.id.et_title).text.toString()
            // bean is non-null on this path, because the publish button calls setNotice only
            // inside bean?.run.
            id = bean?.id
        }
        ApiManagerHelper.getInstance().setNotice(request, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                if (ob.code == 200) {
                    MToast.show(this@PublishDetailActivity, "新建成功")
                    finish()
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@PublishDetailActivity, e.toString())
            }
        })
    }

    /**
     * Called for a filled image slot; it opens the single picker to replace that image.
     */
    override fun onItemClick(position: Int) {
        currentSinglePosition = position
        ChoosePicUtils.picSingle(this@PublishDetailActivity, REQUEST_CODE_PHOTO_SINGLE)
    }

    override fun onMore() {
        // Counts the empty slot as part of the size, hence the +1; for example [a, ""] gives 3 - 2
        // + 1 = 2 more picks, and [""] alone gives 3.
        val selectCount = MAX_PHOTO - serverPath.size + 1
        ChoosePicUtils.picMore(this@PublishDetailActivity, REQUEST_CODE_PHOTO, selectCount)
    }
}
