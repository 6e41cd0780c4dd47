/*
 * Drives a fixed four-row grid of feedback images. The last row is an add button that forwards
 * taps to addOnclickListener, and the other rows show the image view with the add button hidden.
 */
package com.app.lingouu.function.main.mine.adapter

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemFeedbackImageBinding

class FeedBackImageAdapter : BaseAdapter() {
    /**
     * Must be assigned before the add button is tapped, because a tap calls onClick().
     */
    lateinit var addOnclickListener: AddOnClickListener

    /**
     * The holder's dataBinding is cast to ItemFeedbackImageBinding in onBindViewHolder, so this
     * layout id must stay item_feedback_image.
     */
    override fun getItemId(): Int {
        return R.layout.item_feedback_image
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val itemFeedBackBinding = holder.dataBinding as ItemFeedbackImageBinding
        // getItemCount is fixed at 4, so itemCount - 1 is 3: positions 0 to 2 show the image, and
        // only position 3 shows the add button.
        if (position == itemCount - 1) {
            itemFeedBackBinding.addImg.setOnClickListener { addOnclickListener.onClick() }
            itemFeedBackBinding.ivFeedback.visibility = View.GONE
            itemFeedBackBinding.addImg.visibility = View.VISIBLE
        } else {
            itemFeedBackBinding.addImg.visibility = View.GONE
            itemFeedBackBinding.ivFeedback.visibility = View.VISIBLE
        }


    }

    override fun getItemCount(): Int {
        return 4
    }

    interface AddOnClickListener {
        fun onClick()
    }
}
