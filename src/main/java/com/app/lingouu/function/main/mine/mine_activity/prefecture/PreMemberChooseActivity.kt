/*
 * Lets the user pick members of one organization from a paged list and hands the chosen ids and
 * real names back to the launching screen. launch passes the organization id and the ids already
 * chosen. initState seeds chooseList with those ids, wires the title bar, list and refresh layout,
 * then loads page 0. searchMember fetches ten members per page into nameList, which the adapter
 * shares by reference, and marks each member whose id is in chooseList. onItemClick flips a
 * member's mark and keeps chooseList in step, and the right title button returns the result.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.OrganizationMemberAppListResponse
import com.app.lingouu.data.QueryOrganizationMemberAppListRequest
import com.app.lingouu.function.main.mine.adapter.PreMemberChooseAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import java.util.ArrayList

class PreMemberChooseActivity : BaseActivity(), PreMemberChooseAdapter.onItemClickListener {

    lateinit var mAdapter: PreMemberChooseAdapter
    /**
     * Zero-based page to request next. It is raised before a load-more request and rolled back in
     * error if that request fails.
     */
    var mPageNum = 0


    /**
     * Members loaded so far across all pages. The adapter holds this same list, so changes here
     * show once a notify call is made.
     */
    var nameList: MutableList<OrganizationMemberAppListResponse.DataBean.ContentBean> = mutableListOf()

    /**
     * Ids of chosen members, kept free of duplicates by onItemClick. It can include ids whose
     * members are on pages not loaded yet.
     */
    var chooseList = arrayListOf<String>()

    val organizationId: String? by lazy {
        intent?.getStringExtra("organizationId")
    }

    val memberList: ArrayList<String>? by lazy {
        intent?.getStringArrayListExtra("memberList")
    }

    companion object {
        /**
         * Starts this screen for a result. The caller gets requestCode back in onActivityResult,
         * with the extras "data" holding ids and "name" holding real names.
         */
        fun launch(context: Activity,requestCode:Int, organizationId:String,memberIdList: ArrayList<String>) {
            val intent= Intent(context,PreMemberChooseActivity::class.java)
            intent.putExtra("organizationId",organizationId)
            intent.putStringArrayListExtra("memberList",memberIdList)
            context.startActivityForResult(intent,requestCode)
        }
    }

    override fun initState(bundle: Bundle?, viewDataBinding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "成员"
        findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).text = "确定"
        // Returns every chosen id, but a name only for chosen members present in nameList. The two
        // lists can therefore differ in length when some chosen members sit on pages not loaded
        // yet.
        findViewById<TextView>(R.id.right_title).setOnClickListener {
            val intent = Intent()
            intent.putStringArrayListExtra("data", chooseList)
            val names = arrayListOf<String>()
            for (data in nameList) {
                if (chooseList.contains(data.id)) {
                    names.add(data.realName)
                }
            }
            intent.putStringArrayListExtra("name", names)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mAdapter = PreMemberChooseAdapter()
        // Shares nameList by reference, so later additions only need a notify call.
        mAdapter.mData = nameList
        mAdapter.listener = this

        //recyclerView
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        //刷新加载
        val refresh = findViewById<TwinklingRefreshLayout>(R.id.refresh)
        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // The page number is raised before the request so that searchMember reads the new
                // value; error lowers it again.
                ++mPageNum
                refreshLayout?.finishLoadmore()
                searchMember()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // A refresh restarts from page 0, and success then clears nameList before adding
                // the new page.
                mPageNum = 0
                refreshLayout?.finishRefreshing()
                searchMember()
            }
        })

        // Seeding before the first searchMember lets the first loaded page show launch-time
        // choices as marked.
        memberList?.let {
            chooseList.addAll(it)
        }

        // 成员列表
        searchMember()
    }

    override fun getId(): Int = R.layout.activity_pre_member_choose

    private fun searchMember() {
        val request = QueryOrganizationMemberAppListRequest()
        request.organizationId = organizationId
        // Captures the page asked for, so error can tell whether mPageNum has moved on since.
        val pageNum = mPageNum
        request.pageNum = pageNum
        request.pageSize = 10
        ApiManagerHelper.getInstance().searchMember(
            request,
            object :
                HttpListener<OrganizationMemberAppListResponse> {
                override fun success(ob: OrganizationMemberAppListResponse) {
                    // Old size, used as the insert position for appended pages. For example, with
                    // 10 loaded and a page of 10 arriving, 10 items are inserted at position 10.
                    val memberCount = nameList.size

                    if (mPageNum == 0 && nameList.size != 0) {
                        nameList.clear()
                    }

                    nameList.addAll(ob.data.content)

                    // Marks come from chooseList, which holds the launch ids and later taps.
                    chooseList.let { chooseIdList ->
                        nameList.forEach {
                            if (chooseIdList.contains(it.id)) {
                                it.isChoose = true
                            }
                        }
                    }
                    if (mPageNum == 0) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.notifyItemRangeInserted(memberCount, nameList.size - memberCount)
                    }

                }

                override fun error(e: Throwable) {
                    // Rolls back only when a later page was asked for and no other request has
                    // changed mPageNum. For example, a failed page 2 returns mPageNum to 1, so the
                    // next load-more asks for page 2 again.
                    if (pageNum > 0 && mPageNum == pageNum) {
                        mPageNum = pageNum - 1
                    }
                    MToast.show(this@PreMemberChooseActivity, e.toString())
                }

            })
    }

    override fun onItemClick(position: Int) {
        // Flips the tapped member and mirrors the change into chooseList. It skips adding an id
        // already there and removing one that is absent.
        nameList[position].apply {
            isChoose = !isChoose
            if (isChoose) {
                if (!chooseList.contains(id)) {
                    chooseList.add(id)
                }
            } else {
                if (chooseList.contains(id)) {
                    chooseList.remove(id)
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }
}
