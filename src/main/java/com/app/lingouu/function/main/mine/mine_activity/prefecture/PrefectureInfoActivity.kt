/*
 * Shows one organization's home screen, built from the serialized organization list that launch
 * puts into the intent. initState takes the first list entry as currentBean, and refreshViewByData
 * draws that entry's title and feature rows, then starts an asynchronous fetch that fills in the
 * member's name, ward, scores and memberInfo. Tapping the title opens a bottom dialog that swaps
 * currentBean for another entry and refreshes again. Most click handlers open other screens with
 * currentBean.id. Some also pass memberInfo, which stays null until the first fetch succeeds.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.MemberInfoResponse
import com.app.lingouu.data.MyOrganizationAppListResponse
import com.app.lingouu.function.main.mine.mine_activity.practise.PraExamListActivity
import com.app.lingouu.function.main.mine.mine_activity.practise.PractiseListActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.PreInfoBottomDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.example.zhouwei.library.CustomPopWindow

class PrefectureInfoActivity: BaseActivity() {

    /**
     * Passed to PreProfileActivity.launch, and matched in onActivityResult to reload member info
     * when that screen returns.
     */
    val REQUEST_CODE_PROFILE = 101


    /**
     * Set only in initState or by the dialog listener. If the intent carried no list, the first
     * refreshViewByData call reads this while it is still unset and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentBean: MyOrganizationAppListResponse.DataBean
    var dialog: PreInfoBottomDialog? = null

    /**
     * Read from the intent on first access. The safe cast yields null when the extra is missing or
     * has a different type.
     */
    val organizationData by lazy {
        intent.getSerializableExtra("organizationData") as? MyOrganizationAppListResponse
    }

    companion object {
        /**
         * Stored as a Serializable extra under the same key that organizationData reads back.
         */
        fun launch(context: Context, organizationData: MyOrganizationAppListResponse) {
            val intent = Intent(context, PrefectureInfoActivity::class.java)
            intent.putExtra("organizationData", organizationData)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_prefecture_info
    }

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        organizationData?.data?.let {
            // An empty data list makes it[0] throw IndexOutOfBoundsException.
            currentBean = it[0]
        }
        // Must run after currentBean is assigned, because it reads currentBean and issues the
        // first member info request.
        refreshViewByData()
        val tvTitle = findViewById<TextView>(R.id.center_title)
        tvTitle.visibility = View.VISIBLE
        tvTitle.setOnClickListener {
            // Reaching this point means currentBean was set from organizationData, so the !!
            // cannot fail here.
            val dialog = PreInfoBottomDialog(this, currentBean.id, organizationData!!)
            dialog.listener = (object : PreInfoBottomDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    organizationData?.data?.let {
                        // position indexes the same data list the dialog was given; for example,
                        // position 2 selects the third organization, and refreshViewByData then
                        // reloads member info for it.
                        currentBean = it[position]
                        refreshViewByData()
                    }
                }
            })
            dialog.show()
            this.dialog = dialog
        }
        findViewById<ConstraintLayout>(R.id.cl_1).setOnClickListener {
            // memberInfo is still null if the member info request has not returned yet.
            PreProfileActivity.launch(this, REQUEST_CODE_PROFILE, memberInfo)
        }
        findViewById<LinearLayout>(R.id.ll_video_learn).setOnClickListener {
            PreVideoActivity.launch(this, currentBean.id)
        }
        findViewById<LinearLayout>(R.id.ll_exame).setOnClickListener {
            PraExamListActivity.launch(this, currentBean.id)
        }
        findViewById<LinearLayout>(R.id.ll_pratice).setOnClickListener {
            PractiseListActivity.launch(this, currentBean.id)
        }
        findViewById<LinearLayout>(R.id.ll_notice).setOnClickListener {
            PublishInfoActivity.launch(this, currentBean.id)
        }
        findViewById<LinearLayout>(R.id.ll_right).setOnClickListener {
            showSettingPop()
        }
        findViewById<ConstraintLayout>(R.id.cl_rank).setOnClickListener {
            // An empty string is sent as the member id until member info has loaded.
            PreRankingActivity.launch(this, currentBean.id, memberInfo?.data?.id ?: "")
        }
        findViewById<LinearLayout>(R.id.ll_1_1).setOnClickListener {
            // Passes the score exactly as shown on screen, so before the fetch completes it is
            // whatever text the layout holds.
            CreditDetailActivity.launch(this, currentBean.id, findViewById<TextView>(R.id.tv_today_score).text.toString())
        }
        findViewById<LinearLayout>(R.id.ll_1_2).setOnClickListener {
            CreditDetailActivity.launch(this, currentBean.id, findViewById<TextView>(R.id.tv_score).text.toString())
        }
        // The avatar comes from app-wide user info rather than the organization member data. It is
        // skipped when that info is null, and the placeholder shows while the image loads.
        val response = SampleApplication.app.userInfor
        response?.let {
            val options = RequestOptions.bitmapTransform(CircleCrop()).placeholder(R.mipmap.ic_user)
            Glide.with(this)
                .load(it.data?.avatar)
                .apply(options)
                .into(findViewById<ImageView>(R.id.iv_head))
        }
    }


    /**
     * Inflates and shows a new popup on every tap; the visibility of the admin-only items follows
     * the currently selected organization.
     */
    private fun showSettingPop() {
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.pre_info_popwindow, null)
        val tvSetting = contentView.findViewById<TextView>(R.id.tv_setting)
        val tvJoin = contentView.findViewById<TextView>(R.id.tv_join)
        val tvPub = contentView.findViewById<TextView>(R.id.tv_pub)
        val tvManager = contentView.findViewById<TextView>(R.id.tv_manager)
        // Publishing and member management are only offered to admins
        tvPub.visibility = if (currentBean.isAdmin) View.VISIBLE else View.GONE
        tvManager.visibility = if (currentBean.isAdmin) View.VISIBLE else View.GONE
        // Anchored below iv_more, 20 pixels down and aligned to its end edge.
        val mCustomPopWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView)
            .create()
            .showAsDropDown(findViewById<ImageView>(R.id.iv_more), 0, 20, Gravity.END)

        tvSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                PreCheckActivity.launch(this@PrefectureInfoActivity)
                // Each item launches its screen first, then closes the popup.
                mCustomPopWindow.dissmiss()
            }
        })

        tvJoin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                EnterPrefectureActivity.launch(this@PrefectureInfoActivity)
                mCustomPopWindow.dissmiss()
            }
        })

        tvPub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                PublishActivity.launch(this@PrefectureInfoActivity, currentBean.id)
                mCustomPopWindow.dissmiss()
            }
        })

        tvManager.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                MemberManagerActivity.launch(this@PrefectureInfoActivity, currentBean.id, memberInfo?.data?.id ?: "")
                mCustomPopWindow.dissmiss()
            }
        })
    }


    var memberInfo: MemberInfoResponse? = null;
    /**
     * Fetches this member's data for the given organization. success stores it in memberInfo and
     * rewrites the name, ward/position and both score views; other handlers read those fields and
     * texts later.
     */
    private fun myOrganizationInfo(id: String) {
        ApiManagerHelper.getInstance().myOrganizationInfo(id, object :
            HttpListener<MemberInfoResponse> {
            @SuppressLint("SetTextI18n")
            override fun success(ob: MemberInfoResponse) {
                memberInfo = ob;
                ob.data?.let {
                    findViewById<TextView>(R.id.tv_11).text = it.realName
                    // A ward "A" and a position "B" display as "A - B".
                    findViewById<TextView>(R.id.tv_content).text = it.ward + " - " + it.position
                    findViewById<TextView>(R.id.tv_today_score).text = it.todayScore.toString()
                    findViewById<TextView>(R.id.tv_score).text = it.score.toString()
                }
            }

            override fun error(e: Throwable) {
                // On failure, the views and memberInfo keep their previous values, and only the
                // exception text is shown.
                MToast.show(this@PrefectureInfoActivity, e.toString())
            }
        })
    }

    /**
     * Shows each feature row only when its flag on the current organization is true, then requests
     * member info for that organization. It is called on start and after every switch in the
     * dialog.
     */
    fun refreshViewByData() {
        findViewById<TextView>(R.id.center_title).text = currentBean.hospital
        findViewById<LinearLayout>(R.id.ll_video_learn).visibility = if (currentBean.isCourse) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_exame).visibility = if (currentBean.isExam) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_pratice).visibility = if (currentBean.isExercise) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_notice).visibility = if (currentBean.isNotice) View.VISIBLE else View.GONE
        myOrganizationInfo(currentBean.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so member info reloads whenever the profile screen returns,
        // whether or not it saved anything.
        if (requestCode == REQUEST_CODE_PROFILE) {
            myOrganizationInfo(currentBean.id)
        }

    }
}
