/*
 * Lists the question banks the organization's practice history endpoint returns, and opens the
 * intro screen for the bank the user taps. It follows the same order as the practice list: hide
 * the title, attach a PractiseHistoryAdapter to nameList, then fetch. The data comes from
 * ApiManagerHelper.practisePractiseBank, and every returned bank is shown.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.OrganizationExamQuestionBankListResponse
import com.app.lingouu.function.main.mine.adapter.PractiseHistoryAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PractiseHistoryFragment : BaseFragment() ,PractiseHistoryAdapter.onItemClickListener{
    val type : String by lazy { arguments?.getString("type")!! }
    val organizationId : String by lazy { arguments?.getString("organizationId")!! }
    lateinit var mAdapter:PractiseHistoryAdapter
    /**
     * The adapter receives this list object in onActivityCreated, and refreshData changes its
     * contents in place rather than replacing it.
     */
    var nameList =
        mutableListOf<OrganizationExamQuestionBankListResponse.DataBean>()

    companion object {
        // The arguments carry only organizationId, which the lazy organizationId property reads
        // when refreshData first uses it.
        fun newInstance(organizationId: String) :PractiseHistoryFragment{
            val bundle = Bundle()
            bundle.putString("organizationId",organizationId)
            val fragment = PractiseHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_practise_normal
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<View>(R.id.title).visibility = View.GONE
        // This is created before refreshData so the success callback can notify it.
        mAdapter= PractiseHistoryAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this

        view!!.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        refreshData()
    }
    private fun refreshData(){
        ApiManagerHelper.getInstance().practisePractiseBank(organizationId,object :
            HttpListener<OrganizationExamQuestionBankListResponse> {
            override fun success(ob: OrganizationExamQuestionBankListResponse) {
                nameList.clear()
                // No filter is applied here, so banks whose totalNum is 0 also appear, and
                // PractiseIntroActivity shows 0% for them.
                nameList.addAll(ob.data)
                mAdapter.notifyDataSetChanged()
            }
            override fun error(e: Throwable) {
                // The toast is skipped when the fragment has no context, and the current list is
                // left unchanged.
                context?.let { MToast.show(it,e.toString()) }
            }
        })
    }

    override fun onItemClick(position: Int) {
        // The adapter position maps one-to-one onto nameList, so the tapped bank and
        // organizationId go to the intro screen.
        PractiseIntroActivity.launch(context!!,nameList[position],organizationId)
    }

}
