/*
 * Shows a user's notes as rows and opens the note detail screen when one is tapped. The size field
 * works as a mode switch: 0 shows every note, while any other value caps the list at two rows, and
 * 1 also hides both images in each row. The tapped note is sent to the detail screen as JSON.
 */
package com.app.lingouu.function.main.note.adapter

import android.content.Intent
import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.databinding.ItemMyAllNote3Binding
import com.app.lingouu.function.main.note.NoteDetailActivity
import com.google.gson.Gson

import java.util.ArrayList

class MyNoteAdataper : BaseAdapter() {
    override fun getItemId(): Int {
        return R.layout.item_my_all_note3
    }

    var mDatas: MutableList<PublicNoteListBean.DataBean.ContentBean> = ArrayList()
    /**
     * 0 means no cap; 1 caps the list at two rows and hides the images; any other nonzero value
     * caps the list but keeps the images.
     */
    var size: Int = 0

    // When a size is set, at most two notes are shown
    override fun getItemCount(): Int {
        return if (size == 0 || mDatas.size < 2) {
            mDatas.size
        } else 2
    }

    override fun onBindViewHolder(holder: BaseHolder, i: Int) {
        var binding = holder.dataBinding as ItemMyAllNote3Binding
        binding.bean = mDatas[i]
        // Both branches set visibility explicitly because a recycled holder keeps whatever
        // visibility it had for its previous row.
        if (size == 1) {
            binding.ivOne.visibility = View.GONE
            binding.ivTwo.visibility = View.GONE
        } else {
            binding.ivOne.visibility = View.VISIBLE
            binding.ivTwo.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener {
            var intent = Intent(activity, NoteDetailActivity::class.java)
            // The detail screen gets the whole note serialized by Gson under "noteBean", plus type
            // 1.
            intent.putExtra("noteBean", Gson().toJson(mDatas[i]))
            intent.putExtra("type", 1)
            activity?.jumpActivity(intent, false)
        }
    }


}
