/*
 * Shows a pop-up list of strings and reports which one was tapped. Builder inflates the selector
 * layout and wraps it in a PopDialog. It fills a vertical RecyclerView through SelectorAdapter and
 * shows the dialog. A row tap travels from the adapter's itemonselectlistener to the caller's
 * SelectorSelectListener with that row's string, then closes the dialog, while Cancel only closes
 * it. After showing, the dialog window's height is capped at three quarters of the height given by
 * AndroidUtil.getWindowHeight.
 */
package com.app.lingouu.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.databinding.ItemSelectorItemBodyBinding
import com.app.lingouu.databinding.LayoutSelectorBinding

object SelectorUtil {
        fun Builder(context: BaseActivity,list:List<String>,listener:SelectorSelectListener):Unit{
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding: LayoutSelectorBinding = DataBindingUtil.inflate(inflater, R.layout.layout_selector, null, false)
            val view: View = binding.getRoot()
            val dialog = PopDialog(context, view, true, true)
            val adapter = SelectorAdapter(list)
            binding.selectorSelector.layoutManager=LinearLayoutManager(context)
            binding.selectorSelector.adapter=adapter
            // The index from the adapter is looked up in the same list the adapter was built with,
            // so each index maps to the string that row displays.
            adapter.itemonselectlistener=object : BaseAdapter.ItemOnSelectListener{
                override fun onClick(i: Int) {
                    listener.onSelect(list.get(i))
                    dialog.dismiss()
                }
            }
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

            val metrics = DisplayMetrics()
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = manager.defaultDisplay
            display.getMetrics(metrics)
            val window = dialog.window

            var attributes: WindowManager.LayoutParams? = null
            if (window != null) {
                attributes = window.attributes
            }
            // Limit the dialog to three quarters of the screen height
            val value = AndroidUtil.getWindowHeight(context) * 0.75
            // toInt truncates, so a height of 1001 gives 750.75, stored as 750. If the dialog has
            // no window, attributes stays null and the window is left unchanged.
            attributes?.height = value.toInt()
            if (window != null) {
                window.attributes = attributes
            }
        }

    interface SelectorSelectListener{
        fun onSelect(s:String)
    }

    class SelectorAdapter(var list:List<String>):BaseAdapter(){
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
                val binding=holder.dataBinding as ItemSelectorItemBodyBinding
                binding.textView64.setText(list.get(position))
            // The listener captures position at bind time and is set again on every bind, so a
            // recycled row reports the index it currently shows.
            binding.root.setOnClickListener {
            itemonselectlistener?.onClick(position)
            }
        }

        override fun getItemId(): Int {
            return R.layout.item_selector_item_body
        }

    }
}
