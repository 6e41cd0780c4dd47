/*
 * Shows another user's profile, built from the content bean passed in the intent, and lets the
 * viewer follow or unfollow that user. onCreate stores the bean in the view model, starts the
 * profile request and then calls initContent at once, so the follow button and the trends tab are
 * set up before any data arrives. When the request succeeds, initContent runs again and fills in
 * the header. mData is the shared state: the follow, unfollow and check requests each write its
 * subscribed flag and then call refreshSubscribeButtonState to redraw the button.
 */
package com.app.lingouu.function.main.find

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.SubscribedUserInfoResponse
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.NormalPopDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.android.synthetic.main.activity_user_home.*

class UserHomeActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_user_home
    }

    companion object {
        /**
         * Both launchers put the bean under the "bean" key that the lazy property reads; the
         * fragment variant starts the activity for a result with request code 0.
         */
        fun gotoUserHomeActivity(context: Context, bean: VlogAppPageResponse.DataBean.ContentBean) {
            val intent = Intent(context, UserHomeActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
        fun gotoUserHomeActivityFromFragment(context: Fragment, bean: VlogAppPageResponse.DataBean.ContentBean) {
            val intent = Intent(context.context, UserHomeActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivityForResult(intent, 0)
        }
    }

    lateinit var userHomeViewModel: UserHomeViewModel
    // Read on first use; the cast is to a non-null type, so starting this activity without a
    // "bean" extra makes it throw.
    private val bean: VlogAppPageResponse.DataBean.ContentBean by lazy {
        intent.getSerializableExtra("bean") as VlogAppPageResponse.DataBean.ContentBean
    }

    override fun initState(savedInstance: Bundle?, binding: ViewDataBinding?) {

    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        userHomeViewModel =
            ViewModelProviders.of(this).get(UserHomeViewModel::class.java)
        userHomeViewModel.bean = bean
        userDetail()
        initContent()
    }

    // Null until the profile request succeeds; after that, the follow, unfollow and check
    // callbacks change its subscribed flag in place.
    var mData: SubscribedUserInfoResponse? = null

    @SuppressLint("SetTextI18n")
    private fun initContent() {
        // The first pass, from onCreate, finds no data and skips the header; the second, from the
        // profile callback, fills it.
        if (mData != null) {
            mData!!.let {
                Glide.with(this).load(mData!!.data.avatar).centerCrop()
                    .transform(CircleCrop()).into(imageView5)
                textView3.text = mData!!.data.nickname ?: ""
                // Null parts become empty strings, so a location "A" with no sex shows as "A "
                // with a trailing space.
                textView21.text = (mData!!.data.location ?: "") + " " + (mData!!.data.sex ?: "")
                button8.isClickable = true
                textView23.visibility =
                    if (mData!!.data.remark.length == 0) View.GONE else View.VISIBLE
                textView23.text = "简介：" + mData!!.data.remark
                refreshSubscribeButtonState()
            }
        }

        button8.setOnClickListener {
            this.isOrNotLoginAndGoMyWantActivity()
            // If no data has loaded yet, the flag reads as false, so a tap sends a follow request
            // instead of opening the confirm dialog.
            if (mData?.data?.subscribed ?: false) {
                val dialog = NormalPopDialog(this)
                dialog.setTitle("确认不再关注?")
                dialog.setCallback(object : NormalPopDialog.Callback {
                    override fun onConfirm() {
                        unSubscribeUser()
                    }
                })
                dialog.show()
            } else {
                subscribeUser()
            }
        }


        // getItem and getPageTitle use the same position, so the titles and the fragment list must
        // line up by index.
        val titles = arrayOf("动态")
        tabFragments = ArrayList()
        tabFragments!!.add(TrendsFragment.newInstance())

        vp_content.offscreenPageLimit = 1
        vp_content.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return tabFragments!![position]
                }

                override fun getCount(): Int {
                    return tabFragments!!.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return titles[position]
                }
            }
        tl_tab.setupWithViewPager(vp_content)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, which can come
        // before the profile has loaded.
        checkFollowState()
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshSubscribeButtonState() {
        if (mData?.data?.subscribed ?: false) {
            button8.text = "已关注"
            button8.setTextColor(resources.getColor(R.color.color_636363))
            button8.background = resources.getDrawable(R.drawable.button_style31, null)
        } else {
            button8.text = "立即关注"
            button8.setTextColor(resources.getColor(R.color.white))
            button8.background = resources.getDrawable(R.drawable.button_style30, null)
        }
    }

    fun userDetail() {
        ApiManagerHelper.getInstance().let {
            it.vlogUserInfo(
                bean.userId,
                object : HttpListener<SubscribedUserInfoResponse> {
                    override fun success(ob: SubscribedUserInfoResponse) {
                        mData = ob
                        initContent()
                    }

                    override fun error(e: Throwable) {
                        ToastUtils.showShortToast(this@UserHomeActivity,"网络错误")
                    }
                })
        }
    }

    fun subscribeUser() {
        ApiManagerHelper.getInstance().let {
            it.subscribeUser(bean.userId, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    ToastUtils.showShortToast(this@UserHomeActivity,"关注成功")
                    // Only mData changes locally; if the profile has not loaded yet, the request
                    // is still sent but the button keeps showing not followed.
                    mData?.data?.subscribed = true
                    refreshSubscribeButtonState()
                }

                override fun error(e: Throwable) {
                    ToastUtils.showShortToast(this@UserHomeActivity,"网络错误")
                }
            })
        }
    }

    fun unSubscribeUser() {
        ApiManagerHelper.getInstance().let {
            it.unSubscribeUser(bean.userId, object : HttpListener<BaseRes2Bean> {
                override fun success(ob: BaseRes2Bean) {
                    ToastUtils.showShortToast(this@UserHomeActivity,"取消成功")
                    mData?.data?.subscribed = false
                    refreshSubscribeButtonState()
                }

                override fun error(e: Throwable) {
                    ToastUtils.showShortToast(this@UserHomeActivity,"网络错误")
                }
            })
        }
    }

    fun checkFollowState() {
        ApiManagerHelper.getInstance().let {
            it.checkSubscribe(bean.userId, object : HttpListener<BaseRes3Bean> {
                override fun success(ob: BaseRes3Bean) {
                    // While mData is still null, the result is dropped and the button is drawn as
                    // not followed; the next resume checks again.
                    mData?.data?.subscribed = ob.isData
                    refreshSubscribeButtonState()
                }

                override fun error(e: Throwable) {
                    // Unlike the other requests, a failure here shows no toast, which matters
                    // because this check runs on every resume.
                    println("网络错误")
                }
            })
        }

    }

    // Filled by initContent and read by the pager adapter, which indexes it by page position.
    var tabFragments: ArrayList<Fragment>? = null
}
