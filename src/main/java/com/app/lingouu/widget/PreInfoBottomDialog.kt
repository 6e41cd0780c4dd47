/*
 * Bottom sheet showing an organization's details: a horizontal strip of image paths fetched from
 * the server, and a vertical list of the organization's data entries. The constructor stores the
 * id and the response. onCreate copies the response's entries into nameList and requests the image
 * paths. On success, the paths are appended to pathList, a count label is updated and the image
 * strip is refreshed. Tapping a text row forwards its position to listener and then dismisses the
 * sheet.
 */
package com.app.lingouu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.data.BaseRes5Bean
import com.app.lingouu.data.MyOrganizationAppListResponse
import com.app.lingouu.function.main.mine.adapter.PreInfoImageAdapter
import com.app.lingouu.function.main.mine.adapter.PreInfoTextAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PreInfoBottomDialog(context: Context, organizationId: String, organizationData: MyOrganizationAppListResponse) : BottomDialog(context) {
    var listener: OnItemClickListener? = null

    private var mOrganizationData: MyOrganizationAppListResponse? = null

    private var mOrganizationId: String = ""

    private var textAdapter: PreInfoTextAdapter? = null
    private var imageAdapter: PreInfoImageAdapter? = null

    private val nameList: MutableList<MyOrganizationAppListResponse.DataBean> = mutableListOf()
    private val pathList: MutableList<String> = mutableListOf()

    init {
        mOrganizationId = organizationId
        mOrganizationData = organizationData
    }

    override fun getView(): View {
        //加载布局文件
        val view = View.inflate(context, R.layout.pre_info_bottom_dialog, null)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        // pathList starts empty. It is filled by the request started in onCreate.
        imageAdapter = PreInfoImageAdapter().apply {
            this.mData = pathList
        }

        //设置RecyclerView为LinearLayout布局
        recyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        //设置adapter
        recyclerView.adapter = imageAdapter

        val recyclerView1 = view.findViewById<RecyclerView>(R.id.recyclerView1)

        // The text adapter receives the organization id along with the entries. Its tap callback
        // is wired to this dialog's listener.
        textAdapter = PreInfoTextAdapter().apply {
            this.mData = nameList
            this.organizationId = mOrganizationId
            this.listener = object : PreInfoTextAdapter.OnItemClickListener{
                override fun onItemClick(position: Int) {
                    this@PreInfoBottomDialog.listener?.onItemClick(position)
                    // The outer listener runs first, then the sheet closes. A null listener still
                    // closes the sheet.
                    dismiss()
                }
            }
        }

        //设置RecyclerView为LinearLayout布局
        recyclerView1.layoutManager = LinearLayoutManager(mContext)
        //设置adapter
        recyclerView1.adapter = textAdapter

        val ivClose = view.findViewById<ImageView>(R.id.ig_close)
        ivClose.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null response data list adds nothing. Each call appends, so entries would repeat if
        // onCreate ran again on the same instance.
        mOrganizationData?.data?.forEach{
            nameList.add(it)
        }
        // The safe call skips the refresh when textAdapter has not been built yet.
        textAdapter?.notifyDataSetChanged()
        myOrganizationAvatar(mOrganizationId)
    }

    /**
     * 机构图片接口
     */
    private fun myOrganizationAvatar(organizationId: String) {
        ApiManagerHelper.getInstance()
            .myOrganizationAvatar(organizationId, object : HttpListener<BaseRes5Bean> {
                @SuppressLint("SetTextI18n")
                public override fun success(ob: BaseRes5Bean) {
                    // The label counts every path collected so far. For example, three returned
                    // paths show 共3人.
                    pathList.addAll(ob.data)
                    findViewById<TextView>(R.id.textView2).text =
                        "共${pathList.size}人"
                    imageAdapter?.notifyDataSetChanged()
                }

                public override fun error(e: Throwable) {
                    // On failure the strip stays empty and the exception text is shown as a toast.
                    MToast.show(context, e.toString())
                }
            })
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
