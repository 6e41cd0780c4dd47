/*
 * Shows a row of images loaded by Glide from the strings in pictures2, drawing the selected
 * position larger than the rest. A tap first reports the position to itemonselectlistener, then
 * stores it in chooseId and rebinds every row so that only the new choice is enlarged. The item
 * count comes only from pictures2.
 */
package com.app.lingouu.function.main.note.adapter

import android.graphics.Bitmap
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemPicture2Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class PictureItemAdapter: BaseAdapter() {
    var pictures = mutableListOf<Bitmap>()
    var pictures2 = mutableListOf<String>()
    /**
     * Position of the enlarged item; it starts at 0, so the first image is enlarged before any
     * tap.
     */
    var chooseId = 0
    override fun getItemCount(): Int {
        return pictures2.size
    }

    override fun getItemId(): Int {
        return R.layout.item_picture2
    }

    fun select(chooseId: Int) {
        this.chooseId = chooseId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseHolder, i: Int) {
        val binding = holder.dataBinding as ItemPicture2Binding
        // The scale is reset on every bind because views are recycled; without this, a reused view
        // could keep the enlarged 0.95 size.
        binding.root.scaleY = 0.8f
        binding.root.scaleX = 0.8f
        if (chooseId == i)
        {
            binding.root.scaleY = 0.95f
            binding.root.scaleX = 0.95f
        }
        binding.root.setOnClickListener {
            itemonselectlistener?.onClick(i)
            select(i)
        }
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(6))
                .fitCenter()
        // Double-quote characters are removed before loading, so a value such as "\"a.jpg\"" is
        // loaded as a.jpg.
        Glide.with(binding.root.context).load(pictures2[i].replace("\"","")).apply(options).transition(
            DrawableTransitionOptions.withCrossFade(500)
        ).into(binding.imageView3)
    }
}
