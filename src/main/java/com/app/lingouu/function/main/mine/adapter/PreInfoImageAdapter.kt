/*
 * Shows a list of image URLs as circular thumbnails, one per item_pre_image_bottom_dialog row. The
 * caller must assign mData before the RecyclerView asks for a count. Each bind loads the URL at
 * that position through Glide with a circle crop, using the context captured when rows are
 * created.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class PreInfoImageAdapter : RecyclerView.Adapter<PreInfoImageAdapter.ViewHolder>() {
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.image)
    }

    lateinit var context: Context
    lateinit var mData: List<String>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captured here for Glide in onBindViewHolder; no bind can happen before a holder exists,
        // so the lateinit field is always set by then.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pre_image_bottom_dialog, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(mData[position]).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.image)
    }


    override fun getItemCount(): Int {
        return mData.size
    }


}
