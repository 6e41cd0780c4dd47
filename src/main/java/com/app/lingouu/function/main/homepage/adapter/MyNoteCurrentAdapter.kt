/*
 * Shows a fixed two rows of the item_my_note layout and binds no data, so both rows look just as
 * the layout defines them.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder

class MyNoteCurrentAdapter : BaseAdapter() {

    override fun getItemCount(): Int {
        return 2
    }

    override fun getItemId(): Int {
        return R.layout.item_my_note
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
    }
}
