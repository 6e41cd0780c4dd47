/*
 * Lists public notes through BaseFooterAdapter and opens NoteDetailActivity for a tapped note,
 * passing that note as JSON with type 1. The size field limits how many rows show and whether the
 * ivOne and ivTwo views appear. refreshList hands the new items and the current list to the base
 * class and keeps the list it returns.
 */
package com.app.lingouu.function.main.note.adapter

import android.content.Intent
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.databinding.ItemMyAllNote2Binding
import com.app.lingouu.function.main.note.NoteDetailActivity
import com.google.gson.Gson

class PublicNoteAdataper : BaseFooterAdapter() {
    var mDatas = mutableListOf<PublicNoteListBean.DataBean.ContentBean>()
    /**
     * Not set in this class; a nonzero value caps the rows at two, and a value of 1 hides ivOne
     * and ivTwo.
     */
    var size = 0

    override fun getItemId(): Int {
        return R.layout.item_my_all_note2
    }

    override fun itemCount(): Int {
        // For example, size 3 with 5 notes gives 2 rows, size 0 with 5 notes gives 5 rows, and any
        // size with 1 note gives 1 row.
        return if (size == 0 || mDatas.size < 2) {
            mDatas.size
        } else 2

    }

    override fun refresh() {

    }

    fun refreshList(databean: List<PublicNoteListBean.DataBean.ContentBean>) {
        // mDatas is replaced by the list the base class returns, so the adapter keeps no separate
        // reference to the old list.
        mDatas = super.refreshList(false,databean,mDatas);
    }
    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val binding = holder.dataBinding as ItemMyAllNote2Binding
        binding.bean = mDatas[i]
        //只有一条数据时隐藏ivOne和ivTwo
        if (size == 1) {
            binding.ivOne.visibility = View.GONE
            binding.ivTwo.visibility = View.GONE
        } else {
            binding.ivOne.visibility = View.VISIBLE
            binding.ivTwo.visibility = View.VISIBLE
        }
        binding.getRoot().setOnClickListener {
            val intent = Intent(activity, NoteDetailActivity::class.java).apply {
                putExtra("noteBean", Gson().toJson(mDatas[i]))
                putExtra("type", 1)
            }
            activity?.jumpActivity(intent,false)
        }
    }

}
