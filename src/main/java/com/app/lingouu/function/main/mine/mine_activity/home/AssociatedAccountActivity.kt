/*
 * Shows the user's linked accounts in a list and lets each one be bound or unbound. The adapter
 * reports a tapped row with its position and button label. Row 0 opens the phone-change screen.
 * Rows 1 to 3 either open an auth screen with "isBind" set to true or, when the label is "解绑",
 * confirm and call the unbind API. After a successful unbind, fresh user info is fetched, saved in
 * the application and the list redrawn.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.UnbindingBean
import com.app.lingouu.databinding.DialogBinding
import com.app.lingouu.function.QQAuthActivity
import com.app.lingouu.function.WBAuthActivity
import com.app.lingouu.function.WX2EntryActivity
import com.app.lingouu.function.main.mine.adapter.AssociatedAccountAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil

/**
 * 关联账号
 */
class AssociatedAccountActivity : BaseActivity(), AssociatedAccountAdapter.AddButtonOnClickListener {

    /**
     * Assigned in intRec; onResume and the unbind callback read it, so reading it earlier throws.
     */
    lateinit var associatedAccountAdapter: AssociatedAccountAdapter

    /**
     * Only positions 0 to 3 act; any other position is ignored. Any label other than the literal
     * "解绑" is treated as a request to bind.
     */
    override fun onClick(position: Int, type: String) {

        when (position) {
            0 -> {
                jumpActivity(MyChangeBindPhoneActivity::class.java, false)
            }
            1 -> {
                if (type == "解绑") {
                    unbind(AssociatedAccountAdapter.UNBINDING.WEIXIN.toString())
                } else {
                    val intent = Intent(this, WX2EntryActivity::class.java)
                    intent.putExtra("isBind", true)
                    jumpActivity(intent, false)
                }
            }
            2 -> {
                if (type == "解绑") {
                    unbind(AssociatedAccountAdapter.UNBINDING.QQ.toString())
                } else {
                    val intent = Intent(this, QQAuthActivity::class.java)
                    intent.putExtra("isBind", true)
                    jumpActivity(intent, false)
                }
            }
            3 -> {
                if (type == "解绑") {
                    unbind(AssociatedAccountAdapter.UNBINDING.WEIBO.toString())
                } else {
                    val intent = Intent(this, WBAuthActivity::class.java)
                    intent.putExtra("isBind", true)
                    jumpActivity(intent, false)
                }
            }
        }
    }

    /**
     * The type is the enum constant's name, sent as unbindType. Nothing is sent until the user
     * presses the confirm button.
     */
    fun unbind(type: String){
        val inflater =
            getSystemService("layout_inflater") as LayoutInflater
        val dialogBinding: DialogBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_,
                null,
                false
            ) as DialogBinding
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = getString(R.string.tips)
        dialogBinding.tvDialogContent.text = "确定解绑当前账户么？"
        val dialog = builder.create()
        // Shows the loading dialog and closes the confirmation before the request starts.
        dialogBinding.tvDialogSure.setOnClickListener {
            showDialog(this@AssociatedAccountActivity)
            dialog.dismiss()
            val unbindingBean = UnbindingBean()
            unbindingBean.unbindType = type
            ApiManagerHelper.getInstance().unBind(unbindingBean, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // A body code of 200 means success. Any other code shows ob.data as the
                    // message.
                    if (200 == ob.code) {
                        MToast.show(this@AssociatedAccountActivity ,getString(R.string.unbinding_success))
                        // Refetches user info so the saved bindings match the server. A failed
                        // refetch is ignored and leaves the list as it was.
                        ApiManagerHelper.getInstance().getUserInfor(object :
                            HttpListener<OwnInfor> {
                            override fun success(t: OwnInfor) {
                                if (t.code == 200) {
                                    SampleApplication.getApp().saveUserInfor(t)
                                    // Redraws the rows once the saved user info has been replaced.
                                    associatedAccountAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun error(e: Throwable) {
                            }
                        })
                    }else{
                        MToast.show(this@AssociatedAccountActivity , ob.data)
                    }
                    // Runs on both branches, so the loading dialog closes before the user-info
                    // refetch returns.
                    closeDialog()
                }
                // A transport failure gets a fixed failure message and also closes the loading
                // dialog.
                override fun error(e: Throwable) {
                    MToast.show(this@AssociatedAccountActivity , getString(R.string.unbinding_failed))
                    closeDialog()
                }
            })
        }

        // Cancel only closes the dialog and sends nothing.
        dialogBinding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun initState(savedInstanceState: Bundle?, viewDataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "关联账号"
        intRec()
    }

    /**
     * Attaches the adapter again on every resume, so the rows are rebuilt after returning from a
     * bind screen.
     */
    override fun onResume() {
        super.onResume()
        initContent()
    }

    private fun initContent() {
        findViewById<RecyclerView>(R.id.aa_recyclerview).adapter = associatedAccountAdapter
    }


    /**
     * Sets the layout manager, creates the adapter and registers this activity as its click
     * listener.
     */
    private fun intRec() {
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.aa_recyclerview).layoutManager = linearLayoutManager

        associatedAccountAdapter = AssociatedAccountAdapter()
        associatedAccountAdapter.addButtonOnClickListener = this
    }


    /**
     * Supplies the layout that the base activity inflates.
     */
    override fun getId(): Int {
        return R.layout.activity_associated_account
    }


}
