/*
 * Binds DrugBean rows using the same logic as the normal drug adapter but inflates
 * item_list_text_drugs instead. Names and sort text fill the row, the sort badge appears only for
 * non-empty sort, and clickable beans show the arrow and forward taps by index to an optional
 * listener. Data has to be supplied through setData or mData before the RecyclerView reads the
 * item count.
 */
package com.app.lingouu.function.main.medication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.DrugBean

class DrugsFragmentTextAdapter : RecyclerView.Adapter<DrugsFragmentTextAdapter.ViewHolder>() {
    lateinit var mData : MutableList<DrugBean>
    /**
     * Java callers see this as mData(list), because the property's own JVM setter already uses the
     * name setMData.
     */
    @JvmName("mData") fun setMData(l: MutableList<DrugBean>) { mData = l }
    var listener : onItemClickListener?=null
    /**
     * Exposed to Java as listener(l) for the same reason, since setListener is taken by the
     * property setter.
     */
    @JvmName("listener") fun setListener(l: onItemClickListener?) { listener = l }
    /**
     * Filled from the parent in onCreateViewHolder and read when binding the sort badge drawable.
     */
    lateinit var context: Context

    class ViewHolder(val view : View): RecyclerView.ViewHolder(view) {
        var name_cn : TextView = view.findViewById(R.id.name_cn)
        var sort : TextView = view.findViewById(R.id.sort)
        var name_en : TextView = view.findViewById(R.id.name_en)
        var anotherName : TextView = view.findViewById(R.id.anotherName)
        var ll : LinearLayout = view.findViewById(R.id.ll)
        var image : ImageView = view.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder{
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_text_drugs,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val medicationBean = mData[position]
        viewHolder.name_cn.text = medicationBean.name_cn
        viewHolder.name_en.text = medicationBean.name_en

        // A null or empty sort clears the background, so recycled rows do not keep a badge from an
        // earlier bean.
        viewHolder.sort.setBackground(if (medicationBean.sort.isNullOrEmpty()) null else context.getDrawable(R.mipmap.ic_drug_bg))
        viewHolder.sort.text = medicationBean.sort
        viewHolder.anotherName.text = medicationBean.anotherName
        // The listener is set or cleared on every bind so recycled rows match the current bean;
        // the position is the one bound, not re-read at click time.
        if (medicationBean.clickable){
            viewHolder.image.visibility = View.VISIBLE
            viewHolder.ll.setOnClickListener { listener?.onClick(position) }
        }else{
            viewHolder.image.visibility = View.GONE
            viewHolder.ll.setOnClickListener(null)
        }
    }

    fun setData(mData : MutableList<DrugBean>){
        this.mData=mData
    }

    interface onItemClickListener{
        fun onClick(position: Int)
    }
}
