/*
 * Shows a list of image URLs, binding each string into its row layout and reporting a row tap with
 * its position to the item-select listener.
 */
package com.app.lingouu.function.main.find.adapter

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemShowAskImageBinding

class ShowImageAdapter : BaseAdapter() {
    var type = ObservableInt()
    var mdata: List<String> = mutableListOf()
    override fun getItemCount(): Int {
        return mdata.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val Dbinding = holder.dataBinding as ItemShowAskImageBinding
        val observableField = ObservableField<String>()
        // With an empty list no URL is set; the ObservableField just wraps and returns the same
        // string.
        if (mdata.size != 0) {
            observableField.set(mdata[position])
            Dbinding.setImageurl(observableField.get())
        }

        Dbinding.root.setOnClickListener { itemonselectlistener?.onClick(position) }

    }

    override fun getItemId(): Int {
        return R.layout.item_show_ask_image
    }

}
