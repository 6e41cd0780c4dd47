/*
 * Hosts NurseExampleFragment in R.id.frame and adds it only when bundle is null, so after a
 * restore the fragment the system brings back is reused instead of a second copy being added.
 */
package com.app.lingouu.function.main.nurse

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity

class NurseExampleActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame, NurseExampleFragment.newInstance("")).commit()
        }

    }
    override fun getId(): Int {
        return R.layout.activity_nurse_example;
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
    }
}
