/*
 * Shows pictures from their URL strings and reports the tapped position to itemonselectlistener.
 * Only pictures2 drives the rows; the Bitmap list has no effect on the count or on binding.
 */
package com.app.lingouu.function.main.note.adapter

import android.graphics.Bitmap

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemPictureBinding

import java.util.ArrayList

class PictureAdapter : BaseAdapter() {
    override fun getItemId(): Int {
        return R.layout.item_picture
    }

    var pictures: MutableList<Bitmap> = ArrayList()
    var pictures2: MutableList<String> = ArrayList()

    /**
     * The count comes from pictures2 alone, so adding Bitmaps to pictures shows no new rows.
     */
    override fun getItemCount(): Int {
        return pictures2.size
    }

    override fun onBindViewHolder(holder: BaseHolder, i: Int) {
        var binding = holder.dataBinding as ItemPictureBinding
        // Stored urls may still carry JSON quotes
        binding.url = pictures2[i].replace("\"", "")
        binding.root.setOnClickListener {
            // The index is captured at bind time, so it is correct only while the list is
            // unchanged since the last bind.
            itemonselectlistener?.onClick(i)
        }
    }

}
