/*
 * Drives the "mine" tab screen. On creation it pads the header by the status bar height, binds a
 * MineViewModel to the data-binding layout, makes this fragment the click listener for the menu
 * views, and subscribes to the view model's verification, own-info and message LiveData. On each
 * resume, setUserInfo either resets the header to a logged-out state or asks the view model to
 * reload profile, message, verification and organization data. Those results reach the views only
 * through the observers set up in handleObserve. Clicks are routed in onClick, and most of them
 * are gated by login status before the matching screen opens.
 */
package com.app.lingouu.function.main.mine.mine_main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.databinding.FragmentMineBinding
import com.app.lingouu.function.main.mine.mine_activity.MyCollectionActivity
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutUsMainActivity
import com.app.lingouu.function.main.mine.mine_activity.cache_management.CacheManagementActivity
import com.app.lingouu.function.main.mine.mine_activity.home.AssociatedAccountActivity
import com.app.lingouu.function.main.mine.mine_activity.home.InviteGoodFriendsActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyBalanceActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyEditActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyFeedbackActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyIntegralActivity
import com.app.lingouu.function.main.mine.mine_activity.home.MyStudyActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyhomePageActivity
import com.app.lingouu.function.main.mine.mine_activity.home.order.MyOrderActivity
import com.app.lingouu.function.main.mine.mine_activity.message.MyMessageActivity
import com.app.lingouu.function.main.mine.mine_activity.prefecture.InterconnectActivity
import com.app.lingouu.function.main.mine.mine_activity.prefecture.PrefectureInfoActivity
import com.app.lingouu.function.main.mine.mine_activity.verify.VerifyDetailActivity
import com.app.lingouu.function.main.mine.setting.SettingActivity
import com.app.lingouu.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 首页：我的
 */
class MineFragment : BaseFragment(), View.OnClickListener {

    /**
     * Data-binding object for fragment_mine. It is assigned in onActivityCreated, so reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var mineBinding: FragmentMineBinding

    /**
     * Stays null until onActivityCreated. Every use goes through ?. or let, so calls made before
     * then, such as setUserInfo from initView, do nothing.
     */
    var mineViewModel: MineViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Top padding equal to the status bar height keeps the header content from sitting under
        // the status bar.
        requireView().findViewById<ConstraintLayout>(R.id.head).setPadding(0,
            BarUtils.getStatusBarHeight(requireActivity()),
            0,
            0)
        // The cast holds only while the base class inflates the layout returned by fragmentId();
        // any other layout would throw ClassCastException here.
        mineBinding = getListItemBinding() as FragmentMineBinding
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // comes back after a configuration change.
        mineViewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        mineBinding.viewmodel = mineViewModel
        // Both calls come after mineViewModel is assigned, because handleObserve attaches no
        // observers while it is null.
        initListener()
        handleObserve()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes balance, points, message dot and verification label
        // after the user returns from another screen, such as login or editing.
        setUserInfo()
    }

    /**
     * The logged-out branch writes placeholder values directly. The logged-in branch only starts
     * view-model requests, and the views are filled later by the observers in handleObserve.
     */
    fun setUserInfo() {
        mineViewModel?.let {
            //未登录状态
            if (!SampleApplication.app.getLoginStatus()) {
                requireView().findViewById<TextView>(R.id.tv_integral).text = "0"
                requireView().findViewById<TextView>(R.id.tv_my_balance).text = "0"
                requireView().findViewById<TextView>(R.id.textView100).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.textView22).text = "请先登陆"
                requireView().findViewById<ImageView>(R.id.message_dot).visibility = View.GONE
                // Puts the default avatar, cropped to a circle, into imageView4 in place of any
                // user picture.
                Glide.with(requireContext())
                    .load(R.mipmap.ic_user)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imageView4))
            } else {
                // textView100 shows the verification state; its text is set by the verifyBean
                // observer once verifyInfo returns.
                requireView().findViewById<TextView>(R.id.textView100).visibility = View.VISIBLE
                it.getInfo()
                // Calls this fragment's updateMessage, which hides the dot if logged out and then
                // asks the view model for the unread-message flag.
                updateMessage()
                it.verifyInfo()
                it.myOrganizationList()

            }

        }
    }

    /**
     * initView also calls setUserInfo. If it runs before mineViewModel exists, the call is a no-op
     * and the load happens in onResume instead.
     */
    override fun initView(view: View?, binding: ViewDataBinding?) {
        setUserInfo()
    }

    /**
     * Observers use this fragment as lifecycle owner, so LiveData pushes updates only while the
     * fragment is at least started.
     */
    private fun handleObserve() {
        mineViewModel?.let { mc ->
            mc.verifyBean?.observe(this) {
                // Maps verifyStatus to a label. Null or empty gives "用户认证", "WAITING" gives
                // "认证审核中", "ACCEPT" gives "已认证", "REJECT" gives "认证不通过，请修改", and any other string
                // falls back to "用户认证". For example, a bean with "REJECT" turns textView100 into
                // the prompt to revise.
                it?.let { bean ->
                    requireView().findViewById<TextView>(R.id.textView100).text =
                        if (bean.data.verifyStatus.isNullOrEmpty()) "用户认证" else
                            if (bean.data.verifyStatus !== null) {
                                when (bean.data.verifyStatus) {
                                    "WAITING" -> {
                                        "认证审核中"
                                    }
                                    "ACCEPT" -> {
                                        "已认证"
                                    }
                                    "REJECT" -> {
                                        "认证不通过，请修改"
                                    }
                                    else -> {
                                        "用户认证"
                                    }
                                }
                            } else {
                                "用户认证"
                            }
                }

            }

        }
        mineViewModel?.let { mc ->
            mc.ownInfoBean?.observe(this) {
                // A null bean or null data leaves the previous numbers on screen. A balance of 0.0
                // is shown as "0" rather than "0.0", while 12.5 shows as "12.5"; integral is
                // printed with toString as is.
                it?.let { bean ->
                    bean.data?.let { data ->
                        requireView().findViewById<TextView>(R.id.tv_my_balance).text =
                            if (data.balance == 0.0) "0" else data.balance.toString()
                        requireView().findViewById<TextView>(R.id.tv_integral).text =
                            data.integral.toString()
                    }

                }

            }

        }
        // messageBean carries a Boolean: true shows the message dot, false hides it, and null
        // leaves it as it was.
        mineViewModel?.messageBean?.observe(this) {
            it?.let { b ->
                requireView().findViewById<ImageView>(R.id.message_dot).visibility =
                    if (b) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * Each view registered here needs a matching branch in onClick, or its tap is ignored. Each id
     * must also exist in fragment_mine, since a missing view makes setOnClickListener throw.
     */
    private fun initListener() {
        requireView().findViewById<ConstraintLayout>(R.id.setting).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.homepage).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.about_us).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_order).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_cache).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_balance).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_integral).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.invite_friend).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.relation_account).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_my_message).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.feedback).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.ask).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.collection).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.textView22).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageView4).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.textView100).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.interconnect).setOnClickListener(this)
    }

    /**
     * Most entries go through isOrNotLoginAndGoMyWantActivity. ll_cache, invite_friend, textView22
     * and interconnect instead check getLoginStatus here and call goLogin when logged out.
     * setting, about_us and textView100 open with no login check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            //设置
            R.id.setting -> {
                jumpActivity(SettingActivity::class.java, false)
            }
            R.id.homepage -> {
                isOrNotLoginAndGoMyWantActivity(MyhomePageActivity::class.java, false)
            }
            //关于我们
            R.id.about_us -> {
                jumpActivity(AboutUsMainActivity::class.java, false)
            }
            //我的预约
            R.id.ll_order -> {
                //未登录跳转登录页
                isOrNotLoginAndGoMyWantActivity(MyOrderActivity::class.java, false)
            }
            //缓存管理
            R.id.ll_cache -> {
                // Explicit login gate: logged-out users go to login instead of the cache screen.
                if (!SampleApplication.app.getLoginStatus()) {
                    goLogin()
                } else {
                    jumpActivity(CacheManagementActivity::class.java, false)
                }
            }
            //我的余额
            R.id.ll_balance -> {
                isOrNotLoginAndGoMyWantActivity(MyBalanceActivity::class.java, false)
            }
            //我的积分
            R.id.ll_integral -> {
                isOrNotLoginAndGoMyWantActivity(MyIntegralActivity::class.java, false)
            }
            //我的收藏
            R.id.collection -> {
                isOrNotLoginAndGoMyWantActivity(MyCollectionActivity::class.java, false)
            }
            //邀请好友
            R.id.invite_friend -> {
                if (!SampleApplication.app.getLoginStatus()) {
                    goLogin()
                } else {
                    jumpActivity(InviteGoodFriendsActivity::class.java, false)
                }
            }
            //关联账号
            R.id.relation_account -> {
                isOrNotLoginAndGoMyWantActivity(AssociatedAccountActivity::class.java, false)
            }
            //我的消息
            R.id.iv_my_message -> {
                isOrNotLoginAndGoMyWantActivity(MyMessageActivity::class.java, false)
            }
            //意见反馈
            R.id.feedback -> {
                isOrNotLoginAndGoMyWantActivity(MyFeedbackActivity::class.java, false)
            }
            //我的学习
            R.id.ask -> {
                isOrNotLoginAndGoMyWantActivity(MyStudyActivity::class.java, false)
            }
            //用户信息
            R.id.textView22 -> {
                // A logged-in tap on textView22 does nothing; only logged-out users are sent to
                // login from here.
                if (!SampleApplication.app.getLoginStatus()) {
                    goLogin()
                }
            }
            R.id.imageView4 -> {
                isOrNotLoginAndGoMyWantActivity(MyEditActivity::class.java, false)
            }
            //用户认证
            R.id.textView100 -> {
                // Passes the latest verification bean, which is null if no response has arrived
                // yet, as when the user is logged out.
                VerifyDetailActivity.launch(requireContext(), mineViewModel?.verifyBean?.value)
            }
            //互连
            R.id.interconnect -> {
                // When logged in, a non-empty organization list opens PrefectureInfoActivity with
                // the whole organizationData, and an empty list opens InterconnectActivity. If
                // organizationData or its data is still null, for instance before
                // myOrganizationList has returned, the tap does nothing.
                if (SampleApplication.app.getLoginStatus()) {
                    mineViewModel?.organizationData?.data?.let { data ->
                        if (data.size > 0) {
                            PrefectureInfoActivity.launch(requireActivity(),
                                mineViewModel?.organizationData!!)
                        } else {
                            InterconnectActivity.launch(requireActivity())
                        }
                    }
                } else {
                    goLogin()
                }

            }
        }
    }

    /**
     * Hides the dot first for logged-out users; the view-model request on the next step runs in
     * either login state.
     */
    fun updateMessage() {
        if (!SampleApplication.app.getLoginStatus()) {
            requireView().findViewById<ImageView>(R.id.message_dot)?.visibility = View.GONE
        }
        mineViewModel?.updateMessage()
    }

    /**
     * Layout id the base class inflates; it must stay fragment_mine for the FragmentMineBinding
     * cast in onActivityCreated.
     */
    override fun fragmentId(): Int {
        return R.layout.fragment_mine
    }

    companion object {
        /**
         * 创建MineFragment实例
         */
        fun newInstance(type: String): MineFragment {
            // The value is stored in the arguments Bundle under the key "type", so it is kept when
            // the system recreates the fragment.
            val fragment = MineFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
