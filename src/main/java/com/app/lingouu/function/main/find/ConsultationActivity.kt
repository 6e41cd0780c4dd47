/*
 * Screen that shows a centered title and, on first creation, places a ConsultationFragment into
 * the frame container; other screens open it through gotoConsultationActivity.
 */
package com.app.lingouu.function.main.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity

class ConsultationActivity:BaseActivity(){
    override fun getId(): Int {
        return R.layout.activity_nurse_example
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val centerTitle=findViewById<TextView>(R.id.center_title) as TextView
        centerTitle.setVisibility(View.VISIBLE)
        centerTitle.setText("新鲜资讯")
        // A null bundle means a fresh start; after recreation the fragment manager restores the
        // earlier fragment itself, so adding again would stack a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, ConsultationFragment.newInstance(""))
                .commit()
        }
    }
    companion object{
        fun gotoConsultationActivity(context: Context){
            var intent: Intent = Intent(context, ConsultationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
