/*
 * Shows an image banner on the partner tab. onActivityCreated loads two local mipmap resources
 * into the banner through GlideImageLoader and starts it. onStart and onStop then resume and pause
 * auto-play, so the banner cycles only while the fragment is started.
 */
package com.app.lingouu.function.main.homepage.course_management.partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.lingouu.R
import com.youth.banner.Banner

class CourseManagementPartnerFragment :Fragment(){

    companion object {
        fun newInstance() : CourseManagementPartnerFragment {
            var args = Bundle()
            var mInstance = CourseManagementPartnerFragment()
            mInstance.arguments = args
            return mInstance
        }
    }

    var tabFragments: ArrayList<Fragment>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_partner, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val banner = requireView().findViewById<Banner>(R.id.banner)
        // The list holds resource ids rather than urls.
        var images = ArrayList<Int>()
        images.add(R.mipmap.about_us)
        images.add(R.mipmap.alipay)
        banner.setImages(images).setImageLoader(GlideImageLoader()).start()
    }

    override fun onStart() {
        super.onStart()
        // The banner is looked up again here because no reference to it is kept after
        // onActivityCreated.
        requireView().findViewById<Banner>(R.id.banner).startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<Banner>(R.id.banner).stopAutoPlay()
    }


}
