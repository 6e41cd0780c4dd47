/*
 * Collects a phone number as the first step of registration or password reset and passes it on to
 * EnterCodeActivity. The "type" intent extra, read once in initState with a default of 1, picks
 * the mode. With 0, the agreement text and its tick image are hidden and Next forwards the typed
 * text unchecked. Any other value lets viewModel.nextState enable or disable Next, and a tap then
 * passes the tick's tag and checkPhone before reaching viewModel.checkIsNotRegist. initState must
 * set type, the binding and the view model before initListener runs, since initListener branches
 * on type and observes nextState.
 */
package com.app.lingouu.function.register.phone

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.databinding.ActivityRegisterPhoneBinding
import com.app.lingouu.function.main.mine.mine_activity.about_us.AboutCurrencyActivity
import com.app.lingouu.function.register.code.EnterCodeActivity
import com.app.lingouu.util.MToast
import com.app.lingouu.util.RegularUtil
import com.app.lingouu.util.StateBarUtil

class EnterPhoneActivity :
    BaseActivity() {
    private lateinit var activityRegisterPhoneBinding: ActivityRegisterPhoneBinding
    private lateinit var viewModel: EnterPhoneViewModel

    /**
     * Last phone text read from et_phone. goNext sends it as the "phone" extra, so checkNext or
     * checkPhone must fill it first, or the empty default is sent.
     */
    var count: String = ""
    /**
     * Only 0 takes the unchecked path, so 1 and any other value behave the same on this screen.
     */
    var type = 1

    override fun initState(savedInstanceState: Bundle?, dataBind: ViewDataBinding?) {
        setLoginActivity(true)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        activityRegisterPhoneBinding = dataBind as ActivityRegisterPhoneBinding
        viewModel =
            ViewModelProviders.of(this).get(EnterPhoneViewModel::class.java)
        activityRegisterPhoneBinding.setEnterphoneviewmodel(viewModel)
        viewModel.setActivity(this)
        intent.getIntExtra("type", 1)
        type = intent.getIntExtra("type", 1)
        initView()
        initListener()
    }

    private fun initListener() {
        // In mode 0 nextState is never observed, so Next gets the enabled style and is made
        // clickable once, up front.
        if (type == 0) {
            findViewById<TextView>(R.id.textView15).visibility = View.GONE
            findViewById<ImageView>(R.id.agree_cop).visibility = View.GONE
            val next1 = findViewById<Button>(R.id.next)
            next1.background = next1.context.getDrawable(R.drawable.button_style25)
            next1.isClickable = true
        } else {

            // Restyles Next on each emission: false gives button_style26 and blocks clicks, true
            // gives button_style25 and allows them.
            viewModel.nextState.observe(this) {
                val next = findViewById<Button>(R.id.next)
                if (!it) {
                    next.background =
                        next.context.getDrawable(R.drawable.button_style26)
                    next.isClickable = false
                } else {
                    next.background =
                        next.context.getDrawable(R.drawable.button_style25)
                    next.isClickable = true
                }
            }
        }

        findViewById<Button>(R.id.next).setOnClickListener {
            checkNext()
        }

        findViewById<ImageView>(R.id.iv_del).setOnClickListener {
            findViewById<EditText>(R.id.et_phone).setText("")
        }

    }

    /**
     * Mode 0 skips every check. Otherwise the tick's tag is compared as a string: only "0" goes on
     * to checkPhone, while "1", a null tag or any other value leaves the tap with no effect.
     */
    private fun checkNext() {
        if (type == 0) {
            count = findViewById<EditText>(R.id.et_phone).text.toString()
            goNext()
        } else {
            val agreeCop = findViewById<ImageView>(R.id.agree_cop)
            when (agreeCop.tag) {
                1.toString() -> {
                }
                0.toString() -> {
                    checkPhone()
                }
                else -> {
                }
            }

        }

    }


    /**
     * 检寻手机号输入
     */
    private fun checkPhone() {
        // The checks run in order, and each failure shows a toast and returns before the view
        // model is called: an empty field gives please_enter_phone, and text failing
        // RegularUtil.checkPhone gives error_enter_phone.
        count = findViewById<EditText>(R.id.et_phone).text.toString()
        if (TextUtils.isEmpty(count)) {
            MToast.show(this,  getString(R.string.please_enter_phone))
            return
        }

        if (!RegularUtil.checkPhone(count)) {
            MToast.show(this, getString(R.string.error_enter_phone))
            return
        }
        viewModel.checkIsNotRegist(count)
    }


    /**
     * 下一步验证
     */
    fun goNext() {
        val i = Intent(this, EnterCodeActivity::class.java)
        i.putExtra("phone", count)
        // Rereads the launching intent with the same default of 1, so EnterCodeActivity gets the
        // same mode this screen used.
        i.putExtra("type", intent.getIntExtra("type", 1))
        jumpActivity(i, false)
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Builds the agreement text from R.string.copy with two clickable ranges. Each range opens
        // AboutCurrencyActivity with its own title_name extra and is drawn in translucent_66000000
        // with no underline.
        val builder = SpannableStringBuilder()
        val copy = getString(R.string.copy)
        builder.append(copy)
        val nameClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(this@EnterPhoneActivity, AboutCurrencyActivity::class.java)
                i.putExtra("title_name", "用户协议")
                jumpActivity(i, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@EnterPhoneActivity, R.color.translucent_66000000)
                ds.isUnderlineText = false
            }
        }

        val passWordClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(this@EnterPhoneActivity, AboutCurrencyActivity::class.java)
                i.putExtra("title_name", "隐私协议")
                jumpActivity(i, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@EnterPhoneActivity, R.color.translucent_66000000)
                ds.isUnderlineText = false
            }
        }
        // Span ends are exclusive: the first range covers characters 6 to 13 and the second runs
        // from 15 to the end. The string must therefore be at least 15 characters long, because
        // setSpan throws IndexOutOfBoundsException for an end past the length.
        builder.setSpan(nameClick, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(passWordClick, 15, copy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.textView15).text = builder
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // their onClick never runs.
        findViewById<TextView>(R.id.textView15).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns activity_register_phone, whose generated binding class is the
     * ActivityRegisterPhoneBinding that initState casts dataBind to.
     */
    override fun getId(): Int {
        return R.layout.activity_register_phone
    }


}
