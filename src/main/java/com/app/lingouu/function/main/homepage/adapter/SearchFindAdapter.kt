/*
 * Shows search results for the discover section as one outer row whose inner RecyclerView hosts a
 * nested adapter. Callers set searchField and the questionData or dynamicData list, then let the
 * outer row bind. Binding hands the list to the nested adapter and refreshes it. It also wires
 * taps on inner entries to open the detail screen for the tapped entry's id.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.AskAndQuestionDataBean
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.databinding.ItemSearchFindBinding
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.widget.MyLayoutManager

class SearchFindAdapter() :BaseAdapter(){

	var questionAndAnswerAdatper:SearchQuestionsAndAnswersRefreshAdapter
	var consultationadapter:ConsultationRefreshAdapter
	var searchField:String = ""
	/**
	 * questionData and dynamicData reach the inner adapters only during a bind, so set them before
	 * notifying this adapter.
	 */
	var questionData: MutableList<AskAndQuestionDataBean> = ArrayList()
	var dynamicData: MutableList<DynamicResDataBean> = ArrayList()

	/**
	 * Both inner adapters are created once and reused on every bind, so the data and listeners set
	 * on them persist across rebinds.
	 */
	init {
		questionAndAnswerAdatper = SearchQuestionsAndAnswersRefreshAdapter()
		consultationadapter = ConsultationRefreshAdapter()
	}

	/**
	 * Bean for the outer row layout. type holds the row position and searchField holds the text
	 * being searched.
	 */
	data class SearchFindBean(
		val type:Int,
		val searchField:String
	)

	override fun getItemId(): Int {
		return R.layout.item_search_find
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		val binding:ItemSearchFindBinding = holder.dataBinding as ItemSearchFindBinding

		binding.bean = SearchFindBean(position,searchField)

		// Each bind builds a new layout manager and reattaches the inner adapter before pushing
		// questionData into it. notifyDataSetChanged then makes the inner list redraw with that
		// data.
		binding.searchFindItemRecyclerview.layoutManager = MyLayoutManager(mContext!!)
		binding.searchFindItemRecyclerview.adapter = questionAndAnswerAdatper
		questionAndAnswerAdatper.mDatas = questionData
		questionAndAnswerAdatper.notifyDataSetChanged()
		questionAndAnswerAdatper.closeRefresh()
		questionAndAnswerAdatper.setActivity(activity)
		// The inner click position indexes questionData, so it must match the list just given to
		// the inner adapter.
		questionAndAnswerAdatper.setItemSelectedListener(object : BaseFooterAdapter.ItemOnclickSelectListener {
			override fun onClick(position: Int) {
				val intent = Intent(activity!!, FindShowQuestionAndAnswerActivity::class.java)
				intent.putExtra("id", questionData.get(position).id)
				val activity1 = activity
				activity1?.jumpActivity(intent, false)
			}
		})
		// The row position picks the inner list. Position 0 shows questions and answers, and any
		// other position shows consultation entries from dynamicData.
		when(position){
			0 -> {
				binding.searchFindItemRecyclerview.layoutManager = MyLayoutManager(mContext!!)
				binding.searchFindItemRecyclerview.adapter = questionAndAnswerAdatper
				questionAndAnswerAdatper.mDatas = questionData
				questionAndAnswerAdatper.notifyDataSetChanged()
				questionAndAnswerAdatper.closeRefresh()
				questionAndAnswerAdatper.setActivity(activity)
				questionAndAnswerAdatper.setItemSelectedListener(object : BaseFooterAdapter.ItemOnclickSelectListener {
					override fun onClick(position: Int) {
						val intent = Intent(activity!!, FindShowQuestionAndAnswerActivity::class.java)
						intent.putExtra("id", questionData.get(position).id)
						val activity1 = activity
						activity1?.jumpActivity(intent, false)
					}
				})
			}
			else -> {
				binding.searchFindItemRecyclerview.layoutManager = MyLayoutManager(mContext!!)
				binding.searchFindItemRecyclerview.adapter = consultationadapter
				consultationadapter.mDatas = dynamicData
				consultationadapter.setActivity(activity)
				consultationadapter.notifyDataSetChanged()
				questionAndAnswerAdatper.closeRefresh()
				consultationadapter.setItemSelectedListener(object : BaseFooterAdapter.ItemOnclickSelectListener {
					override fun onClick(position: Int) {
						val intent = Intent(activity, ConsultationDetailActivity::class.java)
						intent.putExtra("id",dynamicData.get(position).id)
						activity?.jumpActivity(intent, false)
					}
				})
			}
		}
	}

	/**
	 * There is a single outer row, and the results themselves are items of the inner RecyclerView.
	 */
	override fun getItemCount(): Int {
		return 1
	}
}
