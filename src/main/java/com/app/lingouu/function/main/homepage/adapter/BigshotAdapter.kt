/*
 * Binds a list of BigShotBean to item_big_shot rows. Tapping a row opens BigShotActivity with the
 * type and a tearchId extra, which comes from the bean's id when type is "0" or from its teacherId
 * when type is "1".
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BigShotBean
import com.app.lingouu.databinding.ItemBigShotBinding
import com.app.lingouu.function.main.homepage.bigshot.activity.BigShotActivity

class BigshotAdapter :BaseAdapter(){
    var mDatas:List<BigShotBean> = ArrayList<BigShotBean>()
    /**
     * Defaults to "1", so tearchId comes from teacherId unless a caller sets type to "0".
     */
    var type:String="1"
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_big_shot
    }

    override fun onBindViewHolder(p0: BaseHolder, p1: Int) {
        val binding=p0.dataBinding as ItemBigShotBinding
        binding.bean=mDatas.get(p1)

        binding.root.setOnClickListener(View.OnClickListener {
            val intent = Intent(binding.root.context, BigShotActivity::class.java)
            // With any type other than "0" or "1", no extras are added, but the activity is still
            // opened.
            if(type=="0"){
                intent.putExtra("tearchId", mDatas[p1].id)
                intent.putExtra("type",type)
            }else if (type=="1"){
                intent.putExtra("tearchId", mDatas[p1].teacherId)
                intent.putExtra("type",type)
            }
            // If activity is null, the tap does nothing.
            activity?.jumpActivity(intent, false)
        })
    }
}
