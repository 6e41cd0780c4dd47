/*
 * Shows stored search terms from array and passes a tapped term to histroyitemlistener. removeAll
 * wipes both the list and the saved history_search preference.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter :BaseAdapter(){

	var array = mutableListOf<String>()

	var histroyitemlistener: HistroyItemListener?=null

	override fun getItemId(): Int {
		return R.layout.item_search_history
	}

	override fun getItemCount(): Int {
		return array.size
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		val dataBinding = holder.dataBinding as ItemSearchHistoryBinding

		dataBinding.content.text = array.get(position)

		holder.dataBinding.root.setOnClickListener {
			// Sends the term text, not its position, and taps do nothing while no listener is set.
			histroyitemlistener?.onClick(array.get(position))
		}
	}

	/**
	 * Empties memory and storage together, then refreshes so the list shows as empty.
	 */
	fun removeAll(){
		array.clear()
		SampleApplication.app.sharePreferenceTools.remove("history_search")
		notifyDataSetChanged()
	}

	interface HistroyItemListener{
		fun onClick(item:String)
	}

}
