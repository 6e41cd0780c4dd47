/*
 * Lists notices with a title, body, publish time, up to three thumbnails and a confirm-read
 * button. The single isRead flag applies to every row at once and hides the button when true.
 * Image taps are not opened here: the listener gets the row position and the slot index and
 * resolves the image itself. Before binding, mData must be set and a holder must have been created
 * so that context exists.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.bumptech.glide.Glide

class PublishInfoAdapter : RecyclerView.Adapter<PublishInfoAdapter.ViewHolder>() {

    lateinit var mData: List<OrganizationNoticeAppListResponse.DataBean.ContentBean>

    /**
     * Read on each bind, so a change only affects rows that are rebound afterwards, for example
     * after notifyDataSetChanged.
     */
    var isRead: Boolean = false

    var listener: onItemClickListener? = null

    /**
     * Assigned in onCreateViewHolder and used by Glide when binding.
     */
    lateinit var context: Context

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.tv_title)
        val content = view.findViewById<TextView>(R.id.tv_content)
        val time = view.findViewById<TextView>(R.id.tv_time)
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)
        val image = view.findViewById<LinearLayout>(R.id.ll_image)
        val iv1 = view.findViewById<ImageView>(R.id.iv_1)
        val iv2 = view.findViewById<ImageView>(R.id.iv_2)
        val iv3 = view.findViewById<ImageView>(R.id.iv_3)
    }

    interface onItemClickListener {
        fun confirmRead(position: Int)
        fun onImageDetail(position: Int, imagePosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_publish_info, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val contentBean = mData[position]
        viewHolder.confirm.visibility = if (isRead) View.GONE else View.VISIBLE
        viewHolder.title.text = contentBean.title
        viewHolder.content.text = contentBean.content
        viewHolder.time.text = contentBean.publishTime
        // Hidden first, so a null fileList leaves the strip hidden even on a recycled holder that
        // had shown images; the branches below show it again when there is at least one URL.
        viewHolder.image.visibility = View.GONE
        contentBean.fileList?.let {
            // With 3 or more URLs only the first three are loaded; with 2 URLs, iv3 gets no URL
            // from the list.
            when (it.size) {
                0 -> {
                    viewHolder.image.visibility = View.GONE
                }
                1 -> {
                    viewHolder.image.visibility = View.VISIBLE
                    Glide.with(context).load(it[0]).into(viewHolder.iv1)
                    Glide.with(context).load("").into(viewHolder.iv2)
                    Glide.with(context).load("").into(viewHolder.iv3)
                }
                2 -> {
                    viewHolder.image.visibility = View.VISIBLE
                    Glide.with(context).load(it[0]).into(viewHolder.iv1)
                    Glide.with(context).load(it[1]).into(viewHolder.iv2)
                    Glide.with(context).load("").into(viewHolder.iv3)
                }
                else -> {
                    viewHolder.image.visibility = View.VISIBLE
                    Glide.with(context).load(it[0]).into(viewHolder.iv1)
                    Glide.with(context).load(it[1]).into(viewHolder.iv2)
                    Glide.with(context).load(it[2]).into(viewHolder.iv3)
                }
            }
        }

        viewHolder.iv1.setOnClickListener {
            // Slot indexes 0, 1 and 2 follow the order images were loaded into iv1, iv2 and iv3.
            // Taps on a slot with no image are ignored.
            listener?.onImageDetail(position, 0)
        }
        viewHolder.iv2.setOnClickListener {
            // With a fileList of size 2, the check 2 > 1 passes here while the matching check on
            // iv3 fails, so only the first two slots report taps.
            if ((contentBean.fileList?.size ?: 0) > 1) listener?.onImageDetail(position, 1)
        }
        viewHolder.iv3.setOnClickListener {
            if ((contentBean.fileList?.size ?: 0) > 2) listener?.onImageDetail(position, 2)
        }
        // Only the position is reported and the row is not changed here; the button stays until
        // isRead or the data changes and the row is rebound.
        viewHolder.confirm.setOnClickListener {
            listener?.confirmRead(position)
        }
    }
}
