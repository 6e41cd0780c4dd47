/*
 * Shows picked image paths followed by one trailing "add image" cell, and lets each image be
 * deleted with its cancel button. Paths arrive through either addList, which merges them into
 * mdata and drops duplicates. Taps on the trailing cell go to itemOnclickListener so the host can
 * pick more.
 */
package com.app.lingouu.function.main.find.adapter

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemAskImageBinding

class AskImageAdapter:BaseAdapter() {
    var type = ObservableInt();
     var mdata: MutableList<String> = ArrayList();

    // One extra slot at the end for the "add image" item
    override fun getItemCount(): Int {
        return  mdata.size+1
    }
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        var databind = holder.dataBinding as ItemAskImageBinding;
        val bean =
            ObservableField<String>()


        // The last position is always the add cell, because getItemCount reports one more than
        // mdata holds; with an empty list it is the only cell.
        if(position == itemCount -1){
            databind.ivFeedback.visibility = View.GONE;
            databind.addImg.visibility = View.VISIBLE;
            databind.cancelDel.visibility = View.GONE;
            databind.root.setOnClickListener {
                itemOnclickListener?.onClick()
            }
        }else{
            if(mdata.size !=0){
                bean.set(mdata[position])
                databind.imageurl = bean.get()
            }

            databind.addImg.visibility = View.GONE;
            databind.ivFeedback.visibility = View.VISIBLE;
            databind.cancelDel.visibility = View.VISIBLE;
            databind.cancelDel.setOnClickListener {
                // Reads the live position at tap time, since the bound position goes stale once
                // earlier items are removed; the range check skips -1 and the add cell.
                val pos = holder.adapterPosition
                if (pos in mdata.indices) removeList(mdata[pos], pos)
            }
        }
    }
    fun addList(mutableList: List<String>){
        mdata.addAll(mutableList)
        // Copying through a HashSet drops repeated paths, so removeList's remove-by-value hits
        // exactly one entry; the rebuilt order follows the set's iteration, not insertion order.
        var hashSet: HashSet<String> = HashSet<String>(mdata)
        mdata.clear()
        mdata.addAll(hashSet)
        notifyDataSetChanged()
    }
    fun addList(path:String){
        mdata.add(path)
        var hashSet: HashSet<String> = HashSet<String>(mdata)
        mdata.clear()
        mdata.addAll(hashSet)
        notifyDataSetChanged()
    }
    private fun removeList(it:String,position:Int){
        mdata.remove(it)
        notifyItemRemoved(position)
        notifyItemChanged(position)
    }

    override fun getItemId(): Int {
        return R.layout.item_ask_image;
    }
}
