/*
 * Shows a fixed ten rows of the item_my_all_note layout and binds no data, so each row keeps the
 * layout's own content.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder

class MyAllNoteAdapter : BaseAdapter() {

    override fun getItemId(): Int {
        return R.layout.item_my_all_note
    }

    override fun getItemCount(): Int {
        return 10
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
    }
}
