/*
 * Runs a form screen for applying to open a prefecture: the user fills in personal details, picks
 * values from bottom-sheet lists, chooses a unit in a separate screen, and sends the form through
 * PrefectureDetailViewModel. The "id" and "state" extras decide the mode. With no id, or with
 * state "REJECT", the form is editable; otherwise it is read-only. An existing application's
 * details come from the ViewModel's organizationDetailInfo LiveData, and a new form loads the
 * package list instead. When the send succeeds, finishActivityMsg closes the screen.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.AddOrganizationApplicationRequest
import com.app.lingouu.data.SetOrganizationApplicationRequest
import com.app.lingouu.widget.NormalBottomDialog

import kotlinx.android.synthetic.main.activity_prefecture.*

class PrefectureDetailActivity : BaseActivity() {

    lateinit var viewModel: PrefectureDetailViewModel

    // Identifies the unit-picker launch, so that onActivityResult accepts only that screen's
    // result.
    val REQUEST_CODE_UNIT = 101

    // The JVM setter for this property is named setId rather than setApplicationId.
    @set:JvmName("setId")
    var applicationId: String? = null

    // Holds the "state" extra, or "" when it is missing. "REJECT" selects the update request, and
    // "ACCEPT" shows tv_next.
    var state = ""

    lateinit var sexBottomDialog: NormalBottomDialog
    lateinit var jobBottomDialog: NormalBottomDialog
    // The sex, job and competent dialogs are built once in initState. mealBottomDialog is replaced
    // each time showMealDialog fires.
    lateinit var competentBottomDialog: NormalBottomDialog
    lateinit var mealBottomDialog: NormalBottomDialog


    override fun getId() = R.layout.activity_prefecture

    override fun initState(savedInstanceState: Bundle?, mBinding: ViewDataBinding?) {
        // The ViewModel is created first because the dialogs below read its lists.
        viewModel = ViewModelProviders.of(this)[PrefectureDetailViewModel::class.java]

        sexBottomDialog = NormalBottomDialog(this)
        sexBottomDialog.setData(viewModel.sexList)
        sexBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                tv_sex.text = viewModel.sexList[position]
                sexBottomDialog.dismiss()
            }
        })

        jobBottomDialog = NormalBottomDialog(this)
        jobBottomDialog.setData(viewModel.jobList)
        jobBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                tv_job.text = viewModel.jobList[position]
                jobBottomDialog.dismiss()
            }
        })

        competentBottomDialog = NormalBottomDialog(this)
        competentBottomDialog.setData(viewModel.competentList)
        competentBottomDialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                tv_competent.text = viewModel.competentList[position]
                competentBottomDialog.dismiss()
            }
        })

        // Created empty so the lateinit field is already set when the cl_meal click reads
        // isShowing, before any meal list has arrived.
        mealBottomDialog = NormalBottomDialog(this)


        center_title.visibility = View.VISIBLE
        center_title.text = "申请开通专区"

        right_title.text = "发送"

        right_title.setOnClickListener {
            // A rejected application is resent as an update that carries applicationId; any other
            // sendable state creates a new application.
            if ("REJECT" == state) {
                val request = SetOrganizationApplicationRequest()
                // Every field is copied from the current text of its view, so a choice the user
                // never made is sent as whatever text the view already holds.
                request.hospital = tv_unit.text.toString()
                request.jobNum = et_number.text.toString()
                request.jobTitle = tv_competent.text.toString()
                request.position = tv_job.text.toString()
                request.realName = et_name.text.toString()
                request.sex = tv_sex.text.toString()
                request.ward = et_icu.text.toString()
                request.packageId = viewModel.mealId

                // Ties the update to the application that was loaded from the "id" extra.
                request.id = applicationId


                viewModel.setOrganization(request)

            } else {
                val request = AddOrganizationApplicationRequest()
                request.hospital = tv_unit.text.toString()
                request.jobNum = et_number.text.toString()
                request.jobTitle = tv_competent.text.toString()
                request.position = tv_job.text.toString()
                request.realName = et_name.text.toString()
                request.sex = tv_sex.text.toString()
                request.ward = et_icu.text.toString()
                request.packageId = viewModel.mealId
                viewModel.addOrganization(request)

            }
        }

        // A phone number in the app's stored user info is filled in and locked. Without one, the
        // field stays focusable.
        if (!SampleApplication.app.userInfor?.data?.phone.isNullOrEmpty()) {
            et_phone.setText(SampleApplication.app.userInfor?.data?.phone)
            et_phone.isFocusable = false
        } else {
            et_phone.isFocusable = true
        }

        cl_sex.setOnClickListener {
            if (!sexBottomDialog.isShowing) {
                sexBottomDialog.show()
            }
        }
        cl_job.setOnClickListener {
            if (!jobBottomDialog.isShowing) {
                jobBottomDialog.show()
            }
        }
        cl_competent.setOnClickListener {
            if (!competentBottomDialog.isShowing) {
                competentBottomDialog.show()
            }
        }
        cl_meal.setOnClickListener {
            if (!mealBottomDialog.isShowing) {
                // Does not open a dialog directly. The ViewModel answers through showMealDialog,
                // whose observer builds and shows the list.
                viewModel.showMeal()
            }
        }

        cl_unit.setOnClickListener {
            // The chosen unit returns through onActivityResult.
            PrefectureUnitActivity.launch(this, REQUEST_CODE_UNIT)
        }

        viewModel.mealContentMessage.observe(this, Observer {
            tv_meal_content.text = it
            // Finds mealId by matching the shown package name against mealList. With no match,
            // mealId keeps its old value; with several matches, the last one wins.
            viewModel.mealList.forEach { item ->
                if (item.name == tv_meal.text) {
                    viewModel.mealId = item.id
                }
            }
        })

        viewModel.finishActivityMsg.observe(this, Observer {
            finish()
        })

        viewModel.showMealDialog.observe(this, Observer {
            // A fresh dialog is built for each list. The click handler reads mealList at the same
            // position as showMealList, so picking index 2 sets mealId to mealList[2].id.
            val dialog = NormalBottomDialog(this)
            dialog.setData(viewModel.showMealList)
            dialog.setMListener(object : NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    tv_meal.text = viewModel.showMealList[position]
                    viewModel.mealId = viewModel.mealList[position].id
                    // By the time an item is clicked, mealBottomDialog already points at this
                    // dialog, because of the assignment below.
                    mealBottomDialog.dismiss()
                }
            })
            dialog.show()
            mealBottomDialog = dialog
        })

        // Fills the form from a loaded application. This sets only the package name text; mealId
        // changes only in the two observers above.
        viewModel.organizationDetailInfo.observe(this, Observer {
            tv_unit.text = it.hospital
            et_number.setText(it.jobNum)
            tv_competent.text = it.jobTitle
            tv_job.text = it.position
            et_name.setText(it.realName)
            tv_sex.text = it.sex
            et_icu.setText(it.ward)
            tv_meal.text = it.packageName
        })

        applicationId = intent.getStringExtra("id")
        // launch always supplies both extras, but the elvis guard keeps state non-null if the
        // screen is started another way.
        state = intent.getStringExtra("state") ?: ""

        // A new application or a rejected one can be edited and sent
        val editable = applicationId.isNullOrEmpty() || "REJECT" == state

        // Read-only mode blocks focus on text fields and clicks on pickers, so the values loaded
        // from the detail cannot be changed.
        et_name.isFocusable = editable
        et_number.isFocusable = editable
        et_icu.isFocusable = editable
        cl_sex.isClickable = editable
        cl_unit.isClickable = editable
        cl_job.isClickable = editable
        cl_competent.isClickable = editable
        cl_meal.isClickable = editable
        cl_unit.isClickable = editable

        // The send button exists only in editable mode.
        right_title.visibility = if (editable) View.VISIBLE else View.GONE

        tv_next.visibility = if ("ACCEPT" == state) View.VISIBLE else View.GONE

        tv_next.setOnClickListener {

        }

        // An existing application is loaded by its id. A new one needs only the package list so a
        // meal can be chosen.
        if (!applicationId.isNullOrEmpty()) {
            viewModel.organizationDetail(applicationId!!)
        } else {
            viewModel.getPackageList()
        }

    }


    companion object {

        /**
         * Supplies the "id" and "state" extras that initState reads.
         */
        fun launch(context: Activity, id: String, state: String) {
            val intent = Intent(context, PrefectureDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("state", state)
            context.startActivity(intent)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_UNIT) {
                // Reads the "name" extra returned by the unit picker. A non-empty value replaces
                // the unit text; other results are ignored.
                val unitName = data?.extras?.get("name").toString()
                if (unitName.isNotEmpty()) {
                    tv_unit.text = unitName
                }
            }
        }
    }

}
