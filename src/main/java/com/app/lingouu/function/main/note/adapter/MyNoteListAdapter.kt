/*
 * Lists notes above a footer managed by BaseFooterAdapter. Row taps are forwarded to
 * itemSelectedListener, and the delete button asks the server to delete the note, removing it
 * locally only after success. refreshList delegates merging to the base class and keeps whichever
 * list it returns as mDatas.
 */
package com.app.lingouu.function.main.note.adapter

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.databinding.ItemNoteListBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

import java.util.ArrayList

class MyNoteListAdapter : BaseFooterAdapter() {
    var mDatas: MutableList<PublicNoteListBean.DataBean.ContentBean> = ArrayList()
    override fun getItemId(): Int {
        return R.layout.item_note_list
    }

    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        var binding = holder.dataBinding as ItemNoteListBinding
        binding.bean = mDatas[i]
        val bean = mDatas[i]
        binding.root.setOnClickListener {
            // The position is looked up by identity at tap time because deletions shift rows, so
            // the bound index i can be stale; a note that is no longer present (-1) is ignored.
            val pos = mDatas.indexOfFirst { it === bean }
            if (pos >= 0) itemSelectedListener?.onClick(pos)
        }
        binding.btDel.setOnClickListener {
            var id = bean.id
            ApiManagerHelper.getInstance().deleteNote(id, object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    // Only a response code of 200 removes the row; other codes and network errors
                    // leave the list unchanged.
                    if (ob.code == 200) {
                        // The reply arrives later, so the row is found again by identity. If the
                        // note was already removed, for example after a double tap, pos is -1 and
                        // nothing happens.
                        val pos = mDatas.indexOfFirst { it === bean }
                        if (pos >= 0) delete(pos)
                    }
                }

                override fun error(e: Throwable) {
                }
            })
        }
    }

    /**
     * After removal, notifyItemChanged(i) rebinds the row that has moved into index i.
     */
    fun delete(i: Int) {
        mDatas.removeAt(i)
        notifyItemRemoved(i)
        notifyItemChanged(i)
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun refresh() {
    }

    fun refreshList(
        isRefresh: Boolean,
        list: List<PublicNoteListBean.DataBean.ContentBean>
    ) {
        // The returned list replaces mDatas, so other code must not keep a reference to the old
        // list.
        mDatas = super.refreshList(isRefresh, list, mDatas)
    }

}
