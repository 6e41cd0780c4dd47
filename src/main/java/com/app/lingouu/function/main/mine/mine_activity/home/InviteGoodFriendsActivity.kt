/*
 * Shows a two-column grid of background images fetched from the server, and opens the invite
 * record screen from the title bar. nameList is handed to the adapter as its data. myBackgroundImg
 * refills that list and notifies the adapter, so the grid changes without the adapter being
 * replaced. Tapping an item opens a dialog with that item's image path.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BackgroundImgResponse
import com.app.lingouu.function.main.mine.adapter.InviteFriendAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.InviteFriendDialog
import com.app.lingouu.util.StateBarUtil

class InviteGoodFriendsActivity : BaseActivity(), InviteFriendAdapter.onItemClickListener {

    /**
     * Backing list for the grid. It is emptied and refilled on each successful fetch, and it is
     * indexed directly by the click position.
     */
    var nameList: MutableList<BackgroundImgResponse.DataBean> = mutableListOf()

    lateinit var mAdapter: InviteFriendAdapter

    var url = ""

    lateinit var dialog: InviteFriendDialog

    override fun getId(): Int {
        return R.layout.activity_invite_good_friends
    }

    override fun initState(
        savedInstanceState: Bundle?,
        binding: ViewDataBinding?
    ) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = getString(R.string.invite_friend)
        findViewById<TextView>(R.id.right_title).text = "邀请记录"
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.right_title).setOnClickListener {
            jumpActivity(
                InviteRecordActivity::class.java,
                false
            )
        }
        mAdapter = InviteFriendAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The request is sent only after the adapter and list are wired, so the success callback
        // can notify a ready adapter.
        myBackgroundImg()
    }

    //背景图
    fun myBackgroundImg() {
        ApiManagerHelper.getInstance()
            .myBackgroundImg(object :
                HttpListener<BackgroundImgResponse> {
                override fun success(ob: BackgroundImgResponse) {
                    // The list is cleared before adding, so repeated fetches replace the items
                    // instead of stacking them.
                    nameList.clear()
                    nameList.addAll(ob.data)
                    mAdapter.notifyDataSetChanged()
                }

                // A failed fetch leaves the grid as it was, with no message shown.
                override fun error(e: Throwable) {
                }
            })
    }

    override fun onItemClick(position: Int) {
        // A new dialog is built on every click, and the field keeps only the latest one.
        dialog = InviteFriendDialog(this)
        dialog.imageUrl = nameList[position].imgPath
        dialog.context = this
        dialog.show()
    }
}
