/*
 * Each page is a bare list built in code. newInstance stores the ranking type and the organisation
 * in the arguments, onCreateView wires a RankingAdapter that starts empty, and onViewCreated asks
 * the server for the matching ranking and swaps the rows in when a 200 answer arrives. Any other
 * code, or a failure, shows its message instead, unless the fragment has lost its context by then.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.data.MemberScoreRankResponse
import com.app.lingouu.function.main.mine.adapter.RankingAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

/**
 * One page of PreRankingActivity: the organisation's members ranked by today's (TYPE_TODAY) or
 * total (TYPE_TOTAL) score, in the order the server gives.
 */
class PreRankingFragment : Fragment() {
    companion object {
        const val TYPE_TODAY = 0
        const val TYPE_TOTAL = 1

        fun newInstance(type: Int, organizationId: String, memberId: String): PreRankingFragment {
            val fragment = PreRankingFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putString("organizationId", organizationId)
                putString("memberId", memberId)
            }
            return fragment
        }
    }

    /**
     * Built with an empty list so the list can be shown before the ranking arrives.
     */
    private val adapter = RankingAdapter().apply { mData = mutableListOf() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PreRankingFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the organisation id was not passed through newInstance.
        val organizationId = requireArguments().getString("organizationId")!!
        val listener = object : HttpListener<MemberScoreRankResponse> {
            override fun success(data: MemberScoreRankResponse) {
                if (data.code == 200) {
                    // The server's list replaces the rows in full, in the server's order.
                    adapter.mData = data.data
                    adapter.notifyDataSetChanged()
                } else {
                    MToast.show(context ?: return, data.message ?: "")
                }
            }

            override fun error(throwable: Throwable) {
                MToast.show(context ?: return, throwable.message ?: "")
            }
        }
        // A missing type reads as 0, which is TYPE_TODAY; every other value, not only TYPE_TOTAL,
        // loads the total ranking.
        if (requireArguments().getInt("type") == TYPE_TODAY) {
            ApiManagerHelper.getInstance().memberRankToday(organizationId, listener)
        } else {
            ApiManagerHelper.getInstance().memberRankTotal(organizationId, listener)
        }
    }
}
