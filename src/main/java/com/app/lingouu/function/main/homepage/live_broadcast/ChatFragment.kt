package com.app.lingouu.function.main.homepage.live_broadcast

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.lingouu.data.BroadCastDetailBean

/**
 * Chat tab of the live room. The room's messages and member count come from the JMessage chat
 * room, which the JMessage stand-in does not provide, so the tab shows that there are no messages
 * and reports no member count to the room's handler.
 */
class ChatFragment : Fragment() {
    companion object {
        fun newInstance(title: String): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = Bundle().apply { putString("type", title) }
            return fragment
        }
    }

    fun updataInfor(detail: BroadCastDetailBean, totalCountHandler: Handler) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = "暂无聊天消息"
            gravity = Gravity.CENTER
        }
}
