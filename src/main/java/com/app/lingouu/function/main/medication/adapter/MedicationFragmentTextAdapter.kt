/*
 * Shows expandable rows, each with a name and a body text taken from a MedicationBean; tapping a
 * row's header flips that bean's textVisible flag and redraws the list. The open or closed state
 * lives in the beans themselves, so whoever owns the list shares it, and it survives rebinding and
 * scrolling. mData must be set before the list is laid out, since getItemCount reads it.
 */
package com.app.lingouu.function.main.medication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.function.main.medication.bean.MedicationBean

class MedicationFragmentTextAdapter : RecyclerView.Adapter<MedicationFragmentTextAdapter.ViewHolder>() {
    lateinit var mData: List<MedicationBean>
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for the drawable loading in onBindViewHolder; a holder is created before it is
        // bound, so the context is set by then.
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_text_medication, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val medicationBean = mData[position]
        viewHolder.tv.text = medicationBean.name
        viewHolder.content.text = medicationBean.text
        // Expanded rows get the down arrow and show the text; collapsed rows get the right arrow
        // and hide the text with GONE, so it takes no space.
        if (medicationBean.textVisible) {
            viewHolder.image.background = context.getDrawable(R.mipmap.ic_down)
            viewHolder.content.visibility = View.VISIBLE
        } else {
            viewHolder.image.background = context.getDrawable(R.mipmap.ic_right_small)
            viewHolder.content.visibility = View.GONE
        }
        viewHolder.ll.setOnClickListener {
            // The flag is changed in the bean itself, then every row is rebound so the arrow and
            // text visibility follow it.
            mData[position].textVisible = !mData[position].textVisible
            notifyDataSetChanged()
        }
    }

    fun setData(mData: List<MedicationBean>) {
        this.mData = mData
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tv: TextView = view.findViewById(R.id.tv)
        var content: TextView = view.findViewById(R.id.content)
        var image: ImageView = view.findViewById(R.id.image)
        var ll: LinearLayout = view.findViewById(R.id.ll)
    }
}
