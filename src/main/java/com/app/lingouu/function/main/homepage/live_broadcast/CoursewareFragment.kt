/*
 * Shows the courseware images of a live broadcast in a vertical list and opens a numbered
 * full-screen preview of them on tap. updataInfor stores the detail bean and splits its
 * comma-separated fileList into listFile. onActivityCreated sets up the preview image loader, then
 * initRec turns listFile into adapter images and a matching list of UserViewInfo. The list is
 * built only in initRec, so updataInfor must run before onActivityCreated for the images to
 * appear. On a tap, the on-screen bounds of the visible thumbnails are written into their
 * UserViewInfo entries before the preview starts at the tapped index.
 */
package com.app.lingouu.function.main.homepage.live_broadcast

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BroadCastDetailBean
import com.app.lingouu.databinding.FragmentCoursewareBinding
import com.app.lingouu.databindingbean.ImageBean
import com.app.lingouu.function.main.homepage.live_broadcast.adapter.KejianAdapter
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.ZoomMediaLoader

class CoursewareFragment : BaseFragment() {
    companion object {
        fun newInstance(type: String): CoursewareFragment {
            val fdFragment = CoursewareFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fdFragment.arguments = bundle
            return fdFragment
        }
    }

    lateinit var bean: BroadCastDetailBean
    lateinit var dataBinding: FragmentCoursewareBinding
    var adatper: KejianAdapter = KejianAdapter()
    /**
     * Index i here matches listFile[i] and adapter row i, so the tapped index can be passed
     * straight to the previewer.
     */
    var mThumbViewInfoList: MutableList<UserViewInfo> = ArrayList()
    var listFile: MutableList<String> = ArrayList()

    override fun fragmentId(): Int {
        return R.layout.fragment_courseware
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding = getListItemBinding() as FragmentCoursewareBinding

        // The loader is set up before any preview can be started from the list.
        ZoomMediaLoader.getInstance().init(TestImageLoader())
        initRec()
    }

    private fun initRec() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.list_recycler).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.list_recycler).adapter = adatper

        var dataList: MutableList<ImageBean> = ArrayList()

        // Cleared first so that rebuilding does not duplicate entries.
        mThumbViewInfoList.clear()
        for (i in 0 until listFile.size) {
            val inventoryImage = ImageBean()
            inventoryImage.imageUrl = listFile[i]
            mThumbViewInfoList.add(UserViewInfo(listFile[i]));

            dataList.add(inventoryImage)
        }

        adatper.setImages(dataList)
        // The no-data view is hidden only when there is at least one image.
        if (listFile.isNotEmpty()) {
            requireView().findViewById<View>(R.id.no_data)?.setVisibility(View.GONE)
        }

        adatper.setKeJianListener(object : KejianAdapter.OnClickKeJianListener {
            override fun onClick(view: View, index: Int) {
                // Bounds are computed at tap time because the scroll position decides which rows
                // are on screen.
                computeBoundsBackward(
                    linearLayoutManager.findFirstVisibleItemPosition(),
                    linearLayoutManager
                )
                GPreviewBuilder.from(this@CoursewareFragment)
                    .setData(mThumbViewInfoList)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()//启动
            }
        })
    }


    private fun computeBoundsBackward(firstCompletelyVisibleItemPosition: Int, manager: LinearLayoutManager) {
        // Rows from the first visible one onward get fresh bounds. Rows with no laid-out view get
        // an empty Rect, and earlier rows keep their previous bounds.
        for (i in firstCompletelyVisibleItemPosition until mThumbViewInfoList.size) {
            val itemView: View? = manager.findViewByPosition(i)
            val bounds = Rect()
            if (itemView != null) {
                val thumbView: ImageView = itemView.findViewById(R.id.kejian_image)
                thumbView?.getGlobalVisibleRect(bounds)
            }
            mThumbViewInfoList[i].setBounds(bounds)
        }
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    fun updataInfor(it: BroadCastDetailBean) {
        this.bean = it
        listFile.clear()
        if (this.bean != null && this.bean!!.data != null && this.bean!!.data!!.fileList != null) {
            println("devlog 课件图片" + this.bean?.data?.fileList);
            // An empty fileList returns with listFile left cleared.
            if (TextUtils.isEmpty(it.data!!.fileList)) {
                return
            }
            if (view?.findViewById<View>(R.id.no_data) != null) {
                requireView().findViewById<View>(R.id.no_data).setVisibility(View.GONE);
            }
            // Quotes are stripped and the text is split on commas; for example,
            // "\"a.png\",\"b.png\"" becomes a.png and b.png.
            listFile = it.data!!.fileList!!.replace("\"", "").split(",") as MutableList<String>
        }
    }
}
