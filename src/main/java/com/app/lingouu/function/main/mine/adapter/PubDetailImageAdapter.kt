/*
 * Shows a list of image entries in which each non-empty string is an image source handed to Glide.
 * An empty string stands for an add-more slot. Tapping a real image reports its position through
 * onItemClick, while tapping the empty slot calls onMore instead, so the host must implement both
 * callbacks.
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

class PubDetailImageAdapter : RecyclerView.Adapter<PubDetailImageAdapter.ViewHolder>() {
    /**
     * An empty string anywhere in the list is drawn as the add placeholder, not only at the end.
     */
    lateinit var mData: List<String>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val iv = view.findViewById<ImageView>(R.id.iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pub_detail_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        // an empty entry shows the placeholder that opens the picker for more images
        if (bean.isEmpty()) {
            // The placeholder is a bundled mipmap resource, so it does not depend on any remote
            // source loading.
            Glide.with(context).load(R.mipmap.ic_verify_photo).into(holder.iv)
            holder.iv.setOnClickListener {
                listener?.onMore()
            }
        } else {
            Glide.with(context).load(bean).into(holder.iv)
            holder.iv.setOnClickListener {
                // The position is the index in mData, which also counts a placeholder entry if one
                // comes earlier in the list.
                listener?.onItemClick(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)

        fun onMore()
    }
}
