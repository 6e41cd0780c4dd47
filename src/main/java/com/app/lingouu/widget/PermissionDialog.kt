/*
 * Permission prompt shown at the top of the screen. Its title names the permission and its body
 * shows the given explanation.
 */
package com.app.lingouu.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.app.lingouu.R
import com.app.lingouu.util.BasePopDialog

class PermissionDialog(context: Context, private val titleStr: String, private val content: String) : BasePopDialog(context){

    /**
     * super is not called, so the back key never closes this dialog.
     */
    override fun onBackPressed() {
        if (!isShowing) {
            return
        }
    }

    public override fun init() {
        super.init()

        //自定义弹窗居上显示
        val window = window!!
        window.setGravity(Gravity.TOP)

        // For example, titleStr "相机" gives 请允许示例应用使用“相机”权限.
        findViewById<TextView>(R.id.title).text = "请允许示例应用使用“" + titleStr + "”权限"
        findViewById<TextView>(R.id.tv_content).text = content

    }

    @LayoutRes
    override fun getLayout(): Int {
        return R.layout.dialog_permission
    }

}
