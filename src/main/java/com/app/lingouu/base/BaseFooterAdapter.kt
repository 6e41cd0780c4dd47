/*
 * Extends a RecyclerView adapter with a load-more footer. getItemCount adds one slot past the
 * subclass's itemCount(), that last position gets the footer layout, and binding it calls the
 * refresh listener so the host can fetch the next page. Other positions inflate the subclass
 * layout and are bound through onMyBindViewHolder. refreshList merges or replaces page data, and
 * closeRefresh hides the last bound footer.
 */
package com.app.lingouu.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.databinding.FooterBinding

abstract class BaseFooterAdapter : RecyclerView.Adapter<BaseHolder>() {
    /**
     * 两种类型的Item
     */
    private val TYPE_FOOTER = -1 //上拉加载更多的布局
    private val TYPE_ITEM = 1 //普通布局
    /**
     * The footer binding from the most recent bind of the last position; closeRefresh hides it and
     * does nothing while it is null.
     */
    private var viewHolder: FooterBinding? = null
    var refreshMoreListener: RefreshMoreListener? = null
    @JvmName("refreshMoreListener") fun setRefreshMoreListener(l: RefreshMoreListener?) { refreshMoreListener = l }
    var mContext: Context? = null
    var activity: BaseActivity? = null
    @JvmName("activity") fun setActivity(a: BaseActivity?) { activity = a }
    var itemOnclickViewListener: ItemOnclickViewListener? = null
    var itemOnclickListener: ItemOnclickListener? = null
    var itemSelectedListener: ItemOnclickSelectListener? = null
    @JvmName("itemSelectedListener") fun setItemSelectedListener(l: ItemOnclickSelectListener?) { itemSelectedListener = l }
    fun addItemOnClickListener(itemOnclickListener: ItemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        mContext = parent.context
        if (viewType == TYPE_FOOTER) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.footer,
                parent,
                false
            )
            return BaseHolder(binding)
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            getItemId(),
            parent,
            false
        )
        return BaseHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // With itemCount() of 3 there are 4 positions and position 3 is the footer; refresh is
        // called each time that footer is bound.
        if (position + 1 == itemCount) {
            if (holder.dataBinding is FooterBinding) {
                viewHolder = holder.dataBinding as FooterBinding
                refreshMoreListener?.refresh()
            }
        } else {
            onMyBindViewHolder(holder, position)
        }
    }

    /**
     * 对集合进行处理
     */
    fun <T> refreshList(isRefresh: Boolean, list: List<T>, mList: MutableList<T>): MutableList<T> {
        // On refresh the passed list is cleared and a new list is returned, so the caller must
        // keep the return value; on load-more the items are appended to the passed list. Both
        // paths redraw the whole list.
        var mList = mList
        val newList: MutableList<T> = ArrayList()
        if (isRefresh) {
            newList.addAll(list)
            mList.clear()
            mList = newList
            notifyDataSetChanged()
        } else {
            mList.addAll(list)
            notifyDataSetChanged()
        }
        return mList
    }

    /**
     * 当取完数据关闭refresh
     */
    fun closeRefresh() {
        viewHolder?.root?.visibility = View.GONE
    }

    abstract fun refresh()
    override fun getItemViewType(position: Int): Int {
        // Non-footer positions return their own position as the type; any type other than -1
        // inflates the same subclass layout, and -1 cannot clash with a position.
        return if (position + 1 == itemCount) {
            TYPE_FOOTER
        } else {
            position
        }
    }

    abstract fun getItemId(): Int
    abstract fun itemCount(): Int
    override fun getItemCount(): Int {
        return itemCount() + 1
    }

    abstract fun onMyBindViewHolder(holder: BaseHolder, position: Int)
    interface RefreshMoreListener {
        fun refresh()
    }

    interface ItemOnclickViewListener {
        fun onClick(view: View)
    }

    interface ItemOnclickListener {
        fun onClick()
    }

    interface ItemOnclickSelectListener {
        fun onClick(position: Int)
    }
}
