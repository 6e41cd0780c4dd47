/*
 * Shows background images loaded with Glide from each entry's imgPath and reports image taps by
 * position to an optional listener. setData must run before the RecyclerView asks for a count,
 * because getItemCount reads the lateinit mData.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.BackgroundImgResponse
import com.bumptech.glide.Glide

class InviteFriendAdapter : RecyclerView.Adapter<InviteFriendAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var mData: List<BackgroundImgResponse.DataBean>
    var listener: onItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is stored here and used later by Glide in onBindViewHolder, which
        // RecyclerView only calls on holders it has already created.
        context = parent.context
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_invite_friend, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data = mData[position]
        Glide.with(context).load(data.imgPath).into(viewHolder.image)
        viewHolder.image.setOnClickListener {
            // While listener is null, taps do nothing. The index passed is the position captured
            // when the row was bound.
            listener?.onItemClick(position)
        }

    }

    /**
     * This only swaps the reference and does not notify the RecyclerView, so the caller decides
     * when the list redraws.
     */
    fun setData(mData: List<BackgroundImgResponse.DataBean>) {
        this.mData = mData

    }

    /**
     * Looks up the image view once per inflated row, so binding does not search the view hierarchy
     * again.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val view: View
        var image: ImageView

        constructor(v: View) : super(v) {
            view = v
            image = v.findViewById(R.id.image)

        }

    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

}
