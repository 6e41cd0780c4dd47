/*
 * Bottom sheet showing a tappable list of strings. getView builds the list and its adapter from
 * the names stored so far. setData can be called before or after that. A tapped row's position is
 * passed to mListener.
 */
package com.app.lingouu.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R

class NormalBottomDialog(context: Context) : BottomDialog(context) {
    var mListener: BottomDialogAdapter.onItemClickListener? = null
    /**
     * JvmName gives this explicit setter a different JVM name, so it does not clash with the
     * property's generated setMListener. Java callers use mListener(l).
     */
    @JvmName("mListener") fun setMListener(l: BottomDialogAdapter.onItemClickListener?) { mListener = l }
    /**
     * Holds names passed to setData before the view exists, so getView can hand them to the
     * adapter.
     */
    private var nameList: List<String> = mutableListOf()
    private var mAdapter: BottomDialogAdapter? = null

    override fun getView(): View {
        //加载布局文件
        val view = View.inflate(context, R.layout.normal_bottom_dialog, null)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The listener is read only once, here. Setting mListener after the view is built does not
        // reach the adapter.
        mAdapter = BottomDialogAdapter().apply {
            this.mData = nameList
            this.listener = mListener
        }
        //设置RecyclerView为LinearLayout布局
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        //设置adapter
        recyclerView.adapter = mAdapter

        return view
    }

    /**
     * 初始化数据
     */
    fun setData(nameList: List<String>) {
        this.nameList = nameList
        // mAdapter is null until getView runs. In that case only nameList is updated, and getView
        // picks it up later.
        mAdapter?.mData = nameList
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Recycler View适配器
     */
    class BottomDialogAdapter : RecyclerView.Adapter<BottomDialogAdapter.ViewHolder>() {
        /**
         * Must be assigned before the adapter is attached; otherwise getItemCount throws. getView
         * sets it inside apply, before attaching.
         */
        lateinit var mData: List<String>
        var listener: onItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            //实例化展示的view
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_normal_bottom_dialog, parent, false)
            //实例化viewholder
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            //绑定数据
            holder.tv.text = mData[position]
            // A tap on the row's text reports the bound position. Nothing happens when no listener
            // is set.
            holder.tv.setOnClickListener {
                listener?.onItemClick(position)
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val tv: TextView = view.findViewById(R.id.tv) as TextView

        }

        interface onItemClickListener {
            fun onItemClick(position: Int)
        }
    }
}
