/*
 * RecyclerView adapter that shows each ContentBean as a row with its title and a Glide-loaded
 * banner, and reports taps on the row container to a ClickCallback by adapter position. The list,
 * context and callback are lateinit, so setData and callback must be assigned before the
 * RecyclerView lays out or a row is tapped. The context is captured from the parent when rows are
 * created and reused for image loading.
 */
package com.app.lingouu.function.main.expert.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageResponse.Bean.ContentBean
import com.bumptech.glide.Glide

class ExpertConsensusAdapter:RecyclerView.Adapter<ExpertConsensusAdapter.ViewHolder>() {
    /**
     * getItemCount reads this, so it must be set through setData before the adapter is attached.
     */
    lateinit var mData :List<ContentBean>
    lateinit var context: Context
    lateinit var callback: ClickCallback

    interface ClickCallback{
        fun onItemCLick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored so onBindViewHolder can hand it to Glide, which means binding only works after at
        // least one row has been created.
        context=parent.context
        val view= LayoutInflater.from(context).inflate(R.layout.activity_expert_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
       return mData.size
    }

    override fun onBindViewHolder(viewHolder: ExpertConsensusAdapter.ViewHolder, position: Int) {
        viewHolder.tv.text=mData[position].title
        Glide.with(context).load(mData[position].banner).into(viewHolder.image)
        // The position is captured when the row is bound, so the callback receives the index this
        // row had at that moment.
        viewHolder.ll.setOnClickListener { 
            callback.onItemCLick(position)
        }
    }
    class ViewHolder(val view:View):RecyclerView.ViewHolder(view){
         var tv: TextView =view.findViewById(R.id.tv)
         var image:ImageView=view.findViewById(R.id.image)
         var ll:LinearLayout=view.findViewById(R.id.ll)
    }

    fun setData(mData:List<ContentBean>){
        this.mData=mData
    }
    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    fun getScreenWidth(context: Context):Int{
        var displayMetrics=DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

}
