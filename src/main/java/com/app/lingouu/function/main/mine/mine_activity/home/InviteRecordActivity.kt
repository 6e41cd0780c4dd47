package com.app.lingouu.function.main.mine.mine_activity.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.InviteListBean
import com.app.lingouu.function.main.mine.adapter.MyFriendInvitationAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil

import kotlinx.android.synthetic.main.activity_invite_record.*

class InviteRecordActivity : BaseActivity() {
    lateinit var myFriendInvitationAdapter: MyFriendInvitationAdapter
    override fun initState(savedInstanceState: Bundle?, valueBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title)!!.apply {
            visibility = View.VISIBLE
            text = "邀请记录"
        }
        // intRec must run before initContent because it creates the lateinit adapter; reading it
        // first throws UninitializedPropertyAccessException.
        intRec()
        initContent()
        // Placeholder text stays unless a successful response replaces it with the invite count,
        // or a failed request replaces it with a load-failure message.
        tv_invite_people.text = "您还没有邀请呢？"
    }

    private fun initContent() {
        ir_recycler.adapter = myFriendInvitationAdapter
    }

    private fun intRec() {
        var linearLayoutManager = LinearLayoutManager(this)

        ir_recycler.layoutManager = linearLayoutManager
        myFriendInvitationAdapter = MyFriendInvitationAdapter()
        getInvite()
    }

    private fun getInvite() {
        ApiManagerHelper.getInstance().invitationRecord(object : HttpListener<InviteListBean> {
            override fun success(ob: InviteListBean) {
                // Only code 200 with non-null data fills the list and the count, e.g. 3 entries
                // gives "累计邀请3位好友加入示例平台"; any other response leaves the empty list and placeholder.
                if (ob.code == 200) {
                    ob.data?.apply {
                        myFriendInvitationAdapter.datas = this
                        tv_invite_people.text = "累计邀请${this.size}位好友加入示例平台"
                    }
                }
            }

            override fun error(e: Throwable) {
                tv_invite_people.text = "邀请记录加载失败"
            }
        })

    }

    override fun getId(): Int {
        return R.layout.activity_invite_record
    }
}
