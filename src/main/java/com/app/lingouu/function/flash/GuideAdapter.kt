/*
 * Builds the guide pages for a ViewPager. Each URL in imageRes becomes a PhotoView, whose bitmap
 * Glide loads and zoomImg scales to the screen width. After the images comes one blank PhotoView.
 * A tap on any image page, whether on the photo or outside it, calls listener.onClick. activity
 * and imageRes must be set before the pager asks for pages, because instantiateItem uses both.
 */
package com.app.lingouu.function.flash

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.app.lingouu.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import uk.co.senab2.photoview2.PhotoView
import uk.co.senab2.photoview2.PhotoViewAttacher

class GuideAdapter: PagerAdapter() {
    var imageRes: List<String>? = null
    var listener: GuideClickListener? = null


    var activity: AppCompatActivity? = null
    override fun getCount(): Int {
        // There is one page per image plus one extra. For example, three URLs give four pages, and
        // a null imageRes gives none.
        return if (imageRes != null)  imageRes!!.size +1 else 0
    }
    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
        // the existing views.
        return PagerAdapter.POSITION_NONE
         }
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so the view also serves as its own key
        // object.
        return view === `object`
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The position equal to the image count is the extra page. It gets a blank PhotoView with
        // no tap listener.
        if (position > imageRes!!.size - 1) {
            return PhotoView(activity)
        }
        val url = imageRes!![position]
        val view = PhotoView(activity)
        Glide.with(container.context)
                .asBitmap()
                .load(url)
                .into( object : SimpleTarget<Bitmap>() {
                    // The screen size is read once, when the target is created, and is used to
                    // size the bitmap when it arrives.
                    var point: Point = DensityUtil.getScreenSize(container.getContext())
                    val layoutWidth: Int = point.x

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val width: Int = resource.getWidth()
                        val height: Int = resource.getHeight()
                        // The height follows the image's aspect ratio at full screen width, but is
                        // capped at the screen height. For example, a 1000×2000 bitmap on a
                        // 1080×1920 screen works out to 2160 and is capped to 1920.
                        val bili = height.toFloat() / width
                        val hei0: Float = layoutWidth * bili
                        val hei = if ((hei0) > (point.y)) {
                            point.y
                        } else {
                            hei0.toInt()
                        }
                        view.setImageBitmap(zoomImg(resource, layoutWidth, hei))
                    }
                })
        container.addView(view)
        view.setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                listener?.onClick()
            }
            override fun onOutsidePhotoTap() {
                listener?.onClick()
            }
        })
        return view
    }


    //进行缩放
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        // Width and height are scaled separately, so the aspect ratio changes when the height was
        // capped. In the 1000×2000 example, x scales by 1.08 and y by 0.96, and the last argument
        // turns on filtering.
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }


    /**
     * FlashActivity implements this interface so that a tap on any image page takes the user
     * onward.
     */
    interface GuideClickListener {
        /**
         * 点击事件
         */
        fun onClick()
    }


}
