/*
 * Lists courseware images at full width, one per row, loaded with Glide. setImages swaps in a new
 * list and redraws everything, and a tap hands the tapped view and its position to the listener
 * set by setKeJianListener.
 */
package com.app.lingouu.function.main.homepage.live_broadcast.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.databindingbean.ImageBean
import com.bumptech.glide.Glide

/**
 * The courseware (课件) pages of a live, one image per row; a tap reports the row.
 */
class KejianAdapter : RecyclerView.Adapter<KejianAdapter.ViewHolder>() {
    private var images: List<ImageBean> = emptyList()
    private var listener: OnClickKeJianListener? = null

    interface OnClickKeJianListener {
        fun onClick(view: View, index: Int)
    }

    fun setImages(images: List<ImageBean>) {
        // Keeps the caller's list itself, not a copy.
        this.images = images
        notifyDataSetChanged()
    }

    fun setKeJianListener(listener: OnClickKeJianListener) {
        this.listener = listener
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ImageView(parent.context).apply {
            id = R.id.kejian_image
            /**
             * With full width and wrap_content height, the row's height follows the picture's
             * shape instead of a fixed box.
             */
            adjustViewBounds = true
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image).load(images[position].imageUrl).into(holder.image)
        // Without a listener the tap does nothing.
        holder.image.setOnClickListener { listener?.onClick(it, position) }
    }

    override fun getItemCount(): Int = images.size
}
