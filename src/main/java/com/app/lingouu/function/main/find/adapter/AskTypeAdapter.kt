/*
 * Renders question categories as selectable chips in a flexbox list, with at most one chosen at a
 * time. The choice is kept as an index in chooseId, where -1 means none. Each tap updates it and
 * redraws every row, and getChosenCategoryId turns it into the category's id.
 */
package com.app.lingouu.function.main.find.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.QuestionCategoryBean
import com.app.lingouu.databinding.ItemAskTypeBinding
import com.google.android.flexbox.FlexboxLayoutManager

class AskTypeAdapter: BaseAdapter() {
    var mdata: MutableList<QuestionCategoryBean.DataBean> = ArrayList();
    var mChoose: MutableList<String> = ArrayList()
    var chooseId : Int = -1

    override fun getItemCount(): Int {
        return mdata.size;
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        var databind = holder.dataBinding as ItemAskTypeBinding;
        databind.bean = mdata[position]

        // A zero grow keeps each chip at its own width instead of stretching to fill the flexbox
        // line.
        if (databind.itemLine.layoutParams is FlexboxLayoutManager.LayoutParams){
            var params: FlexboxLayoutManager.LayoutParams = databind.itemLine.layoutParams as FlexboxLayoutManager.LayoutParams
            params.flexGrow = 0f
        }

        if(chooseId == position){
            databind.button6.setTextColor(mContext?.resources?.getColor(R.color.white)!!)
            databind.itemLine.setSelected(true);
        }else{
            databind.button6.setTextColor(mContext?.resources?.getColor(R.color.text_ff999999)!!)
            databind.itemLine.setSelected(false);
        }
        // Clicking the selected item again clears the selection
        databind.itemLine.setOnClickListener {

            chooseId =  if(databind.itemLine.isSelected && chooseId==position){
            -1
        }else{
                position;
            }

            notifyDataSetChanged();
        }


    }

    /**
     * Returns "" when nothing is chosen, and otherwise the id of the item now at index chooseId;
     * for example, chooseId 2 gives mdata[2].id.
     */
    fun getChosenCategoryId(): String{
        return  if(chooseId == -1){
            ""
        }else{
            mdata[chooseId].id;
        }


    }
    override fun getItemId(): Int {
        return R.layout.item_ask_type;
    }
}
