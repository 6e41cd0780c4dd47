/*
 * Shows a paged list of an organization's members and lets the current member change another
 * member's admin role or enabled state. onActivityCreated hands the shared nameList to the adapter
 * as mData, attaches pull-to-refresh and load-more handlers that move mPageNum, and loads the
 * first page. searchMember fetches pages of ten and merges them into nameList. A long press opens
 * a bottom dialog whose choice calls memberSet or memberDisable, and a successful change reloads
 * from page zero. onActivityCreated must run before any long press, since it creates mAdapter and
 * normalPopDialog.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.OrganizationMemberAppListResponse
import com.app.lingouu.data.OrganizationMemberAppListResponse.DataBean.ContentBean
import com.app.lingouu.data.QueryOrganizationMemberAppListRequest
import com.app.lingouu.function.main.mine.adapter.MemberManagerAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.widget.NormalBottomDialog
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

class MemberManagerFragment : BaseFragment(), MemberManagerAdapter.onItemClickListener {

    companion object {
        /**
         * Stores both ids in the arguments bundle under the keys that the lazy properties below
         * read back, so they survive fragment re-creation.
         */
        fun newInstance(organizationId: String, memberId: String): MemberManagerFragment {
            val args = Bundle()
            args.putString("organizationId", organizationId)
            args.putString("memberId", memberId)
            val fragment = MemberManagerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when the argument is absent, and passed as it is into each list request.
     */
    val organizationId: String? by lazy { arguments?.getString("organizationId") }
    /**
     * Zero-based index of the last page requested: refresh sets it to 0, load-more adds one, and a
     * failed request takes one back.
     */
    var mPageNum = 0
    /**
     * Id of the member using this screen, compared with row ids so that the dialog is never
     * offered for their own row.
     */
    val memberId: String by lazy { arguments?.getString("memberId") as String }
    /**
     * Row index saved by the last long press and read again when a dialog option is chosen.
     */
    var currentItemLongClick: Int = 0
    /**
     * Handed to mAdapter as mData; searchMember edits it in place and then notifies the adapter
     * instead of supplying a new list.
     */
    var nameList: MutableList<ContentBean> = mutableListOf()
    lateinit var mAdapter: MemberManagerAdapter
    lateinit var normalPopDialog: NormalBottomDialog

    override fun fragmentId(): Int {
        return R.layout.fragment_member_manager
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = MemberManagerAdapter().apply {
            mData = nameList
            listener = this@MemberManagerFragment
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter

        val refresh = requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh)
        refresh.setHeaderView(ProgressLayout(refresh.context))
        refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Refresh restarts from page 0, and the spinner is closed right away rather than
                // when the request returns.
                mPageNum = 0
                refreshLayout?.finishRefreshing()
                //查询数据
                searchMember()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Load-more asks for the next page, whose rows are appended rather than replacing
                // the list.
                mPageNum += 1
                refreshLayout?.finishLoadmore()
                //查询数据
                searchMember()
            }
        })
        searchMember()
        // Created once here and reused for every long press.
        normalPopDialog = NormalBottomDialog(context!!)
    }

    //查询成员
    private fun searchMember() {
        // Snapshot of the page for this request, so the success callback chooses between replace
        // and append by the page this call asked for, even if mPageNum moves meanwhile.
        val pageNum = mPageNum
        ApiManagerHelper.getInstance()
            .searchMember(QueryOrganizationMemberAppListRequest().apply {
                setOrganizationId(this@MemberManagerFragment.organizationId)
                setPageNum(mPageNum)
                setPageSize(10)
            }, object : HttpListener<OrganizationMemberAppListResponse> {
                @SuppressLint("SetTextI18n")
                override fun success(ob: OrganizationMemberAppListResponse) {
                    val curSize = nameList.size
                    // Page 0 replaces the list: with 25 rows shown, a refresh clears them and the
                    // new rows fill from index 0.
                    if (pageNum == 0 && nameList.size != 0) {
                        nameList.clear()
                    }
                    nameList.addAll(ob.data.content)
                    if (pageNum == 0) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // Later pages announce only the appended range: with 10 rows before and 10
                        // received, this is notifyItemRangeInserted(10, 10), covering positions 10
                        // to 19.
                        mAdapter.notifyItemRangeInserted(curSize, nameList.size - curSize)
                    }
                    // The title reads "admins + members" with the count of rows loaded so far, not
                    // a server total.
                    view?.findViewById<TextView>(R.id.tv_title)?.text =
                        "管理员 + 成员  ${nameList.size}人"
                }

                override fun error(e: Throwable) {
                    // Undo the load-more step so that the next load-more asks again for the page
                    // that failed; page 0 stays at 0.
                    if (mPageNum > 0) {
                        mPageNum -= 1
                    }
                    context?.let { MToast.show(it, e.toString()) }
                }

            })
    }


    override fun onItemLongClick(position: Int) {
        // The dialog is offered only when memberId is non-empty, the list holds more than one row
        // and the pressed row is not the current member.
        if (memberId.isNotEmpty() && nameList.size!=1 && nameList[position].id!=memberId) {
            currentItemLongClick = position
            // Ignore presses while the dialog is already open.
            if (normalPopDialog.isShowing)
                return
            // Two options whose labels follow the row's current state: the first toggles admin
            // (cancel admin or set as admin) and the second toggles availability (disable or
            // enable).
            val list = arrayListOf(
                if (nameList[position].isAdmin) "取消管理" else "设为管理",
                if (nameList[position].isAvailable) "禁用" else "启用")
            normalPopDialog.setData(list)
            normalPopDialog.setMListener(object :
                NormalBottomDialog.BottomDialogAdapter.onItemClickListener {
                override fun onItemClick(index: Int) {
                    // Routes by label text, so these strings must match the ones built above; both
                    // admin labels go to memberSet and both availability labels go to
                    // memberDisable, each with the row from the last long press.
                    when (list[index]) {
                        "取消管理" -> memberSet(nameList[currentItemLongClick].id)
                        "设为管理" -> memberSet(nameList[currentItemLongClick].id)
                        "启用" -> memberDisable(nameList[currentItemLongClick].id)
                        "禁用" -> memberDisable(nameList[currentItemLongClick].id)
                    }
                    normalPopDialog.dismiss()
                }

            })
            normalPopDialog.show()
        }
    }

    //更改成员管理权限
    private fun memberSet(id: String) {
        ApiManagerHelper.getInstance()
            .memberSet(id, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // Only code 200 shows the server message and reloads page 0 to pick up the
                    // changed row; any other code gives no feedback.
                    if (ob.code == 200) {
                        context?.let { MToast.show(it, ob.message) }
                        mPageNum = 0
                        searchMember()
                    }
                }

                override fun error(e: Throwable) {
                    context?.let { MToast.show(it, e.toString()) }
                }

            })
    }

    //更改成员是否可用
    private fun memberDisable(id: String) {
        ApiManagerHelper.getInstance()
            .memberDisable(id, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    // Same handling as memberSet: on code 200 the message is shown and the list
                    // reloads from page 0.
                    if (ob.code == 200) {
                        context?.let { MToast.show(it, ob.message) }
                        mPageNum = 0
                        searchMember()
                    }
                }

                override fun error(e: Throwable) {
                    context?.let { MToast.show(it, e.toString()) }
                }

            })
    }
}
