/*
 * Adapter on the shared BaseAdapter base that overrides the layout id, row binding and item count
 * hooks the base relies on.
 */
package com.app.lingouu.function.main.homepage.adapter

import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder

class ImproveAdapter:BaseAdapter() {

    override fun getItemId(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
}
