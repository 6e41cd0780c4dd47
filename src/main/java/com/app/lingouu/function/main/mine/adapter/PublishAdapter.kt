/*
 * Shows a list of published notices, each with a title, body, publish time, an on/off switch and
 * up to three thumbnails. mData must be set before the list is attached. context is only filled in
 * onCreateViewHolder, so binding and the image dialog both run after a holder has been created.
 * Taps on edit, statistic and the switch go to the listener with the bound position. Thumbnail
 * taps open a full-size preview dialog inside this adapter.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.bumptech.glide.Glide

class PublishAdapter : RecyclerView.Adapter<PublishAdapter.ViewHolder>() {

    /**
     * Items backing the list; this must be assigned before the RecyclerView first asks for the
     * item count, because reading an unset lateinit property throws.
     */
    lateinit var mData: List<OrganizationNoticeAppListResponse.DataBean.ContentBean>
    var listener: onItemClickListener? = null
    /**
     * Taken from the parent in onCreateViewHolder and reused by Glide and by imageDetail to build
     * the preview dialog.
     */
    lateinit var context: Context

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val edit: TextView = view.findViewById(R.id.edit)
        val statistic: TextView = view.findViewById(R.id.statistic)
        val close: SwitchCompat = view.findViewById(R.id.close)
        val iv_1: ImageView = view.findViewById(R.id.iv_1)
        val iv_2: ImageView = view.findViewById(R.id.iv_2)
        val iv_3: ImageView = view.findViewById(R.id.iv_3)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val tv_content: TextView = view.findViewById(R.id.tv_content)
        val tv_time: TextView = view.findViewById(R.id.tv_time)
        val ll_image: LinearLayout = view.findViewById(R.id.ll_image)
    }

    /**
     * Callbacks get the adapter position captured at bind time; with a null listener all three
     * taps do nothing.
     */
    interface onItemClickListener {
        fun onEdit(position: Int)
        fun onStatistic(position: Int)
        fun onCheck(position: Int, isChecked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_publish, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val contentBean = mData[position]
        viewHolder.tv_title.text = contentBean.title
        viewHolder.tv_content.text = contentBean.content
        viewHolder.tv_time.text = contentBean.publishTime
        viewHolder.edit.setOnClickListener {
            listener?.onEdit(position)
        }
        viewHolder.statistic.setOnClickListener {
            listener?.onStatistic(position)
        }
        // Setting isChecked here does not fire the click listener below, so rebinding a row never
        // reports a change. A user tap toggles the switch before onClick runs, so the value passed
        // to onCheck is the new state.
        viewHolder.close.isChecked = contentBean.isAvailable
        viewHolder.close.setOnClickListener {
            listener?.onCheck(position, viewHolder.close.isChecked)
        }
        if (contentBean.fileList == null) {
            viewHolder.ll_image.visibility = View.GONE
        }
        contentBean.fileList?.let {
            // A list of 5 URLs takes the else branch: entries 0, 1 and 2 fill iv_1 to iv_3 and the
            // rest are not shown.
            when (it.size) {
                0 -> {
                    viewHolder.ll_image.visibility = View.GONE
                }
                1 -> {
                    viewHolder.ll_image.visibility = View.VISIBLE
                    Glide.with(context).load(it[0]).into(viewHolder.iv_1)
                    Glide.with(context).load("").into(viewHolder.iv_2)
                    Glide.with(context).load("").into(viewHolder.iv_3)
                }
                2 -> {
                    viewHolder.ll_image.visibility = View.VISIBLE
                    Glide.with(context).load(it[0]).into(viewHolder.iv_1)
                    Glide.with(context).load(it[1]).into(viewHolder.iv_2)
                    Glide.with(context).load("").into(viewHolder.iv_3)
                }
                else -> {
                    viewHolder.ll_image.visibility = View.VISIBLE
                    Glide.with(context).load(it[0]).into(viewHolder.iv_1)
                    Glide.with(context).load(it[1]).into(viewHolder.iv_2)
                    Glide.with(context).load(it[2]).into(viewHolder.iv_3)
                }
            }
        }
        viewHolder.iv_1.setOnClickListener {
            imageDetail(contentBean.fileList[0])
        }
        // getOrNull ignores taps on a slot that has no image, for example tapping iv_2 when the
        // list holds one URL.
        viewHolder.iv_2.setOnClickListener {
            contentBean.fileList?.getOrNull(1)?.let { imageDetail(it) }
        }
        viewHolder.iv_3.setOnClickListener {
            contentBean.fileList?.getOrNull(2)?.let { imageDetail(it) }
        }
    }

    /**
     * Shows one image at full size in a dialog built on the adapter's stored context; the
     * transparent window background leaves only the picture visible.
     */
    private fun imageDetail(url: String) {
        var dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_photo, null)
        var dialog =
                AlertDialog.Builder(context)
                        .create()
        val largeImage: ImageView = dialogView.findViewById(R.id.large_image)
        Glide.with(context).load(url).into(largeImage)
        dialog.setView(dialogView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show()
    }
}
