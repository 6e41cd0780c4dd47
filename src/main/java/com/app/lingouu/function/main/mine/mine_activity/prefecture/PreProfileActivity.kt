/*
 * Shows and submits a member's profile for an organization, in one of two modes picked by how the
 * activity was launched. If a MemberInfoResponse bean is passed, the form is prefilled from it,
 * name, number and sex are locked, and save sends the editable fields through organizationSetInfo.
 * If an id is passed instead, the fields are loaded from the server, editability follows isEdit,
 * and save sends every field through enterOrganization. Four NormalBottomDialog pickers, each
 * backed by one string list, write the chosen string into their TextView. A 200 response closes
 * the activity.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.EnterOrganizationRequest
import com.app.lingouu.data.MemberInfoResponse
import com.app.lingouu.data.OrganizationEnterAppResponse
import com.app.lingouu.data.SetOrganizationMemberInfoRequest
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.NormalBottomDialog

class PreProfileActivity : BaseActivity() {

    companion object {
        /**
         * Opens the profile mode; the bean travels as an extra under "bean" and is read back by
         * the lazy bean property below.
         */
        fun launch(context: Activity, requestCode: Int, bean: MemberInfoResponse?) {
            val intent = Intent(context, PreProfileActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens the id mode; extraId and isEdit later decide whether the server is queried and
         * which fields stay editable.
         */
        fun launch(context: Activity, requestCode: Int, id: String, isEdit: Boolean) {
            val intent = Intent(context, PreProfileActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isEdit", isEdit)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read once on first access. The as? cast yields null when the extra is absent or of another
     * type, and a null bean selects join behaviour in the title, the save check and the locked
     * fields.
     */
    private val bean by lazy {
        intent.getSerializableExtra("bean") as? MemberInfoResponse
    }

    private val extraId by lazy {
        intent.getStringExtra("id")
    }

    /**
     * Defaults to false, so an id launch without the flag shows a read-only form.
     */
    private val isEdit: Boolean by lazy {
        intent.getBooleanExtra("isEdit", false)
    }

    /**
     * Assigned inside initState after the click listeners are registered; this works because the
     * listeners only read the dialogs later, when the user taps.
     */
    lateinit var competentBottomDialog: NormalBottomDialog
    lateinit var jobBottomDialog: NormalBottomDialog
    lateinit var levelBottomDialog: NormalBottomDialog
    lateinit var sexBottomDialog: NormalBottomDialog

    @SuppressLint("NewApi")
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            // The title depends only on bean, so an id launch always gets the first title,
            // whatever isEdit is.
            text = if (bean == null) {
                "加入专区"
            } else {
                "个人资料"
            }
        }

        findViewById<TextView>(R.id.right_title).apply {
            visibility = View.VISIBLE
            text = "保存"
            setOnClickListener {
                // Join mode requires all seven fields. Profile mode checks only the four fields
                // the user can still change, because name, number and sex come from the bean and
                // are locked.
                if (bean == null) {
                    if (this@PreProfileActivity.findViewById<EditText>(R.id.tv_number).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<EditText>(R.id.tv_name).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_sex).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<EditText>(R.id.et_ward).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_energy).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_job).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_position).text.isNullOrEmpty()
                    ) {
                        MToast.show(SampleApplication.app.applicationContext, "请填写正确信息")
                    } else {
                        // 请求接口
                        enterOrganization()
                    }
                } else {
                    if (this@PreProfileActivity.findViewById<EditText>(R.id.et_ward).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_energy).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_job).text.isNullOrEmpty()
                        || this@PreProfileActivity.findViewById<TextView>(R.id.tv_position).text.isNullOrEmpty()
                        ) {
                        MToast.show(SampleApplication.app.applicationContext, "请填写正确信息")
                    } else {
                        // 请求接口
                        organizationSetInfo()
                    }
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_energy).apply {
            setOnClickListener {
                // The isShowing check keeps repeated taps from calling show on a dialog that is
                // already open.
                if (!levelBottomDialog.isShowing) {
                    levelBottomDialog.show()
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_job).apply {
            setOnClickListener {
                if (!jobBottomDialog.isShowing) {
                    jobBottomDialog.show()
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_position).apply {
            setOnClickListener {
                if (!competentBottomDialog.isShowing) {
                    competentBottomDialog.show()
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_sex).apply {
            setOnClickListener {
                if (!sexBottomDialog.isShowing) {
                    sexBottomDialog.show()
                }
            }
        }

        // The position passed to onItemClick indexes the same list given to setData, so reordering
        // a list changes both what is shown and what is written; for example, position 2 of
        // jobList fills tv_job with the third entry.
        jobBottomDialog = NormalBottomDialog(this)
        jobBottomDialog.setData(jobList)
        jobBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                findViewById<TextView>(R.id.tv_job).text = jobList[position]
                jobBottomDialog.dismiss()
            }
        })

        competentBottomDialog = NormalBottomDialog(this)
        competentBottomDialog.setData(competentList)
        competentBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                findViewById<TextView>(R.id.tv_position).text = competentList[position]
                competentBottomDialog.dismiss()
            }
        })

        levelBottomDialog = NormalBottomDialog(this)
        levelBottomDialog.setData(levelList)
        levelBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                findViewById<TextView>(R.id.tv_energy).text = levelList[position]
                levelBottomDialog.dismiss()
            }
        })

        sexBottomDialog = NormalBottomDialog(this)
        sexBottomDialog.setData(sexList)
        sexBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                findViewById<TextView>(R.id.tv_sex).text = sexList[position]
                sexBottomDialog.dismiss()
            }
        })

        // Uses the safe-call chain, so the phone line is left empty when no user info is loaded.
        findViewById<TextView>(R.id.tv_phone).text = SampleApplication.app.userInfor?.data?.phone

        // Setting isFocusable to false stops the EditText from taking focus, so these fields can't
        // be typed into in profile mode.
        findViewById<EditText>(R.id.tv_name).isFocusable = bean == null
        findViewById<EditText>(R.id.tv_number).isFocusable = bean == null
        findViewById<ConstraintLayout>(R.id.cl_sex).isClickable = bean == null

        // Prefills from the bean. Note that jobTitle goes into tv_position and position into
        // tv_job; organizationSetInfo maps them back the same way, so an unchanged save returns
        // the same values.
        if (bean?.data != null) {
            findViewById<TextView>(R.id.tv_sex).text = bean?.data?.sex
            findViewById<EditText>(R.id.et_ward).setText(bean?.data?.ward)
            findViewById<TextView>(R.id.tv_energy).text = bean?.data?.level
            findViewById<TextView>(R.id.tv_job).text = bean?.data?.position
            findViewById<TextView>(R.id.tv_position).text = bean?.data?.jobTitle
            findViewById<EditText>(R.id.tv_name).setText(bean?.data?.realName)
            findViewById<EditText>(R.id.tv_number).setText(bean?.data?.jobNum)
        }

        // In id mode the fetch is asynchronous, so the editability settings below take effect at
        // once, before the server data arrives, and they override the bean-based settings above.
        if (!extraId.isNullOrEmpty()) {
            getOrganizationInfo()
            // Hiding the save button is what makes the form view-only when isEdit is false.
            findViewById<TextView>(R.id.right_title).visibility = if (isEdit) View.VISIBLE else View.GONE
            findViewById<EditText>(R.id.tv_name).isFocusable = isEdit
            findViewById<EditText>(R.id.tv_number).isFocusable = isEdit
            findViewById<ConstraintLayout>(R.id.cl_sex).isClickable = isEdit

            findViewById<ConstraintLayout>(R.id.cl_energy).isClickable = isEdit
            findViewById<ConstraintLayout>(R.id.cl_job).isClickable = isEdit
            findViewById<ConstraintLayout>(R.id.cl_position).isClickable = isEdit
            findViewById<ConstraintLayout>(R.id.cl_sex).isClickable = isEdit

            findViewById<EditText>(R.id.et_ward).isFocusable = isEdit
        }
    }

    private fun organizationSetInfo() {
        // Sends only the four editable fields. The organization id comes from the bean and falls
        // back to an empty string when the bean has none.
        ApiManagerHelper.getInstance().organizationSetInfo(SetOrganizationMemberInfoRequest().apply {
            ward = findViewById<EditText>(R.id.et_ward).text.toString()
            jobTitle = findViewById<TextView>(R.id.tv_position).text.toString()
            position = findViewById<TextView>(R.id.tv_job).text.toString()
            organizationId = bean?.data?.organizationId ?: ""
            level = findViewById<TextView>(R.id.tv_energy).text.toString()
        }, object : HttpListener<BaseRes2Bean> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: BaseRes2Bean) {
                // Any other code shows no message and leaves the activity open, so the user can
                // try again.
                if (ob.code == 200) {
                    MToast.show(SampleApplication.app.applicationContext, "修改成功")
                    finish()
                }
            }

            // Shows the throwable's string form as the toast text.
            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, e.toString())
            }
        })
    }

    private fun getOrganizationInfo() {
        // The !! holds because the only caller runs after checking that extraId is not null or
        // empty.
        ApiManagerHelper.getInstance().organizationInfo(extraId!!, object : HttpListener<OrganizationEnterAppResponse> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: OrganizationEnterAppResponse) {
                if (ob.code == 200) {
                    // If data is null, the fields keep whatever text they already had.
                    ob.data?.run {
                        findViewById<TextView>(R.id.tv_sex).text = sex
                        findViewById<EditText>(R.id.et_ward).setText(ward)
                        findViewById<TextView>(R.id.tv_energy).text = level
                        findViewById<TextView>(R.id.tv_job).text = position
                        findViewById<TextView>(R.id.tv_position).text = jobTitle
                        findViewById<EditText>(R.id.tv_name).setText(realName)
                        findViewById<EditText>(R.id.tv_number).setText(jobNum)
                    }
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, e.toString())
            }
        })
    }

    private fun enterOrganization() {
        // Builds the request from the current text of all seven fields, which the save handler has
        // already checked are non-empty.
        ApiManagerHelper.getInstance().enterOrganization(EnterOrganizationRequest().apply {
            jobNum = findViewById<EditText>(R.id.tv_number).text.toString()
            realName = findViewById<EditText>(R.id.tv_name).text.toString()
            sex = findViewById<TextView>(R.id.tv_sex).text.toString()
            ward = findViewById<EditText>(R.id.et_ward).text.toString()
            jobTitle = findViewById<TextView>(R.id.tv_position).text.toString()
            position = findViewById<TextView>(R.id.tv_job).text.toString()
            // Takes the organization from the id extra, not from the bean, since this path runs
            // only when no bean was passed.
            organizationId = extraId
            level = findViewById<TextView>(R.id.tv_energy).text.toString()
        }, object : HttpListener<BaseRes2Bean> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: BaseRes2Bean) {
                // Uses the same success handling as organizationSetInfo: a toast and finish only
                // on code 200.
                if (ob.code == 200) {
                    MToast.show(SampleApplication.app.applicationContext, "修改成功")
                    finish()
                }
            }

            override fun error(e: Throwable) {
                MToast.show(SampleApplication.app.applicationContext, e.toString())
            }
        })
    }

    /**
     * The displayed strings are sent to the server as they are, so each entry's text is also its
     * stored value.
     */
    val jobList = listOf(
        "院长/副院长",
        "护理部主任/护理部副主任",
        "科室主任/科室副主任",
        "科护士长/科副护士长",
        "护士长",
        "护士/普通医生/药师/职员",
        "无",
    )

    val competentList = listOf(
        "护士",
        "护师",
        "主管护师",
        "副主管护师",
        "主任护师",
        "无/其他",
    )

    /**
     * Feeds levelBottomDialog, which writes into tv_energy.
     */
    val levelList = listOf(
        "N0",
        "N1",
        "N2",
        "N3",
        "N4",
    )

    val sexList = listOf(
        "男",
        "女"
    )

    /**
     * Supplies the layout that BaseActivity inflates; every findViewById id above must exist in
     * it.
     */
    override fun getId(): Int {
        return R.layout.activity_pre_profile
    }

}
