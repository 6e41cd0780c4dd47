/*
 * Shows a list of content entries as rows inflated from item_trend, each with its title and a
 * Glide-loaded banner with rounded corners. The list must be passed to setData before the
 * RecyclerView asks for the item count, because mData is lateinit and reading it earlier throws.
 * onCreateViewHolder saves the parent's context, and onBindViewHolder later hands it to Glide. A
 * click on a row's container goes to the optional listener with the position the row was bound at.
 */
package com.app.lingouu.function.main.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.data.VlogAppPageResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class TrendAdapter() : RecyclerView.Adapter<TrendAdapter.ViewHolder>(){
    /**
     * Set only through setData; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mData: List<VlogAppPageResponse.DataBean.ContentBean>
    lateinit var context: Context
    var listener: onItemClickListener? = null

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tv_title:TextView = view.findViewById(R.id.tv_title)
        val ig_bannner:ImageView = view.findViewById(R.id.ig_bannner)
        val ll:LinearLayout = view.findViewById(R.id.ll)
        val markNum:TextView = view.findViewById(R.id.tv_mark_num)



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This is overwritten each time a holder is created, and binding uses the latest value for
        // Glide.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_trend, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val track =mData.get(position)
        holder.tv_title.text=track.title
        // The position is captured when the row is bound; with no listener set, a click does
        // nothing.
        holder.ll.setOnClickListener{listener?.onClick(position)}
        // RoundedCorners(20) rounds the loaded bitmap's corners with a radius of 20 pixels.
        Glide.with(context)
            .load(track.banner)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(holder.ig_bannner)
    }

    /**
     * This replaces the list reference without notifying the adapter, so the caller must trigger a
     * refresh.
     */
    fun setData(mData: List<VlogAppPageResponse.DataBean.ContentBean>){
        this.mData=mData
    }
    interface onItemClickListener{
        fun onClick(position: Int)
    }

}
